/*
 * Hosts the timetable edit screen. onCreate reads a view index and a timetable index from the
 * launching intent, then subscribes to the view model's temporary items paired with the matching
 * alarms. Each emission rebuilds a two-tab pager. A tab icon opens a bottom sheet whose choice
 * leads to a memo removal screen or to one of two confirmed deletions. Every exit sets a distinct
 * result code before finishing with a transition: 9511 for back or up, 9505 for a single delete,
 * 9509 for matching deletes and 9507 for a changed list. The binding itself is assigned in
 * setupSharedElementTransitions.
 */
package hbs.com.timetablescreen.ui.timetable_update

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.databinding.TimetableUpdateBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveActivity
import hbs.com.timetablescreen.utils.ads.DeleteSelectionListener
import hbs.com.timetablescreen.utils.ads.DeleteSelectionSheet
import hbs.com.timetablescreen.utils.MemoResourceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TimeTableUpdateActivity : BaseActivity<TimetableUpdateBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var timeTableDbHelper: TimeTableDbHelper

    @Inject
    lateinit var memoResourceManager: MemoResourceManager

    /**
     * Taken from the launching intent and echoed back in the back, single-delete and changed-list
     * results.
     */
    private var viewIndex = 0
    /**
     * Starts at -1 but is overwritten in onCreate, where a missing extra gives 0. It keys the
     * alarm query and is returned on back or up. Other code may read it, but only this class can
     * set it.
     */
    var timeTableIndex = -1
        private set

    override fun getLayoutId2(): Int = R.layout.activity_timetable_update

    override fun isCustomLayout(): Boolean = true

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy. Pages 0 and 1 set
     * their titles; any other position blanks the toolbar title.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 페이지가 변경될 때 Toolbar의 제목을 업데이트
                binding.toolbar.title = when (position) {
                    0 -> getString(R.string.all_text_memo_title)
                    1 -> getString(R.string.all_text_update_title)
                    else -> ""
                }
            }
        }

    /**
     * Does not call super, so back never finishes directly; it always goes through the 9511 result
     * path.
     */
    override fun onBackPressed() {
        finishWithViewIndex()
    }

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewIndex = intent.getIntExtra("VIEW_INDEX", 0)
        timeTableIndex = intent.getIntExtra("TIME_TABLE_INDEX", 0)

        val viewModel = ViewModelProvider(this, viewModelFactory).get(
            TimeTableViewModel::class.java
        )

        setupToolbar(binding.toolbar, getString(R.string.all_text_change_timetable), true)
        // Temporary items are observed on the io scheduler. Each emission is flatMapped into the
        // alarm stream for the current index and timetable name, and each alarm emission is paired
        // with those items. Every pair rebuilds the pager on the main thread. Errors are only
        // recorded in Crashlytics. The disposable is tied to lifecycleDisposables.
        lifecycleDisposables.add(
            viewModel.observeTempItems()
                .subscribeOn(Schedulers.io())
                .flatMap { timetableItems ->
                    viewModel.observeAlarms(
                        timeTableIndex, viewModel.getTimeTableName()
                    ).map { detailedAlarm ->
                        detailedAlarm to timetableItems
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    setupDetailPager(binding, result.first, result.second)
                }, { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                })
        )
    }

    /**
     * Each call installs a fresh adapter built from the latest alarms and items. It also attaches
     * a new tab mediator and wires the delete-options icon.
     */
    private fun setupDetailPager(
        binding: TimetableUpdateBinding,
        detailedAlarms: List<DetailedAlarm>,
        timeTableItems: ArrayList<TimeTableItem>
    ) {
        val detailPager = binding.viewPager
        detailPager.adapter =
            TimeTableDetailPagerAdapter(this@TimeTableUpdateActivity, detailedAlarms, timeTableItems)

        // Attach TabLayout to the ViewPager2
        TabLayoutMediator(binding.tabLayout, detailPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.all_text_memo_title)
                // Because the tab configuration runs when attach populates the tabs, this also
                // sets the toolbar to the update title at that moment, independent of the
                // page-change callback.
                1 -> {
                    binding.toolbar.title = getString(R.string.all_text_update_title)
                    getString(R.string.all_text_update_title)
                }

                else -> ""
            }
        }.attach()

        // Swiping is disabled, so pages change only by selecting tabs or programmatically.
        detailPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

        binding.tabIcon.setOnClickListener {
            val bottomSheet = DeleteSelectionSheet(object : DeleteSelectionListener {
                override fun onDeleteOptionSelected(option: Int) {
                    // Option 0 opens memo removal, 1 deletes the selected timetable and 2 deletes
                    // all identical entries. Any other value does nothing.
                    when (option) {
                        0 -> {
                            // 전체 메모 삭제 화면 켜기.
                            openMemoRemoveScreen()
                        }

                        1 -> {
                            // 타임테이블 한 개 삭제 하러가기.
                            confirmDeleteTimeTable()
                        }

                        2 -> {
                            // 동일 메모들 삭제하기.
                            confirmDeleteMatchingItems()
                        }
                    }
                }
            })
            bottomSheet.show(supportFragmentManager, "DELETE_SELECTION_DIALOG")
        }
    }

    private fun openMemoRemoveScreen() {
        val intent = Intent(this, MemoRemoveActivity::class.java)
        // Launched for a result under request code 302.
        startActivityForResult(intent, 302)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback instance that setupDetailPager registered.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button finishes the same way as back
        if (item.itemId == android.R.id.home) {
            finishWithViewIndex()
        }
        // Returns true for every item, so all menu selections are consumed even though only home
        // acts.
        return true
    }


    /**
     * Returns both indices under result code 9511, then finishes with the reverse transition.
     */
    private fun finishWithViewIndex() {
        val intent = Intent().apply {
            putExtra("VIEW_INDEX", viewIndex)
            putExtra("TIME_TABLE_INDEX", timeTableIndex)
        }
        setResult(9511, intent)
        supportFinishAfterTransition()
    }

    /**
     * Deletes the row synchronously on the calling thread, which is the dialog's click handler.
     * The removed item travels back serialized, with the view index, inside a bundle under result
     * code 9505.
     */
    private fun deleteTimeTableItem(removeItem: TimeTableItem) {
        timeTableDbHelper.deleteItem(removeItem)
        Toast.makeText(
            this, getString(R.string.delete_text), Toast.LENGTH_SHORT
        ).show()

        val bundle = Bundle().apply {
            putInt("VIEW_INDEX", viewIndex)
            putSerializable("REMOVE_TIME_TABLE", removeItem)
        }

        val result = Intent().apply {
            putExtra("REMOVED_TIME_TABLE_BUNDLE", bundle)
        }
        setResult(9505, result)
        supportFinishAfterTransition()
    }

    /**
     * Writes nothing to the database, because the caller has already deleted these rows. The copy
     * into an ArrayList gives putSerializable a Serializable type. An empty list still shows the
     * toast and finishes with 9509, and no view index is returned.
     */
    private fun deleteTimeTableItems(timeTableItems: List<TimeTableItem>) {
        val removeItems = ArrayList<TimeTableItem>().apply {
            addAll(timeTableItems)
        }

        Toast.makeText(
            this, getString(R.string.delete_text), Toast.LENGTH_SHORT
        ).show()


        val bundle = Bundle().apply {
            putSerializable("REMOVE_TIME_TABLE_LIST", removeItems)
        }

        val result = Intent().apply {
            putExtra("REMOVED_TIME_TABLE_BUNDLE", bundle)
        }
        setResult(9509, result)
        supportFinishAfterTransition()
    }


    private fun confirmDeleteMatchingItems() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.all_text_want_delete))
            .setMessage(getString(R.string.all_text_equals_delete_timetable_confirm))
            .setPositiveButton(R.string.all_text_yes) { _, _ ->
                val selectedTimeTableItem = memoResourceManager.getSelectedTimeTableItem()

                // On confirmation, the selected item is captured once and the whole table is
                // scanned and deleted off the main thread. The deleted items are then handed to
                // deleteTimeTableItems on the main thread. On error the activity stays open and
                // the error is only logged.
                Observable.just(selectedTimeTableItem)
                    .flatMap {
                        Observable.fromCallable {
                            val cursor = timeTableDbHelper.queryTimeTable()
                            val matchingItems = ArrayList<TimeTableItem>()
                            // Columns 0–9 and 11 map to the item's constructor and column 10 is
                            // skipped. Columns 4–7 are parsed as Int, so a non-numeric value
                            // throws and reaches the error handler.
                            if (cursor.moveToFirst()) {
                                do {
                                    val item = TimeTableItem(
                                        cursor.getString(0),
                                        cursor.getString(1),
                                        cursor.getString(2),
                                        cursor.getString(3),
                                        cursor.getString(4).toInt(),
                                        cursor.getString(5).toInt(),
                                        cursor.getString(6).toInt(),
                                        cursor.getString(7).toInt(),
                                        cursor.getString(8),
                                        cursor.getString(9),
                                        cursor.getString(11)
                                    )
                                    // Only subject, content, startHour and endHour are compared.
                                    // For example, a selected item with subject "Math", content
                                    // "A", start 9 and end 10 matches every row with those four
                                    // values, whatever its other columns hold. The selected row
                                    // itself therefore matches when it is present.
                                    if (item.subject == selectedTimeTableItem.subject &&
                                        item.content == selectedTimeTableItem.content &&
                                        item.startHour == selectedTimeTableItem.startHour &&
                                        item.endHour == selectedTimeTableItem.endHour
                                    ) {
                                        matchingItems.add(item)
                                    }
                                } while (cursor.moveToNext())
                            }
                            matchingItems
                        }.flatMap { matchingItems ->
                            Observable.fromIterable(matchingItems)
                                .flatMap { itemToDelete ->
                                    Observable.fromCallable {
                                        // The delete's return value is discarded and the item is
                                        // re-emitted. toList then gathers the deleted items, and
                                        // no matches yield an empty list.
                                        timeTableDbHelper.deleteItem(itemToDelete)
                                    }.map { itemToDelete }
                                }
                                .toList()
                                .toObservable()
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ deletedItems ->
                        deleteTimeTableItems(deletedItems)
                    }, { error ->
                        Log.d("Error-removeDatas", error.message ?: "FOUND FIREBASE ERROR")
                    })
            }
            .setNegativeButton(R.string.all_text_no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun confirmDeleteTimeTable() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.all_text_want_delete))
            .setMessage(getString(R.string.all_text_delete_timetable_confirm))
            .setPositiveButton(R.string.all_text_yes) { _, _ ->
                val removeItem = memoResourceManager.getSelectedTimeTableItem()
                // Deletes whatever item memoResourceManager currently reports as selected, then
                // finishes with 9505.
                deleteTimeTableItem(removeItem)
            }
            .setNegativeButton(R.string.all_text_no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    override fun setupSharedElementTransitions() {
        super.setupSharedElementTransitions()
        // Inflated here rather than in onCreate. The root view is registered for the enter
        // transition under the shared-element name "UPDATE_TIME_TABLE".
        binding = TimetableUpdateBinding.inflate(LayoutInflater.from(this))
        val rootView = binding.root

        setupEnterTransition(rootView, "UPDATE_TIME_TABLE")
    }

    /**
     * Finishes the activity, sending the changed time table list back to the previous activity.
     *
     * @param oldTimeTableList The old list of time table items.
     * @param newTimeTableList The new list of time table items.
     * @param detailedAlarm The new detailed alarm.
     */
    fun finishWithChangedList(
        oldTimeTableList: ArrayList<TimeTableItem>,
        newTimeTableList: ArrayList<TimeTableItem>,
        detailedAlarm: DetailedAlarm
    ) {
        // Both lists are stored as Serializable ArrayLists and the alarm as a Parcelable. The
        // bundle is nested under "CHANGED_TIME_TABLE_LIST" next to the view index, and the result
        // code is 9507.
        val bundle = Bundle().apply {
            putSerializable("NEW_TIME_TABLE_LIST", newTimeTableList)
            putSerializable("OLD_TIME_TABLE_LIST", oldTimeTableList)
            putParcelable("NEW_DETAILED_ALARM", detailedAlarm)
        }

        val changedIntent = Intent().apply {
            putExtra("VIEW_INDEX", viewIndex)
            putExtra("CHANGED_TIME_TABLE_LIST", bundle)
        }
        setResult(9507, changedIntent)
        supportFinishAfterTransition()
    }
}
