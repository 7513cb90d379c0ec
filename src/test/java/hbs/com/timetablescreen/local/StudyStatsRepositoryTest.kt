/*
 * Checks the study-time statistics repository, built through the app's own DI modules over the
 * AppDatabase, against five fixed days stored before each test. Every query is an Rx stream read
 * with blockingFirst. The main-thread scheduler is replaced with trampoline before each test and
 * restored after, so results arrive without the Android looper running.
 */
package hbs.com.timetablescreen.local

import android.app.Application
import hbs.com.timetablescreen.di.DatabaseModule
import hbs.com.timetablescreen.di.RepositoryModule
import hbs.com.timetablescreen.model.DailyTime
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyStatsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own database and repository, built as the app's modules build
     * them.
     */
    private val database = DatabaseModule().provideAppDatabase(context)
    private val repository = RepositoryModule().provideActivityRepository(context, database)

    @Before
    fun runStreamsInPlace() {
        // Results stay on the worker thread they were read on, where the test waits for them.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // One day at the end of January, three in a leap February including the 29th, and one on 1
        // March.
        store("20240131" to "100", "20240201" to "3600", "20240215" to "60", "20240229" to "7", "20240301" to "40000")
    }

    /** Room refuses the main thread, which the test runs on. */
    private fun store(vararg days: Pair<String, String>) {
        Completable.fromAction { days.forEach { (day, seconds) -> database.dailyTimeDao().insertDailyTime(DailyTime(day, seconds)) } }
            .subscribeOn(Schedulers.io()).blockingAwait()
    }

    @After
    fun resetSchedulers() {
        // Puts back the real main-thread scheduler so the replacement does not carry into other
        // tests.
        RxAndroidPlugins.reset()
    }

    @Test
    fun totalIsTheSumOfEveryDay() {
        // 100 + 3600 + 60 + 7 + 40000 = 43767 seconds.
        assertEquals(43767, repository.loadTotalStudyTime().blockingFirst())
    }

    @Test
    fun monthHoldsItsOwnDaysOnly() {
        // Months count from 0, as Calendar does: 1 is February, a leap February here.
        val february = repository.loadMonthStudyTimes(2024, Calendar.FEBRUARY).blockingFirst()
        assertEquals(listOf("20240201", "20240215", "20240229"), february.map { it.whenDay }.sorted())
        // 3600 + 60 + 7 = 3667; the 31 January and 1 March rows fall outside.
        assertEquals(3667, february.sumOf { it.studyTime!!.toInt() })

        val january = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 20) }
        // The Calendar variant takes its year and month from the date given, so 20 January yields
        // only the 31 January row.
        assertEquals(listOf("20240131"), repository.loadMonthStudyTimesFor(january).blockingFirst().map { it.whenDay })
    }

    @Test
    fun todayAndTheFourDaysBeforeAlwaysMakeFive() {
        val format = SimpleDateFormat("yyyyMMdd")
        val twoDaysAgo = Calendar.getInstance().apply { add(Calendar.DATE, -2) }
        // Stores a day relative to now, so the recent window holds it whatever day the test runs.
        store(format.format(twoDaysAgo.time) to "1200")

        val days = repository.loadRecentFiveDays().blockingFirst()
        // Five rows come back though only one recent day is stored; the others hold zero time, as
        // the sum of 1200 shows.
        assertEquals(5, days.size)
        assertEquals(1200, days.sumOf { it.studyTime!!.toInt() })
    }
}
