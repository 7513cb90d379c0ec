package hbs.com.timetablescreen.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.utils.HourCounter
import hbs.com.timetablescreen.utils.getCurrentLocale
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TodoScheduler(
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {

        val title = inputData.getString("Title")
        val content = inputData.getString("Content")
        val todoId = inputData.getInt("TodoId", 0)
        val dueTo = inputData.getLong("DueTo", 0)

        var todoCycle = inputData.getInt("TodoCycle", -1)

        if (todoCycle == NO_CYCLE) {

            val timeStamp = Calendar.getInstance()
            val dueToStamp = Calendar.getInstance()

            var date = Date()
            date.setTime(dueTo)
            dueToStamp.setTime(date)

            if (dueToStamp.getTimeInMillis() < timeStamp.timeInMillis) {
                WorkManager.getInstance(applicationContext).cancelAllWorkByTag("TODO" + todoId)
                return Result.success()
            }
        }

        showTodoNotification(applicationContext, title, content, dueTo)

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    private fun showTodoNotification(context: Context, title: String?, content: String?, dueTo: Long) {

        var hourCounter = HourCounter(context)
        var title = title ?: "TODO"
        var message = content ?: ""
        var temporary = ""

        var lastDueTo = Date()
        var dueToStamp = Calendar.getInstance()

        lastDueTo.setTime(dueTo)
        dueToStamp.setTime(lastDueTo)

        // A due year above 3000 gets the fixed alarm string with no date in it.
        temporary = if (dueToStamp.get(Calendar.YEAR) > 3000) {
            context.getString(
                    R.string.all_text_notification_todo_alarm
            )
        } else {
            // The date argument is year, year text, short month name, day of month and day text
            // joined with no spaces; the month name uses the app's current locale, or the device
            // default if that gives null.
            context.getString(
                    R.string.notification_todo_content,
                    dueToStamp.get(Calendar.YEAR).toString() + context.getString(R.string.year_text) +
                            (
                                    dueToStamp.getDisplayName(Calendar.MONTH, Calendar.SHORT, context.getCurrentLocale()) ?: run {
                                        dueToStamp.getDisplayName(
                                                Calendar.MONTH,
                                                Calendar.SHORT,
                                                Locale.getDefault()
                                        )
                                    }) +
                            dueToStamp.get(Calendar.DATE).toString() + context.getString(R.string.day_text)
            )
        };

        temporary += message

        var notificationTitle = context.getString(R.string.notification_title_todo)
        var notificationTicker = context.getString(R.string.notification_title_todo)
        var notificationContent = context.getString(R.string.notification_description_todo)

        val intent = Intent(context, TimeTableActivity::class.java)
        // Shares request code 3 and the TimeTableActivity intent with the rank notification, so
        // FLAG_CANCEL_CURRENT replaces the other's earlier PendingIntent.
        val pIntent = PendingIntent.getActivity(
                context,
                3,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        )

        hourCounter.showBigTextNotification(
                title,
                "TODO",
                temporary,
                notificationTitle,
                notificationTicker,
                notificationContent,
                pIntent
        )
    }

    companion object {

        const val NO_CYCLE = -1
    }
}
