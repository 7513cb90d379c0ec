/*
 * Supplies rows to an app-widget collection from a list of WidgetTimeTableItem. An EMPTY item
 * shows an empty-day layout with the full weekday name. Any other item shows the lesson layout
 * with a colour tag, day, subject and time range. Every row opens SplashActivity through the same
 * PendingIntent. getViewAt reads the timeTables reference given to the constructor.
 * onDataSetChanged only calls reloadItems, which cannot replace that reference.
 */
package hbs.com.timetablescreen.broadcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.model.ViewType
import hbs.com.timetablescreen.model.WidgetTimeTableItem

class TimeTableWidgetFactory(
    private val context: Context,
    private val timeTables: List<WidgetTimeTableItem>,
    private val reloadItems: () -> Unit
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Holds 18 colours at indices 0 to 17, which item.color selects by number.
     */
    private val colorPalette = intArrayOf(
        R.color.pastelFleshy,
        R.color.gamgyul,
        R.color.honey_color,
        R.color.coral_color,
        R.color.pastelPink,
        R.color.darkPink,
        R.color.gamgyul2,
        R.color.bitRed,
        R.color.darkRed,
        R.color.bitBlue,
        R.color.superBlut,
        R.color.darkSky,
        R.color.cerulean_color,
        R.color.darkBlue,
        R.color.bitGreen,
        R.color.observatory_color,
        R.color.lightPurple,
        R.color.STEEL_PINK
    )

    /**
     * The fixed request code and identical intent mean every row gets an equal PendingIntent,
     * which opens SplashActivity.
     */
    private fun createSplashPendingIntent(context: Context): PendingIntent {
        val flags =  0
        return PendingIntent.getActivity(
            context,
            9103,
            Intent(context, SplashActivity::class.java),
            flags
        )

    }

    /**
     * Compares the short day text against localized resources in order and returns the matching
     * full name. Any unmatched text returns "", which leaves the day label blank.
     */
    private fun getFullDayName(day: String): String  {
        return when (day) {
            context.getString(R.string.monday) -> context.getString(R.string.full_monday)
            context.getString(R.string.thueday) -> context.getString(R.string.full_thueday)
            context.getString(R.string.wednesday) -> context.getString(R.string.full_wednesday)
            context.getString(R.string.thursday) -> context.getString(R.string.full_thursday)
            context.getString(R.string.friday) -> context.getString(R.string.full_friday)
            context.getString(R.string.staurday) -> context.getString(R.string.full_staurday)
            context.getString(R.string.sunday) -> context.getString(R.string.full_sunday)
            else -> ""
        }
    }

    override fun onCreate() {


    }

    override fun onDataSetChanged() {
        // Refreshing is delegated entirely to the supplied lambda.
        reloadItems()
    }

    /**
     * Ids come from getItemId, which returns the position.
     */
    override fun hasStableIds(): Boolean = true //아이템마다 고유 id 만들어야함. id인 position 넣어줌.

    override fun getViewAt(position: Int): RemoteViews {
        if(timeTables[position].viewType == ViewType.EMPTY)
        {

            // Empty items still carry a timeTableItem, whose todayString supplies the day shown.
            val weekly = timeTables[position].timeTableItem.todayString
            val remoteView =
                RemoteViews(context.packageName,
                    R.layout.item_widget_weekly_empty_timetable_screen
                )
            remoteView.setTextViewText(R.id.tv_day_of_the_week, getFullDayName(weekly))
            remoteView.setOnClickPendingIntent(R.id.ll_widget_container, createSplashPendingIntent(context))
            return remoteView
        }else{
            val item = timeTables[position].timeTableItem

            // %02d zero-pads, so a lesson from 9:05 to 10:30 renders as "09", hour suffix, "05",
            // minute suffix, " ~", a newline, then "10", hour suffix, "30", minute suffix.
            val startHour = String.format("%02d", item.startHour)
            val startHourSuffix = context.getString(R.string.hour_widget_text)
            val startMinute = String.format("%02d", item.startMin)
            val startMinuteSuffix = context.getString(R.string.min_widget_text)

            val endHour = String.format("%02d", item.endHour)
            val endHourSuffix = context.getString(R.string.hour_widget_text)
            val endMinute = String.format("%02d", item.endMin)
            val endMinuteSuffix = context.getString(R.string.min_widget_text)

            val studyTime = startHour+startHourSuffix+startMinute+startMinuteSuffix + " ~\n" + endHour+endHourSuffix+endMinute+endMinuteSuffix
            val remoteView =
                RemoteViews(context.packageName,
                R.layout.item_widget_weekly_timetable_screen
                )
            // A one-time item ("ON") gets the transparent colour. Otherwise a color text that
            // parses to 17 or less and is not "999" picks that palette index, for example "3"
            // picks coral_color. Anything else, including "999", picks one of the 18 entries at
            // random on each rebuild. color must parse as an integer, or toInt throws.
            remoteView.setImageViewResource(R.id.iv_tagging, if(item.oneTime == "ON") R.color.transColor
            else if(item.color.toInt() <= 17 && item.color != "999") colorPalette[Integer.parseInt(item.color)]
            else colorPalette[((Math.random() * 18).toInt())])
            remoteView.setOnClickPendingIntent(R.id.ll_widget_container, createSplashPendingIntent(context))
            remoteView.setTextViewText(R.id.tv_day_of_the_week, item.todayString)
            remoteView.setTextViewText(R.id.tv_study_title, item.subject)
            remoteView.setTextViewText(R.id.tv_study_time, studyTime)

            return remoteView
        }

    }

    /**
     * Returning null lets the widget host use its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Two layouts are in use: the empty-day row and the lesson row.
     */
    override fun getViewTypeCount(): Int = 2

    override fun getCount(): Int  = timeTables.size

    override fun onDestroy() {

    }
}
