package hbs.com.timetablescreen.worker

import android.content.Context
import androidx.work.Data
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import hbs.com.timetablescreen.model.TodoItem
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TodoReminderScheduler(private val context: Context) {

    /**
     * Only the hour, minute and second are taken from alarmTime and put on today's date; alarmTime
     * must be non-null or the !! throws.
     */
    private fun computeDelaySeconds(item: TodoItem): Long {
        val today = Calendar.getInstance()
        val target = Calendar.getInstance()

        // 알람 시간 설정
        val alarm = Calendar.getInstance()
        alarm.time = item.alarmTime!!
        target.set(Calendar.HOUR_OF_DAY, alarm.get(Calendar.HOUR_OF_DAY))
        target.set(Calendar.MINUTE, alarm.get(Calendar.MINUTE))
        target.set(Calendar.SECOND, alarm.get(Calendar.SECOND))

        // 지연 시간 계산
        var delay = (target.time.time - today.time.time) / 1000

        // 만약 현재 시간이 알람 시간을 이미 지났다면, 다음 날로 설정
        if (delay <= 0) {
            target.add(Calendar.DAY_OF_YEAR, 1) // 다음 날짜로 변경
            delay = (target.time.time - today.time.time) / 1000
        }

        return delay
    }


    /**
     * Existing work with this tag is not cancelled first, so calling this twice for one item
     * enqueues two requests.
     */
    fun scheduleReminder(todoItem: TodoItem) {
        val notificationWork = PeriodicWorkRequest.Builder(
            TodoScheduler::class.java,
            24,
            TimeUnit.HOURS
        )
            .setInitialDelay(computeDelaySeconds(todoItem), TimeUnit.SECONDS)
            .addTag("TODO" + todoItem.id)
            .setInputData(
                Data.Builder()
                    .putString("Title", todoItem.title)
                    .putString("Content", todoItem.content)
                    .putInt("TodoId", todoItem.id)
                    .putLong("DueTo", todoItem.dueTo.time)
                    .putInt("TodoCycle", todoItem.todoCycleType)
                    .build()
            ).build()
        WorkManager.getInstance(context).enqueue(notificationWork)
    }

    fun cancelReminder(todoItem: TodoItem) {
        WorkManager.getInstance(context).cancelAllWorkByTag("TODO" + todoItem.id)
    }

    fun rescheduleReminder(todoItem: TodoItem) {
        val notificationWork = PeriodicWorkRequest.Builder(
            TodoScheduler::class.java,
            24,
            TimeUnit.HOURS
        )
            .setInitialDelay(computeDelaySeconds(todoItem), TimeUnit.SECONDS)
            .addTag("TODO" + todoItem.id)
            .setInputData(
                Data.Builder()
                    .putString("Title", todoItem.title)
                    .putString("Content", todoItem.content)
                    .putInt("TodoId", todoItem.id)
                    .putLong("DueTo", todoItem.dueTo.time)
                    .putInt("TodoCycle", todoItem.todoCycleType)
                    .build()
            ).build()
        // Cancelling by tag before enqueueing stops the old request for this item from running
        // alongside the new one.
        WorkManager.getInstance(context).cancelAllWorkByTag("TODO" + todoItem.id)
        WorkManager.getInstance(context).enqueue(notificationWork)
    }


}
