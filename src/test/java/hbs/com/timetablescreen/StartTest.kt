package hbs.com.timetablescreen

import android.content.Intent
import android.os.Looper
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.checkstudy.CheckTabsFragment
import hbs.com.timetablescreen.dashboard.DashboardFragment
import hbs.com.timetablescreen.ui.goal.GoalFragment
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableFragment
import hbs.com.timetablescreen.ui.todo.TodoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as Android starts it: LockApplication and its graph, the manifest's launcher, then the home
 * screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(extras: Intent.() -> Unit = {}): TimeTableActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is LockApplication)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(TimeTableActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(TimeTableActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun TimeTableActivity.shown() = supportFragmentManager.findFragmentById(R.id.container_fragment)

    @Test
    fun startsOnTheTimetableTabAndEachTabOpensItsFragment() {
        val home = launch()
        assertTrue(home.shown() is TimeTableFragment)

        val tabs = mapOf(
            R.id.menu_todo to TodoFragment::class.java,
            R.id.menu_study to CheckTabsFragment::class.java,
            R.id.menu_goal to GoalFragment::class.java,
            R.id.menu_dashboard to DashboardFragment::class.java,
            R.id.menu_timetable to TimeTableFragment::class.java
        )
        for ((item, fragment) in tabs) {
            home.binding.navigationBottom.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, home.shown()!!.javaClass)
        }
    }

    @Test
    fun theToDoWidgetOpensTheToDoTab() {
        val home = launch {
            action = "STOP_USAGE"
            putExtra("WIDGET", "TODO")
        }
        assertTrue(home.shown() is TodoFragment)
    }
}
