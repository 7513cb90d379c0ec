/*
 * Small stand-alone helpers: a locale lookup, study-time formatting, calendar day boundaries and a
 * widget refresh broadcast. None of them keeps state.
 */
package hbs.com.timetablescreen.utils

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import hbs.com.timetablescreen.R
import java.util.Calendar
import java.util.Locale

fun Context.getCurrentLocale() :
        Locale {
    // API 24 and later keep a list of locales, and its first entry is the user's top choice. Older
    // versions offer only the single configuration locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        return resources.configuration.locales[0]
    else
        return resources.configuration.locale
}

/**
 * The receiver is ignored, and a new calendar set to the current moment is returned.
 */
fun Calendar.getTodayCalendar(): Calendar = Calendar.getInstance()

fun formatStudyTime(studyTime: Long, context: Context): String {
    var studyTimeText = ""
    val seconds = studyTime / 1000
    // Whole seconds pick the unit. For example, 90000 ms is 90 s and shows as 1 minute, and
    // 3725000 ms shows as 1 hour 2 minutes. Negative values, and values of 999999 s or more, match
    // no band and give the empty string.
    when (seconds) {

        in 0..59 -> studyTimeText = seconds.toString() + context.getString(R.string.sec_study_text)
        in 60..3599 -> studyTimeText =
            (seconds / 60).toString() + context.getString(R.string.min_study_text)
        in 3600 until 999999 -> studyTimeText =
            (seconds / 3600).toString() + context.getString(R.string.hour_study_text) + " " + (seconds % 3600 / 60).toString() + context.getString(
                R.string.min_study_text
            )
    }
    return studyTimeText

}


fun Calendar.setTodayZero() = set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)


/**
 * A lenient calendar rolls the day over, so day 31 plus one becomes the 1st of the next month.
 */
fun Calendar.setTomorrowZero() = set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0)

/**
 * cls must be the widget provider itself, because it is both the broadcast target and the
 * component whose widget ids are collected.
 */
fun Context.updateWidget(cls: Class<*>) {
    val intent = Intent(this, cls)
    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

    val appWidgetManager = AppWidgetManager.getInstance(this)
    val componentName = ComponentName(this, cls)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(componentName))
    sendBroadcast(intent)
}
