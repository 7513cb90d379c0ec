/*
 * Receives the product details returned by a billing details query.
 */
package hbs.com.timetablescreen.utils.billing

import com.android.billingclient.api.SkuDetails

interface SkuDetailsCallback {

    fun onSkuDetailsReceived(skuDetails: List<SkuDetails>)
}
