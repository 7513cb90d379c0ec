/*
 * Supplies a ViewPager2 with exactly two pages: a memo list at position 0 and an update page at
 * position 1. The update page gets the first alarm from the given list, or a placeholder alarm
 * when the list is empty, along with the whole item list.
 */
package hbs.com.timetablescreen.ui.timetable_update

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListFragment

class TimeTableDetailPagerAdapter(
    activity: AppCompatActivity,
    private val detailedAlarms: List<DetailedAlarm>,
    private val timeTableItems: ArrayList<TimeTableItem>
) : FragmentStateAdapter(activity) {

    // Number of tabs (pages)
    private val pageCount: Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                MemoListFragment.newInstance()
            }
            1 -> {
                // Only the first alarm is used. An empty list yields a placeholder built from
                // fixed values instead of failing on index 0.
                val detailedAlarm = if (detailedAlarms.isNotEmpty()) {
                    detailedAlarms[0]
                } else {
                    DetailedAlarm(
                        9999999,
                        "",
                        0,
                        0,
                        9999999
                    )
                }
                TimeTableUpdateFragment.newInstance(detailedAlarm, timeTableItems)
            }
            else -> throw Exception("여기 오면 ㅋㅋ 안 됨.")
        }
    }

    override fun getItemCount(): Int = pageCount
}
