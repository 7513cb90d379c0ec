/*
 * Produces day-by-day dates relative to today, 20 per call, keeping the list ordered from latest
 * to earliest; separate offsets let repeated calls keep extending outward in each direction.
 */
package hbs.com.timetablescreen.ui.todo

import java.util.Calendar
import java.util.Date

class DateSequence {

    private var backOffset = 0
    private var forwardOffset = 0

    /**
     * 오늘부터 과거 방향으로 날짜 20개를 목록 끝에 추가합니다.
     * */
    fun addPastDates(dates: MutableList<Date>) {
        val calender = Calendar.getInstance()
        val today = calender.time
        for (i in 0..19) {
            val calendar = Calendar.getInstance()
            calendar.time = today
            // The first call adds today through 19 days ago; the next call continues at 20 days
            // ago.
            calendar.add(Calendar.DAY_OF_MONTH, -backOffset)
            dates.add(calendar.time)
            backOffset++
        }
    }

    /**
     * 미래 방향으로 날짜 20개를 목록 앞쪽에 추가합니다.
     * */
    fun addFutureDates(dates: MutableList<Date>) {
        val calender = Calendar.getInstance()
        val today = calender.time
        for (i in 0..19) {
            forwardOffset++
            val calendar = Calendar.getInstance()
            calendar.time = today
            calendar.add(Calendar.DAY_OF_MONTH, forwardOffset)
            // Inserting at the front leaves later dates first, so after one call today+20 heads
            // the list.
            dates.add(0,calendar.time)
        }
    }
}
