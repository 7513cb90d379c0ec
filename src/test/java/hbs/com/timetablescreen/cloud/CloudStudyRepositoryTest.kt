/*
 * Exercises the ranking and headcount calls of the repository that RepositoryModule builds, under
 * a plain Application so LockApplication's start-up is skipped. Each test first reports a Wi-Fi
 * network. Results are read straight from the returned Tasks' result, which throws
 * IllegalStateException unless a task is already complete.
 */
package hbs.com.timetablescreen.cloud

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.di.RepositoryModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudStudyRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = RepositoryModule().provideFirebaseRepository(context)

    @Before
    fun onWifi() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network gets Wi-Fi capabilities, so code asking ConnectivityManager about it
        // sees a connection.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    private fun ranking(collection: String, day: String) =
        repository.getTopStudyTimes(collection, day).result.documents

    @Test
    fun aDayOfStudyOrMoreIsNotRanked() {
        // 86,400 is a full day in seconds: the upload is refused with a toast and nothing is
        // stored.
        repository.uploadRank("RANK_CHEAT", "20240305", "someone", "KR", 86_400L)

        assertEquals(context.getString(R.string.all_cheating_rank), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), ranking("RANK_CHEAT", "20240305"))

        // One second less is accepted and stored as given.
        repository.uploadRank("RANK_CHEAT", "20240305", "someone", "KR", 86_399L)
        assertEquals(86_399L, ranking("RANK_CHEAT", "20240305").single().getLong("todayStudyTime"))
    }

    @Test
    fun rankingIsTheTenLongestStudyTimesOfTheDay() {
        for (minutes in 1..12) {
            // Twelve users study 60 to 720 seconds each on the same day.
            repository.uploadRank("RANK_ORDER", "20240306", "user~$minutes", "KR", minutes * 60L)
        }
        repository.uploadRank("RANK_ORDER", "20240307", "other day", "KR", 80_000L)
        // A later upload of the same user replaces the earlier time.
        repository.uploadRank("RANK_ORDER", "20240306", "user~1", "KR", 30_000L)

        val ranking = ranking("RANK_ORDER", "20240306")
        // The stored ids drop the "~", so user~1 becomes user1, which now leads with 30,000; users
        // 2 and 3 fall outside the top ten.
        assertEquals(listOf("user1", "user12", "user11", "user10", "user9", "user8", "user7", "user6", "user5", "user4"),
            ranking.map { it.id })
        // The 80,000-second upload belongs to another day's ranking.
        assertNull(ranking.firstOrNull { it.id == "other day" })
    }

    @Test
    fun headcountOfTheDayNeverGoesBelowZero() {
        // The headcount updates finish on the main looper, so each call is followed by an idle.
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val headcount = { repository.getWithPeopleDoc("20240308").get().result.getLong("PeopleNumber") }

        repeat(2) { repository.incrementPeopleNumber("StudyingPeople", "with_people", "20240308", null); idle() }
        assertEquals(2L, headcount())

        // Three decrements from 2 stop at 0 rather than -1.
        repeat(3) { repository.decrementPeopleNumber("StudyingPeople", "with_people", null, "20240308"); idle() }
        assertEquals(0L, headcount())
    }
}
