/*
 * Combines a timetable item list and a memo list into one android.util.Pair. It can serve as an
 * RxJava BiFunction, for example in zip or combineLatest.
 */
package hbs.com.timetablescreen.ui.timetable

import android.util.Pair
import hbs.com.timetablescreen.model.MemoItem
import hbs.com.timetablescreen.model.TimeTableItem

object TimeTableMerger: io.reactivex.functions.BiFunction<List<TimeTableItem>, List<MemoItem>, Pair<List<TimeTableItem>, List<MemoItem>>> {
    override fun apply(t1: List<TimeTableItem>, t2: List<MemoItem>): Pair<List<TimeTableItem>, List<MemoItem>> {
        return merge(t1, t2)
    }

    /**
     * Returns the same list references it was given, with no filtering, copying or reordering.
     */
    private fun merge(tempTimeTableItems: List<TimeTableItem>, memoItems: List<MemoItem>): Pair<List<TimeTableItem>, List<MemoItem>> {
        return Pair(tempTimeTableItems, memoItems)
    }
}
