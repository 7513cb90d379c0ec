/*
 * Checks two money paths reached from the drawer. With no store reachable, the shop lists no
 * products, and the remove-ad flag turns on only when a purchase goes through BillingManager;
 * after that, a newly opened settings screen hides its banner. When the rewarded-ad dialog cannot
 * load its ad, it stays open and leaves the DAMDA balance at 3.
 */
package hbs.com.timetablescreen.option

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.option.OptionFragment
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.utils.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The shop (ShopActivity, BillingManager) and the ads (AdManager, RewardAdDialog). */
@RunWith(RobolectricTestRunner::class)
class ShopAndAdsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new ResourceProvider for each read, looking at the app's stored settings.
     */
    private val prefs get() = ResourceProvider(app)

    @Test
    fun theAbsentStoreListsNothingAndOnlyAPurchaseThroughBillingRemovesTheBanner() {
        val home = launchHome()
        home.binding.navView.menu.performIdentifierAction(R.id.menu_shop, 0)
        idle()
        val shop = startNext(home, ShopActivity::class.java)
        settle()
        val list = shop.findViewById<RecyclerView>(R.id.rv_shop_item_list)
        assertEquals(0, list.adapter!!.itemCount)
        shop.binding.navigationTop.selectedItemId = R.id.menu_shop_subscribe
        settle()
        // Selecting the subscribe item of the top navigation moves the pager to page 1.
        assertEquals(1, shop.binding.vpShop.currentItem)
        assertEquals("off", prefs.get("remove_ad", "off"))
        assertEquals("off", prefs.get("SUBSCRIBE_USER", "off"))

        val option = openSettings(home)
        assertEquals(View.VISIBLE, option.binding.adView.visibility)

        storeCompletesPurchase(shop, "remove_ad")
        assertEquals("on", prefs.get("remove_ad", "off"))
        // The first settings screen is not checked again; a new one is opened to read the banner
        // state after the purchase.
        val next = openSettings(home)
        assertEquals(View.GONE, next.binding.adView.visibility)
    }

    @Test
    fun theRewardedAdThatFailsToLoadAddsNoDamda() {
        val option = openSettings()
        // f0 is the tag ViewPager2's FragmentStateAdapter gives the page whose item id is 0.
        val page = option.supportFragmentManager.findFragmentByTag("f0") as OptionFragment
        page.binding.btnAddDamda.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.rewardButton).performClick()
        settle()
        assertTrue(dialog.isShowing)
        // 3 is the balance the test starts from; the failed load leaves it unchanged.
        assertEquals(3, prefs.get("DAMDA_AMOUNT", -1))
        assertEquals("3 DAMDA", page.binding.tvMoneyAmount.text.toString())
    }
}
