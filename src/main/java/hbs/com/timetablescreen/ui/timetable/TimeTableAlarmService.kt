/*
 * Turns each start command into an ongoing alarm notification with OK and Cancel actions, and
 * plays the default alarm sound until the service is destroyed. Each start rebuilds the
 * notification under the same id, so a later alarm replaces the text of the current one while the
 * sound keeps playing.
 */
package hbs.com.timetablescreen.ui.timetable

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.broadcast.FullTimeTableAlarm

/**
 * Full-screen class alarm started by BootReceiver: a foreground notification (id 2000) that rings
 * until its OK or Cancel action reaches FullTimeTableAlarm, which clears it and stops this service.
 */
class TimeTableAlarmService : Service() {

    private val channelId = "FULL_TIMETABLE_ALARM"
    private var ringtone: Ringtone? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Missing extras fall back to empty text and an alarmTime of -1, which shows the lead text
        // for now.
        val content = intent?.getStringExtra("notificationContent") ?: ""
        // alarmTime 1 rings 5 minutes before the class and 2 rings 10 minutes before.
        val leadText = when (intent?.getIntExtra("alarmTime", -1)) {
            1 -> getString(R.string.alarm_lead_5_minutes)
            2 -> getString(R.string.alarm_lead_10_minutes)
            else -> getString(R.string.alarm_lead_now)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O, and this one is created only once. After that the
        // system fixes its importance, so editing the settings here has no effect where the
        // channel already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.app_timteble_alarm),
                    NotificationManager.IMPORTANCE_HIGH))
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(getString(R.string.appTimeTableTitle))
            .setContentText(content)
            .setSubText(leadText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .addAction(0, getString(android.R.string.ok), buildAction("okCall", 2002))
            .addAction(0, getString(android.R.string.cancel), buildAction("cancelCall", 2003))
            .build()
        // startForeground is called on every start to keep the service in the foreground, which a
        // service started with startForegroundService must do promptly.
        startForeground(2000, notification)

        // Only the first start creates and plays a sound, and later starts leave it playing.
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            ringtone?.play()
        }
        // If the process is killed, the alarm is not recreated.
        return START_NOT_STICKY
    }

    private fun buildAction(extra: String, requestCode: Int): PendingIntent {
        val intent = Intent(this, FullTimeTableAlarm::class.java).putExtra(extra, true)
        // Distinct request codes keep the two PendingIntents apart, because extras alone do not
        // make them different; FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onDestroy() {
        ringtone?.stop()
        super.onDestroy()
    }
}
