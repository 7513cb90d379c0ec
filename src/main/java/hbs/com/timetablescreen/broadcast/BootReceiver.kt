/*
 * Receives broadcasts and acts on the action string. On a boot-completed action, it cancels work
 * tagged ALARM_TIMETABLE and enqueues a new 24-hour periodic AlarmScheduler job, delayed so its
 * first run falls due around the next midnight. The BREAK_ALARM and START_STUDY_ALARM actions each
 * post a notification through HourCounter that opens TimeTableActivity. RING_ITEM_ALARM either
 * starts TimeTableAlarmService, when alarmPower is 0, or posts a big-text reminder. A null context
 * makes every branch do nothing.
 */
package hbs.com.timetablescreen.broadcast

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableAlarmService
import hbs.com.timetablescreen.utils.HourCounter
import hbs.com.timetablescreen.worker.AlarmScheduler
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * On BOOT_COMPLETED, reschedules the daily alarm work; also shows the timer and timetable alarms
 */
class BootReceiver: BroadcastReceiver() {

    /**
     * @return seconds until midnight
     */
    private fun secondsUntilMidnight(calendar: Calendar): Long {
        // Takes its own current time, sets the hour to 0 in the AM, and zeroes the minute. Seconds
        // and milliseconds are left as they are, so the target is 00:00 plus the current second.
        val now = Calendar.getInstance()
        now[Calendar.MINUTE] = 0
        now[Calendar.HOUR] = 0
        now[Calendar.AM_PM] = 0
        now.add(Calendar.DAY_OF_YEAR, 0)

        // The result is negative whenever today's midnight has already passed; it is then moved
        // one day ahead. Example: at 22:30:15 the target becomes tomorrow's 00:00:15, giving 5400
        // seconds. Integer division drops leftover milliseconds.
        var seconds = (now.time.time - calendar.time.time) / 1000
        if (seconds < 0) {
            now.add(Calendar.DAY_OF_YEAR, 1)
            seconds = (now.time.time - calendar.time.time) / 1000
        }
        return seconds
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action

        // Matches the boot action, and also any action string that starts with it.
        if (action?.startsWith(Intent.ACTION_BOOT_COMPLETED) == true ||
            action == Intent.ACTION_BOOT_COMPLETED) {
            // Cancelling the tag before enqueueing keeps repeated boot broadcasts from stacking
            // duplicate periodic jobs.
            context?.let { context ->
                WorkManager.getInstance(context).cancelAllWorkByTag(
                    "ALARM_TIMETABLE")

                val calendar = Calendar.getInstance()
                // Calculate at 12:00 AM
                val seconds = secondsUntilMidnight(calendar)
                // Repeats every 24 hours. It carries the same tag that is cancelled above, so the
                // next boot replaces this job.
                val worker = PeriodicWorkRequest.Builder(
                    AlarmScheduler::class.java,
                    24,
                    TimeUnit.HOURS)

                worker.setInitialDelay(seconds, TimeUnit.SECONDS)
                worker.addTag("ALARM_TIMETABLE")

                WorkManager.getInstance(context)
                    .enqueue(worker.build())
            }
        }
        // This chain is separate from the boot check, so a boot action is also tested here; it
        // simply matches none of these actions.
        if (action == "hbs.com.timetablescreen.broadcast.BREAK_ALARM") {
            context?.let { context ->
                val intentHome = Intent(context, TimeTableActivity::class.java)
                val hourCounter = HourCounter(context)
                val title = context.resources.getString(R.string.all_text_break_time_title)
                // Fills the content string's two placeholders with the studyTime and breakTime
                // extras, each 0 when absent. The intent can't be null here, because its action
                // matched.
                val content = context.resources.getString(
                    R.string.all_text_break_time_content,
                    intent!!.getIntExtra("studyTime", 0),
                    intent.getIntExtra("breakTime", 0))
                val notificationTag = context.resources.getString(
                    R.string.all_text_timer_notification_title)
                val appName = context.resources.getString(
                    R.string.all_text_timer_notification_description)
                // FLAG_CANCEL_CURRENT cancels an existing PendingIntent that has the same request
                // code and an equal intent (extras ignored). The reminder branch below also uses
                // code 9 with a TimeTableActivity intent, so each cancels the other's earlier one.
                val pendingIntentHome = PendingIntent.getActivity(
                    context, 9, intentHome, PendingIntent.FLAG_CANCEL_CURRENT)

                hourCounter.showNotification(
                    title,
                    content,
                    "BREAK_ALARM",
                    notificationTag,
                    appName,
                    pendingIntentHome)
            }
        } else if (action == "hbs.com.timetablescreen.broadcast.START_STUDY_ALARM") {
            context?.let { context ->
                val intentHome = Intent(context, TimeTableActivity::class.java)
                val hourCounter = HourCounter(context)
                val title = context.resources.getString(
                    R.string.all_text_start_study_time_title)
                val content = context.resources.getString(
                    R.string.all_text_start_study_time_content)
                val notificationTag = context.resources.getString(
                    R.string.all_text_timer_notification_title)
                val appName = context.resources.getString(
                    R.string.all_text_timer_notification_description)
                val pendingIntentHome = PendingIntent.getActivity(
                    context, 10, intentHome, PendingIntent.FLAG_CANCEL_CURRENT
                )

                hourCounter.showNotification(
                    title,
                    content,
                    "START_STUDY_ALARM",
                    notificationTag,
                    appName,
                    pendingIntentHome)
            }
        } else if (action == "hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM" && intent != null) {
            context?.let { context ->
                val res = context.resources
                val hourCounter = HourCounter(context)
                // Missing string extras become empty strings; missing int extras become -1.
                val title = intent.getStringExtra("notificationTimeTableName") ?: ""
                val content = intent.getStringExtra("notificationContent") ?: ""
                val notificationId = intent.getStringExtra("notificationId") ?: ""
                val alarmPower = intent.getIntExtra("alarmPower", -1)
                val alarmTime = intent.getIntExtra("alarmTime", -1)

                // alarmPower 0 hands the alarm to TimeTableAlarmService. Any other value,
                // including a missing -1, posts a notification instead.
                if (alarmPower == 0) {
                    val intentFullTimeTable = Intent(
                        context, TimeTableAlarmService::class.java)

                    intentFullTimeTable.putExtra("notificationContent", content)
                    intentFullTimeTable.putExtra("alarmTime", alarmTime)

                    // From Android O, this uses startForegroundService, which expects the service
                    // to call startForeground soon after starting; earlier versions use
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        context.startForegroundService(intentFullTimeTable) //For Oreo and later
                    else
                        context.startService(intentFullTimeTable)
                } else {
                    val intentHome = Intent(
                        context, TimeTableActivity::class.java)
                    // The timetable name travels to the activity as an extra.
                    intentHome.putExtra("notificationTimeTableName", title)
                    val notificationTitle = res.getString(R.string.appTimeTableTitle)
                    val notificationTag = res.getString(R.string.all_text_reminder)
                    val notificationDescription = res.getString(R.string.app_timteble_alarm)
                    val appName = res.getString(R.string.app_name)
                    val pendingIntentHome = PendingIntent.getActivity(
                        context, 9, intentHome, PendingIntent.FLAG_CANCEL_CURRENT)

                    // content is the only per-alarm text. The title, tag, description and app name
                    // all come from resources, and notificationId is passed through as a string.
                    hourCounter.showBigTextNotification(
                        notificationTitle,
                        notificationTag,
                        content,
                        notificationId,
                        notificationDescription,
                        appName,
                        pendingIntentHome)
                }
            }
        }
    }
}
