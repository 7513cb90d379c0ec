package hbs.com.timetablescreen.ui.todo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.broadcast.TodoScreenWidget
import hbs.com.timetablescreen.databinding.FragmentTodoBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.TodoContentListItem
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.todo.calendar.CalendarAdapter
import hbs.com.timetablescreen.utils.CenterLayoutManager
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.updateWidget
import hbs.com.timetablescreen.view.CustomSnackBarManager
import hbs.com.timetablescreen.worker.TodoReminderScheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TodoFragment : BaseFragment<FragmentTodoBinding>() {

    companion object {
        /**
         * Creates the fragment with no arguments; its state comes from injection and the view
         * model.
         */
        fun create(): TodoFragment {
            val fragment = TodoFragment()
            return fragment
        }
    }

    /**
     * Assigned in setupViewModel. Reading it earlier, including through calendarAdapter's lazy
     * initializer, throws because it is lateinit.
     */
    lateinit var todoViewModel: TodoViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    lateinit var todoSchedulerManager: TodoReminderScheduler

    // opens the update screen for the clicked item
    private val todoContentAdapter: TodoListAdapter = TodoListAdapter(disposables) { view, clickedTodoItem ->
        val intent = Intent(context, TodoUpdateActivity::class.java).apply {
            // Request code 301 routes the returned result to the 301 branch of the handler in
            // registerActivityResultListener.
            putExtra("TodoItem", clickedTodoItem)
        }
        (activity as TimeTableActivity).startActivityForResultWithTransition(view, intent, 301, "ENTER_TODO_UPDATE")
    }

    val calendarAdapter: CalendarAdapter by lazy {
        CalendarAdapter(todoViewModel) {
            // scroll the day calendar to the given position
            binding.rvDayCalendar.smoothScrollToPosition(it)
        }
    }

    /**
     * Extends the calendar's date list; the initial setup and the scroll listener pass it lists to
     * fill.
     */
    val calendarDateExpander = DateSequence()

    /**
     * Attached to the day calendar so that a fling settles on one item at a time.
     */
    val snapHelper: SnapHelper = PagerSnapHelper()

    override fun getLayoutId(): Int = R.layout.fragment_todo

    /**
     * Switches between the empty container and the list; only the empty branch refreshes the title
     * text.
     */
    private fun updateEmptyState(list: List<TodoItem>) {
        if (list.isEmpty()) {
            showEmptyMessage()
            binding.clTodoEmptyContainer.visibility = View.VISIBLE
            binding.rvTodoList.visibility = View.GONE
        } else {
            binding.clTodoEmptyContainer.visibility = View.GONE
            binding.rvTodoList.visibility = View.VISIBLE
        }
    }

    private fun showEmptyMessage() {
        // Without a selected day it returns early, and the title keeps whatever text it had.
        val selectionCalendar = Calendar.getInstance()
        val todayCalendar = Calendar.getInstance()
        val selectDate = Date()
        // 선택된 달력의 시간이 없다.
        val selectedTime = todoViewModel.selectedDate.value ?: return
        selectDate.time = selectedTime
        selectionCalendar.time = selectDate

        // Formatting today as yyyyMMdd and parsing it back drops the time, which gives today's
        // midnight in the default time zone. If that midnight is after the selected time, the day
        // is in the past and the past-tense text is used. Any moment of today is not before
        // midnight, so today gets the present-tense text.
        val dueTodoSdf = SimpleDateFormat("yyyyMMdd")
        val dueTodoDateString = dueTodoSdf.format((todayCalendar.time))
        val todayTime = SimpleDateFormat("yyyyMMdd").parse(dueTodoDateString)
        if (todayTime?.after(selectDate) == true) {
            binding.tvTodoEmptyTitle.text = getString(R.string.all_text_was_no_schedule)
        } else {
            binding.tvTodoEmptyTitle.text = getString(R.string.all_text_is_no_schedule)
        }
    }

    // keeps the shown month in sync and extends the day calendar at both ends
    private fun setupCalendarScrollListener() {
        // Attached only after the first list is committed, so the extension logic does not run
        // before that first submit.
        binding.rvDayCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posting moves the work out of the scroll callback, where adapter contents must
                // not change. It also runs after layout, so the visible positions match the new
                // layout.
                binding.root.post {
                    // The visible positions are used as indexes into currentList, so an empty list
                    // has to stop here.
                    if ( calendarAdapter.currentList.size == 0 ) {
                        return@post
                    }
                    val lastVisibleItemPosition = (binding.rvDayCalendar.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
                    val firstVisibleItemPosition = (binding.rvDayCalendar.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    // The shown month follows the date at the last visible position. setMonth is
                    // called only when the month number differs, so scrolling within a month does
                    // not emit it again.
                    val lastDate = calendarAdapter.currentList[lastVisibleItemPosition]
                    val calendar = Calendar.getInstance().apply {
                        time = lastDate
                    }
                    if (todoViewModel.month.value?.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
                        todoViewModel.setMonth(calendar)
                    }
                    // first item visible: extend the list
                    if (firstVisibleItemPosition == 0) {
                        // A fresh copy of currentList is extended and submitted, so the adapter
                        // gets a new list instance to diff. Reaching position 0 calls
                        // addFutureDates; reaching the last index calls addPastDates.
                        val addPastCalendar = ArrayList<Date>().apply {
                            addAll(calendarAdapter.currentList)
                        }
                        calendarDateExpander.addFutureDates(addPastCalendar)
                        calendarAdapter.submitList(addPastCalendar)
                        // Returning here stops one pass from extending both ends when the whole
                        // list fits on screen.
                        return@post
                    }
                    // last item visible: extend the list
                    if (lastVisibleItemPosition == calendarAdapter.currentList.lastIndex) {
                        val addFutureCalendar = ArrayList<Date>().apply {
                            addAll(calendarAdapter.currentList)
                        }
                        calendarDateExpander.addPastDates(addFutureCalendar)
                        calendarAdapter.submitList(addFutureCalendar)
                    }
                }
            }
        })
    }

    /**
     * Runs once the fragment is resumed. Both DateSequence calls fill the same empty list, so that
     * list holds the dates on both sides of its middle.
     */
    private fun initTodoCalendarRecyclerView() {
        lifecycleScope.launchWhenResumed {
            val emptyCalendarList = ArrayList<Date>()

            calendarDateExpander.addPastDates(emptyCalendarList)
            calendarDateExpander.addFutureDates(emptyCalendarList)

            // the middle date is selected first
            todoViewModel.setSelectedDate(emptyCalendarList[emptyCalendarList.size / 2].time)

            // Tells RecyclerView that content changes do not change its own size, so updates can
            // skip a full relayout.
            binding.rvDayCalendar.setHasFixedSize(true)
            binding.rvDayCalendar.apply {
                adapter = calendarAdapter
                layoutManager = CenterLayoutManager(this.context, RecyclerView.HORIZONTAL, true)
            }
            snapHelper.attachToRecyclerView(binding.rvDayCalendar)

            // The callback runs after the list is committed. 300 ms later it attaches the scroll
            // listener and scrolls to itemCount / 2, the same middle index whose date was selected
            // above. For example, 61 dates give index 30 in both places.
            calendarAdapter.submitList(emptyCalendarList) {
                binding.root.postDelayed({
                    setupCalendarScrollListener()
                    binding.rvDayCalendar.smoothScrollToPosition(calendarAdapter.itemCount / 2)
                }, 300)
            }
        }
    }

    /**
     * Loads the items up to 23:59:59 of the current day as the starting contents of the list.
     */
    private fun setupTodoList() {
        todoContentAdapter.todoViewModel = todoViewModel
        todoContentAdapter.todoSchedulerManager = todoSchedulerManager
        binding.rvTodoList.adapter = todoContentAdapter
        binding.rvTodoList.layoutManager = LinearLayoutManager(context)
        val date = getEndOfToday()
        todoContentAdapter.choiceCalendar = date

        // An empty result returns early, so the adapter rows and the empty-state views stay as
        // they were. Otherwise the rows are rebuilt, and after the commit, if a context is still
        // attached, the empty state and the finished selections are refreshed.
        disposables.add(todoViewModel.loadTodoItems(date.time)
            .subscribe({ todoList ->
                if (todoList.size == 0) return@subscribe
                todoContentAdapter.submitList(buildContentList(todoList)) {
                    context?.let {
                        updateEmptyState(todoList)
                        syncFinishedTodos(todoList)
                    }
                }
            }, LoadErrorHandler))
    }

    /**
     * Sets the activity title to the to-do string; when the fragment is detached, context is null
     * and nothing happens.
     */
    private fun setActivityTitle() {
        val title = context?.resources?.getString(R.string.all_text_todo)
        title?.let { (activity as TimeTableActivity).setTitle(it) }
    }


    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setupViewModel() {
        todoViewModel = ViewModelProvider(this, viewModelFactory).get(TodoViewModel::class.java)
        binding.viewModel = todoViewModel


        todoViewModel.selectedDate.observe(viewLifecycleOwner, SelectedDateObserver())

        // A range end of 0L is treated as unset; otherwise only the calendar cell holding that
        // time is redrawn.
        todoViewModel.range.observe(viewLifecycleOwner) {
            it.let { range ->
                if (range.second != 0L) {
                    calendarAdapter.notifyItemChanged(calendarAdapter.indexOfTime(range.second))
                }
            }
        }

        // Any change to the selected ids reloads the selected day's items and rebuilds the rows.
        // The submit is posted to the root view, so it runs on the UI thread.
        todoViewModel.selectedIds.observe(viewLifecycleOwner) {
            val calendar = getChoiceTodoCalendar()
            todoViewModel.loadTodoItems(calendar.time)
                .subscribe({
                    val emptyList = ArrayList<TodoItem>().apply {
                        addAll(it)
                    }
                    binding.root.post {
                        todoContentAdapter.submitList(buildContentList(emptyList))
                    }
                }, RefreshErrorHandler)
        }
    }

    private fun initPlaceholder() {
    }

    /**
     * Replays the Lottie animation once a second on the main thread. The subscription is kept in
     * disposables with the others.
     */
    private fun startTimerUpdates() {
        disposables.add(Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.lottieAnimationView.playAnimation()
            }
        )
    }

    /**
     * Called on each resume. The old handler is cleared and then replaced, so the activity holds
     * one handler, and it refers to this fragment.
     */
    private fun registerActivityResultListener() {
        (activity)?.let {
            (it as TimeTableActivity).todoListener = null
            it.todoListener = object : ActivityResultHandler {
                override fun onActivityResult(
                    requestCode: Int,
                    resultCode: Int,
                    data: Intent?
                ) {
                    // Request 300: result 200 shows a completion message and adds the returned
                    // item; result 400 shows a failure message.
                    if (requestCode == 300) {
                        val snackBarManager = CustomSnackBarManager {
                            data?.getParcelableExtra<TodoItem>("todoItem")?.let { deleteTodo(it) }
                        }
                        if (resultCode == 200) {
                            val title = data?.getStringExtra("title")
                            val year = data?.getStringExtra("year")
                            val month = data?.getStringExtra("month")
                            val day = data?.getStringExtra("day")
                            if (year != null) {
                                // The year, month and day are joined with no separator, then come
                                // the title and the completion tail. Without a year, only the
                                // title is quoted.
                                val message = "\'${year}${month}${day}, $title\', ${resourceProvider.getString(R.string.all_todo_insert_completed_tail)}"
                                snackBarManager.show(it.binding.navigationBottom, message, true)
                            } else {
                                val message = "\'${title}\', ${resourceProvider.getString(R.string.all_todo_insert_completed_tail)}"
                                snackBarManager.show(it.binding.navigationBottom, message, true)
                            }
                            data?.getParcelableExtra<TodoItem>("todoItem")?.let { addTodo(it) }
                        } else if (resultCode == 400) {
                            snackBarManager.show(it.binding.navigationBottom, getString(R.string.all_fail_insert_todo), false)
                        }
                    } else if (requestCode == 301) {
                        val snackBarManager = CustomSnackBarManager {
                            data?.getParcelableExtra<TodoItem>("todoItem")?.let { deleteTodo(it) }
                        }
                        // 삭제 되었을때.
                        if (resultCode == 201) {
                            snackBarManager.show(it.binding.navigationBottom, getString(R.string.delete_text), false)
                            data?.getParcelableExtra<TodoItem>("todoItem")?.let { deleteTodo(it) }
                        } else if (resultCode == 202) {
                            // 수정 되었을때.
                            snackBarManager.show(it.binding.navigationBottom, getString(R.string.update_text_information), false)
                            data?.getParcelableExtra<TodoItem>("todoItem")?.let { updateTodo(it) }
                        } else if (resultCode == 400) {
                            snackBarManager.show(it.binding.navigationBottom, getString(R.string.all_fail_insert_todo), false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies isFinished into the view model's selection. Each finished item's id is selected
     * unless isSelected already reports it. Unfinished items are not deselected here.
     */
    private fun syncFinishedTodos(items: List<TodoItem>) {
        items.forEach {
            if (it.isFinished) {
                if (!todoViewModel.isSelected(it.id.toLong())) {
                    todoViewModel.select(it.id.toLong())
                }
            }
        }
    }

    /**
     * Appends the item to a copy and rebuilds the rows, so the item is sorted into its group.
     * After the commit, the list scrolls to the final row.
     */
    private fun addTodoToList(list: List<TodoItem>, item: TodoItem) {
        val emptyList = ArrayList<TodoItem>()
        emptyList.addAll(list)
        emptyList.add(item)
        val cl = buildContentList(emptyList)
        updateEmptyState(emptyList)
        todoContentAdapter.submitList(cl) {
            binding.rvTodoList.smoothScrollToPosition(todoContentAdapter.currentList.lastIndex)
        }
    }

    /**
     * Always adds two header rows with the fixed ids 89999 and 99999, then one row per item keyed
     * by that item's id. sortWith is a stable sort on viewType, so rows are grouped by view type
     * and items keep their input order within each group.
     */
    private fun buildContentList(list: List<TodoItem>) : List<TodoContentListItem> {
        val cl = ArrayList<TodoContentListItem>()
        cl.add(TodoContentListItem(viewType = TodoItemViewType.FINISHED_HEADER, id = 89999L))
        cl.add(TodoContentListItem(viewType = TodoItemViewType.NOT_FINISHED_HEADER, id = 99999L))
        list.forEach {
            if (it.isFinished) {
                cl.add(TodoContentListItem(it, TodoItemViewType.FINISHED_CONTENT, it.id.toLong()))
            } else {
                cl.add(TodoContentListItem(it, TodoItemViewType.NOT_FINISHED_CONTENT, it.id.toLong()))
            }
        }
        if (cl.size > 1) {
            cl.sortWith(TodoContentComparator())
        }
        return cl
    }

    /**
     * Returns 23:59:59 of the selected day, so a load covers that whole day. With no selected date
     * it returns the current time unchanged. Milliseconds keep the value they had when the
     * calendar was created.
     */
    private fun getChoiceTodoCalendar(): Calendar {
        val calendar = Calendar.getInstance()

        val date = Date()
        todoViewModel.selectedDate.value?.let { longTime ->
            date.time = longTime
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
        }

        return calendar
    }

    /**
     * Gives the same end-of-day time as getChoiceTodoCalendar, but for the current day.
     */
    private fun getEndOfToday(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    fun deleteTodo(todoItem: TodoItem) {

        disposables.add(todoViewModel.deleteTodoItem(todoItem).subscribe({
            val list = ArrayList<TodoItem>().apply {
                todoContentAdapter.currentList.forEach { contentItem -> contentItem.todoItem?.let { add(it) } }
                remove(todoItem)
            }
            todoContentAdapter.submitList(buildContentList(list)) {
                context?.let {
                    updateEmptyState(list)
                    if (list.isNotEmpty()) binding.rvTodoList.smoothScrollToPosition(todoContentAdapter.currentList.lastIndex)
                }
            }

            todoSchedulerManager.cancelReminder(todoItem)

            context?.let { it.updateWidget(TodoScreenWidget::class.java) }
        }, DeleteErrorHandler))
    }

    /**
     * After saving, every current item with the same id is removed and the saved one is appended,
     * so an edit replaces its row instead of adding a second one. The reminder is rescheduled only
     * when alarmFlag is set.
     */
    fun updateTodo(todoItem: TodoItem) {
        disposables.add(todoViewModel.saveTodoItem(todoItem).subscribe({
            val list = ArrayList<TodoItem>().apply {
                todoContentAdapter.currentList.forEach { contentItem -> contentItem.todoItem?.let { add(it) } }
                // filter builds a separate list, so removing from this list while looping over
                // that one is allowed.
                filter { it.id == todoItem.id }.forEach {
                    if (it.id == todoItem.id) {
                        remove(it)
                    }
                }
                add(todoItem)
            }
            val list2 = buildContentList(list)
            todoContentAdapter.submitList(list2) {
                context?.let {
                    updateEmptyState(list)
                    if (list.isNotEmpty()) binding.rvTodoList.smoothScrollToPosition(todoContentAdapter.currentList.lastIndex)
                }
            }

            // 알람 예약 재설정
            if (todoItem.alarmFlag) {
                todoSchedulerManager.rescheduleReminder(todoItem)
            }

            context?.let { it.updateWidget(TodoScreenWidget::class.java) }
        }, UpdateErrorHandler))
    }

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }


    /**
     * Hands each result to the handler registered in registerActivityResultListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val timeTableActivity = activity as? TimeTableActivity
        timeTableActivity?.todoListener?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The title and the result handler are set here, not once, so they are restored each time this
     * fragment becomes visible again.
     */
    override fun onResume() {
        super.onResume()
        setActivityTitle()
        registerActivityResultListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition(300L, TimeUnit.MILLISECONDS)
        todoSchedulerManager = TodoReminderScheduler(binding.root.context)
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        initTodoCalendarRecyclerView()
        setupTodoList()
        // Returns early if selectedDate has no value yet.
        showEmptyMessage()
        initPlaceholder()
        startTimerUpdates()
    }

    // adds the item to the shown list only when its due date fits the selected day
    fun addTodo(todoItem: TodoItem) {
        val list = ArrayList<TodoItem>().apply {
            todoContentAdapter.currentList.forEach { contentItem ->
                contentItem.todoItem?.let { add(it) }
            }
        }

        val todoItemCalendar = Calendar.getInstance()
        val selectionCalendar = Calendar.getInstance()
        val todayCalendar = Calendar.getInstance()

        todoItemCalendar.time = todoItem.dueTo

        val date = Date()
        // Everything below, including the reminder and the widget update, runs only when a day is
        // selected.
        todoViewModel.selectedDate.value?.let {
            date.time = it
            selectionCalendar.time = date
            val dueTodoSdf = SimpleDateFormat("yyyyMMdd")
            val yyyyMMddTodo = dueTodoSdf.format((todoItemCalendar.time))
            val choiceDaySdf = SimpleDateFormat("yyyyMMdd")
            val yyyyMMddSelectionDay = choiceDaySdf.format((selectionCalendar.time))
            val nowDaySdf = SimpleDateFormat("yyyyMMdd")
            val yyyyMMddToday = nowDaySdf.format((todayCalendar.time))

            // The days are compared as yyyyMMdd numbers, which sort in the same order as the days.
            // If the selected day is today or later, the item is shown when it is due that day or
            // after. If the selected day is past, it is shown only when due on that exact day.
            if (yyyyMMddToday.toInt() <= yyyyMMddSelectionDay.toInt()) {
                if (yyyyMMddTodo.toInt() >= yyyyMMddSelectionDay.toInt()) {
                    list.let { items -> addTodoToList(items, todoItem) }
                }
            } else {
                if (yyyyMMddTodo.toInt() == yyyyMMddSelectionDay.toInt()) {
                    list.let { items -> addTodoToList(items, todoItem) }
                }
            }

            // 알람 예약 설정
            if (todoItem.alarmFlag) {
                todoSchedulerManager.scheduleReminder(todoItem)
            }

            context?.let { it.updateWidget(TodoScreenWidget::class.java) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Each new selected day clears the view model's selection, points the adapter at 23:59:59 of
     * that day and reloads. The range end is updated before the submit. After the commit, the
     * empty state is refreshed and finished items are selected again.
     */
    private inner class SelectedDateObserver : Observer<Long> {
        override fun onChanged(selectedTime: Long) {
            val calendar = getChoiceTodoCalendar()
            todoViewModel.clearSelection()
            todoContentAdapter.choiceCalendar = calendar
            disposables.add(todoViewModel.loadTodoItems(calendar.time)
                .subscribe({ todoList ->
                    todoViewModel.updateRangeEnd(selectedTime)
                    todoContentAdapter.submitList(buildContentList(todoList)) {
                        context?.let {
                            updateEmptyState(todoList)
                            syncFinishedTodos(todoList)
                        }
                    }

                }, ObserveErrorHandler))
        }
    }

    /**
     * Orders rows by viewType alone, using viewType's own comparison.
     */
    class TodoContentComparator : Comparator<TodoContentListItem> {
        override fun compare(a: TodoContentListItem, b: TodoContentListItem): Int = compareValues(a.viewType, b.viewType)
    }

    /**
     * Error consumers passed to subscribe; each one ignores the throwable, so a failure leaves the
     * views as they were.
     */
    object LoadErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
    object ObserveErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
    object RefreshErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
    object DeleteErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
    object UpdateErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}
