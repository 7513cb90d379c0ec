/*
 * Feeds the day timetable widget's list. On each factory request it reads all timetable rows,
 * sorts them with itemOrder and passes the sorted list to TodayWidgetFactory.
 */
package hbs.com.timetablescreen.broadcast

import android.content.Intent
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.model.TimeTableItem

class TimeTableScreenWidgetService : RemoteViewsService() {
    /**
     * The database helper is created only on first use inside onGetViewFactory, when the service
     * already has its application context.
     */
    private val daoLazy = lazy { TimeTableDbHelper(applicationContext) }
    private val dao: TimeTableDbHelper by daoLazy

    // Order items by weekday, then by end time
    private val itemOrder = Comparator<TimeTableItem> { item1, item2 ->
        if (dayIndex(item1.todayString) - dayIndex(item2.todayString) == 0) {
            if (item1.endHour - item2.endHour == 0) {
                item1.endMin - item2.endMin
            } else {
                item1.endHour - item2.endHour
            }
        } else {
            dayIndex(item1.todayString) - dayIndex(item2.todayString)
        }
    }

    /**
     * Maps a day string to its position in a Monday-first week; a string that matches no day gets
     * -1 and so sorts before Monday.
     */
    private fun dayIndex(dayString: String): Int = when {
        dayString == getString(R.string.monday) -> 0
        dayString == getString(R.string.thueday) -> 1
        dayString == getString(R.string.wednesday) -> 2
        dayString == getString(R.string.thursday) -> 3
        dayString == getString(R.string.friday) -> 4
        dayString == getString(R.string.staurday) -> 5
        dayString == getString(R.string.sunday) -> 6
        else -> -1
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // The query runs again on every call, so each new factory sees the current table contents.
        val sqlItem = dao.queryTimeTable() //get items
        val list: ArrayList<TimeTableItem> = arrayListOf()

        if (sqlItem.moveToFirst()) {
            do {
                val item = TimeTableItem(
                        sqlItem.getString(0),
                        sqlItem.getString(1),
                        sqlItem.getString(2),
                        sqlItem.getString(3),
                        sqlItem.getString(4).toInt(),
                        sqlItem.getString(5).toInt(),
                        sqlItem.getString(6).toInt(),
                        sqlItem.getString(7).toInt(),
                        sqlItem.getString(8),
                        sqlItem.getString(9),
                        sqlItem.getString(11))

                // Rows are collected into list, which the sort and the factory both use.
                list.add(item)
            } while (sqlItem.moveToNext())
        }

        list.sortWith(itemOrder)

        return TodayWidgetFactory(applicationContext, list)
    }
}
