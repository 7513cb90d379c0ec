/*
 * Helpers shared by the timetable tests: launching home with its intro dialog closed, finding the
 * grid and its class blocks, reading scheduled alarms, and polling for background work. Every grid
 * lookup goes through the fragment in container_fragment, so the timetable tab must be the one
 * shown.
 */
package hbs.com.timetablescreen.timetable

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableFragment
import hbs.com.timetablescreen.ui.timetable.updatecontent.IntroDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Polls [cond] for up to 10 s while the main looper and the app's background threads run. */
fun waitFor(cond: () -> Boolean): Boolean {
    // Each round advances the main looper by 20 ms and sleeps 20 ms for other threads, so the 10 s
    // budget allows about 250 rounds.
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        idle(Duration.ofMillis(20)); if (cond()) return true; Thread.sleep(20)
    }
    // One last check after the deadline lets a condition met during the final sleep still pass.
    return cond()
}

/** The home screen with the what's-new dialog closed. */
fun home(): TimeTableActivity {
    // The what's-new dialog may not be showing, hence the safe calls; when it is, its close button
    // is tapped.
    val home = launchHome()
    (ShadowDialog.getLatestDialog() as? IntroDialog)?.findViewById<View>(R.id.tv_close)?.performClick()
    idle()
    return home
}

fun TimeTableActivity.tableTab() =
    supportFragmentManager.findFragmentById(R.id.container_fragment) as TimeTableFragment

fun grid(home: TimeTableActivity): ViewGroup = home.tableTab().requireView().findViewById(R.id.timetableFL)

/** The texts of the class blocks drawn on the grid. */
fun shownTexts(home: TimeTableActivity): List<String> {
    val grid = grid(home)
    // Only TextView children count, and their text is trimmed, so other views on the grid are
    // ignored.
    return (0 until grid.childCount).mapNotNull { (grid.getChildAt(it) as? TextView)?.text?.toString()?.trim() }
}

fun alarms(context: Context) =
    shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
