/*
 * Builds the main screen and routes its navigation. The bottom bar swaps a new fragment into
 * container_fragment and sets which toolbar controls show, the drawer opens options, shop and
 * usage, and the title area opens table management. Fragments call back through the public methods
 * to set the title, app bar, share view and tab. Results of screens started from here are either
 * handled (table change, 320) or passed on to the fragment on screen. On a start with no info rows
 * it writes a default row for table 0, and it may show the intro dialog.
 */
package hbs.com.timetablescreen.ui.timetable

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.checkstudy.CheckTabsFragment
import hbs.com.timetablescreen.dashboard.DashboardFragment
import hbs.com.timetablescreen.databinding.ActivityTimetableBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.TimeTableInfo
import hbs.com.timetablescreen.ui.goal.GoalFragment
import hbs.com.timetablescreen.ui.option.OptionActivity
import hbs.com.timetablescreen.ui.shop.ShopActivity
import hbs.com.timetablescreen.ui.timetable.updatecontent.IntroDialog
import hbs.com.timetablescreen.ui.todo.ActivityResultHandler
import hbs.com.timetablescreen.ui.todo.TodoFragment
import hbs.com.timetablescreen.ui.goal.GoalMakeActivity
import hbs.com.timetablescreen.ui.todo.TodoRegisterActivity
import hbs.com.timetablescreen.ui.usage.UsageActivity
import hbs.com.timetablescreen.utils.DialogHelper
import hbs.com.timetablescreen.utils.HourCounter
import hbs.com.timetablescreen.utils.NotificationHelper
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.TimetableShareHelper
import hbs.com.timetablescreen.utils.TooltipHelper
import hbs.com.timetablescreen.utils.ads.DeleteSelectionListener
import hbs.com.timetablescreen.utils.ads.ShareTargetSheet
import hbs.com.timetablescreen.utils.billing.BillingManager
import java.util.Date

/**
 * The home screen: toolbar, drawer and bottom navigation over the timetable, to-do, study, goal
 * and dashboard fragments.
 */
class TimeTableActivity : BaseActivity<ActivityTimetableBinding>() {

    lateinit var billingManager: BillingManager
    lateinit var dialogFactory: DialogHelper
    lateinit var notificationUtil: HourCounter
    lateinit var resourceProvider: ResourceProvider
    lateinit var snapshotUtil: NotificationHelper
    lateinit var tooltipManager: TooltipHelper
    /**
     * viewModelFactory and resourceProvider are read in onCreate, so they must be set by the time
     * it runs.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var timeTableViewModel: TimeTableViewModel

    /**
     * The to-do tab's handler for results of the to-do screens (300, 301).
     */
    var todoListener: ActivityResultHandler? = null

    /**
     * A fragment registers this through setShareView, and sharing does nothing until it is set.
     */
    private var shareView: View? = null

    override fun getLayoutId2(): Int = R.layout.activity_timetable

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeTableViewModel = ViewModelProvider(this, viewModelFactory).get(TimeTableViewModel::class.java)
        setSupportActionBar(binding.toolbar)
        // The built-in title is hidden, and setTitle and setToolbarTitle write to toolbarTitleTV
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { binding.drawer.openDrawer(GravityCompat.START) }

