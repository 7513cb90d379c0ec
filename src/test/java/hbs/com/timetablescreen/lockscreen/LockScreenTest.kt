/*
 * Drives the lock-screen timetable from its setting to unlocking: a class is added for today, then
 * the setting on the second options tab is toggled. The lock-screen service starts only when the
 * accessibility service is reported running. Once started, the service answers a screen-off
 * broadcast by opening LockScreenActivity, which lists today's classes and finishes when its
 * SeekBar is slid to the end. Robolectric shadows supply the running services, the keyguard state
 * and the touch events.
 */
package hbs.com.timetablescreen.lockscreen

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.alarm.addClass
import hbs.com.timetablescreen.alarm.todayIndex
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.lockscreen.LockScreenActivity
import hbs.com.timetablescreen.ui.option.OptionActivity
import hbs.com.timetablescreen.utils.LockScreenService
import hbs.com.timetablescreen.utils.LockWindowAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen timetable, from the common setting to the unlock bar. */
@RunWith(RobolectricTestRunner::class)
class LockScreenTest {

    /**
     * Collects text from every TextView under a view, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSettingStartsTheLockScreenWhichShowsTodaysClassesUntilTheBarIsSlid() {
        val home = launchHome()
        // Adding the class under today's weekday index makes it appear on today's lock screen.
        addClass(home, todayIndex(), "Physics")
        home.binding.navView.menu.performIdentifierAction(R.id.menu_option, 0)
        idle()
        val option = startNext(home, OptionActivity::class.java)
        // The lock-screen row sits on tab 1.
        option.findViewById<TabLayout>(R.id.tl_option).getTabAt(1)!!.select()
        idle()
        val row = option.findViewById<View>(R.id.ll_option_screen_lock_container)
        val app = shadowOf(home.application)

        // Without the accessibility service the user is sent to turn it on, and nothing starts.
        row.performClick(); idle()
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(option).nextStartedActivityForResult.intent.action)
        assertNull(app.peekNextStartedService())
        // The row toggles: this click switches the setting back off, so the click below switches
        // it on again.
        row.performClick(); idle()

        // With it on, the lock-screen service starts.
        shadowOf(option.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(option, LockWindowAccessibilityService::class.java) }))
        row.performClick(); idle()
        val started = app.nextStartedService
        assertEquals(LockScreenService::class.java.name, started.component!!.className)

        // The screen turns off: the lock screen opens over the keyguard.
        Robolectric.buildService(LockScreenService::class.java, started).create().startCommand(0, 1)
        home.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF)); idle()
        val next = app.nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, next.component!!.className)
        // The keyguard is marked locked before the activity is built.
        shadowOf(home.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // setup takes the activity through create, start and resume.
        val lock = Robolectric.buildActivity(LockScreenActivity::class.java, next).setup().get()
        idle()
        assertTrue(texts(lock.window.decorView).any { it.contains("Physics") })

        // Sliding the bar to its end leaves.
        val bar = lock.findViewById<ViewGroup>(R.id.unlock)
        // The unlock view holds exactly one SeekBar among its children.
        val seek = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<SeekBar>().single()
        // One gesture along the bar's vertical centre: down at x = 5, moves to 40, the middle and
        // the full width, then up at the full width.
        val t = SystemClock.uptimeMillis()
        val y = seek.height / 2f
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, y, 0))
        for (x in listOf(40f, seek.width / 2f, seek.width.toFloat()))
            seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0))
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, seek.width.toFloat(), y, 0))
        idle()
        assertTrue(lock.isFinishing)
    }
}
