/*
 * Drives the app-settings page, position 1 of the options view pager, through its lock-screen
 * toggle, the two hour pickers for the visible timetable span and the result sent back on leaving.
 * It also covers the mail intent and the policy and licence screens. Each action is followed by
 * idle so dialogs, fragment transactions and activity starts are carried out before anything is
 * checked. The top-level texts helper gathers visible text for the licence check.
 */
package hbs.com.timetablescreen.option

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.material.timepicker.MaterialTimePicker
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.OpenSourceActivity
import hbs.com.timetablescreen.activity.PolicyActivity
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.option.OptionCommonFragment
import hbs.com.timetablescreen.utils.ResourceProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-settings page of the settings (OptionCommonFragment). */
@RunWith(RobolectricTestRunner::class)
class CommonSettingsTest {

    /**
     * Getters, so each use reads the application and preferences of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = ResourceProvider(app)

    /**
     * Opens the picker, finds its dialog fragment by tag, sets the hour and confirms with the
     * picker's OK button.
     */
    private fun setHour(option: FragmentActivity, button: android.view.View, tag: String, hour: Int) {
        button.performClick()
        idle()
        val picker = option.supportFragmentManager.findFragmentByTag(tag) as MaterialTimePicker
        picker.hour = hour
        picker.requireDialog().findViewById<android.view.View>(
            com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        idle()
    }

    @Test
    fun lockScreenHoursPolicyLicencesAndMail() {
        val option = openSettings()
        option.binding.viewPager.currentItem = 1
        idle()
        // "f1" is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 1.
        val page = option.supportFragmentManager.findFragmentByTag("f1") as OptionCommonFragment
        val b = page.binding
        // The preference key for the lock setting is kept as the checkbox's tag.
        val lockKey = b.cbAppUsingScreen.tag.toString()

        // Lock screen on: without the accessibility service the user is sent to its settings.
        b.llOptionScreenLockContainer.performClick()
        idle()
        // Turning the setting on stores "ON" even though the accessibility service is not yet
        // running.
        assertTrue(b.cbAppUsingScreen.isChecked)
        assertEquals("ON", prefs.get(lockKey, ""))
        val settings = shadowOf(option).nextStartedActivityForResult
        assertEquals(3145, settings.requestCode)
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.action)
        b.llOptionScreenLockContainer.performClick()
        idle()
        assertFalse(b.cbAppUsingScreen.isChecked)
        assertEquals("OFF", prefs.get(lockKey, ""))

        // Visible hours: 09:00 to 22:00.
        setHour(option, b.btnChangeTime, "startTimePickerDialog", 9)
        assertEquals("09:00", b.tvStartTimetable.text.toString())
        // Only the hour is stored, "9", while the label shows "09:00"; "7" and "24" are just the
        // fallbacks for absent keys.
        assertEquals("9", prefs.get("appStartTimeKey", "7"))
        setHour(option, b.btnChangeFinishTime, "endTimePickerDialog", 22)
        assertEquals("22:00", b.tvFinishTimetable.text.toString())
        assertEquals("22", prefs.get("appFinishTimeKey", "24"))
        option.onBackPressed()
        // Changing the hours makes back return CHANGED_TIMETABLE, so the caller knows to redraw.
        assertTrue(shadowOf(option).resultIntent.getBooleanExtra("CHANGED_TIMETABLE", false))

        b.llSendMail.performClick()
        val mail = shadowOf(option).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(app.getString(R.string.app_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        b.llReadPolicy.performClick()
        startNext(option, PolicyActivity::class.java)
        b.llOpenSource.performClick()
        val licences = startNext(option, OpenSourceActivity::class.java)
        // The licence screen shows more than three visible texts.
        assertTrue(texts(licences.window.decorView).size > 3)
    }
}

/**
 * Descends into every group and keeps only TextViews on screen, so hidden text is left out.
 */
fun texts(v: android.view.View): List<String> =
    if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else if (v is android.widget.TextView && v.isShown) listOf(v.text.toString()) else listOf()
