/*
 * Lists the stored timetables as a horizontally paging strip and lets the user delete any one
 * except the first by swiping it up or down and confirming. When the view is created, the shared
 * view models are fetched from the activity store, the first emission of the timetable infos is
 * sorted into timeTableList, and TimeTableLoadConsumer builds the adapter and attaches the snap
 * and swipe helpers. A confirmed swipe reads the table's rows, removes it from the view model and
 * the database, saves its info, and then on the main thread cancels alarms and removes the row
 * from the list. AdapterControllerImpl holds the adapter so that swipe, edit and removal events
 * can ask it to redraw rows.
 */
package hbs.com.timetablescreen.ui.timetable

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.TimeTableAdapter
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.broadcast.BootReceiver
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.databinding.AddButtonBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.TimeTableInfo
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.utils.EventObserver
import hbs.com.timetablescreen.k.TimeTableActionViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChangeTimeTableFragment : BaseFragment<AddButtonBinding>() {
    /**
     * Survives view recreation because it is a fragment field, which is why onViewCreated clears
     * it before each load; it is passed to the adapter and shrinks on each confirmed delete.
     */
    private val timeTableList: MutableList<TimeTableInfo> = arrayListOf()

    /**
     * 데이터베이스 헬퍼, 처음 사용할 때 생성된다.
     */
    private val daoLazy = lazy {
        // Takes the context at the moment of first access, so it must first be read while the
        // fragment is attached; the same helper is then reused for every later query and drop.
        TimeTableDbHelper(context)
    }

    /**
     *RecyclerView 가로세로 스크롤을 자동적으로 위치를 보내주는 어뎁터, 이 어뎁터가 없다면 손으로 스크롤 될때 중간에
     * 어정쩡하게 갇힐수가 있다.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    /**
     * 리사이클러뷰 swipe 을 위함.
     */
    private val touchCallback: ItemTouchHelper.Callback = createTouchCallback()


    /**
     * 모든 아이템 구현, 하나하나 붙였던것 떼었던것 등을 모두 관리하는 객체
     */
    val adapterController: TimeTableItemListener = AdapterControllerImpl()


    /**
     *이 프레그먼트에 필요한 모든 dagger 객체들 생성 및 interface 로 주입하기 때문에 EntryPoint 와 비슷
     */
    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)

    }

    /**
     * Layout inflated into the AddButtonBinding used by onViewCreated.
     */
    override fun getLayoutId(): Int = R.layout.fragment_change_time_table

    override fun onStart() {
        super.onStart()
        // Re-read on every start so that returning to the screen redraws all rows and scrolls back
        // to the view model's current selection.
        val selectedIndex = timeTableViewModel.getSelectedIndex()
        view?.rootView?.findViewById<RecyclerView>(R.id.timeTableRecyclerView)?.let { recyclerView ->
            recyclerView.adapter?.notifyDataSetChanged()
            recyclerView.smoothScrollToPosition(selectedIndex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before super so the enter transition is held for at most 300 ms while the list
        // loads.
        this.postponeEnterTransition(300L, TimeUnit.MILLISECONDS)
        super.onViewCreated(view, savedInstanceState)

        initViewModels()

        // Without this, a second onViewCreated on the same instance would append the loaded infos
        // after the old ones.
        timeTableList.clear()

        // The add button publishes an ADD_TIME_TABLE action through the shared action view model
        // rather than adding a table here.
        binding.addButton.setOnClickListener {
            changeTimeTableViewModel.requestAction(TimeTableActionViewModel.TimeTableAction.ADD_TIME_TABLE)
        }
        // Each position event redraws the old and new selected rows through the controller, then
        // drops that position's temporary item from the timetable view model.
        changeTimeTableViewModel.positions.observe(viewLifecycleOwner,EventObserver {

            adapterController.onItemEdit(it)

            timeTableViewModel.removeTempItemAt(it)

        })

        // take(1) keeps only the first list emitted, so later emissions cannot add rows again;
        // results are delivered on the main thread.
        timeTableViewModel.loadTimeTableInfos()
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            ?.subscribe (
                TimeTableLoadConsumer(view),
                IgnoreErrorConsumer
            )
            ?.also {
                // Kept so the subscription can be disposed along with the fragment's other work.
                disposables.add(it)
            }
    }

    fun clearCache() {
        // A null cache makes this a no-op.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * 뷰모델을 초기화하는 함수
     */
    private fun initViewModels() {
        // Both view models come from the activity's store, so they are the same instances other
        // screens of that activity see; viewModelFactory must already be set by injection, or
        // reading this lateinit throws.
        this.changeTimeTableViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TimeTableActionViewModel::class.java)
        this.timeTableViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TimeTableViewModel::class.java)
    }

    private fun cancelAlarm(item: TimeTableItem) {
        // Only items with a regular or one-time alarm switched ON had an alarm registered.
        if (item.alarm == "ON" || item.oneTime == "ON") {
            // The same request code, receiver and action as TimeTableFragment.scheduleItemAlarm:
            // the day index (-1 when no weekday matches), then the two-digit start hour and minute.
            val days = listOf(R.string.monday, R.string.thueday, R.string.wednesday, R.string.thursday,
                R.string.friday, R.string.staurday, R.string.sunday).map { getString(it) }
            // For example, an item whose todayString equals the wednesday string and starts at
            // 9:05 gives "2" + "09" + "05", request code 20905; an unmatched day at 9:30 gives
            // "-10930", that is -10930.
            val alarmIndex = days.indexOf(item.todayString).toString() + String.format("%02d", item.startHour) + String.format("%02d", item.startMin)
            val intent = Intent(context, BootReceiver::class.java).setAction("hbs.com.timetablescreen.broadcast.RING_ITEM_ALARM")
            // AlarmManager.cancel matches by request code and by an intent with the same action
            // and component, so these three values must agree with the ones the alarm was set
            // with.
            val pendingIntent = PendingIntent.getBroadcast(context, alarmIndex.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        }
    }

    /**
     * Called while the fields are initialised, so the inner callback exists before any view does.
     */
    private fun createTouchCallback(): ChangeTimeTableTouchCallback {
        return ChangeTimeTableTouchCallback()
    }

    /**
     * Run once per load, on the RecyclerView created for the current view.
     */
    private fun attachTouchHelper(recyclerView: RecyclerView, callback: ItemTouchHelper.Callback) {
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
    }

    inner class ChangeTimeTableTouchCallback : ItemTouchHelper.Callback() {
        /**
         * Dragging is given no directions, so the helper only ever reports swipes.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

            // Vertical swipes are used because horizontal movement already pages the list.
            val swipeFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN

            return makeMovementFlags(0, swipeFlag)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Drag is disabled by the flags above, so this result does not reorder anything.
            return true
        }

        /**
         * A swipe leaves the row moved off its place until the adapter rebinds it; every branch
         * below either rebinds it or removes it.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            // The cast requires the attached adapter to create ChangeTimeTableViewHolder
            // instances.
            val holder = viewHolder as TimeTableAdapter.ChangeTimeTableViewHolder

            // The first table cannot be deleted: notifyItemChanged through onItemClick puts the
            // swiped row back and a toast explains why.
            if (holder.adapterPosition == 0) {

                // onItemClick only redraws the row, which undoes the swipe animation.
                adapterController.onItemClick(holder.adapterPosition)

                Toast.makeText(this@ChangeTimeTableFragment.context, getString(R.string.all_text_can_not_delete_table), Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is built only while a context exists.
                this@ChangeTimeTableFragment.context?.let { context ->
                    AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle(getString(R.string.all_text_delete_title))
                        .setMessage(getString(R.string.all_text_delete_information))
                        .setPositiveButton(
                            R.string.ok_text
                        ) { _: DialogInterface?, _: Int ->
                            holder.binding.timeTableInfo?.also { info ->
                                        Observable.fromCallable {
                                            // Columns are read by position: 0 to 9 map to the item
                                            // fields in order, column 10 is skipped and column 11
                                            // is the index. Columns 4 to 7 must hold integer text,
                                            // or Integer.valueOf throws and the error handler
                                            // shows a toast and records the exception.
                                            // The deleted table's own rows, read before it is dropped.
                                            val timeTableItemCursor = daoLazy.value.queryTable("TIME_TABLE" + info.index)
                                            val items: MutableList<TimeTableItem> = arrayListOf()
                                            if (timeTableItemCursor.moveToFirst()) {
                                                do {
                                                    val tableId = timeTableItemCursor.getString(0)
                                                    val title = timeTableItemCursor.getString(1)
                                                    val day = timeTableItemCursor.getString(2)
                                                    val memo = timeTableItemCursor.getString(3)
                                                    val starTHour: Int = Integer.valueOf(timeTableItemCursor.getString(4))
                                                    val starTMin: Int = Integer.valueOf(timeTableItemCursor.getString(5))
                                                    val endHour: Int = Integer.valueOf(timeTableItemCursor.getString(6))
                                                    val endMin: Int = Integer.valueOf(timeTableItemCursor.getString(7))
                                                    val alarm = timeTableItemCursor.getString(8)
                                                    val todayString = timeTableItemCursor.getString(9)
                                                    val index = timeTableItemCursor.getString(11)

                                                    items.add(
                                                        TimeTableItem(
                                                            tableId,
                                                            title,
                                                            day,
                                                            memo,
                                                            starTHour,
                                                            starTMin,
                                                            endHour,
                                                            endMin,
                                                            alarm,
                                                            todayString,
                                                            index
                                                        )
                                                    )
                                                } while (timeTableItemCursor.moveToNext())
                                            }

                                            // An empty table makes moveToFirst false and yields an
                                            // empty list, which still lets the chain continue.
                                            items
                                        }
                                    .flatMap { items ->
                                        Observable.fromCallable<List<TimeTableItem>> {
                                            // Runs on the io scheduler, so adapterPosition is read off the
                                            // main thread; the view model list and the stored table are
                                            // removed in this order, both by the same swiped position.
                                            // The local list is changed later on the main thread.
                                            timeTableViewModel.removeTimeTable(holder.adapterPosition)
                                            // Dropped only after its rows were read in the step
                                            // above, since the alarms to cancel come from them.
                                            daoLazy.value.dropTimeTable(info.index)
                                            // The rows are passed through unchanged so the
                                            // main-thread step can cancel their alarms.
                                            items
                                        }
                                    }
                                    .flatMap { items -> timeTableViewModel.saveTimeTableInfo(info).map { items } }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ items: List<TimeTableItem> ->
                                        if (items.isNotEmpty()) {
                                            // cancelAlarm itself skips items whose alarm and
                                            // one-time flags are not ON.
                                            for (item in items) {
                                                // Each item of the deleted table has its alarm
                                                // cancelled.
                                                cancelAlarm(item)
                                            }
                                        }
                                        // The local list and the adapter are updated only after
                                        // the database work succeeds; on error the row stays on
                                        // screen.
                                        timeTableList.removeAt(holder.adapterPosition)
                                        // The controller turns this into notifyItemRemoved so the
                                        // strip animates the removal.
                                        adapterController.removeItem(holder.adapterPosition)
                                        // Shown only on success; the error handler shows its own
                                        // toast.
                                        Toast.makeText(context, getString(R.string.delete_text), Toast.LENGTH_SHORT)
                                            .show()

                                    }) { t: Throwable ->
                                        Toast.makeText(context, getString(R.string.snack_bar_option_off), Toast.LENGTH_SHORT).show()
                                        // Any failure in reading, dropping or saving ends up here,
                                        // and the row stays in the list.
                                        FirebaseCrashlytics.getInstance().recordException(t)
                                    }
                                    .also { disposables.add(it) }

                            }

                        }
                        .setNegativeButton(
                            R.string.cancel_text
                        ) { _: DialogInterface?, _: Int ->
                            adapterController.onItemClick(holder.adapterPosition)
                            // Cancel also redraws the row back into place before the toast.
                            Toast.makeText(context, getString(R.string.cancel_information_text), Toast.LENGTH_SHORT)
                                .show()
                        }.setOnCancelListener {
                            // Closing the dialog with back or an outside tap restores the row the
                            // same way as the cancel button.
                            adapterController.onItemClick(holder.adapterPosition)
                        }
                        .create()
                }?.show()
            }
        }
    }

    /**
     * Holds the fragment's view so the RecyclerView can be found from its root when the data
     * arrives.
     */
    inner class TimeTableLoadConsumer(private val view: View) : Consumer<List<TimeTableInfo>> {
        override fun accept(timeTableInfos: List<TimeTableInfo>) {
            /*recyclerView ui update 를 하기 위함.*/
            timeTableList.addAll(timeTableInfos)

            // Sorts by the numeric value of index, so "0", "2", "10" stay in that order where a
            // text sort would put "10" before "2"; an index that is not a number makes toInt
            // throw.
            timeTableList.sortWith(Comparator { t, t2 ->
                t.index.toInt() - t2.index.toInt()
            })

            val rootView = view.rootView
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.timeTableRecyclerView)

            val selectedIndex = timeTableViewModel.getSelectedIndex()

            // A row click only tells the hosting activity, if it is a TimeTableActivity, that a
            // timetable was chosen.
            val changeTimeTableAdapter = TimeTableAdapter(timeTableList, changeTimeTableViewModel) { _: Int, _: View ->
                (activity as? TimeTableActivity)?.onTimeTableSelected()
            }

            recyclerView.adapter = changeTimeTableAdapter

            // Until this call the controller has no adapter and all its notify calls do nothing.
            adapterController.onItemAdd(changeTimeTableAdapter)

            // Set before the scroll below, since smoothScrollToPosition needs a layout manager to
            // act.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }

            // Scrolls to the view model's saved selection so the strip opens on the chosen table.
            recyclerView.smoothScrollToPosition(selectedIndex )

            // Pushes the same index to the action view model so its selection agrees with the
            // scrolled position.
            changeTimeTableViewModel.selectPosition(selectedIndex)

            // Snapping makes each fling stop on a whole page instead of between two tables.
            pagerSnapHelper.attachToRecyclerView(recyclerView)

            // Swipe-to-delete is attached only after data and adapter exist, so early swipes
            // cannot reach an empty list.
            attachTouchHelper(recyclerView, touchCallback)

        }
    }

    /**
     * Load errors are dropped, leaving the list empty and no adapter set.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }

    /**
     * Cleared in onDestroyView through clearCache.
     */
    private var viewCache: HashMap<Any,Any>? = null
    companion object {
        fun createInstance(): ChangeTimeTableFragment {
            // Takes no arguments; all state comes from injection and the activity's view models.
            return ChangeTimeTableFragment()
        }
    }

    /**
     * Must be set by initComponents before onViewCreated reads it in initViewModels.
     */
    lateinit var viewModelFactory : ViewModelFactory
    lateinit var changeTimeTableViewModel : TimeTableActionViewModel
    /**
     * Also read in onStart, so that must run after initViewModels has set it.
     */
    lateinit var timeTableViewModel : TimeTableViewModel

    /**
     * Holds no list itself; it only tells the adapter which positions to redraw.
     */
    class AdapterControllerImpl : TimeTableItemListener {
        private var adapter: TimeTableAdapter? = null
        /**
         * Starts at 0, so the first edit also redraws row 0.
         */
        private var selectedPosition = 0

        override fun onItemClick(index: Int) {
            // Rebinding the row is how swiped-but-kept rows return to their place.
            adapter?.notifyItemChanged(index)
        }

        /**
         * For example, with row 0 selected, onItemEdit(3) redraws rows 0 and 3 and records 3 as
         * the new selection.
         */
        override fun onItemEdit(index: Int) {
            adapter?.notifyItemChanged(selectedPosition)
            adapter?.notifyItemChanged(index)
            selectedPosition = index
        }

        override fun onItemAdd(changeTimeTableAdapter: TimeTableAdapter) {
            // Replaces any earlier adapter, so calls after a reload reach the current strip.
            adapter = changeTimeTableAdapter
        }

        override fun removeItem(position: Int) {
            // Only notifies the adapter; the row must already be removed from the list it shows.
            adapter?.notifyItemRemoved(position)
        }

    }
}
