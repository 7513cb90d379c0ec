/*
 * Turns an alarm list into a pair of the given item and the list's first alarm. An empty list gets
 * a placeholder alarm built from fixed values instead. The class can serve as an RxJava map
 * function.
 */
package hbs.com.timetablescreen.ui.timetable

import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableItem

class ItemAlarmPairer(
        private val item: TimeTableItem
): io.reactivex.functions.Function<List<DetailedAlarm>, Pair<TimeTableItem, DetailedAlarm>> {
    override fun apply(t: List<DetailedAlarm>): Pair<TimeTableItem, DetailedAlarm> {
        val alarm = if (t.isNotEmpty()) {
            t[0]
        }
        else {
            DetailedAlarm(9999999, "", 9999999, 9999999, 9999999)
        }
        return Pair(item, alarm)
    }
}
