/*
 * Sets a wake-up alarm for each timetable class whose alarm is switched on, running as a
 * WorkManager job. doWork reads the alarm entries from the local timetable repository. It turns
 * each class's weekday name and start time into the next matching moment, at most seven days
 * ahead. It then hands AlarmManager a broadcast PendingIntent aimed at BootReceiver with the
 * RING_ITEM_ALARM action. The notification text, table name and id travel as intent extras. The
 * request code comes from the weekday and start time, so classes that share both share one alarm
 * slot.
 */
package hbs.com.timetablescreen.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.broadcast.BootReceiver
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.local.TimeTableItemRepository
import java.util.Calendar
import java.util.Date

class AlarmScheduler(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {

        val timeTableDbHelper = TimeTableDbHelper(applicationContext)
        val timeTableItemRepository = TimeTableItemRepository(timeTableDbHelper)
        // Each entry pairs the owning table's name with its timetable item; both are unpacked
        // inside the loop.
        val alarmTimeTableItemList = timeTableItemRepository.alarmTimeTableItems
        val nowCalendar = Calendar.getInstance()

        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        for (item in alarmTimeTableItemList) {

            var tableName = item.tableName
            // Weekday index used only for the request code: 0 for Monday up to 6 for Sunday,
            // staying -1 when the day name matches none of the branches.
            var cday = -1
            var item = item.timeTableItem
            // Only classes whose alarm is on get one.
            if (item.alarm != "ON") continue

            val resources = applicationContext.resources
            val mCalendar = Calendar.getInstance()

            // Day names are compared against the current locale's string resources, so a stored
            // name only matches when it equals one of them; on no match the calendar keeps today's
            // weekday.
            when (item.todayString) {
                resources.getString(R.string.monday) -> {
                    cday = 0
                    // Calendar numbers weekdays from Sunday = 1 to Saturday = 7, so Monday is 2;
                    // setting DAY_OF_WEEK moves to that day inside the calendar's current week.
                    mCalendar.set(Calendar.DAY_OF_WEEK, 2)
                }
                resources.getString(R.string.thueday) -> {
                    cday = 1
                    mCalendar.set(Calendar.DAY_OF_WEEK, 3)
                }
                resources.getString(R.string.wednesday) -> {
                    cday = 2
                    mCalendar.set(Calendar.DAY_OF_WEEK, 4)
                }
                resources.getString(R.string.thursday) -> {
                    cday = 3
                    mCalendar.set(Calendar.DAY_OF_WEEK, 5)
                }
                resources.getString(R.string.friday) -> {
                    cday = 4
                    mCalendar.set(Calendar.DAY_OF_WEEK, 6)
                }
                resources.getString(R.string.staurday) -> {
                    cday = 5
                    mCalendar.set(Calendar.DAY_OF_WEEK, 7)
                }
                resources.getString(R.string.sunday) -> {
                    cday = 6
                    mCalendar.set(Calendar.DAY_OF_WEEK, 1)
                }
            }

            mCalendar.set(Calendar.HOUR_OF_DAY, item.startHour)
            mCalendar.set(Calendar.MINUTE, item.startMin)
            mCalendar.set(Calendar.SECOND, 0)
            mCalendar.set(Calendar.MILLISECOND, 0)

            // Pushes a trigger that falls in the past into next week, e.g. a Monday 09:00 class
            // seen on Wednesday 10:00 moves to next Monday 09:00, so every trigger lands within
            // the next seven days.
            if (mCalendar.before(nowCalendar)) mCalendar.add(Calendar.DAY_OF_YEAR, 7)

            val walkingTime = mCalendar.time.time - nowCalendar.time.time
            val walkingTimeDate = Date(walkingTime)
            // Integer division by 86400000 ms turns the gap into whole days, not milliseconds: 2.5
            // days gives 2. After the step above the gap is never negative.
            val restMillis = walkingTimeDate.time / 86400000

            var sHour: String = String.format("%02d", item.startHour)
            var sMin: String = String.format("%02d", item.startMin)
            var eHour: String = String.format("%02d", item.endHour)
            var eMin: String = String.format("%02d", item.endMin)
            var contentLimitText: String = resources.getString(R.string.appTimeTableContentLimit)

            // Concatenates weekday index with two-digit hour and minute, e.g. Tuesday 09:05 gives
            // "10905" and Monday 09:05 gives "00905", which toInt reads as 905; an unmatched day
            // gives "-10905".
            var strRequestCode = "" + cday + sHour + sMin

            var subject = item.subject
            var content = item.content

            var requestCode: Int = strRequestCode.toInt()

            // Intents differing only in extras count as the same PendingIntent, so with
            // FLAG_UPDATE_CURRENT a later class with the same request code overwrites an earlier
            // one's extras.
            var intent2 = Intent(applicationContext, BootReceiver::class.java)
                .setAction("hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM")
            intent2.putExtra("notificationTimeTableName", tableName)
            // The body reads "HH:MM ~ HH:MM" plus the limit text, then a new line with subject,
            // content and location separated by spaces.
            intent2.putExtra("notificationContent", "$sHour:$sMin ~ $eHour:$eMin$contentLimitText" + "\n" + subject + " " + content + " " + item.location)
            // Table name and item index joined with no separator form the notification id.
            intent2.putExtra("notificationId", "${tableName + item.index}")

            // An alarm is armed for every trigger ahead of now, however near it is.
            if (restMillis >= 0) {
                val pIntent2 = PendingIntent.getBroadcast(
                    applicationContext, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT
                )
                when {
                    // From API 23 setAndAllowWhileIdle lets the alarm fire during Doze; older
                    // devices use plain set. Either way each alarm fires once.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        mCalendar.timeInMillis,
                        pIntent2
                    )
                    else -> alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        mCalendar.timeInMillis,
                        pIntent2
                    )
                }
            }
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
