package hbs.com.timetablescreen.ui.todo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hbs.com.timetablescreen.model.TodoHistory
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.model.TodoList
import hbs.com.timetablescreen.model.init
import hbs.com.timetablescreen.repository.sync.TodoHistoryInteractor
import hbs.com.timetablescreen.repository.sync.TodoInteractor
import hbs.com.timetablescreen.utils.ObservableValue
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TodoViewModel(
    private val todoTableUseCase: TodoInteractor,
    private val todoHistoryUseCase: TodoHistoryInteractor
) : ViewModel() {

    private val mutableMonth = MutableLiveData<Calendar>()
    val month: LiveData<Calendar> = mutableMonth
    fun setMonth(month: Calendar) {
        mutableMonth.value = month
    }

    private val mutableDueTo = MutableLiveData<Calendar>()
    val dueTo: LiveData<Calendar> = mutableDueTo
    fun setDueTo(dueTo: Calendar) {
        mutableDueTo.value = dueTo
    }

    private val mutableTime = MutableLiveData<Calendar>()
    val time: LiveData<Calendar> = mutableTime
    fun setTime(time: Calendar) {
        mutableTime.value = time
    }

    private val mutableTabIndex = MutableLiveData<Int>()
    val tabIndex: LiveData<Int> = mutableTabIndex
    fun setTabIndex(tabIndex: Int) {
        mutableTabIndex.value = tabIndex
    }
    private val mutableCategory = MutableLiveData<String>()
    val category: LiveData<String> = mutableCategory
    fun setCategory(category: String) {
        mutableCategory.value = category
    }

    private val todoItemEvent = ObservableValue<TodoItem>()


    private val mutableCompleted = MutableLiveData<Boolean>()
    val completed: LiveData<Boolean> = mutableCompleted
    fun setCompleted(completed: Boolean) {
        mutableCompleted.value = completed
    }

    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount
    /**
     * Uses postValue, so it may be called off the main thread; the value lands on a later
     * main-thread pass, and of several quick posts only the last is delivered.
     */
    fun setCount(count: Int) {
        mutableCount.postValue(count)
    }

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle
    fun setTitle(title: String) {
        mutableTitle.value = title
    }

    private val mutableSelectedIds = MutableLiveData<MutableList<Long>>(mutableListOf())
    val selectedIds: LiveData<MutableList<Long>> = mutableSelectedIds
    /**
     * Builds a new list with the id appended instead of mutating the held one, so observers get a
     * fresh instance; duplicates are not checked, so selecting an id twice stores it twice.
     */
    fun select(id: Long) {
        mutableSelectedIds.value?.let {
            val new = mutableListOf<Long>()
            new.addAll(it)
            new.add(id)
            mutableSelectedIds.value = new
        }
    }

    fun isSelected(id: Long): Boolean =
        selectedIds.value?.contains(id) ?: false

    /**
     * Empties the held list in place without setting a new value, so observers of selectedIds get
     * no emission from this call.
     */
    fun clearSelection() {
        mutableSelectedIds.value?.clear()
    }

    /**
     * Copies the list, removes the first match of the id, then posts it, so unlike select the
     * change reaches observers asynchronously.
     */
    fun deselect(id: Long) {
        mutableSelectedIds.value?.let {
            val new = mutableListOf<Long>()
            new.addAll(it)
            new.remove(id)
            mutableSelectedIds.postValue(new)
        }
    }

    private val mutableSelectedDate = MutableLiveData<Long>()
    val selectedDate: LiveData<Long> = mutableSelectedDate
    fun setSelectedDate(date: Long) {
        mutableSelectedDate.value = date
    }

    private val mutableRange = MutableLiveData<Pair<Long, Long>>(0L to 0L)
    val range: LiveData<Pair<Long, Long>> = mutableRange

    /**
     * The new start is the previous end: from the initial 0 to 0, updateRangeEnd(5) gives 0 to 5,
     * then updateRangeEnd(9) gives 5 to 9.
     */
    fun updateRangeEnd(long: Long) {
        val start = mutableRange.value?.second ?: 0L
        mutableRange.value = start to long
    }

    fun completeTodoItem(todoItem: TodoItem, calendar: Calendar, completedBoolean: Boolean): Observable<Long> {

            if (todoItem.todoCycleType == -1 && completedBoolean) {
                // Formatting to yyyyMMdd and parsing back drops the time of day, e.g. 14:30 on a
                // date becomes 00:00 of that date in the default time zone.
                val modifyAt = SimpleDateFormat("yyyyMMdd").format(calendar.time)
                val modifyDate = SimpleDateFormat("yyyyMMdd").parse(modifyAt)
                return todoTableUseCase.updateTodoItem(todoItem.copy().apply { finishAt = modifyDate })
                    .flatMap {
                        todoHistoryUseCase.recordTodoHistory(todoItem.id, calendar, completedBoolean)
                    }
            } else {
                val modifyAt = Date().init(9999, 12, 31)
                return todoTableUseCase.updateTodoItem(todoItem.copy().apply { finishAt = modifyAt })
                    .flatMap {
                        todoHistoryUseCase.recordTodoHistory(todoItem.id, calendar, completedBoolean)
                    }
            }
    }

    fun saveTodoItem(todoItem: TodoItem): Observable<Unit> = todoTableUseCase.saveTodoItem(todoItem)

    fun deleteTodoItem(todoItem: TodoItem): Observable<Unit> {
        return todoTableUseCase.deleteTodoItem(todoItem)
    }

    fun insertItem(todoItem: TodoItem): Observable<Long> {
        return todoTableUseCase.insertTodoItem(todoItem)
    }


    fun loadHistory(calendar: Calendar): Observable<List<TodoHistory>> {
        return todoHistoryUseCase.loadTodoHistory(calendar)
    }

    fun loadTodoItems(from: Date): Observable<List<TodoItem>> {
        return todoTableUseCase.getTodoItemsFrom(from).flatMap { todoList ->
            val calendar = Calendar.getInstance().apply { time = from }

            loadHistory(calendar).map { todoHistoryList ->
                val updatedTodoList = TodoList()
                updatedTodoList.addAll(todoList)
                val minuteAt = SimpleDateFormat("yyyyMMdd").format(from)
                val modifyDate = SimpleDateFormat("yyyyMMdd").parse(minuteAt)
                // History entries are applied in list order before checkStateToFinish sees the
                // midnight-truncated from date.
                todoHistoryList.forEach {
                    updatedTodoList.changeFinishState(it)
                }

                updatedTodoList.checkStateToFinish(modifyDate)
                return@map updatedTodoList.toList()
            }

        }
    }


}
