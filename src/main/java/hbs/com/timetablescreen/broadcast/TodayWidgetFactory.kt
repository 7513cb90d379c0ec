/*
 * Builds the rows of a widget list that shows one day's timetable entries. onDataSetChanged reads
 * every row from TimeTableDbHelper and sorts the rows by weekday and end time. It keeps only the
 * rows whose day name matches today shifted by a day offset stored in PreferenceStore. getViewAt
 * then turns each kept entry into a row with a color tag, a subject and a time range. The list
 * passed to the constructor is cleared and refilled in place.
 */
package hbs.com.timetablescreen.broadcast

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.utils.PreferenceStore
import java.util.Calendar

class TodayWidgetFactory(
        private val context: Context,
        todayTimeTables: MutableList<TimeTableItem>
    ) : RemoteViewsService.RemoteViewsFactory {

    override fun onCreate() {

    }

    override fun onDestroy() {

    }

    /**
     * Same object as the constructor argument; getCount and getViewAt read it, and
     * onDataSetChanged rewrites it.
     */
    private val todayItems = todayTimeTables
    /**
     * Eighteen colors at indices 0 to 17; a stored color number is used directly as the index.
     */
    private val colorPalette = intArrayOf(
            R.color.pastelFleshy,   R.color.gamgyul,          R.color.honey_color,     R.color.coral_color,    R.color.pastelPink,
            R.color.darkPink,       R.color.gamgyul2,         R.color.bitRed,          R.color.darkRed,
            R.color.bitBlue,        R.color.superBlut,        R.color.darkSky,         R.color.cerulean_color, R.color.darkBlue,
            R.color.bitGreen,       R.color.observatory_color,R.color.lightPurple,     R.color.STEEL_PINK
    )
    private val dateHelper = PreferenceStore()
    private val nearDayTag = " NEAR_DAY"

    override fun getCount(): Int {
        return todayItems.size
    }

    override fun getViewAt(idx: Int): RemoteViews {
        val item = todayItems[idx]
        // Each number is padded to two digits. An entry from 9:05 to 10:30 renders as "09" and
        // "05", then a line break, then "10" and "30", each followed by its hour or minute label.
        val startHour = String.format("%02d", item.startHour) + context.getString(R.string.hour_widget_text)
        val startMin = String.format("%02d",item.startMin) + context.getString(R.string.min_widget_text)
        val endHour = String.format("%02d",item.endHour) + context.getString(R.string.hour_widget_text)
        val endMin = String.format("%02d",item.endMin) + context.getString(R.string.min_widget_text)
        val convertedTextBlock = "$startHour$startMin ~\n$endHour$endMin"
        val rv = RemoteViews(context.packageName, R.layout.item_widget_timetable_screen)
        // One-time entries get the transparent color. A stored color above 17, such as 999, picks
        // one of the 18 colors at random, so that tag can change on each redraw.
        val id = if (item.oneTime == "ON") {
            R.color.transColor
        } else if (item.color.toInt() > 17 || item.color == "999"){
            colorPalette[(Math.random() * 18).toInt()]
        } else {
            colorPalette[item.color.toInt()]
        }
        rv.setImageViewResource(R.id.iv_tagging, id)
        rv.setTextViewText(R.id.tv_study_title, todayItems[idx].subject )
        rv.setTextViewText(R.id.tv_study_time, convertedTextBlock )
        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }


    /**
     * Holds every row read from the database; onDataSetChanged uses it as a sort buffer before
     * filtering.
     */
    private val allItems = arrayListOf<TimeTableItem>()

    /**
     * Maps a localized day name to 0 for Monday through 6 for Sunday, and to -1 for anything else,
     * which sorts before Monday.
     */
    private fun indexOfDay(todayString : String) : Int {
        return when (todayString) {
            context.getString(R.string.monday) -> 0
            context.getString(R.string.thueday) -> 1
            context.getString(R.string.wednesday) -> 2
            context.getString(R.string.thursday) -> 3
            context.getString(R.string.friday) -> 4
            context.getString(R.string.staurday) -> 5
            context.getString(R.string.sunday) -> 6
            else -> -1
        }
    }

    private fun weekdayName(context: Context, diffDate: Int): String {

        // diffDate is added to today's date, so a value of 1 on a Sunday yields Monday's name.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DATE, diffDate)
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> context.resources.getString(R.string.monday)
            Calendar.TUESDAY -> context.resources.getString(R.string.thueday)
            Calendar.WEDNESDAY -> context.resources.getString(R.string.wednesday)
            Calendar.THURSDAY -> context.resources.getString(R.string.thursday)
            Calendar.FRIDAY -> context.resources.getString(R.string.friday)
            Calendar.SATURDAY -> context.resources.getString(R.string.staurday)
            Calendar.SUNDAY -> context.resources.getString(R.string.sunday)
            else -> ""
        }
    }

    // Orders by weekday, then by end time
    private val itemComparator = Comparator<TimeTableItem> { prev, next ->
        val prevIndex = indexOfDay(prev.todayString)
        val nextIndex = indexOfDay(next.todayString)

        // Example: Monday 10:30 against Monday 10:15 has equal hours, so the result is 30 - 15 =
        // 15 and 10:15 sorts first.
        if (prevIndex == nextIndex) {
            if (prev.endHour - next.endHour == 0) {
                prev.endMin - next.endMin
            } else {
                prev.endHour - next.endHour
            }
        } else {
            prevIndex - nextIndex
        }
    }


    override fun onDataSetChanged() {
        // The stored number is the offset in days from today whose entries are shown.
        val nearDay = dateHelper.getInt(context, nearDayTag)
        val targetDayString = weekdayName(context, (nearDay))
        val db = TimeTableDbHelper(context)
        todayItems.clear()
        allItems.clear()
        // Column 10 is skipped, and columns 4 to 7 are parsed as integers, so a non-numeric value
        // there throws.
        val cursor = db.queryTimeTable()
        cursor.run {
            if (moveToFirst()) {
                do {
                    val item = TimeTableItem(
                            getString(0),
                            getString(1),
                            getString(2),
                            getString(3),
                            getString(4).toInt(),
                            getString(5).toInt(),
                            getString(6).toInt(),
                            getString(7).toInt(),
                            getString(8),
                            getString(9),
                            getString(11)
                    )
                    allItems.add(item)
                } while(moveToNext())
            }
        }
        // Sorting before filtering leaves the kept entries in end-time order.
        allItems.sortWith(itemComparator)
        allItems.forEach {
            if (targetDayString == it.todayString) {
                todayItems.add(it)
            }
        }
    }
}
