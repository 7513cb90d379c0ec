/*
 * Covers the design page of the settings, fragment "f0" of the options pager: a background picture
 * taken from the album, colours paid for in DAMDA, and dark theme and landscape held back until a
 * subscription is bought. Choices land in ResourceProvider preferences. The options activity
 * reports them to the home screen through its result intent, which the tests pass back by hand.
 * Night mode is reset after each test because AppCompatDelegate keeps it for the whole process.
 */
package hbs.com.timetablescreen.option

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.option.OptionFragment
import hbs.com.timetablescreen.ui.profile.ImageFileHelper
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableFragment
import hbs.com.timetablescreen.utils.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The design page of the settings (OptionActivity → OptionFragment). */
@RunWith(RobolectricTestRunner::class)
class DesignSettingsTest {

    /**
     * Getters, so each use reads the application and preferences of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = ResourceProvider(app)

    /**
     * openSettings gives a plain Activity, so it is cast to reach the fragment manager.
     */
    private fun design(option: Activity) =
        (option as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("f0") as OptionFragment

    @Test
    fun aGalleryPictureIsCroppedAndShownOnTheTimetableThenRemoved() {
        val home = launchHome()
        val option = openSettings(home)
        design(option).binding.clChangeBackground.performClick()
        idle()
        pickDialogItem(1) // from the album

        // The crop screen closes on its own once the picture is saved as the background file.
        val crop = pickFromAlbum(option, "7")
        assertTrue(crop.isFinishing)
        val background = ImageFileHelper.getBackgroundFile(app)
        assertTrue(background.exists())

        option.onBackPressed()
        val result = shadowOf(option).resultIntent
        // On back the options screen returns result code 992 with CHANGED_BACKGROUND set.
        assertEquals(992, shadowOf(option).resultCode)
        assertTrue(result.getBooleanExtra("CHANGED_BACKGROUND", false))
        // Passes that result to the home screen as if it had come back from the options screen.
        shadowOf(home).receiveResult(option.intent, 992, result)
        settle()
        val table = home.supportFragmentManager.findFragmentById(R.id.container_fragment) as TimeTableFragment
        // The timetable now draws the saved picture.
        assertNotNull(table.binding.ivTableBackground.drawable)

        // "Default background" removes the picture again.
        val again = openSettings(home)
        design(again).binding.clChangeBackground.performClick()
        idle()
        pickDialogItem(2)
        // The stored background file is deleted.
        assertFalse(background.exists())
        assertEquals(app.getString(R.string.all_text_changed_text), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the colour dialog, then finds the swatches whose content description equals the colour
     * string and clicks the first.
     */
    private fun pickColour(view: View, colour: String) {
        view.performClick()
        idle()
        val grid = ShadowDialog.getLatestDialog().window!!.decorView
        val swatches = ArrayList<View>()
        grid.findViewsWithText(swatches, colour, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.first().performClick()
        idle()
    }

    @Test
    fun aColourCostsOneDamdaAndIsRefusedWhenNoneAreLeft() {
        val option = openSettings()
        val page = design(option)
        // A fresh install starts with 3 DAMDA.
        assertEquals("3 DAMDA", page.binding.tvMoneyAmount.text.toString())

        pickColour(page.binding.ivChangeBorder, "#2196F3")
        assertEquals("#2196F3", prefs.get("BORDER_COLOR", "#000000"))
        // One colour costs one DAMDA: 3 becomes 2.
        assertEquals(2, prefs.get("DAMDA_AMOUNT", -1))
        assertEquals("2 DAMDA", page.binding.tvMoneyAmount.text.toString())

        pickColour(page.binding.clChangeSundayFontColor, "#4CAF50")
        pickColour(page.binding.ivChangeTimeFontColor, "#FF9800")
        // Two more colours bring the balance from 2 to 0.
        assertEquals(0, prefs.get("DAMDA_AMOUNT", -1))

        // Nothing left: the colour is refused and the screen says what DAMDA is.
        pickColour(page.binding.ivChangeWeekdayFontColor, "#E91E63")
        // The weekday colour keeps its default and the balance stays at 0.
        assertEquals("#000000", prefs.get("WEEKDAY_FONT_COLOR", "#000000"))
        assertEquals(0, prefs.get("DAMDA_AMOUNT", -1))
        assertEquals("0 DAMDA", page.binding.tvMoneyAmount.text.toString())
        assertEquals(app.getString(R.string.all_hint_what_is_damda), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun darkThemeAndLandscapeAreRefusedUntilTheSubscriptionIsBought() {
        val home = launchHome()
        val option = openSettings(home)
        val page = design(option)

        // Not a subscriber: the switch goes back and the dialog offers the shop.
        page.binding.switchDarkTheme.performClick()
        idle()
        // The switch springs back and nothing is stored while the user is not a subscriber.
        assertFalse(page.binding.switchDarkTheme.isChecked)
        assertEquals("NO", prefs.get("USE_DARK_MODE", "NO"))
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val shop = startNext(option, ShopActivity::class.java)
        // The shop opens on page 1.
        assertEquals(1, shop.binding.vpShop.currentItem)
        page.binding.switchLandscapeMode.performClick()
        idle()
        assertFalse(page.binding.switchLandscapeMode.isChecked)
        assertEquals("NO", prefs.get("LANDSCAPE_MODE", "NO"))

        storeCompletesPurchase(shop, "damda_subscribe")
        // Buying "damda_subscribe" stores SUBSCRIBE_USER as "on".
        assertEquals("on", prefs.get("SUBSCRIBE_USER", "off"))

        page.binding.switchLandscapeMode.performClick()
        idle()
        assertEquals("YES", prefs.get("LANDSCAPE_MODE", "NO"))
        // The options screen turns landscape at once.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, option.requestedOrientation)
        option.onBackPressed()
        val result = shadowOf(option).resultIntent
        assertTrue(result.getBooleanExtra("CHANGED_ORIENTATION", false))
        // Handing the result to the home screen lets it apply the new orientation.
        shadowOf(home).receiveResult(option.intent, 992, result)
        idle()
        // Back home, landscape mode leaves the orientation free instead of locking it to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, home.requestedOrientation)

        // The looper is not run after this: Robolectric's recreate does not carry AppCompat's
        // night configuration, so the open activities would be recreated without end.
        page.binding.switchDarkTheme.performClick()
        assertTrue(page.binding.switchDarkTheme.isChecked)
        assertEquals("YES", prefs.get("USE_DARK_MODE", "NO"))
        // The app-wide default night mode is now YES, which is why dayAgain resets it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @After
    fun dayAgain() {
        // Restores the process-wide default so later tests start without night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }
}
