/*
 * Builds the check-time use case from the same module methods DI uses, with a Wi-Fi network
 * reported as connected. It then uploads two records for one user and day and reads the day's
 * ranking back from the cloud repository. The second upload must replace the first, so one ranked
 * row remains, keyed by the signed-in user's id and holding the later time.
 */
package hbs.com.timetablescreen.repository.sync

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import hbs.com.timetablescreen.di.DatabaseModule
import hbs.com.timetablescreen.di.RepositoryModule
import hbs.com.timetablescreen.di.UseCaseModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudySyncManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dailyRecordIsRankedUnderTheUsersOwnId() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi so that connectivity checks see a network.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        val repositories = RepositoryModule()
        val cloud = repositories.provideFirebaseRepository(context)
        val manager = UseCaseModule().provideCheckTimeUseCase(
            cloud, repositories.provideActivityRepository(context, DatabaseModule().provideAppDatabase(context)))

        manager.uploadDailyRecord("RANK_SYNC", "20240309", "KR", 3_000L)
        // Same user, day and country with 3600 s after 3000 s; single() below shows the later
        // value replaces the earlier one instead of adding a row.
        manager.uploadDailyRecord("RANK_SYNC", "20240309", "KR", 3_600L)
        // Runs the callbacks the uploads posted to the main looper before the ranking is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The rank board marks the row whose id is the signed-in user's id as the user's own.
        val ranked = cloud.getTopStudyTimes("RANK_SYNC", "20240309").result.documents.single()
        assertEquals(FirebaseAuth.getInstance().uid, ranked.id)
        assertEquals(3_600L, ranked.getLong("todayStudyTime"))
    }
}
