package hbs.com.timetablescreen.ui.usage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.formatStudyTime
import hbs.com.timetablescreen.utils.setTodayZero
import java.util.Calendar

/**
 * Keeps a foreground notification with today's usage time of one app (extra appPackageName),
 * refreshed every second. It stops itself once USING_USAGE_TIMER_PACKAGE no longer names the app.
 */
class UsageTimerService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private var appPackageName: String = ""
    private var appIcon: Bitmap? = null
    private val resourceProvider by lazy { ResourceProvider(this) }

    private val tick = object : Runnable {
        override fun run() {
            val trackedPackage = resourceProvider.get("USING_USAGE_TIMER_PACKAGE", "") ?: ""
            if (trackedPackage != appPackageName) {
                stopSelf()
                return
            }
            notificationManager().notify(NOTIFICATION_ID, buildNotification())
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        appPackageName = intent?.getStringExtra("appPackageName") ?: appPackageName
        appIcon = intent?.getParcelableExtra<Bitmap>("appIcon") ?: appIcon
        createChannel()
        startForeground(NOTIFICATION_ID, buildNotification())
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000L)
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    // Foreground time of the app from midnight until now, in milliseconds.
    private fun todayUsage(): Long {
        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val start = Calendar.getInstance().apply { setTodayZero() }
        val end = Calendar.getInstance()
        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start.timeInMillis, end.timeInMillis)
            ?.filter { it.packageName == appPackageName }
            ?.sumOf { it.totalTimeInForeground } ?: 0L
    }

    private fun buildNotification() =
        NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setLargeIcon(appIcon)
            .setContentTitle(getString(R.string.all_text_app_using_time))
            .setContentText(formatStudyTime(todayUsage(), this))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, 0, Intent(this, UsageActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .build()

    private fun notificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager().getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.all_text_app_using_time), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "USAGE_TIMER"
        private const val NOTIFICATION_ID = 2119
    }
}
