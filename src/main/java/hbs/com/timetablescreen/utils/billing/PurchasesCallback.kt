/*
 * Receives the result of a purchase query once billing setup finishes.
 */
package hbs.com.timetablescreen.utils.billing

import com.android.billingclient.api.Purchase

interface PurchasesCallback {

    fun onPurchasesQueried(purchasesResult: Purchase.PurchasesResult)

}
