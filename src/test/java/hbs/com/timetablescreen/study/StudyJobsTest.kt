/*
 * Exercises the study tab from start to finish. This covers the start/continue dialog,
 * TimerStudyService run from the intent the fragment started, daily totals and parts in Room, and
 * the people-count and ranking documents in Firestore. It also covers the statistics and ranking
 * tabs, the rank worker and the dashboard. The helpers share one flow: studyTab selects the tab,
 * start answers the continue dialog and returns the service intent, and runAndStop runs the
 * service for some simulated seconds and waits until Room holds the expected total before tapping
 * stop. settle alternates looper idling with real sleeps, because Room, Rx and the service write
 * on their own threads, and await builds on it for Firestore tasks.
 */
package hbs.com.timetablescreen.study

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.checkstudy.CheckTabsFragment
import hbs.com.timetablescreen.checkstudy.CheckTimeFragment
import hbs.com.timetablescreen.checkstudy.RankDashboardFragment
import hbs.com.timetablescreen.checkstudy.StudyStatusFragment
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dashboard.DashboardFragment
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.rotate
import hbs.com.timetablescreen.model.NewRankInfo
import hbs.com.timetablescreen.ui.check.service.TimerStudyService
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.worker.RankScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The study timer, its statistics, the ranking and the dashboard, from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudyJobsTest {

    /**
     * Today in yyyyMMdd, the key of the day's Room rows and the suffix of the day's Firestore
     * collections.
     */
    private val today = SimpleDateFormat("yyyyMMdd").format(Date())

    /** Lets the main looper and the app's background threads (Room, Rx) finish what they do. */
    private fun settle(ms: Long = 1200) {
        // With the default 1200 ms this runs about 30 rounds of idle plus a 40 ms sleep; the loop
        // checks the real clock, not the looper's.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(40) }
    }

    private fun studyTab(home: TimeTableActivity): CheckTabsFragment {
        home.binding.navigationBottom.selectedItemId = R.id.menu_study
        settle()
        // The study tab is the CheckTabsFragment in the container, and the timer is among its
        // child fragments.
        return home.supportFragmentManager.findFragmentById(R.id.container_fragment) as CheckTabsFragment
    }

    private fun timer(tabs: CheckTabsFragment) =
        tabs.childFragmentManager.fragments.first { it is CheckTimeFragment } as CheckTimeFragment

    /** Taps start and answers the continue-today question; returns the started timer service. */
    private fun start(home: TimeTableActivity, timer: CheckTimeFragment, continueToday: Boolean): Intent {
        timer.binding.actionButton.performClick(); idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title confirms that the continue-today question opened.
        assertEquals(home.getString(R.string.all_text_continue_timer_time),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Positive continues today's unfinished part, and negative starts a new one.
        dialog.getButton(if (continueToday) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        // The fragment only asks the system to start the service, so the recorded intent is
        // returned for the caller to run.
        return shadowOf(home.application).nextStartedService
    }

    /** Runs the started service for [seconds], then taps stop. */
    private fun runAndStop(home: TimeTableActivity, timer: CheckTimeFragment, started: Intent, seconds: Long) {
        // The service is built from the recorded intent; idling the looper for the given seconds
        // lets its per-second counting run.
        val service = Robolectric.buildService(TimerStudyService::class.java, started).create().startCommand(0, 1)
        idle(Duration.ofSeconds(seconds))
        // the service writes each second's total on its own thread: wait until the last has landed
        val total = (started.getIntExtra("todayWokrer", 0) + started.getIntExtra("count", 0) + seconds).toString()
        // The expected total is todayWokrer plus count plus this run, as text; for the resumed run
        // below that is 0 + 7 + 6 = 13.
        var tries = 0
        // Polls at most 200 times with about 50 ms each, and stops early once the stored total
        // matches; the day's row may not exist yet, hence the ?.
        while (database(home).dailyTimeDao().getDailyTimeByDay(today)?.studyTime != total && tries++ < 200) settle(50)
        timer.binding.actionButton.performClick(); settle()
        // Stop must have asked the system to stop the service; the test destroys it itself just
        // after.
        assertEquals(TimerStudyService::class.java.name, shadowOf(home.application).nextStoppedService.component!!.className)
        service.destroy(); settle(300)
    }

    /**
     * Opens a new Room instance on the app's file on each call, with main-thread queries allowed
     * for direct reads.
     */
    private fun database(context: Context) =
        Room.databaseBuilder(context, AppDataBase::class.java, "CHECK_TIME.db").allowMainThreadQueries().build()

    /**
     * getResult throws while the task is still pending, so the 200 ms settle is what gives it time
     * to complete.
     */
    private fun <T> await(task: com.google.android.gms.tasks.Task<T>): T { settle(200); return task.result }

    /**
     * Collects, depth-first in child order, the text of every TextView under view; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun studyTimerStartsCountsAndStops() {
        val home = launchHome()
        val timer = timer(studyTab(home))
        val started = start(home, timer, continueToday = false)
        assertEquals(TimerStudyService::class.java.name, started.component!!.className)
        // The intent asks for a 25-minute study phase.
        assertEquals(25, started.getIntExtra("studyTime", 0))
        assertEquals(home.getString(R.string.all_text_stop), timer.binding.actionButton.text.toString())
        // The live count of people studying now, from the cloud's per-day document.
        assertTrue(texts(timer.binding.root).contains("1"))

        val service = Robolectric.buildService(TimerStudyService::class.java, started).create().startCommand(0, 1)
        idle(Duration.ofSeconds(5)); settle()
        // After 5 simulated seconds, the seconds field reads 05 and the countdown shows 25:00
        // minus 5 s, which is 00:24:55.
        assertEquals("  05", timer.binding.tvStopWatchSs.text.toString())
        assertEquals("00:24:55", timer.binding.tvStudyingTime.text.toString())

        timer.binding.actionButton.performClick(); settle()
        service.destroy(); settle(300)
        assertEquals(home.getString(R.string.all_text_start), timer.binding.actionButton.text.toString())
        val db = database(home)
        assertEquals("5", db.dailyTimeDao().getDailyTimeByDay(today)!!.studyTime)
        // Part keys are yyyyMMddHHmmss, so this range covers all of today. The 5 s run makes one
        // part with count 5 that is still open, and its flag is stored as text.
        val part = db.dailyTimePartDao().getDailyTimePartsBetween(today + "000000", today + "235959").single()
        assertEquals(5, part.partCount)
        assertEquals("false", part.isFinished)
        // Stopping leaves the count, sends today's total to the ranking and queues the rank notice.
        val people = await(FirebaseFirestore.getInstance().collection("study_with_people_$today").document("WithPeople").get())
        // Stopping brings the live count back from 1 to 0.
        assertEquals(0L, people.getLong("PeopleNumber"))
        val uid = FirebaseAuth.getInstance().uid!!
        // The ranking document is keyed by the signed-in user's id and holds today's 5 seconds.
        val rank = await(FirebaseFirestore.getInstance().collection("RANK_PEOPLES_$today").document(uid).get())
        assertEquals(5L, rank.getLong("todayStudyTime"))
        val work = WorkManager.getInstance(home).getWorkInfosByTag("CHECK_TIME").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
    }

    @Test
    fun continueTodayResumesThePartAndANewStartClosesIt() {
        val home = launchHome()
        val timer = timer(studyTab(home))
        val first = start(home, timer, continueToday = false)
        runAndStop(home, timer, first, 7)

        // Continue: the unfinished part goes on from its own start and count.
        val resumed = start(home, timer, continueToday = true)
        // Continuing carries the open part's 7 seconds in count, sets todayWokrer to 0 and reuses
        // the part's start time.
        assertEquals(7, resumed.getIntExtra("count", -1))
        assertEquals(0, resumed.getIntExtra("todayWokrer", -1))
        assertEquals(first.getStringExtra("startTime"), resumed.getStringExtra("startTime"))
        // (taps closer than 5 s apart are ignored, so this run lasts 6 s)
        runAndStop(home, timer, resumed, 6)
        // 7 + 6 = 13 seconds for the day.
        assertEquals("13", database(home).dailyTimeDao().getDailyTimeByDay(today)!!.studyTime)

        // New start: today's parts are closed and counting starts from zero on top of today's total.
        val fresh = start(home, timer, continueToday = false)
        // A new start counts from 0 and passes the day's 13 seconds in todayWokrer, and it closes
        // every part of the day.
        assertEquals(0, fresh.getIntExtra("count", -1))
        assertEquals(13, fresh.getIntExtra("todayWokrer", -1))
        assertTrue(database(home).dailyTimePartDao().getDailyTimePartsBetween(today + "000000", today + "235959")
            .all { it.isFinished == "true" })

        // Past the 25-minute study phase of the pomodoro banner the break time left is shown.
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("STUDY_TIME").apply {
            // 1600 s into the part is past the 1500 s study phase. The shown 00:03:20 (200 s) is
            // what remains of a 300 s break, since 1800 − 1600 = 200. The 1610 total seconds give
            // 26 whole minutes for the minutes field.
            putExtra("TOTAL_STUDY_TIME", 1610)
            putExtra("PART_STUDY_TIME", 1600)
        })
        idle()
        assertEquals(home.getString(R.string.all_text_pomodoro_timer_break), timer.binding.tvBannerStatus.text.toString())
        assertEquals("00:03:20", timer.binding.tvStudyingTime.text.toString())
        assertEquals("  26  ", timer.binding.tvStopWatchMm.text.toString())
    }

    @Test
    fun statisticsShowTheMonthAndSwitchYear() {
        val home = launchHome()
        val tabs = studyTab(home)
        val timer = timer(tabs)
        // One 90-second run gives this month's only record.
        runAndStop(home, timer, start(home, timer, continueToday = false), 90)

        tabs.binding.tabLayout.getTabAt(1)!!.select(); settle(2000)
        val stats = tabs.childFragmentManager.fragments.first { it is StudyStatusFragment } as StudyStatusFragment
        // The year spinner starts on the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR).toString(), stats.binding.spinner.selectedItem)
        assertEquals(1, stats.binding.recyclerView.adapter!!.itemCount)
        // With a record present, the empty view stays hidden.
        assertEquals(View.GONE, stats.binding.rootLayout.visibility)
        val bar = stats.binding.barChart.data.dataSets[0].getEntryForIndex(0)
        // Bars are in hours: 90 / 3600 = 0.025.
        assertEquals(90f / 3600f, bar.y, 0.0001f)
        // Measuring and laying out the list lets it bind its rows, so their texts can be read.
        stats.binding.recyclerView.measure(0, 0); stats.binding.recyclerView.layout(0, 0, 1000, 2000)
        assertTrue(texts(stats.binding.recyclerView).any { it.contains("01") })

        // Another year: no record, the empty view shows.
        stats.binding.spinner.setSelection(0); settle()
        // Index 0 is taken to be another year with no records, so the list empties and the empty
        // view shows.
        assertEquals(0, stats.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, stats.binding.rootLayout.visibility)
    }

    @Test
    fun rankingShowsTheDaysTopTenAndOwnRank() {
        val home = launchHome()
        val tabs = studyTab(home)
        val timer = timer(tabs)
        runAndStop(home, timer, start(home, timer, continueToday = false), 120)
        // Someone else studied longer today.
        await(FirebaseFirestore.getInstance().collection("RANK_PEOPLES_$today").document("someone").set(NewRankInfo(600L, "kr")))

        // The other person's 600 s beats the user's 120 s, so the user ranks 2nd.
        tabs.binding.tabLayout.getTabAt(2)!!.select(); settle(2000)
        val rank = tabs.childFragmentManager.fragments.first { it is RankDashboardFragment } as RankDashboardFragment
        assertEquals(SimpleDateFormat("dd.MM.yyyy").format(Date()), rank.binding.tvToday.text.toString())
        assertEquals(String.format(home.getString(R.string.all_text_format_my_rank), "", "2"), rank.binding.tvRankInfo.text.toString())
        // The list holds 10 rows, even with only two people ranked.
        assertEquals(10, rank.binding.rvRank.adapter!!.itemCount)
        rank.binding.rvRank.measure(0, 0); rank.binding.rvRank.layout(0, 0, 1000, 3000)
        val rows = texts(rank.binding.rvRank)
        assertTrue(rows.contains("ME"))

        // Yesterday someone else is ranked but not the user: the own-rank text says so.
        val yesterday = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time)
        // Yesterday only someone else has a record, so the no-rank text shows.
        await(FirebaseFirestore.getInstance().collection("RANK_PEOPLES_$yesterday").document("someone").set(NewRankInfo(600L, "kr")))
        rank.binding.ivPreviousDay.performClick(); settle()
        assertEquals(String.format(home.getString(R.string.all_text_format_no_my_rank), ""), rank.binding.tvRankInfo.text.toString())
        // Two days back nobody studied.
        rank.binding.ivPreviousDay.performClick(); settle()
        // Two days back has no documents at all, so the failure text shows.
        assertEquals(home.getString(R.string.all_text_fail_to_get_rank_info), rank.binding.tvRankInfo.text.toString())
        // Two forward taps return to today, and the rank of 2 shows again.
        rank.binding.ivNextDay.performClick(); rank.binding.ivNextDay.performClick(); settle()
        assertEquals(String.format(home.getString(R.string.all_text_format_my_rank), "", "2"), rank.binding.tvRankInfo.text.toString())
    }

    @Test
    fun rankWorkerNotifiesYesterdaysRank() {
        val home = launchHome()
        // Signs in anonymously so that the worker finds this user's document by uid.
        val uid = await(FirebaseAuth.getInstance().signInAnonymously()).user!!.uid
        val yesterday = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time)
        val ranks = FirebaseFirestore.getInstance().collection("RANK_PEOPLES_$yesterday")
        await(ranks.document("someone").set(NewRankInfo(7200L, "kr")))
        // 3725 s is 62 minutes 5 seconds, behind 7200 s, so the notice reads 62 minutes and rank
        // 2.
        await(ranks.document(uid).set(NewRankInfo(3725L, "kr")))

        // The parameters WorkManager hands a worker (the parts RankScheduler doesn't use left empty).
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), androidx.work.Data.EMPTY,
            listOf("CHECK_TIME"), WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null) as WorkerParameters
        // The single public constructor is called by reflection, with the unused executors,
        // factory and updaters set to null. doWork runs on this thread and must report success,
        // then settle lets the notification post.
        assertEquals(androidx.work.ListenableWorker.Result.success(), RankScheduler(home, params).doWork())
        settle(500)
        val notice = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val text = shadowOf(notice).bigText.toString()
        assertEquals(String.format(home.getString(R.string.all_text_format_my_rank_yesterday), 62, 2), text)
    }

    @Test
    fun dashboardShowsTheMonthTodayAndWeek() {
        val home = launchHome()
        val timer = timer(studyTab(home))
        // 600 s is 10 minutes, the figure the dashboard texts show.
        runAndStop(home, timer, start(home, timer, continueToday = false), 600)

        home.binding.navigationBottom.selectedItemId = R.id.menu_dashboard
        settle(2500)
        val dash = home.supportFragmentManager.findFragmentById(R.id.container_fragment) as DashboardFragment
        // Polls up to 100 rounds, each moving the looper clock 20 ms and settling 100 ms, until
        // the heat map has an item and the month total is bound.
        var tries = 0
        // the bound texts are set at the next frame: let the clock move while waiting
        while ((dash.binding.jandiView.jandiListAdapter.itemCount == 0 || !texts(dash.binding.root).contains("Total 10"))
            && tries++ < 100) { idle(Duration.ofMillis(20)); settle(100) }
        val shown = texts(dash.binding.root)
        assertTrue(shown.contains(SimpleDateFormat("yyyy.MM").format(Date())))
        assertTrue(shown.any { it.contains(home.getString(R.string.all_text_anonymous)) })
        // Memos: none yet.
        assertEquals(View.VISIBLE, dash.binding.maxText.visibility)
        // Heat map of the month.
        assertEquals(1, dash.binding.jandiView.jandiListAdapter.itemCount)
        // Month total, today's minutes and progress against 120 minutes, nothing last month.
        assertTrue(shown.contains("Total 10"))
        assertTrue(shown.contains("Today 10"))
        // The weekly bar is in hours: 10 / 60 ≈ 0.1667.
        assertTrue(shown.any { it.contains("999") })
        // Weekly chart: one bar of 10 minutes.
        assertEquals(10f / 60f, dash.binding.barChart.data.dataSets[0].getEntryForIndex(0).y, 0.0001f)

        // Turned with the month sheet open, the screen comes back without it.
        dash.binding.minText.performClick()
        // minText opens DateChoiceDialog, which dismisses itself in onCreate when re-created
        // without its listener, so the rotated activity has no sheet under that tag.
        idle()
        assertNull(rotate(home).supportFragmentManager.findFragmentByTag("DATE_CHOICE_DIALOG"))
    }
}
