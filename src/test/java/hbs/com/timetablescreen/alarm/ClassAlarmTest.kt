/*
 * Drives class alarms from start to finish through launchHome and addClass, then reads what the
 * app handed to Robolectric's shadowed AlarmManager, NotificationManager and application. Each
 * test arms alarms through the add-a-class screen, fires a scheduled PendingIntent with ring, and
 * checks either the full-screen alarm service or the posted notification. Services and workers are
 * started by hand from the recorded intent or with hand-built WorkerParameters, because the
 * shadows only record such starts. The boot test cancels every alarm first, so only the worker's
 * rescheduling can produce the alarms it then inspects.
 */
package hbs.com.timetablescreen.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import hbs.com.timetablescreen.rotate
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableAlarmService
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeActivityKotlin
import hbs.com.timetablescreen.worker.AlarmScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar
import java.util.UUID

/** Class alarms, from a class added on the home screen to the notification or full-screen alarm. */
@RunWith(RobolectricTestRunner::class)
class ClassAlarmTest {

    /**
     * Robolectric's record of the alarms still set on the app's AlarmManager; the boot test
     * cancels them through the same manager before the worker arms them again.
     */
    private fun alarms(home: TimeTableActivity) =
        shadowOf(home.getSystemService(AlarmManager::class.java)).scheduledAlarms

    private fun ring(alarm: ShadowAlarmManager.ScheduledAlarm): Intent {
        // The intent is read before send, so the caller can check the action and extras the
        // receiver got.
        val intent = shadowOf(alarm.operation).savedIntent
        // send delivers the intent as the alarm would at its trigger time, and idle lets the
        // receiver run.
        alarm.operation!!.send()
        idle()
        return intent
    }

    private fun notifications(home: TimeTableActivity) =
        shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPowerAlarmRingsFullScreenAndItsOkOpensTheApp() {
        val home = launchHome()
        // The class is set for tomorrow's weekday, with Monday 0, wrapping Sunday (6) to Monday
        // (0).
        addClass(home, (todayIndex() + 1) % 7, "Math", POWER_ALARM)

        val alarm = alarms(home).single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // With the first lead button (lead 0), the power alarm is due at the class start itself,
        // 10:00.
        assertEquals(10, at[Calendar.HOUR_OF_DAY])
        assertEquals(0, at[Calendar.MINUTE])

        ring(alarm)
        // A power alarm's receiver starts TimeTableAlarmService instead of posting a notification,
        // and the content extra carries the class title.
        val started = shadowOf(home.application).nextStartedService
        assertEquals(TimeTableAlarmService::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("notificationContent")!!.contains("Math"))

        // Robolectric only records startService, so the service is built from that intent and
        // given one start command (flags 0, start id 1) so it posts its foreground notification.
        val service = Robolectric.buildService(TimeTableAlarmService::class.java, started).create().startCommand(0, 1).get()
        val shown = shadowOf(service).lastForegroundNotification
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Math"))
        assertEquals(2, shown.actions.size)

        shown.actions[0].actionIntent.send()          // OK
        idle()
        // Firing the OK action both stops the service and starts SplashActivity, which reopens the
        // app.
        assertEquals(TimeTableAlarmService::class.java.name,
            shadowOf(home.application).nextStoppedService.component!!.className)
        assertEquals(SplashActivity::class.java.name,
            shadowOf(home.application).nextStartedActivity.component!!.className)

        // The add-a-class screen, turned with its alarm sheet open, comes back without the sheet.
        classCell(home, todayIndex()).performClick()
        idle()
        val make = startNext(home, TimeTableMakeActivityKotlin::class.java)
        make.findViewById<View>(R.id.iv_alarm).performClick()
        idle()
        assertNull(rotate(make).supportFragmentManager.findFragmentByTag("ALARM_DETAIL_BOTTOM_DIALOG"))
    }

    @Test
    fun aNormalAlarmRingsANotificationAheadOfTheClassAndAClassWithItsAlarmOffDoesNot() {
        val home = launchHome()
        val day = (todayIndex() + 1) % 7
        // lead 1 picks the second lead button, and the expected trigger of 9:55 is five minutes
        // before the 10:00 class.
        addClass(home, day, "History", NORMAL_ALARM, lead = 1)
        addClass(home, (day + 1) % 7, "Art", null)

        // Only History is armed; Art, added with alarm null, schedules nothing, so single() fails
        // if it armed one.
        val alarm = alarms(home).single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(9, at[Calendar.HOUR_OF_DAY])
        assertEquals(55, at[Calendar.MINUTE])

        ring(alarm)
        // A normal alarm posts its notification straight from the receiver, and no service is
        // started.
        assertNull(shadowOf(home.application).nextStartedService)
        val shown = notifications(home).single()
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("History"))
        assertTrue(notifications(home).none { it.extras.toString().contains("Art") })
    }

    @Test
    fun afterABootTheDailyWorkIsQueuedAndItArmsTheClassesWithTheirAlarmOn() {
        val home = launchHome()
        // Chemistry is four days ahead and Music five days ahead with its alarm off, while Biology
        // is tomorrow; for example, with today Friday (4), Chemistry falls on Tuesday (1) and
        // Music on Wednesday (2).
        val day = (todayIndex() + 4) % 7
        addClass(home, day, "Chemistry", NORMAL_ALARM)
        addClass(home, (day + 1) % 7, "Music", null)
        addClass(home, (todayIndex() + 1) % 7, "Biology", NORMAL_ALARM)

        // A reboot clears every alarm.
        val alarmManager = home.getSystemService(AlarmManager::class.java)
        // Robolectric keeps scheduled alarms across the simulated reboot, so they are cancelled
        // here; the boot broadcast is limited to the app's package.
        alarms(home).forEach { alarmManager.cancel(it.operation!!) }
        home.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(home.packageName))
        idle()
        val work = WorkManager.getInstance(home).getWorkInfosByTag("ALARM_TIMETABLE").get()
        // The boot receiver must leave exactly one unfinished work item tagged ALARM_TIMETABLE.
        assertEquals(1, work.count { !it.state.isFinished })

        val impl = WorkManagerImpl.getInstance(home)
        // The worker is run directly rather than through WorkManager; the progress and foreground
        // updaters throw, so any such call fails the test.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf("ALARM_TIMETABLE"),
            WorkerParameters.RuntimeExtras(), 0, 0, impl.configuration.executor, impl.workTaskExecutor,
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        AlarmScheduler(home, params).doWork()

        // tomorrow's class is armed as well as the one four days ahead
        val armed = alarms(home).associateBy { shadowOf(it.operation).savedIntent.getStringExtra("notificationContent")!!.substringAfter("\n").substringBefore(" ") }
        // Alarms are keyed by the text after the first line break up to the next space, so a
        // content whose second line starts with "Chemistry " keys as Chemistry. Both classes with
        // an alarm on are armed, however far ahead they are, and Music is not.
        assertEquals(setOf("Chemistry", "Biology"), armed.keys)
        val alarm = armed.getValue("Chemistry")
        val intent = ring(alarm)
        assertEquals("hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM", intent.action)
        // The ringing Chemistry alarm posts a single notification naming it, and its content
        // leaves out the class whose alarm is off.
        assertTrue(notifications(home).single().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("Chemistry"))
        assertFalse(intent.getStringExtra("notificationContent")!!.contains("Music"))
    }
}
