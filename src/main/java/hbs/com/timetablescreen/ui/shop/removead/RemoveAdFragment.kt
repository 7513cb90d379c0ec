/*
 * Shows the remove-ad items in a one-column list and marks the ones the user already owns. On view
 * creation it builds a ShopItemAdapter backed by RemoveAdViewModel, then asks ShopActivity for
 * in-app SKU details. Only after that list is applied does it query existing purchases to mark
 * them. A purchase started from the adapter records the SKU in the view model and posts an update
 * event, which the fragment observes to redraw every row.
 */
package hbs.com.timetablescreen.ui.shop.removead

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.ShopItemListBinding
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.ui.shop.ShopItemAdapter
import hbs.com.timetablescreen.utils.billing.PurchasesCallback
import hbs.com.timetablescreen.utils.billing.SkuDetailsCallback

class RemoveAdFragment : BaseFragment<ShopItemListBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_remove_ad
    }

    /**
     * Set by the fragment component in initComponents; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopRemoveAdViewModel: RemoveAdViewModel

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.let {
            // If the host is not a BaseActivity or has no fragment component, nothing is injected
            // and the lateinit field stays unset.
            it.fragmentComponent?.inject(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when detached; a host that is not a ShopActivity throws ClassCastException
        // here.
        val shopActivity = (activity ?: return) as ShopActivity

        val adapter = ShopItemAdapter(shopRemoveAdViewModel) { skuDetails ->
            shopActivity.launchPurchase(skuDetails) {
                // Ownership is written to the view model first so that rows re-reading isPurchased
                // during the redraw see the new state.
                shopRemoveAdViewModel.setPurchased(skuDetails.sku, true)
                // Fires updateEvent, whose observer below calls notifyDataSetChanged.
                shopRemoveAdViewModel.postUpdate()
            }
        }

        binding.rvShopItemList.run {
            this.adapter = adapter
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(context, 1)
        }

        shopActivity.queryInAppSkuDetails(object : SkuDetailsCallback {
            override fun onSkuDetailsReceived(skuDetails: List<SkuDetails>) {
                // Mark already owned items once the list has been applied
                adapter.submitList(skuDetails) {
                    shopActivity.queryInAppPurchases(object :
                        PurchasesCallback {
                        override fun onPurchasesQueried(purchasesResult: Purchase.PurchasesResult) {
                            purchasesResult.purchasesList?.let { purchases ->
                                for (purchase in purchases) {
                                    // Only the first SKU of each purchase is marked.
                                    adapter.markPurchased(purchase.skus[0])
                                }
                                // Redraws once after the loop rather than once per purchase; a
                                // null purchasesList skips both the marking and the redraw.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    })
                }
            }
        })

        // Bound to viewLifecycleOwner so the observer is dropped with the view; the Event payload
        // is ignored and any emission redraws the list.
        shopRemoveAdViewModel.updateEvent.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
    }


    companion object {
        fun createInstance() = RemoveAdFragment()
    }
}
