/*
 * Shows the subscription offer and switches its button between buying and managing. onViewCreated
 * first starts observing the view model's ownership map. It then asks ShopActivity for
 * subscription SKU details and binds each one into a single title, message and button layout.
 * Afterwards it queries existing subscription purchases and records them in the view model. When
 * the map reports "damda_subscribe" as owned, or a purchase completes, the button is relabelled,
 * tinted gray and pointed at the store's subscription management page.
 */
package hbs.com.timetablescreen.ui.shop.subscribe

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.ConfirmDialogBinding
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.utils.billing.PurchasesCallback
import hbs.com.timetablescreen.utils.billing.SkuDetailsCallback

class SubscribeFragment : BaseFragment<ConfirmDialogBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_subscribe
    }

    /**
     * Injected in initComponents; it must be set before onViewCreated reads it.
     */
    lateinit var shopSubscribeViewModel: SubscribeViewModel

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.let {
            it.fragmentComponent?.inject(this)
        }
    }

    /**
     * Registered before any data is loaded so that ownership recorded later by the purchase query
     * still updates the button.
     */
    private fun observeSubscriptionState() {
        // Switch the buy button to subscription management once the subscription is owned
        shopSubscribeViewModel.purchaseItem.observe(viewLifecycleOwner) { purchaseItems ->
            if (purchaseItems?.containsKey("damda_subscribe") == true && purchaseItems["damda_subscribe"] == true) {
                binding.actionButton.text = getString(R.string.all_text_manage_subscribe)
                binding.actionButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray_700))
                binding.actionButton.setOnClickListener {
                    navigateToSubscriptions()
                }
            }
        }
    }

    /**
     * Opens the store page through an ACTION_VIEW intent; startActivity throws
     * ActivityNotFoundException if no app handles it.
     */
    private fun navigateToSubscriptions() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
        )
    }

    private fun startPurchase(
        shopActivity: ShopActivity,
        skuDetails: SkuDetails
    ) {
        // On completion, records ownership and restyles the button; setPurchased also triggers the
        // observer, which re-applies the label and tint and sets the management click listener.
        shopActivity.launchPurchase(skuDetails) {
            shopSubscribeViewModel.setPurchased(skuDetails.sku, true)
            binding.actionButton.text = getString(R.string.all_text_manage_subscribe)
            binding.actionButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray_700))
        }
    }

    /**
     * Every SKU writes into the same views, so when several SKUs are bound the last one wins.
     */
    fun bindSkuDetails(shopActivity: ShopActivity, skuDetails: SkuDetails) {
        binding.messageText.run {
            text = skuDetails.price
        }
        binding.titleText.text = getString(R.string.all_text_subscribe_fee_content, skuDetails.price)
        // On the first bind the map is normally still empty, because purchases are queried only
        // after binding; the observer updates the button later.
        val isPurchased = shopSubscribeViewModel.isPurchased(skuDetails.sku)
        if (isPurchased) {
            binding.actionButton.setOnClickListener {
                // This branch keeps the current button text and re-queries purchases on each
                // click, navigating once for each purchase returned.
                shopActivity.querySubscriptionPurchases(object : PurchasesCallback {
                    override fun onPurchasesQueried(purchasesResult: Purchase.PurchasesResult) {
                        purchasesResult.purchasesList?.let { purchases ->
                            for (purchase in purchases) {
                                navigateToSubscriptions()
                            }
                        }
                    }
                })
            }
        } else {
            // For example, a price string of "$1.99" is inserted into the upgrade label.
            binding.actionButton.text =
                getString(R.string.upgrade_now_for_value_1month, skuDetails.price)
            binding.actionButton.setOnClickListener {
                startPurchase(shopActivity, skuDetails)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSubscriptionState()
        // The observer is already registered, so an early return here still leaves it bound to the
        // view.
        val shopActivity = (activity ?: return) as ShopActivity
        shopActivity.querySubscriptionSkuDetails(object : SkuDetailsCallback {
            override fun onSkuDetailsReceived(skuDetails: List<SkuDetails>) {
                // Skips binding if the fragment has lost its context before the callback arrives.
                context?.let {
                    for (sk in skuDetails) {
                        bindSkuDetails(shopActivity, sk)
                    }
                    shopActivity.querySubscriptionPurchases(object : PurchasesCallback {
                        override fun onPurchasesQueried(purchasesResult: Purchase.PurchasesResult) {
                            purchasesResult.purchasesList?.let { purchases ->
                                for (purchase in purchases) {
                                    // Records the first SKU of each purchase; each update fires
                                    // the observer, which switches the button if it is the
                                    // subscription key.
                                    shopSubscribeViewModel.setPurchased(purchase.skus[0], true)
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    companion object {
        fun createInstance() = SubscribeFragment()
    }
}
