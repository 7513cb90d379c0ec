/*
 * Supplies ViewPager2 with two pages: position 0 is OptionFragment and position 1 is
 * OptionCommonFragment. Any other position throws.
 */
package hbs.com.timetablescreen.ui.option

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OptionPagerAdapter(activity: AppCompatActivity): FragmentStateAdapter(activity) {

    private val pageCount = 2

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        when(position) {
            0 -> return OptionFragment.newInstance()
            1 -> return OptionCommonFragment.factory.newInstance()
        }
        throw Exception("여기 오면 ㅋㅋ 안 됨.")
    }

}
