/*
 * Checks start-up and the bottom navigation by reading which fragment sits in the home screen's
 * container after each step; each test launches a fresh app through launchHome.
 */
package hbs.com.timetablescreen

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
import org.robolectric.RobolectricTestRunner

/**
 * The app as Android starts it: LockApplication and its graph, the manifest's launcher, then the home
 * screen it opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Returns the fragment now in the container, or null if none has been added yet.
     */
    private fun TimeTableActivity.shown() = supportFragmentManager.findFragmentById(R.id.container_fragment)

    @Test
    fun startsOnTheTimetableTabAndEachTabOpensItsFragment() {
        val home = launchHome()
        assertTrue(home.shown() is TimeTableFragment)

        val tabs = mapOf(
            R.id.menu_todo to TodoFragment::class.java,
            R.id.menu_study to CheckTabsFragment::class.java,
            R.id.menu_goal to GoalFragment::class.java,
            R.id.menu_dashboard to DashboardFragment::class.java,
            R.id.menu_timetable to TimeTableFragment::class.java
        )
        for ((item, fragment) in tabs) {
            // Setting selectedItemId goes through the navigation's listener as a tap would; the
            // fragment transaction is posted, so the looper must idle before the check.
            home.binding.navigationBottom.selectedItemId = item
            idle()
            assertEquals(fragment, home.shown()!!.javaClass)
        }
    }

    @Test
    fun theToDoWidgetOpensTheToDoTab() {
        val home = launchHome {
            // The action and extra on the launcher intent mimic a widget tap, which the splash
            // must pass on so home opens on the to-do tab.
            action = "STOP_USAGE"
            putExtra("WIDGET", "TODO")
        }
        assertTrue(home.shown() is TodoFragment)
    }
}
