/*
 * Hosts the three-tab check screen. Once the activity exists, it attaches CheckPagerAdapter to the
 * pager and links a TabLayout whose titles follow the same page positions. On every resume it sets
 * the host activity's title, so it expects to be hosted by TimeTableActivity, which updateTitle
 * casts to.
 */
package hbs.com.timetablescreen.checkstudy

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.CheckTabBinding
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import java.util.concurrent.TimeUnit

class CheckTabsFragment : BaseFragment<CheckTabBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_check

    companion object {
        fun factory() = CheckTabsFragment()
    }

    private fun setupViewPager(){
        binding.vpCheck.apply {
            // Swiping is off, so pages change only when a tab is tapped.
            isUserInputEnabled = false
            // Using childFragmentManager and this fragment's lifecycle makes the page fragments
            // belong to this fragment, not to the activity.
            adapter = CheckPagerAdapter(childFragmentManager, lifecycle)
        }

        // Positions 0 to 2 get titles in the adapter's page order; any other position gets an
        // empty title.
        TabLayoutMediator(binding.tabLayout, binding.vpCheck) { tab, position ->
            tab.text =
                when (position) {
                    0 -> {
                        getString(R.string.all_text_check_today_study_time)
                    }
                    1 -> {
                        getString(R.string.checkchart)
                    }
                    2 -> {
                        getString(R.string.all_text_rank)
                    }
                    else -> {
                        ""
                    }
                }
        }.attach()
    }

    private fun updateTitle(){
        if(context != null) {
            val title = requireContext().resources.getString(R.string.together_plan)
            (activity as TimeTableActivity).setTitle(title)
        }
    }

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the enter transition for at most 300 ms before view setup continues.
        postponeEnterTransition(300, TimeUnit.MILLISECONDS)
        super.onViewCreated(view, savedInstanceState)
    }

}
