/*
 * Switches one container between the table list and the add form in answer to actions posted on
 * the shared TimeTableActionViewModel, and finishes once a table is chosen. A position posted by
 * the list selects a table and closes the screen with RESULT_OK only when it differs from the
 * current selection. TimeTableActivity receives this as request 320 and shows the timetable tab
 * again whatever the result code.
 */
package hbs.com.timetablescreen.ui.timetable

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityChangeTimeTableBinding
import hbs.com.timetablescreen.k.TimeTableActionViewModel
import hbs.com.timetablescreen.k.TimeTableActionViewModel.TimeTableAction

/**
 * Table management: the list of tables (ChangeTimeTableFragment) and the form that adds one
 * (AddTimeTableFragment). Picking another table stores it as the selected one and closes the
 * screen. The activity has no injected fields: the view models are the ones its fragments put
 * in its store.
 */
class ChangeTimeTableActivity : BaseActivity<ActivityChangeTimeTableBinding>() {

    override fun getLayoutId2(): Int = R.layout.activity_change_time_table

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar, getString(R.string.all_text_table_list), true)

        val actionViewModel = ViewModelProvider(this).get(TimeTableActionViewModel::class.java)

        actionViewModel.actions.observe(this, Observer { event ->
            when (event.peekContent()) {
                TimeTableAction.ADD_TIME_TABLE -> show(AddTimeTableFragment.newInstance())
                TimeTableAction.CANCEL_TIME_TABLE,
                TimeTableAction.MAKE_TIME_TABLE -> show(ChangeTimeTableFragment.createInstance())
                // Finishing without setResult leaves RESULT_CANCELED, which TimeTableActivity
                // still treats as a table change.
                TimeTableAction.CHANGE_TIME_TABLE -> finish()
            }
        })
        actionViewModel.positions.observe(this, Observer { event ->
            val index = event.peekContent()
            // Positions come from the list fragment, which has created the table view model by then.
            val timeTableViewModel = ViewModelProvider(this).get(TimeTableViewModel::class.java)
            // Tapping the table that is already selected does nothing and leaves the list open.
            if (index != timeTableViewModel.getSelectedIndex()) {
                timeTableViewModel.selectTimeTable(index)
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        // After recreation the fragment manager restores the fragment that was on screen, such as
        // the add form, and a fresh replace would throw it away.
        if (savedInstanceState == null) {
            show(ChangeTimeTableFragment.createInstance())
        }
    }

    private fun show(fragment: Fragment) {
        // No back stack is used, so Back leaves the activity instead of going from the form back
        // to the list.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fcv, fragment)
            .commit()
    }
}
