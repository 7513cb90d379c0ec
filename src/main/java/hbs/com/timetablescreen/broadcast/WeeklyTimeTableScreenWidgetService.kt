/*
 * Supplies the weekly timetable widget's list. loadWidgetItems reads every timetable row and sorts
 * the rows by weekday and end time. It then flattens them into one list in which each weekday's
 * run starts with an EMPTY entry, followed by that day's ITEM entries. onGetViewFactory fills the
 * list, then hands the factory that same list along with a reference to loadWidgetItems, which
 * refills it in place.
 */
package hbs.com.timetablescreen.broadcast

import android.content.Intent
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.model.ViewType
import hbs.com.timetablescreen.model.WidgetTimeTableItem

class WeeklyTimeTableScreenWidgetService : RemoteViewsService() {

    /**
     * Lazy, so the helper is built on first use after the service has its application context, not
     * while the service object is being constructed.
     */
    private val daoLazy = lazy { TimeTableDbHelper(applicationContext) }

    /**
     * This list belongs to the service; loadWidgetItems clears it before adding the rows again.
     */
    private val widgetItems = arrayListOf<WidgetTimeTableItem>()

    private fun indexOfDay(todayString : String) : Int {
        return when(todayString) {
            getString(R.string.monday) -> 0
            getString(R.string.thueday) -> 1
            getString(R.string.wednesday) -> 2
            getString(R.string.thursday) -> 3
            getString(R.string.friday) -> 4
            getString(R.string.staurday) -> 5
            getString(R.string.sunday) -> 6
            else -> -1
        }
    }

    // Orders by weekday, then by end time
    private val itemComparator = Comparator<TimeTableItem> { prev, next ->
        val prevIndex = indexOfDay(prev.todayString)
        // Example: Tuesday 9:00 against Monday 18:00 gives 1 - 0 = 1, so the Monday entry comes
        // first whatever the times are.
        val nextIndex = indexOfDay(next.todayString)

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

    override fun onGetViewFactory(p: Intent?): RemoteViewsFactory {
        loadWidgetItems()
        return TimeTableWidgetFactory(
                applicationContext,
                widgetItems,
                ::loadWidgetItems
        )
    }

    private fun loadWidgetItems() {
        widgetItems.clear()
        val list = arrayListOf<TimeTableItem>()

        // Column 10 is skipped, and columns 4 to 7 must parse as integers or the load throws.
        val cursor = dao.queryTimeTable()

        if (cursor.moveToFirst()) {
            do {
                list.add(
                        TimeTableItem(
                                cursor.getString(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4).toInt(),
                                cursor.getString(5).toInt(),
                                cursor.getString(6).toInt(),
                                cursor.getString(7).toInt(),
                                cursor.getString(8),
                                cursor.getString(9),
                                cursor.getString(11)
                        )
                )
            } while (cursor.moveToNext())
        }

        list.sortWith(itemComparator)
        var index = 0
        for (item in list) {
            // Example: Mon A, Mon B, Tue C becomes EMPTY(A), ITEM(A), ITEM(B), EMPTY(C), ITEM(C);
            // each EMPTY entry carries the first item of its day.
            when (index) {
                0 -> {
                    widgetItems.add(WidgetTimeTableItem(item, ViewType.EMPTY))
                    widgetItems.add(WidgetTimeTableItem(item, ViewType.ITEM))
                }
                else -> {
                    // Because the list is sorted, a day name that differs from the previous item's
                    // marks the start of a new day.
                    if (list[index - 1].todayString != list[index].todayString) {
                        widgetItems.add(WidgetTimeTableItem(item, ViewType.EMPTY))
                        widgetItems.add(WidgetTimeTableItem(item, ViewType.ITEM))
                    } else {
                        widgetItems.add(WidgetTimeTableItem(item, ViewType.ITEM))
                    }
                }
            }
            ++index
        }
    }

    private val dao : TimeTableDbHelper
        get() = daoLazy.value
}
