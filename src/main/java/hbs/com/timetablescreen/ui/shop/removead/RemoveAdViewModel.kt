/*
 * Holds the list screen's state: which row positions are expanded and which SKUs are owned.
 * Expansion lives in a plain map keyed by adapter position. Ownership lives in a map wrapped in
 * LiveData that setPurchased mutates and re-sets. postUpdate emits a one-shot Event that the
 * fragment uses to redraw.
 */
package hbs.com.timetablescreen.ui.shop.removead

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.utils.Event

class RemoveAdViewModel : ViewModel() {
    /**
     * Keyed by adapter position, not by SKU, so the state belongs to whatever item sits at that
     * position.
     */
    private val viewInformation = HashMap<Int, Boolean>()
    private val purchaseItemLive =
        MutableLiveData<HashMap<String, Boolean>>(hashMapOf())
    private val purchaseItem: LiveData<HashMap<String, Boolean>> = purchaseItemLive

    /**
     * Unknown positions and stored nulls both read as not expanded.
     */
    fun isExpanded(position: Int): Boolean {
        return if (viewInformation.containsKey(position)) {
            viewInformation[position] ?: false
        } else {
            false
        }
    }

    /**
     * A missing SKU counts as not purchased.
     */
    fun isPurchased(sku: String): Boolean {
        val purchased = purchaseItem.value ?: return false
        return if (purchased.containsKey(sku)) {
            purchased[sku] ?: false
        } else false
    }

    private val updateEventLive = MutableLiveData<Event<Unit>>()
    val updateEvent: LiveData<Event<Unit>> = updateEventLive

    fun postUpdate() {
        // Assigns value directly, so it must be called on the main thread.
        updateEventLive.value = Event(Unit)
    }

    fun setPurchased(sku: String, isPurchased: Boolean) {
        // The same map instance is changed in place; re-assigning it on the next line is what
        // notifies observers.
        val purchased = purchaseItem.value ?: return
        purchased[sku] = isPurchased
        purchaseItemLive.value = purchased
    }

    fun setExpanded(position: Int, isExpanded: Boolean) {
        viewInformation[position] = isExpanded
    }
}
