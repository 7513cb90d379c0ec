package hbs.com.timetablescreen.ui.timetable

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityChangeTimeTableBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.k.TimeTableActionViewModel
import hbs.com.timetablescreen.k.TimeTableActionViewModel.TimeTableAction

/**
 * Table management: the list of tables (ChangeTimeTableFragment) and the form that adds one
 * (AddTimeTableFragment). Picking a table stores it as the selected one and closes the screen.
 */
class ChangeTimeTableActivity : BaseActivity<ActivityChangeTimeTableBinding>() {

    lateinit var viewModelFactory: ViewModelFactory

    override fun getLayoutId2(): Int = R.layout.activity_change_time_table

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar, getString(R.string.all_text_table_list), true)

        val timeTableViewModel = ViewModelProvider(this, viewModelFactory).get(TimeTableViewModel::class.java)
        val actionViewModel = ViewModelProvider(this, viewModelFactory).get(TimeTableActionViewModel::class.java)

        actionViewModel.actions.observe(this, Observer { event ->
            when (event.peekContent()) {
                TimeTableAction.ADD_TIME_TABLE -> show(AddTimeTableFragment.newInstance())
                TimeTableAction.CANCEL_TIME_TABLE,
                TimeTableAction.MAKE_TIME_TABLE -> show(ChangeTimeTableFragment.createInstance())
                TimeTableAction.CHANGE_TIME_TABLE -> finish()
            }
        })
        actionViewModel.positions.observe(this, Observer { event ->
            val index = event.peekContent()
            if (index != timeTableViewModel.getSelectedIndex()) {
                timeTableViewModel.selectTimeTable(index)
                setResult(Activity.RESULT_OK)
            }
        })

        if (savedInstanceState == null) {
            show(ChangeTimeTableFragment.createInstance())
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fcv, fragment)
            .commit()
    }
}
