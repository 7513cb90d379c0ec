/*
 * Tracks which subscription SKUs are owned, in a LiveData-wrapped map that the fragment observes.
 * It is a plain class, not an androidx ViewModel. setPurchased mutates the shared map and re-sets
 * it to notify observers, and isPurchased treats missing keys as not owned.
 */
package hbs.com.timetablescreen.ui.shop.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hbs.com.timetablescreen.utils.Event

class SubscribeViewModel {

    private val purchaseItemLive =
        MutableLiveData<HashMap<String, Boolean>>(hashMapOf())
    val purchaseItem: LiveData<HashMap<String, Boolean>> = purchaseItemLive

    private val updateEvent = MutableLiveData<Event<Unit>>()

    /**
     * Returns false for an unknown SKU or a stored null.
     */
    fun isPurchased(sku: String): Boolean {
        val purchased = purchaseItem.value ?: return false
        return if (purchased.containsKey(sku)) {
            purchased[sku] ?: false
        } else false
    }

    /**
     * The same map is reused; assigning it again makes LiveData dispatch to the fragment's
     * observer.
     */
    fun setPurchased(sku: String, isPurchased: Boolean) {
        val purchased = purchaseItem.value ?: return
        purchased[sku] = isPurchased
        purchaseItemLive.value = purchased
    }

}
