/*
 * Orders timetable items by when they end in the current week, latest first. getEndCalendar turns
 * each item's day name and end time into a timestamp. sort then inserts items into the parallel
 * fields items and endTimes, keeping them in descending order. Because these are fields, a later
 * call on the same sorter merges into earlier results and returns that same list.
 */
package hbs.com.timetablescreen.utils

import android.content.Context
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.model.TimeTableItem
import java.util.ArrayList
import java.util.Calendar

class TimeTableSorter(private val context: Context) {
    private var items = arrayListOf<TimeTableItem>()
    private var endTimes = arrayListOf<Long>()

    private fun getEndCalendar(context: Context, item: TimeTableItem): Calendar {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY

        val today = item.todayString

        // The day is matched against the localized day-name strings; an unmatched name leaves the
        // calendar on the current day.
        when(today) {
            context.getString(R.string.monday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            }

            context.getString(R.string.thueday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
            }

            context.getString(R.string.wednesday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
            }

            context.getString(R.string.thursday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
            }

            context.getString(R.string.friday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
            }

            context.getString(R.string.staurday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
            }

            context.getString(R.string.sunday) -> {
                calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            }
        }

        calendar[Calendar.HOUR_OF_DAY] = item.endHour
        calendar[Calendar.MINUTE] = item.endMin
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar
    }

    fun sort(timeTableItems: List<TimeTableItem>) : ArrayList<TimeTableItem> {
        for (item in timeTableItems) {
            val endCalendar = getEndCalendar(context, item)

            if (items.size == 0) {
                items.add(item)
                endTimes.add(endCalendar.timeInMillis)
                continue
            }

            var count = 0
            // Example: endTimes holds 10:00 and 9:00, and a new item ends at 9:30. Since 9:30 is
            // before 10:00, count becomes 1; then 9:30 >= 9:00 inserts it at 1, giving 10:00,
            // 9:30, 9:00. On a tie, the new item goes before the existing entry.
            for (time in endTimes) {
                if (endCalendar.timeInMillis >= time) {
                    items.add(count, item)
                    endTimes.add(count, endCalendar.timeInMillis)
                    // Breaking right after the insert is required because the loop iterates
                    // endTimes, and continuing after changing it would throw
                    // ConcurrentModificationException.
                    break
                }
                count++
                if (count == endTimes.size) {
                    items.add(item)
                    endTimes.add(endCalendar.timeInMillis)
                    break
                }
            }
        }
        return items;
    }
}
