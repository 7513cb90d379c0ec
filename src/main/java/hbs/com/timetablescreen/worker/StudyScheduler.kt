/*
 * Posts a daily notification with yesterday's study minutes and keeps a run counter, stopping the
 * goal work once the counter passes 30. doWork opens the Room database, reads yesterday's
 * daily-time row and converts its seconds to minutes. It then increments HOW_LONG_STUDY in
 * ResourceProvider and shows the notification. The notification opens GoalActivity at the
 * item_position carried in the work's input data. The cancel step comes after the notification, so
 * the final run still notifies.
 */
package hbs.com.timetablescreen.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.room.Room
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.GoalActivity
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.DatabaseMigrations
import hbs.com.timetablescreen.utils.HourCounter
import hbs.com.timetablescreen.utils.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Calendar

class StudyScheduler(
    appContext: Context,
    workerParams: WorkerParameters,
    ) : Worker(appContext, workerParams) {

    /**
     * Holds the HOW_LONG_STUDY run counter across runs.
     */
    private val preferences = ResourceProvider(appContext)

    override fun doWork(): Result {

        // Builds the database each run; doWork runs off the main thread, so the DAO can be called
        // synchronously below.
        val db = Room.databaseBuilder(applicationContext, AppDataBase::class.java, "CHECK_TIME.db").addMigrations(DatabaseMigrations.getMigration()).build()

        var c = Calendar.getInstance()
        // Steps back one day so the yyyyMMdd key matches yesterday's stored row.
        c.add(Calendar.DATE, -1)
        var stSimpleDate = SimpleDateFormat("yyyyMMdd")
        var strDate = stSimpleDate.format(c.getTime())

        val dailyTimes = db.dailyTimeDao().getDailyTimesByDay(strDate)

        var studyTime: String? = "0"

        // Only the first row for that day is used; with no rows the time stays "0" and the
        // notification shows 0 minutes.
        if (dailyTimes.isNotEmpty()) {
            dailyTimes[0].let {
                studyTime = it.studyTime
            }
        }

        // stored study time is in seconds, the notification shows minutes
        val todayStudyTime = studyTime?.let { it.toInt() / 60 } ?: 0

        val howLong = preferences.get("HOW_LONG_STUDY", 0)

        // A missing counter starts from 0, so the first run stores 1.
        val howLongPlus = (howLong ?: 0) + 1
        preferences.putString("HOW_LONG_STUDY", howLongPlus)

        val studyDays = preferences.get("HOW_LONG_STUDY", 0) ?: 0

        showStudyNotification(todayStudyTime)

        // Cancels every job tagged GOAL once the counter exceeds 30: a stored 30 becomes 31 on
        // this run, which cancels.
        if (studyDays > 30) {
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag("GOAL")
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

    private fun showStudyNotification(todayStudyTime: Int) {

        var hourCounter = HourCounter(applicationContext)
        var title = applicationContext.getString(R.string.all_text_study_worker_title)
        var message = applicationContext.getString(R.string.all_text_study_worker_content, todayStudyTime)

        var notificationTitle = applicationContext.getString(R.string.notification_title_study)
        var notificationTicker = applicationContext.getString(R.string.notification_title_study)
        var notificationContent = applicationContext.getString(R.string.notification_description_study)

        val intent = Intent(applicationContext, GoalActivity::class.java);
        // The goal that scheduled this work, so the notification opens that goal.
        intent.putExtra("item_position", inputData.getInt("item_position", 1))
        // Extras alone don't make a distinct PendingIntent, so FLAG_CANCEL_CURRENT drops the one
        // made earlier and the tap carries this run's item_position.
        val pIntent = PendingIntent.getActivity(
                applicationContext,
                4,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
        )

        hourCounter.showBigTextNotification(
                title,
                "Study",
                message,
                notificationTitle,
                notificationTicker,
                notificationContent,
                pIntent
        )
    }
}
