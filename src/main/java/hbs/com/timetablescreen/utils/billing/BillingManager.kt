/*
 * Wraps one Play Billing client to sell and restore ad-removal products and a subscription, and
 * records ownership as on/off strings through the resource provider. Every public query or
 * purchase opens its own client connection and does its work in the setup callback. A purchase
 * started with purchaseSku fetches the product details again and launches the billing screen. The
 * result comes back through onPurchasesUpdated, which writes the flags, acknowledges the purchase,
 * then runs the saved callback. The restore methods reset the flags to off and turn back on the
 * ones that match owned purchases, keeping owned products in a shared map.
 */
package hbs.com.timetablescreen.utils.billing

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import hbs.com.timetablescreen.utils.ResourceProvider

class BillingManager(

    private val context: Context,
    val resourceProvider: ResourceProvider
) : PurchasesUpdatedListener {

    /**
     * Maps product id to an owned mark. The restore methods set it true for the first id of each
     * purchase, the detail queries reset returned ids to false, and only the restore loops read
     * it.
     */
    private val skuStates: HashMap<String, Boolean> =
        hashMapOf("remove_ad" to false, "remove_dialog_and_screen_ads" to false, "damda_subscribe" to false)
    /**
     * Set by purchaseSku and run after each successful acknowledgement; it is never cleared, so it
     * stays until the next purchaseSku.
     */
    private var pendingCallback: (() -> Unit)? = null

    private val billingClient: BillingClient

    /**
     * The manager itself is the purchase listener, so every purchase result from this client
     * arrives in onPurchasesUpdated.
     */
    init {
        val builder = BillingClient.newBuilder(context)
        builder.enablePendingPurchases()
        builder.setListener(this)
        billingClient = builder.build()
    }
    /**
     * Only a response code of 0 with a non-null list is acted on; each purchased item gets its
     * flags written, and items in any other state are skipped.
     */
    override fun onPurchasesUpdated(responseCode: BillingResult, purchases: List<Purchase>?) {
        if (responseCode.responseCode == 0 && purchases != null) {
            purchases.forEach {
                if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    //Purchase granted, now acknowledge it
                    grantEntitlements(it)
                    // Flags are written before acknowledging, so they stay on even if the
                    // acknowledgement fails; the stored callback runs only after a 0
                    // acknowledgement result.
                    acknowledgePurchase(it)
                }
            }
        } else if (responseCode.responseCode == 1) {
            //User cancelled, do nothing
        } else {
            // Other error codes are ignored.
        }
    }

    /**
     * Exposes the single client, so the restore callbacks query through the same instance this
     * manager configured.
     */
    fun getBillingClient(): BillingClient {
        return this.billingClient
    }

    fun restoreInAppPurchases(purchasesCallback: PurchasesCallback?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: BillingResult) {
                val purchasesResult = getBillingClient().queryPurchases(SkuType.INAPP)
                // The callback receives the raw query result before any flag is changed; the setup
                // result is not checked before querying.
                purchasesCallback?.onPurchasesQueried(purchasesResult)
                // Both ad flags are reset to off first, so a product that is no longer returned
                // stays off; a null purchase list then ends here with everything off.
                resourceProvider.putString("remove_ad", "off")
                resourceProvider.putString("remove_full_ad", "off")
                val purchases = purchasesResult.purchasesList ?: return

                if (purchasesResult.purchasesList == null || purchases.size <= 0) {

                } else {
                    purchases.forEach {
                        grantEntitlements(it)
                        // Only the first product id of each purchase is marked in the map.
                        skuStates[it.skus[0]] = true
                    }
                    // Keys still false after marking are written off again, which agrees with the
                    // reset above.
                    skuStates.forEach { (key, value) ->
                        if (key == "remove_ad" && !value) {
                            resourceProvider.putString("remove_ad", "off")
                        }
                        if (key == "remove_dialog_and_screen_ads" && !value) {
                            resourceProvider.putString("remove_full_ad", "off")

                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun restoreSubscriptions(purchasesCallback: PurchasesCallback?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: BillingResult) {
                val purchasesResult = getBillingClient().queryPurchases(SkuType.SUBS)
                purchasesCallback?.onPurchasesQueried(purchasesResult)
                // Uses the same reset-then-grant order as the in-app restore, but only for the
                // subscription flag.
                resourceProvider.putString("SUBSCRIBE_USER", "off")
                val purchases = purchasesResult.purchasesList ?: return

                if (purchasesResult.purchasesList == null || purchases.size <= 0) {

                } else {
                    purchases.forEach {
                        grantEntitlements(it)
                        skuStates[it.skus[0]] = true
                    }
                    skuStates.forEach { (key, value) ->
                        if (key == "damda_subscribe" && !value) {
                            resourceProvider.putString("SUBSCRIBE_USER", "off")
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Maps product ids to stored flags, with remove_dialog_and_screen_ads stored under
     * remove_full_ad. It only turns flags on, never off, and does nothing unless the purchase
     * state is purchased.
     */
    private fun grantEntitlements(purchases: Purchase) {
        if (purchases.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        if ("remove_ad" in purchases.skus) {
            resourceProvider.putString("remove_ad", "on")
        }
        if ("remove_dialog_and_screen_ads" in purchases.skus) {
            resourceProvider.putString("remove_full_ad", "on")
        }
        if ("damda_subscribe" in purchases.skus) {
            resourceProvider.putString("SUBSCRIBE_USER", "on")
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Acknowledgement is asynchronous; on a 0 result the callback stored by the latest
        // purchaseSku runs, and other results are dropped.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, object : AcknowledgePurchaseResponseListener {
            override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                if (billingResult.responseCode == 0) {
                    pendingCallback?.invoke()
                }
            }
        })
    }

    /**
     * Purchase using a skuDetails object
     * @param activity activity where the purchase is made
     * @param skuDetails that defines the product/subscription
     */
    fun purchaseSku(
        activity: AppCompatActivity,
        skuDetails: SkuDetails,
        resultCallback: () -> Unit
    ) {
        // Only the id and type are passed on, so the product details are fetched again before the
        // purchase screen opens.
        pendingCallback = resultCallback
        val skuType = skuDetails.sku
        val skuDetailsType = skuDetails.type
        launchBillingFlow(activity, skuType, skuDetailsType)
    }

    /**
     * Purchase using a skuId it will fetch the skuDetails first
     * @param activity activity where the purchase is made
     * @param skuId that defines the product/subscription
     * @param skuDetailsType types of purchase
     */
    fun launchBillingFlow(activity: AppCompatActivity, skuId: String, skuDetailsType: String) {
        val skuList: MutableList<String> = java.util.ArrayList()
        skuList.add(skuId)
        // Opens a new connection on each call; onBillingServiceDisconnected is empty, so a dropped
        // service leaves the purchase unstarted and nothing retries.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val skuDetailsParams: SkuDetailsParams.Builder =
                    SkuDetailsParams.newBuilder()
                        .setSkusList(skuList)
                        .setType(skuDetailsType).also {
                            // The setup result is not checked; the details query runs anyway, and
                            // its own response code decides what happens.
                            startPurchaseFlow(it, activity)
                        }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun startPurchaseFlow(
        skuDetailsParams: SkuDetailsParams.Builder,
        activity: AppCompatActivity
    ) {
        billingClient.querySkuDetailsAsync(
            skuDetailsParams.build(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsList: MutableList<SkuDetails>?
                ) {
                    // Launches only on code 0 with a non-empty list, using the first entry; any
                    // other outcome ends silently and the stored callback never runs.
                    if (billingResult.responseCode == 0) {
                        skuDetailsList.let { skuDetails ->
                            if (skuDetails != null) {
                                if (skuDetails.size > 0) {
                                    billingClient.launchBillingFlow(
                                        activity,
                                        BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails[0])
                                            .build()
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Fetches details for the two ad-removal products as in-app items.
     */
    fun querySkuDetailsInApp(skuDetailsCallback: SkuDetailsCallback) {
        val skuList: MutableList<String> = ArrayList()
        skuList.add("remove_ad")
        skuList.add("remove_dialog_and_screen_ads")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(SkuType.INAPP)
                billingClient.querySkuDetailsAsync(
                    params.build(),
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                            // The caller gets the list whatever the response code, and only a null
                            // list is skipped; each returned id is then reset to not owned in the
                            // shared map.
                            skuDetailsList?.let {
                                skuDetailsCallback.onSkuDetailsReceived(skuDetailsList)
                                // Process the result.
                                it.forEach {
                                    skuStates[it.sku] = false
                                }
                            }
                        }
                    })
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Subscription version of querySkuDetailsInApp for the one subscription product, with the same
     * reset of its owned mark.
     */
    fun querySubscriptionSkuDetails(skuDetailsCallback: SkuDetailsCallback) {
        val skuList: MutableList<String> = ArrayList()
        skuList.add("damda_subscribe")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(SkuType.SUBS)
                billingClient.querySkuDetailsAsync(
                    params.build(),
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                            skuDetailsList?.let {
                                skuDetailsCallback.onSkuDetailsReceived(skuDetailsList)
                                // Process the result.
                                it.forEach {
                                    skuStates[it.sku] = false
                                }
                            }
                        }
                    })
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
