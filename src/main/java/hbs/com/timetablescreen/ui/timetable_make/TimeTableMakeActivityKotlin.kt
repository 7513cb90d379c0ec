/*
 * Lets the user create timetable entries by choosing days, a start and end time, a color and text
 * fields, then saving. onCreate first loads the existing temporary items, and only then wires the
 * views, the LiveData observers and the toggle group. TimeSelectionViewModel holds the chosen
 * times and color; the observers copy them into text views, and the pickers and the save listener
 * read them back from that text. Saving checks each chosen day against the time rule and the
 * loaded items, then builds one TimeTableItem per day through an Rx chain. It then asks two widget
 * providers to update and returns the new items as the activity result.
 */
package hbs.com.timetablescreen.ui.timetable_make

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.broadcast.TimeTableProvider
import hbs.com.timetablescreen.broadcast.TimeTableScreenWidget
import hbs.com.timetablescreen.databinding.ActivityMakeTimetableBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.ui.timetable_make.dialog.AlarmDetailBottomSheet
import hbs.com.timetablescreen.utils.AppConstants
import hbs.com.timetablescreen.utils.TooltipHelper
import hbs.com.timetablescreen.utils.ads.DuplicateDialog
import hbs.com.timetablescreen.k.TimeSelectionViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.Callable
import javax.inject.Inject

class TimeTableMakeActivityKotlin : BaseActivity<ActivityMakeTimetableBinding>() {
    
    /**
     * Used in onCreate to build both view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Shows the pick-a-day hint on the first day button when save is pressed with no day checked.
     */
    @Inject
    lateinit var tooltipManager: TooltipHelper

    /**
     * Holds the existing items from observeTempItems. Only hasTimeConflict reads it, and it is not
     * part of the result, which carries just the new items.
     */
    private val timeTableItems = ArrayList<TimeTableItem>()

    // ========================================
    // Buttons
    // ========================================
    
    private fun getDayButtons(): Array<MaterialButton> = arrayOf(
        binding.dayView1,
        binding.dayView2,
        binding.dayView3,
        binding.dayView4,
        binding.dayView5,
        binding.dayView6,
        binding.dayView7,
    )

    // ========================================
    // Dropdown / Spinner
    // ========================================

    private fun setupDropdown(viewBinding: ActivityMakeTimetableBinding, selectionViewModel: TimeSelectionViewModel) {
        val adapter = ColorPickerAdapter(viewBinding.getRoot().context)
        // Picking an entry sets the color in the view model. The color observer then rewrites this
        // field's text and the preview image.
        viewBinding.actvSubject.onItemClickListener = ItemClickListener(selectionViewModel)
        viewBinding.actvSubject.setAdapter(adapter)
    }

