package hbs.com.timetablescreen.alarm

import android.view.View
import android.widget.EditText
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.startNext
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable_make.TimeTableMakeActivityKotlin
import hbs.com.timetablescreen.ui.timetable_make.dialog.AlarmDetailBottomSheet
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

const val POWER_ALARM = 0
const val NORMAL_ALARM = 1

/** Today as the app counts weekdays (Monday 0). */
fun todayIndex() = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7

/** The grid's cell at 10:00 on [day] (Monday 0), which opens the add-a-class screen while it is empty. */
fun classCell(home: TimeTableActivity, day: Int): View =
    home.findViewById(home.resources.getIdentifier("cell${day + 1}12", "id", home.packageName))

/** Adds a class at 10:00-11:00 on [day] (Monday 0) through the add-a-class screen; [alarm] null leaves the alarm off. */
fun addClass(home: TimeTableActivity, day: Int, title: String, alarm: Int? = null, lead: Int = 0) {
    classCell(home, day).performClick()
    idle()
    val make = startNext(home, TimeTableMakeActivityKotlin::class.java)
    make.findViewById<EditText>(R.id.et_subject_title).setText(title)
    if (alarm != null) {
        make.findViewById<View>(R.id.iv_alarm).performClick()
        idle()
        val sheet = make.supportFragmentManager.findFragmentByTag("ALARM_DETAIL_BOTTOM_DIALOG") as AlarmDetailBottomSheet
        (if (alarm == POWER_ALARM) sheet.binding.btnPowerAlarm else sheet.binding.btnNormalAlarm).performClick()
        listOf(sheet.binding.buttonAlarmTime1, sheet.binding.buttonAlarmTime2, sheet.binding.buttonAlarmTime3)[lead].performClick()
        sheet.binding.btnOk.performClick()
        idle()
    }
    make.findViewById<View>(R.id.tv_ok).performClick()
    idle()
    val request = shadowOf(home).nextStartedActivityForResult
    shadowOf(home).receiveResult(request.intent, shadowOf(make).resultCode, shadowOf(make).resultIntent)
    idle(Duration.ofSeconds(1))
    Thread.sleep(500)
    idle()
}

