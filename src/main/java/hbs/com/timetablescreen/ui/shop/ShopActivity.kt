/*
 * Hosts the shop's two pages in a ViewPager2 and keeps the top navigation and the pager in step
 * both ways. A menu tap sets the page, and a page change checks the menu item at the same index,
 * so the menu order must match the page order. The public methods pass the pages' billing requests
 * on to the injected BillingManager. In-app products (details and restore) are kept apart from
 * subscriptions.
 */
package hbs.com.timetablescreen.ui.shop

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.SkuDetails
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityShopBinding
import hbs.com.timetablescreen.ui.shop.removead.RemoveAdFragment
import hbs.com.timetablescreen.ui.shop.subscribe.SubscribeFragment
import hbs.com.timetablescreen.utils.billing.BillingManager
import hbs.com.timetablescreen.utils.billing.PurchasesCallback
import hbs.com.timetablescreen.utils.billing.SkuDetailsCallback
import javax.inject.Inject

/**
 * Shop with two pages, ad removal (0) and subscription (1), switched by the top navigation. The
 * extra SHOP_ACTIVITY_WITH_SUBS opens the subscription page. Every purchase and query goes through
 * BillingManager.
 */
class ShopActivity : BaseActivity<ActivityShopBinding>() {

    /**
     * lateinit: it is set by activityComponent.inject(this) in setupComponent, and any billing
     * method called before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billingManager: BillingManager

    override fun getLayoutId2(): Int = R.layout.activity_shop

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar, getString(R.string.shop_title), true)

        binding.vpShop.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) RemoveAdFragment.createInstance()
                else SubscribeFragment.createInstance()
        }
        // Any item other than the subscription one selects page 0, and returning true marks the
        // tapped item as selected.
        binding.navigationTop.setOnItemSelectedListener { item ->
            binding.vpShop.currentItem =
                if (item.itemId == R.id.menu_shop_subscribe) 1 else 0
            true
        }
        binding.vpShop.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getItem(position) relies on the menu holding its items in page order, so index 0
                // is ad removal and index 1 is subscription.
                binding.navigationTop.menu.getItem(position).isChecked = true
            }
        })

        // With smoothScroll false, setCurrentItem jumps straight to page 1 without animating past
        // page 0, and the page callback above then checks the subscription item.
        if (intent.getBooleanExtra("SHOP_ACTIVITY_WITH_SUBS", false)) {
            binding.vpShop.setCurrentItem(1, false)
        }
    }

    fun launchPurchase(skuDetails: SkuDetails, onPurchased: () -> Unit) {
        billingManager.purchaseSku(this, skuDetails, onPurchased)
    }

    fun queryInAppSkuDetails(skuDetailsCallback: SkuDetailsCallback) {
        billingManager.querySkuDetailsInApp(skuDetailsCallback)
    }

    fun queryInAppPurchases(purchasesCallback: PurchasesCallback) {
        billingManager.restoreInAppPurchases(purchasesCallback)
    }

    fun querySubscriptionSkuDetails(skuDetailsCallback: SkuDetailsCallback) {
        billingManager.querySubscriptionSkuDetails(skuDetailsCallback)
    }

    fun querySubscriptionPurchases(purchasesCallback: PurchasesCallback) {
        billingManager.restoreSubscriptions(purchasesCallback)
    }
}
