package hbs.com.timetablescreen.ui.todo

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.databinding.ActivityTodoRegisterBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.utils.ResourceProvider
import hbs.com.timetablescreen.utils.getCurrentLocale
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * setupComponent fills the injected fields. The view models are lateinit and exist only after
 * initViewModels, so any listener that touches them must fire after onCreate.
 */
class TodoRegisterActivity : BaseActivity<ActivityTodoRegisterBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    lateinit var todoViewModel: TodoViewModel
    lateinit var timeTableViewModel: TimeTableViewModel

    //시간표 스케줄 정보 텍스트
    private fun TimeTableItem.describe(): String {
        // Each time part is zero-padded to two digits, so startHour 9, startMin 5, endHour 10,
        // endMin 0 gives '09:05 ~ 10:00' between the day text and the subject.
        val start_hour = String.format("%02d", startHour)
        val start_minute = String.format("%02d", startMin)
        val end_hour = String.format("%02d", endHour)
        val end_minute = String.format("%02d", endMin)
        return "$todayString, ${start_hour}:${start_minute} ~ ${end_hour}:${end_minute}, $subject"
    }

    private fun setupViews() {

        val todoCategoryRecyclerView = binding.rvTodoCategoryChips
        setupCategoryChips(todoCategoryRecyclerView)

        // Toolbar Setting
        setupToolbar(binding.toolbar, getString(R.string.all_text_add_todo), true)

        //시간버튼 클릭
        binding.tvTodoTime.setOnClickListener {
            it as TextView
            showTimePicker(it, todoViewModel)
        }

        //날짜버튼 클릭
        binding.tvTodoDate.setOnClickListener {
            // The callback receives the picked date and stores it as the due date. It shows the
            // date as '~' followed by year, month name and day, with the year and day suffixes
            // taken from resources.
            TodoDatePickerDialog(it.context) { calendar ->
                val year = "${calendar.get(Calendar.YEAR)}${it.context.getString(R.string.year_text)}"
                // The short month name uses the context's locale and, if that returns null, the
                // default locale.
                val month =
                    calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, it.context.getCurrentLocale())
                        ?: calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                val day = "${calendar.get(Calendar.DAY_OF_MONTH)}${it.context.getString(R.string.day_text)}"
                todoViewModel.setDueTo(calendar)
                binding.tvTodoDate.setText(
                    "~$year$month$day",
                    TextView.BufferType.NORMAL
                )
            }.show()
        }

        //시간표 연동
        binding.tvChainTimetable.setOnClickListener {
            // Picking a timetable entry stores its index as the tab index and the current
            // timetable name as the title. It then shows the entry's day, time range and subject
            // on the button.
            TodoLinkDialog(it.context, timeTableViewModel) { item: TimeTableItem ->
                todoViewModel.setTabIndex(item.index)
                todoViewModel.setTitle(timeTableViewModel.getTimeTableName())
                binding.tvChainTimetable.text = item.describe()
            }.show()
        }

        //투두 등록
        binding.btnRegister.setOnClickListener {
            // Any value the user did not choose stays whatever the view model holds, and a null
            // due date or time is passed on as null.
            val title = binding.etTodoTitle.text.toString()
            val content = binding.etTodoContent.text.toString()
            val dueTo = todoViewModel.dueTo.value
            val todoItem = TodoItem.Builder(title)
                .content(content)
                .dueTo(dueTo?.time)
                .alarmTime(todoViewModel.time.value?.time)
                .linkTimeTableIndex(todoViewModel.tabIndex.value)
                .linkTimeTableTitle(timeTableViewModel.getTimeTableName())
                .alarmFlag(todoViewModel.completed.value)
                .todoCycleType(todoViewModel.count.value)
                .category(todoViewModel.category.value)
                .build()

            // On success the returned id is written into the item before the item goes into the
            // result, so the caller receives the stored id.
            todoViewModel.insertItem(todoItem)
                .subscribe({ todoId ->
                    val todoMount = Intent()
                    //데이트피커 다이얼로그 날짜정보 전달
                    dueTo?.let{
                        val year =
                            "${dueTo.get(Calendar.YEAR)}${applicationContext.getString(R.string.year_text)}"
                        val month =
                            dueTo.getDisplayName(Calendar.MONTH, Calendar.SHORT, applicationContext.getCurrentLocale())
                                ?: dueTo.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                        val day = "${dueTo.get(Calendar.DAY_OF_MONTH)}${applicationContext.getString(R.string.day_text)}"
                        todoMount.putExtra("year", year)
                        todoMount.putExtra("month", month)
                        todoMount.putExtra("day", day)
                    }

                    //투두 아이디 전달
                    todoItem.id = todoId.toInt()
                    todoMount.putExtra("title", title)
                    todoMount.putExtra("todoItem", todoItem)

                    val num = resourceProvider.get("TODO_MOUNT", 0)
                    resourceProvider.putString("TODO_MOUNT", num?.plus(1) ?: 0)
                    // 200 marks success and 400 marks failure, and both paths close with the
                    // shared-element exit transition.
                    setResult(200, todoMount)
                    supportFinishAfterTransition()
                }, {
                    setResult(400)
                    supportFinishAfterTransition()
                })
        }
        //알람 체크 플래그
        binding.tvAlarmChip.text = this.resources.getStringArray(R.array.todo_alarms)[1]
        binding.tvAlarmChip.setOnClickListener {
            if (binding.tvAlarmChip.text == this.resources.getStringArray(R.array.todo_alarms)[0]) {
                todoViewModel.setCompleted(false)
                binding.tvAlarmChip.isActivated = false
                binding.tvAlarmChip.text = this.resources.getStringArray(R.array.todo_alarms)[1]
            } else {
                // Turning the alarm on stores true, which the register button passes as the alarm
                // flag, and shows an information toast.
                todoViewModel.setCompleted(true)
                binding.tvAlarmChip.isActivated = true
                binding.tvAlarmChip.text =
                    this.resources.getStringArray(R.array.todo_alarms)[0]
                Toast.makeText(
                    this,
                    resources.getString(R.string.alarm_information_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        //반복(매일), 비반복
        //기본값 -1(비반복), 버튼값 -2(매일 반복)
        binding.tvDateChip.text = this.resources.getStringArray(R.array.todo_cycles)[0]
        binding.tvDateChip.setOnClickListener {
            if (binding.tvDateChip.text == this.resources.getStringArray(R.array.todo_cycles)[0]) {
                todoViewModel.setCount(-2)
                binding.tvDateChip.isActivated = true
                binding.tvDateChip.text = this.resources.getStringArray(R.array.todo_cycles)[1]
            } else {
                todoViewModel.setCount(-1)
                binding.tvDateChip.isActivated = false
                binding.tvDateChip.text =
                    this.resources.getStringArray(R.array.todo_cycles)[0]
            }
        }
    }

    /**
     * Builds a horizontal chip list whose selection is kept by a SelectionTracker. The tracker
     * uses the items' stable ids as Long keys and allows one selected item at a time.
     */
    private fun setupCategoryChips(rvCategory: RecyclerView) {
//        가로 스크롤 카테고리 지정
        val todoCategoryAdapter = TodoRegistCategoryAdapter()
        rvCategory.adapter = todoCategoryAdapter
        rvCategory.layoutManager = LinearLayoutManager(rvCategory.context, RecyclerView.HORIZONTAL, false)

        val tracker = SelectionTracker.Builder(
            "TodoRegistCategory",
            rvCategory,
            StableIdKeyProvider(rvCategory),
            TodoRegistCategoryLookup(rvCategory),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            SelectionPredicates.createSelectSingleAnything()
        ).build()

        todoCategoryAdapter.setSelectionTracker(tracker)
        todoCategoryAdapter.submitList(loadCategoryNames(rvCategory.context.resources))

        tracker.addObserver(object: SelectionTracker.SelectionObserver<Long>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // Each selection change passes every selected key, converted to text, to
                // setCategory. With single selection that is at most one key, and it is the item's
                // stable id, not its label.
                val category = tracker.selection.map { index ->
                    todoViewModel.setCategory(index.toString())
                }
            }
        })
    }

    /**
     * Copies the categories string array into a mutable ArrayList for submitList.
     */
    private fun loadCategoryNames(resource: Resources) : ArrayList<String> {
        val rawTitles = resource.getStringArray(R.array.categories)
        val titles = ArrayList<String>()
        titles.addAll(rawTitles)
        return titles
    }

    /**
     * Turns a confirmed picker time into today's date at that hour and minute. It stores that as
     * the alarm time and writes a label into the clicked text view.
     */
    private class TimeSetListener(
        private val timeTextView: TextView,
        private val viewModel: TodoViewModel
    ) {
        fun onTimeSet(dialog: MaterialTimePicker) {
            val hour = dialog.hour
            val minute = dialog.minute
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            val locale = timeTextView.context.getCurrentLocale()
            // The AM/PM marker comes from the view's locale, falling back to the default locale if
            // that returns null.
            val period = StringBuilder().append(
                calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, locale)
                    ?: calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault())
            ).append(" ")
            // The hour printed is the 24-hour value, so picking 2:05 PM gives the marker followed
            // by '14:05'.
            val text = period.append(String.format("%02d", hour))
                .append(":")
                .append(String.format("%02d", minute))
                .toString()
            timeTextView.text = text
            viewModel.setTime(calendar)
        }
    }

    private fun showTimePicker(it: TextView, todoViewModel: TodoViewModel) {
        // Opens a 12-hour picker preset to the current time. Only the positive button updates the
        // label and view model, so dismissing the picker leaves earlier choices intact.
        MaterialTimePicker.Builder()
            .apply {
                val calendar = Calendar.getInstance()
                setTimeFormat(TimeFormat.CLOCK_12H)
                setHour(calendar[Calendar.HOUR_OF_DAY])
                setMinute(calendar[Calendar.MINUTE])
            }.build().apply {
                val listener = TimeSetListener(it, todoViewModel)
                addOnPositiveButtonClickListener { listener.onTimeSet(this) }
            }.show(supportFragmentManager, "TimeDialog")
    }

    //region Template Method Pattern
    override fun getLayoutId2() = R.layout.activity_todo_register
    /**
     * Injects viewModelFactory and resourceProvider through the activity component.
     */
    override fun setupComponent() = activityComponent.inject(this)
    override fun isCustomLayout() = true
    //endregion

    private fun initViewModels() {
        timeTableViewModel = ViewModelProvider(this, viewModelFactory)[TimeTableViewModel::class.java]
        todoViewModel = ViewModelProvider(this, viewModelFactory)[TodoViewModel::class.java]
    }

    // Template Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models are created before setupViews so they exist before any listener it
        // installs can run.
        initViewModels()
        setupViews()
    }

    override fun setupSharedElementTransitions() {
        super.setupSharedElementTransitions()
        // Replaces the binding with a freshly inflated one and uses its root as the
        // enter-transition target named MAKE_TODO.
        val item_binding = ActivityTodoRegisterBinding.inflate(layoutInflater)
        binding = item_binding
        setupEnterTransition(binding.root, "MAKE_TODO")
    }
}
