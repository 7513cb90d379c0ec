/*
 * One Robolectric test walks through the usage feature from start to end. It installs a second
 * app, seeds the shadow UsageStatsManager with daily stats for that app and for this one, and
 * denies the usage-stats app op. It then opens the usage screen from the goal tab, checks the
 * empty state and the request that sends the user to settings, grants the op and restarts the
 * screen to get the sorted list. Last, it starts and stops the per-app timer, checking the service
 * intents and the package stored under USING_USAGE_TIMER_PACKAGE.
 */
package hbs.com.timetablescreen.usage

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.usage.UsageActivity
import hbs.com.timetablescreen.ui.usage.UsageTimerActivity
import hbs.com.timetablescreen.ui.usage.UsageTimerService
import hbs.com.timetablescreen.utils.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import org.robolectric.util.ReflectionHelpers

/** Today's app usage, asked for as the code asks, and a per-app usage timer. */
@RunWith(RobolectricTestRunner::class)
class UsageJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The shadow answers checks of OPSTR_GET_USAGE_STATS for this app's uid and package with
     * [mode]: MODE_IGNORED here means access is not given, and MODE_ALLOWED means it is.
     */
    private fun usageAccess(mode: Int) {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    /**
     * Adds one daily bucket spanning the last minute, whose foreground time is [minutes] in
     * milliseconds; for example, 40 becomes 2,400,000 ms.
     */
    private fun used(packageName: String, minutes: Long) {
        val now = System.currentTimeMillis()
        val usage = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
            .setPackageName(packageName).setFirstTimeStamp(now - 60_000).setLastTimeStamp(now - 1000)
            .setTotalTimeInForeground(minutes * 60_000).build())
    }

    @Test
    fun todaysUsageIsListedOnceAccessIsGivenAndAnAppTimerStartsAndStops() {
        // The label set here is the title the first row shows further down.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
        })
        // Robolectric's package manager gives icons only where they are set
        shadowOf(app.packageManager).setApplicationIcon("com.example.game", ColorDrawable(Color.RED))
        // This app gets an icon too, because it is listed as well, with its 25 minutes.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        used("com.example.game", 40)
        used(app.packageName, 25)
        usageAccess(AppOpsManager.MODE_IGNORED)

        val home = launchHome()
        home.binding.navigationBottom.selectedItemId = R.id.menu_goal
        idle()
        // The first goal row's app-time container opens the usage screen, and the !! fails if the
        // goal tab has no row at position 0.
        home.findViewById<RecyclerView>(R.id.rv_goal_list).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.cl_check_app_time_container).performClick()
        val usage = startNext(home, UsageActivity::class.java)

        // no usage access yet: the empty state, whose button asks for it
        assertEquals(View.VISIBLE, usage.binding.clUsageEmptyContainer.visibility)
        assertEquals(0, usage.binding.rvUsageStats.adapter!!.itemCount)
        usage.binding.emptyUsageButton.performClick()
        assertEquals(listOf(Manifest.permission.PACKAGE_USAGE_STATS),
            shadowOf(usage).lastRequestedPermission.requestedPermissions.toList())
        // the request comes back without the app op: the code sends the user to the settings screen
        shadowOf(usage).clearNextStartedActivities()
        // The result is delivered by hand: -1 is PackageManager.PERMISSION_DENIED.
        usage.onRequestPermissionsResult(100, arrayOf(Manifest.permission.PACKAGE_USAGE_STATS), intArrayOf(-1))
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(usage).nextStartedActivity.action)
        // Once the settings screen has been started, the empty container is hidden, even though
        // access has not been given yet.
        assertEquals(View.GONE, usage.binding.clUsageEmptyContainer.visibility)

        // access given in the settings: back on the screen the list loads, most used first
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // onRestart is protected, so it is called through reflection, standing in for the return
        // from the settings screen.
        ReflectionHelpers.callInstanceMethod<Unit>(usage, "onRestart")
        val end = System.currentTimeMillis() + 5000
        // Like waitUntil, this waits up to 5 s, here for the reload to fill the list.
        while (usage.binding.rvUsageStats.adapter!!.itemCount == 0 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
        val rows = usage.binding.rvUsageStats
        assertEquals(2, rows.adapter!!.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Game", first.findViewById<TextView>(R.id.tv_usage_app_title).text.toString())
        // Game comes first because its 40 minutes beat this app's 25, and its 2,400,000 ms of
        // foreground time shows as 40min.
        assertEquals("40min", first.findViewById<TextView>(R.id.tv_usage_app_timer).text.toString())

        // the app's timer: started, then stopped
        first.performClick()
        val timer = startNext(usage, UsageTimerActivity::class.java)
        assertEquals("Game", timer.binding.tvUsageAppTitle.text.toString())
        timer.binding.btnAppUsage.performClick()
        val started = shadowOf(timer).nextStartedService
        assertEquals(UsageTimerService::class.java.name, started.component!!.className)
        assertEquals("com.example.game", started.getStringExtra("appPackageName"))
        // The timed package is kept under USING_USAGE_TIMER_PACKAGE, read back through
        // ResourceProvider.
        assertEquals("com.example.game", ResourceProvider(app).get("USING_USAGE_TIMER_PACKAGE", ""))
        assertEquals(app.getString(R.string.all_text_stop), timer.binding.btnAppUsage.text.toString())

        timer.binding.btnAppUsage.performClick()
        assertEquals(UsageTimerService::class.java.name, shadowOf(timer).nextStoppedService.component!!.className)
        // The default passed here is also "", so this check holds whether the key was set to "" or
        // removed.
        assertEquals("", ResourceProvider(app).get("USING_USAGE_TIMER_PACKAGE", ""))
        assertEquals(app.getString(R.string.app_check_usage_timer), timer.binding.btnAppUsage.text.toString())
    }
}
