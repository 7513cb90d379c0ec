/*
 * Follows a study goal from creation to its daily notification, through the home screen's goals
 * tab, GoalMakeActivity, GoalActivity, a WorkManager job tagged "GOAL" and the StudyScheduler
 * worker. Study seconds written to CHECK_TIME.db supply the minutes the tracker and notification
 * show; the goal itself is kept in ResourceProvider preferences. The steps depend on order: study
 * rows must exist before the tracker or worker reads them. The queued job's input is read back so
 * the worker can be built by hand with the same data.
 */
package hbs.com.timetablescreen.goal

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.GoalActivity
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.DatabaseMigrations
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.goal.GoalMakeActivity
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.worker.StudyScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

/** A goal made from the goals tab, its 30-day tracker against study time, its daily notification. */
@RunWith(RobolectricTestRunner::class)
class GoalJobsTest {

    /**
     * A getter, so each use asks Robolectric for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens its own Room instance on the app's file name, with the app's migrations, so the row
     * lands where the screens read; the day is stored as yyyyMMdd and the seconds as text.
     */
    private fun studied(day: Date, seconds: Int) {
        val db = Room.databaseBuilder(app, AppDataBase::class.java, "CHECK_TIME.db")
            .addMigrations(DatabaseMigrations.getMigration()).allowMainThreadQueries().build()
        db.dailyTimeDao().insertDailyTime(DailyTime(SimpleDateFormat("yyyyMMdd").format(day), seconds.toString()))
        db.close()
    }

    /**
     * Blocks on the future until WorkManager answers.
     */
    private fun goalWork() = WorkManager.getInstance(app).getWorkInfosByTag("GOAL").get()

    /**
     * The view holder exists only for rows laid out on screen, so rows further down are scrolled
     * to first.
     */
    private fun RecyclerView.rowText(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun aGoalMadeOnTheGoalsTabTracksStudyTimeForThirtyDaysAndNotifiesDaily() {
        // 125 * 60 + 30 = 7530 seconds today; the tracker below shows "125min", so the spare 30
        // seconds are dropped.
        studied(Date(), 125 * 60 + 30)
        val home = launchHome()
        home.binding.navigationBottom.selectedItemId = R.id.menu_goal
        // Runs the looper so the tab change is carried out before the button is clicked.
        idle()
        home.binding.fabButton.performClick()
        val make = startNext(home, GoalMakeActivity::class.java)
        make.findViewById<View>(R.id.btn_make_goal).performClick()
        // no minutes chosen: the code keeps the screen and stores nothing
        assertFalse(make.isFinishing)
        make.findViewById<View>(R.id.rb_hour2).performClick()
        make.findViewById<View>(R.id.btn_make_goal).performClick()
        // Once rb_hour2 is chosen, making the goal closes the screen, counts one goal and stores
        // 120 minutes for it.
        assertTrue(make.isFinishing)
        val prefs = ResourceProvider(app)
        assertEquals("1", prefs.get("GOAL_AMOUNT", "0"))
        assertEquals("120", prefs.get("GOAL_STUDY_TIME1", ""))

        // the goals tab again: the usage row and the new goal
        home.binding.navigationBottom.selectedItemId = R.id.menu_todo
        // Leaving the tab and coming back rebuilds the list, which then includes the new goal.
        idle()
        home.binding.navigationBottom.selectedItemId = R.id.menu_goal
        idle()
        val list = home.findViewById<RecyclerView>(R.id.rv_goal_list)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.container_layout).performClick()
        val goal = startNext(home, GoalActivity::class.java)
        assertEquals(1, goal.intent.getIntExtra("item_position", 0))

        goal.findViewById<View>(R.id.btn_goal_start).performClick()
        val days = goal.findViewById<RecyclerView>(R.id.rv_goal)
        val end = System.currentTimeMillis() + 5000
        // The tracker fills its rows off the main thread, so the looper is run every 20 ms for up
        // to five seconds until rows arrive.
        while ((days.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
        assertEquals(32, days.adapter!!.itemCount)
        assertEquals(View.GONE, goal.findViewById<View>(R.id.btn_goal_start).visibility)
        // today: 125 minutes studied against a goal of 120; from the fourth day the goal is 5 minutes more
        assertEquals("125min", days.rowText(0, R.id.tv_goal_day_study_time))
        assertEquals("120min", days.rowText(0, R.id.tv_goal_day_goal))
        days.scrollToPosition(3); idle()
        // Row 3 shows 120 + 5 = 125 minutes as its goal.
        assertEquals("125min", days.rowText(3, R.id.tv_goal_day_goal))

        // starting turned the daily notification on
        val work = goalWork().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The WorkManager database is read on another thread, since its queries refuse the main
        // thread.
        val spec = Executors.newSingleThreadExecutor().submit<androidx.work.impl.model.WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }.get()!!
        // The job carries the goal's list position, the same 1 that GoalActivity received.
        assertEquals(1, spec.input.getInt("item_position", 0))

        // the notification reports yesterday's study minutes and opens this goal
        studied(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time, 90 * 60)
        val executor = Executors.newSingleThreadExecutor()
        // Built from the queued job's own input; the progress and foreground updaters return
        // futures that are never completed.
        val params = WorkerParameters(
            UUID.randomUUID(), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
        )
        // a worker runs off the main thread
        executor.submit<Any> { StudyScheduler(app, params).doWork() }.get()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.all_text_study_worker_content, 90), notification.extras.getCharSequence("android.text").toString())
        assertEquals(GoalActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals(1, shadowOf(notification.contentIntent).savedIntent.getIntExtra("item_position", 0))
        // One worker run leaves HOW_LONG_STUDY at 1.
        assertEquals(1, prefs.get("HOW_LONG_STUDY", 0))

        // the bell turns the daily notification off
        goal.findViewById<View>(R.id.iv_notification).performClick()
        // Every job under the tag is cancelled, not only the latest.
        assertTrue(goalWork().all { it.state == WorkInfo.State.CANCELLED })
    }
}
