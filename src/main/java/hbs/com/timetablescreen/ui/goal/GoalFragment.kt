/*
 * Shows the goal list inside TimeTableActivity, built from the stored "GOAL_AMOUNT" count: one
 * usage row first, then one row per saved goal. The list is rebuilt on every resume, so goals
 * added in GoalMakeActivity appear on return. Tapping row 0 opens UsageActivity; any other row
 * opens GoalActivity with its position and a shared-element transition. The fragment also shares
 * TimeTableViewModel with its host activity and opens UsageActivity whenever that view model's
 * check flag turns true.
 */
package hbs.com.timetablescreen.ui.goal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.BaseFragmentHost
import hbs.com.timetablescreen.activity.GoalActivity
import hbs.com.timetablescreen.adapter.GoalAdapter
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.GoalListBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.ui.usage.UsageActivity
import hbs.com.timetablescreen.utils.ResourceProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GoalFragment : BaseFragment<GoalListBinding>(), BaseFragmentHost {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The adapter gets this fragment as its BaseFragmentHost, so row taps arrive at onItemClick.
     */
    private val adapter = GoalAdapter(this)
    lateinit var timeTableViewModel: TimeTableViewModel

    companion object {
        fun newInstance() =
            GoalFragment()
    }

    private fun setToolbarTitle() {
        // Returns without touching the title when the fragment has no context.
        val title = context?.resources?.getString(R.string.all_text_make_goal) ?: return
        // The host must be a TimeTableActivity; any other host makes this cast throw.
        val activity = activity as TimeTableActivity
        activity.changeToolbarTitle(title)
    }

    private fun setupRecyclerView() {
        binding.rvGoalList.run {
            adapter = this@GoalFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        adapter.submitList(buildGoalList())
    }

    private fun initTimeTableViewModel() {
        // Scoping to the activity gives this fragment the same TimeTableViewModel instance the
        // activity uses.
        activity?.run {
            timeTableViewModel =
                ViewModelProvider(
                    this as TimeTableActivity,
                    viewModelFactory
                ).get(TimeTableViewModel::class.java)
        }
    }

    // The first item opens the usage screen, every saved goal follows it
    private fun buildGoalList(): ArrayList<Int> {
        // Example: a stored "2" yields [1, 0, 0]; a stored value that is not an integer makes
        // toInt throw.
        val goal = (resourceProvider.get("GOAL_AMOUNT", "0") ?: "0").toInt()
        return arrayListOf<Int>().apply {
            add(1)
            for (i in 0 until goal) {
                add(0)
            }
        }
    }

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle()
        // On the first resume this repeats the submit done in setupRecyclerView; on later resumes
        // it picks up changes to the goal count.
        adapter.submitList(buildGoalList())
    }

    private fun observeStudyTimerState() {
        // The block starts once the fragment is resumed. A flag that is already true, or any true
        // value delivered later, opens UsageActivity and clears the flag with setCheckFlag(false).
        lifecycleScope.launchWhenResumed {
            if (timeTableViewModel.getCheckData().value == true) {
                val intent = Intent(context, UsageActivity::class.java)
                startActivity(intent)
                timeTableViewModel.setCheckFlag(false)
            }
            timeTableViewModel.getCheckData()
                .observe(viewLifecycleOwner, Observer<Boolean> { isUsingStudyTimer ->
                    if (isUsingStudyTimer) {
                        val intent1 = Intent(context, UsageActivity::class.java)
                        startActivity(intent1)
                        timeTableViewModel.setCheckFlag(false)
                    }
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits at most 300 ms even if it is never started explicitly.
        postponeEnterTransition(300L, TimeUnit.MILLISECONDS)
        super.onViewCreated(view, savedInstanceState)
        initTimeTableViewModel()
        setupRecyclerView()
        observeStudyTimerState()
    }

    override fun getLayoutId(): Int = R.layout.fragment_goal

    override fun onItemClick(view: View, position: Int) {
        // Row 0 is the usage row; a row n of 1 or more is goal n, which matches the
        // "GOAL_STUDY_TIME" key suffix that GoalMakeActivity writes.
        if (position == 0) {
            startActivity(Intent(context, UsageActivity::class.java))
        } else {
            Intent(context, GoalActivity::class.java).run {
                putExtra(
                    "item_position", position
                )
                val activity = requireActivity()
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    view,
                    ViewCompat.getTransitionName(view) ?: ""
                )
                startActivity(this, options.toBundle())
            }
        }
    }
}