    private fun setupToggleGroup(viewBinding: ActivityMakeTimetableBinding) {
        // Shows the hint whenever the one-time button becomes checked. Unchecking it, or checking
        // any other button, does nothing.
        viewBinding.toggleGroupDays.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked && checkedId == R.id.iv_one_time) {
                Toast.makeText(this, getString(R.string.one_time_information_text), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // ========================================
    // Validation & Setup Logic
    // ========================================

    private fun hasTimeConflict(todayStr: String, sH: Int, sM: Int, eH: Int, eM: Int): Boolean {
        if (timeTableItems.isEmpty()) return false
        // Only items with the same day string are compared, so the same hours on a different day
        // never conflict.
        for (item in timeTableItems) {
            if (item.todayString == todayStr) {
                // Times become Date values for comparison. SimpleDateFormat is lenient by default,
                // so an end of 24:00 rolls into the next day and sorts after 23:59.
                val sdf = SimpleDateFormat("HH:mm")
                val n0 = sdf.parse(String.format("%02d:%02d", sH, sM))
                val n1 = sdf.parse(String.format("%02d:%02d", eH, eM))
                val n2 = sdf.parse(String.format("%02d:%02d", item.startHour, item.startMin))
                val n3 = sdf.parse(String.format("%02d:%02d", item.endHour, item.endMin))

                // Example: an existing entry runs 10:00–12:00. A new 11:00–13:00 conflicts because
                // 12:00 lies strictly inside it. A new 12:00–13:00 does not conflict, since
                // touching ends are allowed. A new 10:00–12:00 conflicts through the cover case.
                if (n0 != null && n1 != null && n2 != null && n3 != null) {
                    // Overlap: a boundary of the existing entry lies inside the new range,
                    // or the existing entry covers the whole new range
                    if ((n0.time < n2.time && n2.time < n1.time) ||
                        (n0.time < n3.time && n3.time < n1.time) ||
                        (n2.time <= n0.time && n3.time >= n1.time)
                    ) {
                        // The dialog shows the day text and the rejected range, e.g. "<day> 11:00
                        // ~ 13:00".
                        DuplicateDialog(
                            this, "$todayStr ${String.format("%02d:%02d", sH, sM)} ~ ${String.format("%02d:%02d", eH, eM)}"
                        )
                            .show()
                        // The first conflict ends the search, and the caller then cancels the
                        // whole save.
                        return true
                    }
                    continue
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns true when the range is rejected, after showing a dialog. A range is rejected when
     * start equals or follows end, e.g. 14:00–14:00 or 15:00–09:00. Because parsing is lenient, an
     * end of 24:00 passes with any start.
     */
    private fun validateTimeRange(sH: Int, sM: Int, eH: Int, eM: Int): Boolean {
        val sdf = SimpleDateFormat("HH:mm")
        val n0 = sdf.parse(String.format("%02d:%02d", sH, sM))
        val n1 = sdf.parse(String.format("%02d:%02d", eH, eM))
        if (n0 != null && n1 != null && (n0.time > n1.time || n0.time == n1.time)) {
            DuplicateDialog(this, getString(R.string.limit_start_end_time_text), 9701).show()
            return true
        }
        return false
    }

    private fun setupViews(
        viewBinding: ActivityMakeTimetableBinding,
        intent: Intent,
        selectionViewModel: TimeSelectionViewModel,
        timeTableViewModel: TimeTableViewModel
    ) {
        val days = getDayButtons()
        // The "time" extra is reduced by one to give the preset start hour, so time=3 sets start
        // hour 2 and end hour 3 in the view model.
        val position = intent.getIntExtra("time", -1) - 1
        // "day" indexes the seven day buttons, so it must be below 7. A missing extra gives -1,
        // and then no button is checked.
        val day = intent.getIntExtra("day", -1)

        setupDropdown(viewBinding, selectionViewModel)
        selectDayButton(day, days)

        if (position != -1 && day != -1) {
            selectionViewModel.setStartTime(position, 0)
            selectionViewModel.setEndTime(position + 1, 0)
        } else {
            selectionViewModel.setStartTime(position, 0)
            selectionViewModel.setEndTime(position + 1, 0)
        }

        // The save listener gets the same button array, and its order decides how the day texts
        // are joined.
        viewBinding.tvOk.setOnClickListener(createSaveListener(days, selectionViewModel))
        viewBinding.tvCancel.setOnClickListener { supportFinishAfterTransition() }
        viewBinding.tvStartTime.setOnClickListener(createStartTimeListener(selectionViewModel))
        viewBinding.tvEndTime.setOnClickListener(createEndTimeListener(selectionViewModel))
        // The alarm detail sheet opens only when the click leaves the toggle checked. The sheet
        // receives the same view model.
        viewBinding.ivAlarm.setOnClickListener {
            if (viewBinding.ivAlarm.isChecked) AlarmDetailBottomSheet(selectionViewModel).show(
                supportFragmentManager, "ALARM_DETAIL_BOTTOM_DIALOG"
            )
        }
    }

    // ========================================
    // Listeners
    // ========================================
    
    private fun createEndTimeListener(viewModel: TimeSelectionViewModel): View.OnClickListener = View.OnClickListener {
        // The picker is preset to the hour and minute parsed from the current "H:M" text.
        val builder = MaterialTimePicker.Builder()
        builder.setTimeFormat(0)

        val viewEndTime = binding.tvEndTime
        // The text must be "H:M", since both parts are parsed as integers when the picker opens.
        val times = viewEndTime.text.toString().split(":").toTypedArray()
        if (times.isNotEmpty()) {
            val h = times[0].toInt()
            val m = times[1].toInt()
            builder.setHour(h)
            builder.setMinute(m)
            val picker = builder.build()
            picker.show(supportFragmentManager, "endTimeDialog")

            // Runs after the user confirms. The start text is read at that moment, not when the
            // picker opened.
            picker.addOnPositiveButtonClickListener {
                val hour = picker.hour
                val minute = picker.minute
                val viewStartTime = binding.tvStartTime
                val startTimes = viewStartTime.text.toString().split(":").toTypedArray()
                // An end of 0 or 12 o'clock after an afternoon start is stored as 24:00
                if (startTimes[0].toInt() >= 13 && (hour == 0 || hour == 12)) {
                    // Example: with a start of 14:00, picking 0:30 or 12:15 gives 24:00 and drops
                    // the picked minutes. With a start of 12:00, picking 0 keeps 0:00, which
                    // validateTimeRange then rejects on save.
                    viewModel.setEndTime(24, 0)
                } else {
                    viewModel.setEndTime(hour, minute)
                }
            }
        }
    }

    /**
     * SaveClickListener handles both the OK and cancel ids, though here it is attached only to OK.
     */
    private fun createSaveListener(
        buttons: Array<MaterialButton>, selectionViewModel: TimeSelectionViewModel
    ): View.OnClickListener = SaveClickListener(buttons, selectionViewModel)

    private fun createStartTimeListener(viewModel: TimeSelectionViewModel): View.OnClickListener = View.OnClickListener {
        val builder = MaterialTimePicker.Builder()
        builder.setTimeFormat(0)

        val viewStartTime = binding.tvStartTime
        // Uses the same "H:M" parsing as the end picker. A confirmed start is stored as picked,
        // with no 24:00 adjustment and no check against the end until save.
        val times = viewStartTime.text.toString().split(":").toTypedArray()
        if (times.isNotEmpty()) {
            val h = times[0].toInt()
            val m = times[1].toInt()
            builder.setHour(h)
            builder.setMinute(m)
            val picker = builder.build()
            picker.show(supportFragmentManager, "startTimeDialog")

            picker.addOnPositiveButtonClickListener {
                val hour = picker.hour
                val minute = picker.minute
                viewModel.setStartTime(hour, minute)
            }
        }
    }

    // ========================================
    // LiveData Observers
    // ========================================

    private fun observeState(selectionViewModel: TimeSelectionViewModel) {
        // The view model is the source of both times, and these text views are what the pickers
        // and the save listener read back.
        selectionViewModel.startTime.observe(this) { binding.tvStartTime.text = it }
        selectionViewModel.endTime.observe(this) { binding.tvEndTime.text = it }
        selectionViewModel.color.observe(this) {
            // 999 is the random-color marker, set in onCreate and by the first dropdown entry.
            if (it == 999) {
                binding.actvSubject.setText(resources.getString(R.string.all_text_random_color), false)
                binding.ivTimetableImage.setImageResource(R.drawable.ic_question)
            } else {
                // Any other value is a dropdown position. The label shows the position minus one,
                // and the image is PALETTE_RES_IDS at that same position.
                binding.actvSubject.setText(resources.getString(R.string.all_text_color, (it - 1).toString()), false)
                binding.ivTimetableImage.setImageResource(AppConstants.PALETTE_RES_IDS[it])
            }
        }
    }

    // ========================================
    // Helpers
    // ========================================

    private fun sendResultAndFinish(selectionViewModel: TimeSelectionViewModel, list: ArrayList<TimeTableItem>) {
        // The bundle carries only the new items, serialized as an ArrayList, plus an alarm detail
        // built from the view model's index and count.
        val bundle = Bundle().apply {
            putSerializable("NEW_TIME_TABLE_LIST", list)
            putParcelable(
                "NEW_DETAILED_ALARM",
                DetailedAlarm(9999999, "0", selectionViewModel.index, selectionViewModel.count, 0)
            )
        }
        // The caller receives the bundle under "CHANGED_TIME_TABLE_LIST" with result code 9510.
        setResult(9510, Intent().apply { putExtra("CHANGED_TIME_TABLE_LIST", bundle) })
        supportFinishAfterTransition()
    }

    private fun selectDayButton(day: Int, buttons: Array<MaterialButton>) {
        if (day < 0) return
        buttons[day].isChecked = true
    }

    private fun broadcastWidgetUpdate(intent: Intent) {
        // A broadcast is sent only if the intent names a component. The widget ids bound to that
        // provider are looked up and sent as the id array.
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.component?.let {
            val ids = AppWidgetManager.getInstance(this).getAppWidgetIds(it)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            sendBroadcast(intent)
        }
    }

    // ========================================
    // Lifecycle
    // ========================================

    override fun setupComponent() {
        // Fills the @Inject fields viewModelFactory and tooltipManager from the activity
        // component.
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.toolbar, getString(R.string.all_text_make_time_table_schedule_title), true)
        // Both view models come from the same factory and are scoped to this activity.
        val selectionViewModel = ViewModelProvider(this, viewModelFactory)[TimeSelectionViewModel::class.java]
        val timeTableViewModel = ViewModelProvider(this, viewModelFactory)[TimeTableViewModel::class.java]
        
        // Starts on the random marker, so the first label and image shown are the random-color
        // ones.
        selectionViewModel.setColor(999)

        // Views are set up only once items arrive; until then, OK and the time fields have no
        // listeners. The subscription is kept in lifecycleDisposables.
        lifecycleDisposables.add(
            timeTableViewModel.observeTempItems().subscribe({
                    // Each emission appends, so items from every emission take part in the
                    // conflict check.
                    timeTableItems.addAll(it)
                    setupViews(binding, intent, selectionViewModel, timeTableViewModel)
                    observeState(selectionViewModel)
                    setupToggleGroup(binding)
                }) {
                // On failure a toast is shown and the error is recorded. The views stay without
                // listeners.
                Toast.makeText(this, getString(R.string.all_text_fail_load_timetable), Toast.LENGTH_SHORT).show()
                it?.let { it1 -> FirebaseCrashlytics.getInstance().recordException(it1) }
            },
        )
    }

    // ========================================
    // Options item
    // ========================================

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button closes with the same exit transition as cancel.
        return if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
            true
        } else super.onOptionsItemSelected(item)
    }

    // ========================================
    // Layout & Transitions
    // ========================================

    override fun setupSharedElementTransitions() {
        super.setupSharedElementTransitions()
        // The binding is created here, and its root is registered as the enter-transition target
        // under the "MAKE_TIME_TABLE" name.
        binding = ActivityMakeTimetableBinding.inflate(layoutInflater)
        setupEnterTransition(binding.root, "MAKE_TIME_TABLE")
    }

    override fun getLayoutId2(): Int = R.layout.activity_make_timetable

    override fun isCustomLayout(): Boolean = true

    // ========================================
    // Inner classes / Helpers
    // ========================================

    private class ItemClickListener(private val viewModel: TimeSelectionViewModel) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The first entry stands for a random color
            viewModel.setColor(if (position == 0) 999 else position)
        }
    }

    private inner class SaveClickListener(
        private val buttons: Array<MaterialButton>, private val selectionViewModel: TimeSelectionViewModel
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Any view other than OK or cancel does nothing.
            if (v.id == R.id.tv_ok) {
                val builder = StringBuilder()
                val sT = binding.tvStartTime.text.toString()
                val eT = binding.tvEndTime.text.toString()
                val alarmStatus = if (binding.ivAlarm.isChecked) "ON" else "OFF"
                val oneTimeStatus = if (binding.ivOneTime.isChecked) "ON" else "OFF"
                // Both texts must be "H:M"; for example, "9:30" gives sH=9 and sM=30.
                val sH = sT.split(":").toTypedArray()[0].toInt()
                val sM = sT.split(":").toTypedArray()[1].toInt()
                val eH = eT.split(":").toTypedArray()[0].toInt()
                val eM = eT.split(":").toTypedArray()[1].toInt()
                val title = binding.etSubjectTitle.text?.toString().orEmpty()
                val content = binding.etSubjectContent.text?.toString().orEmpty()
                val location = binding.etSubjectLocation.text?.toString().orEmpty()

                // Each checked button adds its text and a space, in array order, so two checked
                // buttons give "A B " before trimming.
                for (b in buttons) {
                    if (b.isChecked) builder.append(b.text.toString()).append(" ")
                }

                if (builder.isEmpty()) tooltipManager.showTooltip(
                    buttons[0], getString(R.string.all_text_please_pick_date), lifecycleDisposables
                )
                else {
                    // Trimming drops the trailing space, and splitting on single spaces then gives
                    // one string per day.
                    val today = builder.toString().trim { it <= ' ' }
                    if (today != "") {
                        val todays = today.split(" ").toTypedArray()
                        var flag = true
                        var isDuplicate = false

                        // Days are checked in turn, and the first rejected range or conflict stops
                        // the loop and blocks the save. A ParseException is only printed, and the
                        // loop moves on to the next day.
                        for (todayStr in todays) {
                            try {
                                if (validateTimeRange(
                                        sH, sM, eH, eM
                                    )
                                ) {
                                    flag = false
                                    isDuplicate = true
                                    break
                                }

                                if (hasTimeConflict(
                                        todayStr, sH, sM, eH, eM
                                    )
                                ) {
                                    flag = false
                                    isDuplicate = true
                                    break
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }

                        // Builds one item per day, in day order. The collected list goes to
                        // ResultConsumer, which finishes the activity.
                        if (flag && !isDuplicate) lifecycleDisposables.add(
                            Observable.fromIterable(todays.toList()).flatMap(
                                SplitTimeMapper(
                                    title, content, location, sH, sM, eH, eM, alarmStatus, oneTimeStatus
                                )
                            ).toList().toObservable()
                                .subscribe(ResultConsumer())
                        )
                    }
                }
            } else if (v.id == R.id.tv_cancel) supportFinishAfterTransition()
        }

        private inner class SplitTimeMapper(
            private val title: String,
            private val content: String,
            private val location: String,
            private val startHour: Int,
            private val startMin: Int,
            private val endHour: Int,
            private val endMin: Int,
            private val alarm: String,
            private val oneTime: String
        ) : Function<String, ObservableSource<TimeTableItem>> {
            /**
             * Each day string becomes a one-item Observable that builds its item when subscribed.
             */
            override fun apply(splitTodayString: String): ObservableSource<TimeTableItem> =
                Observable.fromCallable(TimeTableItemCallable(splitTodayString))

            private inner class TimeTableItemCallable(private val splitToday: String) : Callable<TimeTableItem> {
                override fun call(): TimeTableItem {
                    // The color is read as each item is built, so each day with the random marker
                    // gets its own draw.
                    val color = selectionViewModel.colorValue
                    return TimeTableItem(
                        title,
                        content,
                        location,
                        splitToday,
                        startHour,
                        startMin,
                        endHour,
                        endMin,
                        alarm,
                        oneTime,
                        // 999 means a random color between 1 and 18
                        if (color == 999) (1 + Math.random() * 18).toInt().toString() else color.toString()
                    )
                }
            }
        }

        private inner class ResultConsumer : Consumer<MutableList<TimeTableItem>> {
            /**
             * Copies the collected list into an ArrayList for the Serializable extra. It then
             * updates both widget providers before returning the result and finishing.
             */
            override fun accept(list: MutableList<TimeTableItem>) {
                val items = ArrayList<TimeTableItem>()
                items.addAll(list)
                broadcastWidgetUpdate(
                    Intent(
                        this@TimeTableMakeActivityKotlin, TimeTableProvider::class.java
                    )
                )
                broadcastWidgetUpdate(
                    Intent(
                        this@TimeTableMakeActivityKotlin, TimeTableScreenWidget::class.java
                    )
                )
                sendResultAndFinish(selectionViewModel, items)
            }
        }
    }
}
