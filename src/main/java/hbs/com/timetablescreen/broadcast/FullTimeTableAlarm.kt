/*
 * Handles the ok and cancel actions from the timetable alarm. Each call removes the notification
 * with id 2000 and stops TimeTableAlarmService. When okCall is true, it then launches
 * SplashActivity through a PendingIntent.
 */
package hbs.com.timetablescreen.broadcast

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableAlarmService

/**
 * Process cancel and ok button, in the timeOutDialog on the Alarm_Timetable
 */
class FullTimeTableAlarm: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(2000)

        // user call
        val okCall = intent.getBooleanExtra("okCall", false)
        val cancelCall = intent.getBooleanExtra("cancelCall", false)

        // stop the TimeTableAlarmService
        context.stopService(Intent(context, TimeTableAlarmService::class.java))

        if (okCall) {
            // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with request code 2001, and
            // send() starts the activity at once.
            PendingIntent.getActivity(
                context, 2001, Intent(
                    context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT).send()
        }
    }
}