        binding.navigationBottom.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        binding.ivTab.setOnClickListener { openTableManager() }
        binding.tvTab.setOnClickListener { openTableManager() }
        binding.toolbarShare.setOnClickListener { showShareChoice() }
        // showTab shows the fab only on the goal and to-do tabs, so a tap that is not on goal
        // comes from the to-do tab. The form's result returns as 300 and is handed to the fragment
        // on screen.
        binding.fabButton.setOnClickListener {
            if (binding.navigationBottom.selectedItemId == R.id.menu_goal) {
                startActivity(Intent(this, GoalMakeActivity::class.java))
                return@setOnClickListener
            }
            startActivityForResultWithTransition(
                it, Intent(this, TodoRegisterActivity::class.java), 300, "ENTER_TODO_REGISTER"
            )
        }
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawer.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                // Only options is started for a result (310), which onActivityResult forwards to
                // the fragment on screen; shop and usage return nothing.
                R.id.menu_option -> startActivityForResult(Intent(this, OptionActivity::class.java), 310)
                R.id.menu_shop -> startActivity(Intent(this, ShopActivity::class.java))
                R.id.menu_usage -> startActivity(Intent(this, UsageActivity::class.java))
            }
            true
        }

        if (savedInstanceState == null) {
            binding.navigationBottom.selectedItemId =
                if (intent?.getStringExtra("WIDGET") == "TODO") R.id.menu_todo else R.id.menu_timetable
        }

        // The first table has no info row until one is written here; adding a table needs one.
        lifecycleDisposables.add(timeTableViewModel.loadTimeTableInfos().take(1)
            .filter { it.isEmpty() }
            .flatMap {
                // Only the first emission is checked, and only an empty list gets here, so the row
                // is written once. It gets id 0, the default title in both title slots and the
                // current epoch milliseconds, as text, in both time slots. Errors are only
                // printed.
                val title = getString(R.string.all_text_timetable)
                val now = Date().time.toString()
                timeTableViewModel.updateTimeTable(0, TimeTableInfo("0", title, title, now, now))
            }
            .subscribe({}, { it.printStackTrace() }))

        // The intro dialog shows on every start until the stored CONTENT_KEY value is 64; with
        // nothing stored, the default 0 makes it show.
        if (resourceProvider.get("CONTENT_KEY", 0) != 64) {
            IntroDialog(this).show()
        }
    }

    private fun showTab(itemId: Int) {
        // A new fragment is built on every switch, and nothing is reused from earlier visits to a
        // tab.
        val fragment: Fragment = when (itemId) {
            R.id.menu_todo -> TodoFragment.create()
            R.id.menu_study -> CheckTabsFragment.factory()
            R.id.menu_goal -> GoalFragment.newInstance()
            R.id.menu_dashboard -> DashboardFragment.createFragment()
            else -> TimeTableFragment.newInstance()
        }
        binding.fabButton.visibility = if (itemId == R.id.menu_todo || itemId == R.id.menu_goal) View.VISIBLE else View.GONE
        val tableTab = if (itemId == R.id.menu_timetable) View.VISIBLE else View.GONE
        binding.toolbarShare.visibility = tableTab
        binding.ivTab.visibility = tableTab
        binding.tvTab.visibility = tableTab
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, fragment)
            .commit()
    }

    private fun openTableManager() {
        startActivityForResult(Intent(this, ChangeTimeTableActivity::class.java), 320)
    }

    private fun showShareChoice() {
        val view = shareView ?: return
        ShareTargetSheet(object : DeleteSelectionListener {
            override fun onDeleteOptionSelected(option: Int) {
                // The bitmap is taken when an option is picked, not when the sheet opens, so it
                // shows the view as it is at that moment. Option 0 passes true as the last
                // argument.
                TimetableShareHelper(this@TimeTableActivity).shareTimetableWithImage(
                    snapshotUtil.viewToBitmap(view), timeTableViewModel.getTempItems(), option == 0
                )
            }
        }).show(supportFragmentManager, "share")
    }

    /**
     * Shows the selected table's name in the toolbar while the timetable tab is visible.
     */
    fun observeTitle() {
        lifecycleDisposables.add(timeTableViewModel.observeTableName { name ->
            runOnUiThread { setToolbarTitle(name) }
        })
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitleTV.text = title
    }

    fun changeToolbarTitle(title: String) {
        setToolbarTitle(title)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title becomes an empty string, so the custom title view is cleared.
        setToolbarTitle(title?.toString() ?: "")
    }

    fun setAppBarElevation(elevation: Float) {
        binding.ablMainTimetable.elevation = elevation
    }

    fun toggleToolbar(expanded: Boolean) {
        binding.ablMainTimetable.setExpanded(expanded, true)
    }

    fun loadOrientation(): Boolean = isLandscapeModeEnabled()

    /**
     * A table was picked or changed: the timetable tab is shown again with it.
     */
    fun onTimeTableSelected() {
        // On the timetable tab the fragment is rebuilt directly; otherwise changing selectedItemId
        // goes through the bottom listener to showTab.
        if (binding.navigationBottom.selectedItemId == R.id.menu_timetable) {
            showTab(R.id.menu_timetable)
        } else {
            binding.navigationBottom.selectedItemId = R.id.menu_timetable
        }
    }

    fun setShareView(view: View) {
        shareView = view
    }

    /**
     * Results of screens the fragments started through this activity go back to the fragment on
     * screen (310, 9501, 9502, 300, 301, ...).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Table management (320) is handled here and never forwarded, whatever the result code, so
        // a cancelled list still rebuilds the timetable tab.
        if (requestCode == 320) {
            onTimeTableSelected()
            return
        }
        // Requests not handled here reach only the fragment now in container_fragment, and with no
        // fragment there they are dropped.
        supportFragmentManager.findFragmentById(R.id.container_fragment)
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
