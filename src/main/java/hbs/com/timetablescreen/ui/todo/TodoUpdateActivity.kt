package hbs.com.timetablescreen.ui.todo

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityTodoUpdateBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.utils.ads.TimePickerDialog
import hbs.com.timetablescreen.utils.getCurrentLocale
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class TodoUpdateActivity : BaseActivity<ActivityTodoUpdateBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var timeTableViewModel: TimeTableViewModel
    lateinit var todoViewModel: TodoViewModel

    /**
     * Created in setupCategoryChips, so it must not be read before setupViews has run; the
     * single-select predicate keeps it to at most one category key.
     */
    lateinit var selectionTracker: SelectionTracker<Long>

    override fun getLayoutId2(): Int = R.layout.activity_todo_update

    override fun isCustomLayout(): Boolean = true

    /**
     * Builds a one-line label for a linked timetable slot and zero-pads each time part to two
     * digits. For example, start 9:05, end 10:30 and subject Math give "<day>, 09:05 ~ 10:30,
     * Math", where the day part is the item's todayString.
     */
    private fun formatTimeTableItem(item: TimeTableItem): String {
        return with(item) {
            val day = todayString
            val startTimeHourFormatted = "%02d".format(startHour)
            val startTimeMinFormatted = "%02d".format(startMin)
            val endTimeHourFormatted = "%02d".format(endHour)
            val endTimeEndFormatted = "%02d".format(endMin)
            "$day, $startTimeHourFormatted:$startTimeMinFormatted ~ $endTimeHourFormatted:$endTimeEndFormatted, $subject"
        }
    }

    private fun setupCategoryChips(view: RecyclerView, todoItem: TodoItem?) {
        val adapter = TodoRegistCategoryAdapter()
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        selectionTracker = SelectionTracker.Builder<Long>(
            "TodoRegistCategory",
            view,
            StableIdKeyProvider(view),
            TodoRegistCategoryLookup(view),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
            .also { adapter.setSelectionTracker(it) }
            .also { tracker ->
                todoItem?.apply {
                    category?.apply {
                        if (isNotEmpty()) {
                            // The stored category string is parsed to a Long key and selected 200
                            // ms later. By then the rest of this method, including submitList and
                            // the observer registration, has already run, so the restored
                            // selection also reaches setCategory.
                            binding.root.postDelayed({
                                todoItem?.apply {
                                    category?.apply {
                                        this@TodoUpdateActivity.selectionTracker.select(toLong())
                                    }
                                }
                            }, 200)
                        }
                    }
                }
            }

        // Chip labels come straight from the categories string array, in resource order.
        val list = loadCategories(view.context.resources)

        adapter.submitList(list)

        val observer = object : SelectionTracker.SelectionObserver<Long>() {
            // With single selection the loop sees at most one key. When a chip is deselected the
            // selection is empty, nothing runs, and the view model keeps its previous category.
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                val items = selectionTracker.selection
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val nextLong = iterator.next()
                    todoViewModel.setCategory("$nextLong")
                }
            }
        }

        selectionTracker.addObserver(observer)
    }


    private fun initViewModels() {
        timeTableViewModel = ViewModelProvider(this, viewModelFactory).get(TimeTableViewModel::class.java)
        todoViewModel = ViewModelProvider(this, viewModelFactory).get(TodoViewModel::class.java)
    }


    private fun loadCategories(resources: Resources): ArrayList<String> {
        val list = ArrayList<String>()

        val array = resources.getStringArray(R.array.categories).toList()
        list.addAll(array)
        return list
    }

    private fun bindTodoItem(todoItem: TodoItem?) {
        todoItem?.apply {
            val dueToCalendar = Calendar.getInstance()
            val alarmCalendar = Calendar.getInstance()

            binding.etTodoTitle.setText(title)
            binding.etTodoContent.setText(content)
            alarmCalendar.time = alarmTime
            dueToCalendar.time = dueTo


            // The due date label is the year plus year_text, then the short month name, then the
            // day plus day_text, all prefixed with "~". The month name falls back to the default
            // locale when the current locale gives null.
            val year = "${dueToCalendar.get(Calendar.YEAR)}${getString(R.string.year_text)}"
            val month = dueToCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, this@TodoUpdateActivity.getCurrentLocale())
                ?: dueToCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
            val day = "${dueToCalendar.get(Calendar.DAY_OF_MONTH)}${getString(R.string.day_text)}"


            // Only due dates before the year 3000 are shown
            if (dueToCalendar.get(Calendar.YEAR) < 3000) {
                binding.tvTodoDate.text = "~${year}${month}${day}"
                todoViewModel.setDueTo(dueToCalendar)
            }

            // Calendar.HOUR is the 12-hour field (0 to 11), so an alarm at 21:07 shows as the PM
            // marker followed by 09:07, and one at 12:30 as PM 00:30.
            val time = StringBuilder().run {
                val calendar = alarmCalendar

                val amPm = calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, binding.root.context.getCurrentLocale())
                    ?: calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault())

                append(amPm)
                    .append(" ").append("%02d".format(calendar.get(Calendar.HOUR)))
                    .append(":").append("%02d".format(calendar.get(Calendar.MINUTE)))
            }
            binding.tvTodoTime.text = time
            // This runs whatever the year, so the view model holds the due date even when the
            // label above was not set.
            todoViewModel.setDueTo(dueToCalendar)
            todoViewModel.setTime(alarmCalendar)

            // The saved link (tab index and timetable title) is stored first, and then the
            // matching slot is loaded to fill the link label. A load error is ignored and the
            // label keeps its layout text; the subscription is added to lifecycleDisposables.
            todoViewModel.setTabIndex(linkTimeTableIndex)
            todoViewModel.setTitle(timeTableTitle)
            timeTableViewModel.loadTimeTableItem(this.timeTableTitle, linkTimeTableIndex.toString())
                .subscribe({ info ->
                    val formattedTitle = formatTimeTableItem(info)
                    binding.tvChainTimetable.text = formattedTitle
                }, {})
                .apply { lifecycleDisposables.add(this) }
        }
    }

    /**
     * Opens the time picker preset to the view model's current time, or 00:00 when none is set.
     * Each change writes the new time to both the label and the view model.
     */
    private fun showTimePickerDialog(timeView: TextView, viewModel: TodoViewModel) {
        TimePickerDialog(this, TimePicker.OnTimeChangedListener { view, hour, minute ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Converts to a 12-hour label: 14:05 becomes PM 02:05, and hour 12 becomes 00,
            // matching the Calendar.HOUR label in bindTodoItem.
            val hourText = if (hour >= 12) hour - 12 else hour
            val dayNight = if (hour >= 12) getString(R.string.pm_text) else getString(R.string.am_text)

            val hoursFormat = "%02d".format(hourText)
            val minutesFormat = "%02d".format(minute)

            val newTimeStr = "$dayNight $hoursFormat:$minutesFormat"
            timeView.text = newTimeStr
            viewModel.setTime(calendar)
        }).apply {

            val hour = viewModel.time.value?.get(Calendar.HOUR_OF_DAY) ?: 0
            val minute = viewModel.time.value?.get(Calendar.MINUTE) ?: 0
            setTime(hour, minute)
            show()
        }
    }


    fun setupViews(todoItem: TodoItem?) {
        setupCategoryChips(binding.rvTodoCategoryChips, todoItem)
        setupToolbar(binding.toolbar, getString(R.string.all_text_update_todo), true)

        binding.tvTodoTime.setOnClickListener {
            showTimePickerDialog(it as TextView, todoViewModel)
        }

        binding.tvTodoDate.setOnClickListener {
            // A picked date replaces the due date in the view model and relabels the field in the
            // same format as bindTodoItem, with no year check here.
            val datePickerDialog = TodoDatePickerDialog(it.context) { calendar ->
                val year = "${calendar.get(Calendar.YEAR)}${it.context.getString(R.string.year_text)}"
                val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, it.context.getCurrentLocale())
                    ?: calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                val day = "${calendar.get(Calendar.DAY_OF_MONTH)}${it.context.getString(R.string.day_text)}"

                todoViewModel.setDueTo(calendar)
                binding.tvTodoDate.text = "~${year}${month}${day}"
            }
            datePickerDialog.show()
        }

        binding.tvChainTimetable.setOnClickListener {
            // Choosing a slot stores its index, together with the timetable name currently held by
            // timeTableViewModel, as the link.
            val linkDialog = TodoLinkDialog(it.context, timeTableViewModel) { timetableItem ->
                todoViewModel.setTabIndex(timetableItem.index)
                val title = timeTableViewModel.getTimeTableName()
                todoViewModel.setTitle(title)
                binding.tvChainTimetable.text = formatTimeTableItem(timetableItem)
            }
            linkDialog.show()
        }

        binding.btnTodoUpdate.setOnClickListener {
            val todoTitle = binding.etTodoTitle.text.toString()
            val todoContent = binding.etTodoContent.text.toString()
            // Null when no due date was ever set in the view model.
            val dueTo = todoViewModel.dueTo.value?.time

            todoItem?.apply {

                val todoUUID = id
                val finished = isFinished
                val todoItem =
                    TodoItem.Builder(todoTitle).content(todoContent).dueTo(dueTo)
                        .alarmTime(todoViewModel.time.value?.time)
                        .linkTimeTableIndex(todoViewModel.tabIndex.value)
                        .linkTimeTableTitle(todoViewModel.title.value)
                        .alarmFlag(todoViewModel.completed.value)
                        .todoCycleType(todoViewModel.count.value)
                        .category(todoViewModel.category.value).build().apply {
                            id = todoUUID
                            isFinished = finished
                        }

                val bundle = Intent()
                bundle.putExtra("todoItem", todoItem)
                setResult(202, bundle)
                supportFinishAfterTransition()
            }

        }

        // The activity closes with code 201 only after deleteTodoItem completes; an error is
        // swallowed and the screen stays open.
        binding.btnTodoDelete.setOnClickListener {
            todoItem?.also { item ->
                todoViewModel.deleteTodoItem(item)
                    .subscribe({
                        val data = Intent()
                        data.putExtra("todoItem", item)
                        setResult(201, data)
                        supportFinishAfterTransition()
                    }, {})
            }
        }

        if (todoItem != null && todoItem.alarmFlag) {
            todoViewModel.setCompleted(true)
            binding.tvAlarmChip.isActivated = true
            binding.tvAlarmChip.text = resources.getStringArray(R.array.todo_alarms)[0]
        } else {
            todoViewModel.setCompleted(false)
            binding.tvAlarmChip.isActivated = false
            binding.tvAlarmChip.text = resources.getStringArray(R.array.todo_alarms)[1]
        }


        when (todoItem?.todoCycleType) {
            -1 -> {
                todoViewModel.setCount(-1)
                binding.tvDateChip.isActivated = false
                binding.tvDateChip.text = resources.getStringArray(R.array.todo_cycles)[0]
            }
            -2 -> {
                todoViewModel.setCount(-2)
                binding.tvDateChip.isActivated = true
                binding.tvDateChip.text = resources.getStringArray(R.array.todo_cycles)[1]
            }
        }


        binding.tvAlarmChip.setOnClickListener {
            // The toggle compares the chip's current text with the resource labels, so the text
            // decides the state. Any text other than the index 0 label switches the alarm on and
            // shows a notice.
            when (binding.tvAlarmChip.text) {
                resources.getStringArray(R.array.todo_alarms)[0] -> {
                    todoViewModel.setCompleted(false)
                    binding.tvAlarmChip.isActivated = false
                    binding.tvAlarmChip.text = resources.getStringArray(R.array.todo_alarms)[1]
                }
                else -> {
                    todoViewModel.setCompleted(true)
                    binding.tvAlarmChip.isActivated = true
                    binding.tvAlarmChip.text = resources.getStringArray(R.array.todo_alarms)[0]

                    Toast.makeText(
                        this, resources.getString(R.string.alarm_information_text),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        binding.tvDateChip.setOnClickListener {
            // The cycle chip uses the same text-driven toggle. The index 0 label switches to -2,
            // and any other text, including the layout default, switches to -1.
            when (binding.tvDateChip.text) {
                resources.getStringArray(R.array.todo_cycles)[0] -> {
                    todoViewModel.setCount(-2)
                    binding.tvDateChip.isActivated = true
                    binding.tvDateChip.text = resources.getStringArray(R.array.todo_cycles)[1]
                }
                else -> {
                    todoViewModel.setCount(-1)
                    binding.tvDateChip.isActivated = false
                    binding.tvDateChip.text = resources.getStringArray(R.array.todo_cycles)[0]
                }
            }
        }
    }

    override fun setupComponent() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.clearFocus()
        val todoItem = intent.getParcelableExtra<TodoItem?>("TodoItem")
        initViewModels()
        setupViews(todoItem)
        bindTodoItem(todoItem)
    }

    /**
     * Assigns binding from a new inflation of the layout and registers that root for the hold
     * transition named ENTER_TODO_UPDATE.
     */
    override fun setupSharedElementTransitions() {
        super.setupSharedElementTransitions()

        binding = ActivityTodoUpdateBinding.inflate(LayoutInflater.from(this))
        setupHoldTransition(binding.root, "ENTER_TODO_UPDATE")
    }
}
