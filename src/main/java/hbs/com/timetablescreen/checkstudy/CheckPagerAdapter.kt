/*
 * Supplies three fixed pages for a ViewPager2: study-time checking, the study status chart and the
 * rank dashboard. Each page is built fresh by position when the pager asks for it.
 */
package hbs.com.timetablescreen.checkstudy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CheckPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must match the positions handled in createFragment and the tab titles set in
     * CheckTabsFragment.
     */
    private val pages = 3

    override fun getItemCount(): Int = pages

    override fun createFragment(position: Int): Fragment {

        val fragment = when(position){
            0 -> {
                CheckTimeFragment.create().apply {
                    observeStudyStart()
                }
            }
            1 -> {
                StudyStatusFragment.factory()
            }
            2 -> {
                RankDashboardFragment.newInstance()
            }
            else -> throw Exception("여기 오면 ㅋㅋ 안 됨.")
        }

        return fragment
    }

}
