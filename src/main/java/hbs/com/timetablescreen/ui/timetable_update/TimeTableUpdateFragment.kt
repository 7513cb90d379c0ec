/*
 * Edits one existing timetable entry. On view creation it reads the entry list and optional alarm
 * settings from the arguments, loads the selected entry from memoResourceManager and fills the
 * form. Edits to times and colour go through TimeSelectionViewModel, whose LiveData observers
 * write the values back into the views. On save, the form is checked for a bad time range and for
 * clashes with the stored list. It then builds one updated item per checked day and hands the
 * originals, the updated items and a DetailedAlarm to TimeTableUpdateActivity.
 */
package hbs.com.timetablescreen.ui.timetable_update

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.TimetableFormBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.k.TimeSelectionViewModel
import hbs.com.timetablescreen.model.DetailedAlarm
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.ui.timetable_make.ColorPickerAdapter
import hbs.com.timetablescreen.ui.timetable_make.dialog.AlarmDetailBottomSheet
import hbs.com.timetablescreen.utils.AppConstants
import hbs.com.timetablescreen.utils.MemoResourceManager
import hbs.com.timetablescreen.utils.TooltipHelper
import hbs.com.timetablescreen.utils.ads.DuplicateDialog
import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * Relies on injection in initComponents before viewModel or memoResourceManager is first used,
 * because both lateinit factories must be set by then.
 */
class TimeTableUpdateFragment : BaseFragment<TimetableFormBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var memoResourceManager: MemoResourceManager

    @Inject
    lateinit var tooltipManager: TooltipHelper

    /**
     * Created lazily so that the first access, in onViewCreated, happens after injection has set
     * viewModelFactory.
     */
    private val viewModel: TimeSelectionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TimeSelectionViewModel::class.java]
    }

    /**
     * Splits the stored day string on single spaces and compares each token with the localized day
     * names. Matches check the buttons in Monday-to-Sunday order, indexes 0 to 6. Tokens that
     * match no name are ignored, and a repeated day just re-checks the same button.
     */
    private fun checkDayButtons(buttons: Array<MaterialButton>, timeTableItem: TimeTableItem) {
        val days = timeTableItem.todayString.split(" ")

        days.forEach {
            when (it) {
                getString(R.string.monday) -> buttons[0].isChecked = true
                getString(R.string.thueday) -> buttons[1].isChecked = true
                getString(R.string.wednesday) -> buttons[2].isChecked = true
                getString(R.string.thursday) -> buttons[3].isChecked = true
                getString(R.string.friday) -> buttons[4].isChecked = true
                getString(R.string.staurday) -> buttons[5].isChecked = true
                getString(R.string.sunday) -> buttons[6].isChecked = true
            }
        }
    }

    /**
     * Lazy because it reads binding, so the first access must come after the view exists; its
     * order must match the indexes used in checkDayButtons.
     */
    private val dayButtons by lazy {
        arrayOf(
            binding.firstButton,
            binding.secondButton,
            binding.thirdButton,
            binding.fourthButton,
            binding.fifthButton,
            binding.sixthButton,
            binding.seventhButton
        )
    }
    /**
     * Filled from the arguments in onViewCreated; it is the list findConflicts compares a new time
     * range against.
     */
    private val timeTableItems = ArrayList<TimeTableItem>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_timetable_update
    }
    /**
     * Injects the fields above through the hosting activity's component; if the activity is not a
     * BaseActivity, nothing is injected.
     */
    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }

    companion object {
        /**
         * The bundle keys written here are the same ones onViewCreated reads back, so they must
         * change together.
         */
        fun newInstance(
            alarmDetails: DetailedAlarm,
            timeTableItemList: ArrayList<TimeTableItem>
        ): TimeTableUpdateFragment {
            val fragment = TimeTableUpdateFragment()
            val args = Bundle().apply {
                putSerializable("timeTableItems", timeTableItemList)
                putParcelable("detailedAlarm", alarmDetails)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Turns a drop-down position into the colour code kept by the view model: 0 becomes 999, the
     * random marker, and any other position passes through, so position 4 stores 4.
     */
    class ColorItemClickListener(private val viewModel: TimeSelectionViewModel) :
        AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // the first entry stands for a random color
            val position = if (position == 0) 999 else position
            viewModel.setColor(position)
        }
    }

    /**
     * Order matters here: the arguments and alarm settings go into the view model first, then the
     * listeners are attached, then the views are filled, then observers are registered. The view
     * model time setters run last, and through the observers they rewrite the time texts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timeTableItems =
            arguments?.getSerializable("timeTableItems") as ArrayList<TimeTableItem>
        val alarmDetails = arguments?.getParcelable<DetailedAlarm>("detailedAlarm")
        if (alarmDetails != null) {
            applyAlarm(viewModel, alarmDetails)
        }

        // Appends to the field rather than replacing it, and findConflicts reads that field.
        this.timeTableItems.addAll(timeTableItems)
        val timeTableItem = memoResourceManager.getSelectedTimeTableItem()
        // The colour is stored as a string; toInt throws NumberFormatException if it is not
        // numeric.
        var color = timeTableItem.color.toInt()
        color = if (color == 999) 999 else color


        viewModel.setColor(color)
        // Runs before setupOneTimeToggle, so restoring ivOneTime's checked state here does not
        // fire the one-time toast.
        setupClickListeners(binding, viewModel, timeTableItem, alarmDetails)
        setupOneTimeToggle(binding)
        bindSubjectFields(binding, timeTableItem)
        checkDayButtons(dayButtons, timeTableItem)
        setTimeTexts(binding, timeTableItem)
        observeViewModel(viewModel)
        // Pushes the stored times through the view model so its startTime and endTime LiveData
        // hold the same values the save handler later reads back from the text views.
        viewModel.setStartTime(timeTableItem.startHour, timeTableItem.startMin)
        viewModel.setEndTime(timeTableItem.endHour, timeTableItem.endMin)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun bindSubjectFields(binding: TimetableFormBinding, item: TimeTableItem) {
        binding.etSubjectTitle.setText(item.subject)
        binding.etSubjectContent.setText(item.content)
        binding.etSubjectLocation.setText(item.location)


    }

    /**
     * Copies alarmPower into viewModel.index and alarmTime into viewModel.count; the save handler
     * reads these two fields back into the DetailedAlarm it sends to the activity.
     */
    private fun applyAlarm(viewModel: TimeSelectionViewModel, alarmDetails: DetailedAlarm) {
        viewModel.index = alarmDetails.alarmPower
        viewModel.count = alarmDetails.alarmTime
    }


    /**
     * Attaches the click listener that maps positions to colour codes, then the adapter that
     * supplies the entries.
     */
    private fun setupColorPicker(binding: TimetableFormBinding, viewModel: TimeSelectionViewModel) {
        val context = binding.root.context
        val colorAdapter = ColorPickerAdapter(context)

        binding.tvColorPickerDropDown.onItemClickListener =
            ColorItemClickListener(viewModel)

        binding.tvColorPickerDropDown.setAdapter(colorAdapter)
    }


    /**
     * Shows an informational toast only when the one-time button becomes checked, not when it is
     * unchecked.
     */
    private fun setupOneTimeToggle(binding: TimetableFormBinding) {
        binding.toggleGroupEtc.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked && checkedId == R.id.iv_one_time) {
                Toast.makeText(
                    binding.root.context,
                    getString(R.string.one_time_information_text),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns true when the range must be rejected, that is when the start is not strictly before
     * the end, and shows the error dialog in that case. For example 10:00 to 09:30 and 10:00 to
     * 10:00 both return true. SimpleDateFormat is lenient by default, so 24:00 parses as 00:00 of
     * the next day, and 22:00 to 24:00 passes.
     */
    @Throws(ParseException::class)
    private fun validateTimeRange(
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int
    ): Boolean {
        val dateFormat = SimpleDateFormat("HH:mm")
        val start = dateFormat.parse(String.format("%02d:%02d", startHour, startMin)) ?: return false
        val end = dateFormat.parse(String.format("%02d:%02d", endHour, endMin)) ?: return false
        if (start.time > end.time || start.time == end.time) {
            DuplicateDialog(
                requireActivity(),
                getString(R.string.limit_start_end_time_text),
                9701
            ).show()
            return true
        }
        return false
    }

    /**
     * Returns true if the given range clashes with any stored entry on exactly the same day
     * string. A dialog naming the day and range is shown once per clashing entry. The entry whose
     * index equals the activity's timeTableIndex is skipped, because it is the one being edited.
     * When the activity is not a TimeTableUpdateActivity the index stays -1.
     */
    private fun findConflicts(
        date: String,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int
    ): Boolean {
        var index = -1
        if (activity is TimeTableUpdateActivity) {
            index = (activity as TimeTableUpdateActivity).timeTableIndex
        }
        var flag = false
        val dateFormat = SimpleDateFormat("HH:mm")

        for (item in timeTableItems) {
            if (index != item.index) {
                // Compares whole strings, so an entry only counts when its todayString equals this
                // single day token exactly.
                if (item.todayString == date) {
                    val startDate = dateFormat.parse(String.format("%02d:%02d", startHour, startMin))
                    val endDate = dateFormat.parse(String.format("%02d:%02d", endHour, endMin))
                    val compareStartDate =
                        dateFormat.parse(String.format("%02d:%02d", item.startHour, item.startMin))
                    val compareEndDate =
                        dateFormat.parse(String.format("%02d:%02d", item.endHour, item.endMin))

                    // overlapping when an existing boundary lies inside the new range or the existing range covers it
                    val isConflict = when {
                        (startDate.time < compareStartDate.time) && (compareStartDate.time < endDate.time) -> true
                        (startDate.time < compareEndDate.time) && (compareEndDate.time < endDate.time) -> true
                        (compareStartDate.time <= startDate.time) && (compareEndDate.time >= endDate.time) -> true
                        else -> false
                    }

                    // Worked case: new 10:00 to 12:00 against existing 11:00 to 13:00 clashes
                    // because 11:00 lies inside the new range. Existing 12:00 to 13:00 does not
                    // clash, because ranges that only touch at an end fail every strict
                    // comparison.
                    if (isConflict) {
                        DuplicateDialog(
                            requireActivity(),
                            "$date ${String.format(
                                "%02d:%02d",
                                startHour,
                                startMin
                            )} ~ ${String.format("%02d:%02d", endHour, endMin)}"
                        ).show()
                        flag = true
                    }
                }
            }
        }
        return flag
    }

    /**
     * Opens a 12-hour-style picker preset from the current start text, which must be in the
     * zero-padded H:m form that setTimeTexts and the view model observers produce. A confirmed
     * pick goes to the view model, and its observer updates tvStartTime.
     */
    private fun createStartTimeListener(viewModel: TimeSelectionViewModel) = View.OnClickListener {
        MaterialTimePicker.Builder().apply {
            setTimeFormat(TimeFormat.CLOCK_12H)
            val timeString = binding.tvStartTime.text.toString()
            val timeParts = timeString.split(":")
            if (timeParts.isEmpty()) return@OnClickListener
            setHour(timeParts[0].toInt())
            setMinute(timeParts[1].toInt())
            val dialog = build()
            dialog.show(this@TimeTableUpdateFragment.parentFragmentManager, "startTimeDialog")
            dialog.addOnPositiveButtonClickListener {
                viewModel.setStartTime(dialog.hour, dialog.minute)
            }
        }
    }

    /**
     * Same as the start picker, except that the confirmed value may be adjusted against the
     * current start hour before it is stored.
     */
    private fun createEndTimeListener(viewModel: TimeSelectionViewModel) = View.OnClickListener {
        MaterialTimePicker.Builder().apply {
            setTimeFormat(TimeFormat.CLOCK_12H)
            val timeString = binding.tvEndTime.text.toString()
            val timeParts = timeString.split(":")
            if (timeParts.isEmpty()) return@OnClickListener
            setHour(timeParts[0].toInt())
            setMinute(timeParts[1].toInt())
            val dialog = build()
            dialog.show(this@TimeTableUpdateFragment.parentFragmentManager, "endTimeDialog")
            dialog.addOnPositiveButtonClickListener {
                val hour = dialog.hour
                val minute = dialog.minute

                // Reads the start hour from the text view, so it reflects the latest confirmed
                // start time.
                val startTime = binding.tvStartTime.text.toString()
                    .split(":")[0].toInt()

                // an afternoon start ending at midnight or noon is stored as 24:00
                if (startTime >= 13 && (hour == 0 || hour == 12)) {
                    viewModel.setEndTime(24, 0)
                } else {
                    // Example: with a start of 14:00, picking 12:30 stores 24:00 and drops the
                    // minutes; with a start of 09:00, picking 12:30 stores 12:30.
                    viewModel.setEndTime(hour, minute)
                }
            }
        }
    }


    /**
     * Save handler. It reads the times back from the text views, collects the checked days and
     * stops on any rejected range or clash. It then emits one (original, updated) pair per checked
     * day. All pairs share the same original item.
     */
    private fun createSaveListener(
        buttons: Array<MaterialButton>,
        viewModel: TimeSelectionViewModel,
        timeTableItem: TimeTableItem,
        alarmDetails: DetailedAlarm?
    ) =
        View.OnClickListener { view ->
            if (view.id == R.id.tv_ok) {
                // Collects the label text of each checked day button, space-separated, in button
                // order.
                val resultBuffer = StringBuffer()
                val startTimeText = binding.tvStartTime.text.toString()
                val endTimeText = binding.tvEndTime.text.toString()

                val alarmOn = if (binding.ivAlarm.isChecked) "ON" else "OFF"

                val oneTimeOn = if (binding.ivOneTime.isChecked) "ON" else "OFF"

                // Times come from the text views in HH:mm form; a text without a colon would make
                // the [1] index throw.
                val startHour =
                    startTimeText.split(":")[0].toInt()
                val startMin = startTimeText.split(":")[1].toInt()
                val endHour = endTimeText.split(":")[0].toInt()
                val endMin = endTimeText.split(":")[1].toInt()

                val subject = binding.etSubjectTitle.text?.toString().orEmpty()
                val title = binding.etSubjectContent.text?.toString().orEmpty()
                val content = binding.etSubjectLocation.text?.toString().orEmpty()

                buttons.forEach { button ->
                    if (button.isChecked) {
                        resultBuffer.append(button.text.toString()).append(" ")
                    }
                }

                // With no day checked, a tooltip is shown on the first day button and nothing is
                // saved.
                if (resultBuffer.isEmpty()) {
                    tooltipManager.showTooltip(
                        buttons[0],
                        getString(R.string.all_text_please_pick_date),
                        disposables
                    )
                    return@OnClickListener
                }

                // Trims the trailing separator, so checking Monday and Friday gives the two-token
                // string split below.
                val days = resultBuffer.toString().trim { it <= ' ' }
                if (days != "") {
                    val daysList = days.split(" ")
                    var canProceed = true


                    // Stops at the first day that fails either check; a ParseException only prints
                    // its trace and leaves canProceed unchanged for that day.
                    for (day in daysList) {
                        try {
                            // 시작 시간이 종료 시간보다 늦은 경우 거부
                            if (validateTimeRange(startHour, startMin, endHour, endMin)) {
                                canProceed = false
                                break
                            }


                            // 겹치는 시간이 있는지 확인
                            if (findConflicts(day, startHour, startMin, endHour, endMin)) {
                                canProceed = false
                                break
                            }
                        } catch (ex: ParseException) {
                            ex.printStackTrace()
                        }
                    }


                    // 모든 조건을 통과한 경우에만 실행
                    if (canProceed) {

                        // Maps each checked day to a new item carrying the form values. With the
                        // random marker 999, each day draws its own colour from 1 to 18, since the
                        // draw runs inside map once per element.
                        disposables.add(
                            Observable.fromIterable(daysList)
                                .map { splitTodayString ->
                                    // 999 means a random color is picked for each new item
                                    val finalColor: Int = viewModel.colorValue
                                        .let { if (it == 999) (Math.random() * 18 + 1).toInt() else it }
                                    val updatedItem = TimeTableItem(
                                        subject,
                                        title,
                                        content,
                                        splitTodayString,
                                        startHour,
                                        startMin,
                                        endHour,
                                        endMin,
                                        alarmOn,
                                        oneTimeOn,
                                        finalColor.toString()
                                    )
                                    // Only the day the edited entry already had keeps its index,
                                    // so that item replaces the original. Every other checked day
                                    // produces an item without that index.
                                    if (timeTableItem.todayString == updatedItem.todayString) {
                                        updatedItem.setIndex(timeTableItem.index)
                                    }
                                    // toList gathers every pair into one list, so the subscriber
                                    // runs once with all days together.
                                    Pair(
                                        timeTableItem,
                                        updatedItem
                                    )
                                }
                                .toList()
                                .toObservable()
                                .subscribe { pairList ->
                                    val originalItems = ArrayList<TimeTableItem>()
                                    val updatedItems = ArrayList<TimeTableItem>()
                                    // Splits the pairs into two parallel lists; originalItems
                                    // holds the same edited item once per checked day.
                                    for (pair in pairList) {
                                        originalItems.add(pair.first)
                                        updatedItems.add(pair.second)
                                    }

                                    // The results reach the activity only when it is a
                                    // TimeTableUpdateActivity. Without alarm details, the
                                    // timetable and alarm indexes fall back to 9999999 and the
                                    // name to an empty string.
                                    if (activity is TimeTableUpdateActivity) {
                                        (activity as TimeTableUpdateActivity).finishWithChangedList(
                                            originalItems,
                                            updatedItems,
                                            DetailedAlarm(
                                                alarmDetails?.timetableIndex ?: 9999999,
                                                alarmDetails?.timetableName ?: "",
                                                viewModel.index,
                                                viewModel.count,
                                                alarmDetails?.alarmIndex ?: 9999999
                                            )
                                        )
                                    }
                                }
                        )

                    }
                }
            }

            if (view.id == R.id.tv_cancel) {
                requireActivity().supportFinishAfterTransition()
            }
        }


    /**
     * Also restores the alarm and one-time states from the stored "ON"/"OFF" strings, which the
     * save handler turns back into the same strings.
     */
    private fun setupClickListeners(
        binding: TimetableFormBinding,
        viewModel: TimeSelectionViewModel,
        timeTableItem: TimeTableItem,
        alarmDetails: DetailedAlarm?
    ) {
        setupColorPicker(binding, viewModel)


        binding.tvOk.setOnClickListener(
            createSaveListener(
                dayButtons,
                viewModel,
                timeTableItem,
                alarmDetails
            )
        )
        binding.tvCancel.setOnClickListener {
            activity?.supportFinishAfterTransition()
        }


        binding.ivAlarm.isChecked = timeTableItem.alarm == "ON"
        binding.ivOneTime.isChecked = timeTableItem.oneTime == "ON"


        binding.tvStartTime.setOnClickListener(createStartTimeListener(viewModel))
        binding.tvEndTime.setOnClickListener(createEndTimeListener(viewModel))


        // Opens the alarm detail sheet, which shares this view model, only when the button is
        // checked after the click.
        binding.ivAlarm.setOnClickListener {
            if (binding.ivAlarm.isChecked) {
                val sheet = AlarmDetailBottomSheet(viewModel)
                sheet.show(parentFragmentManager, "ALARM_DETAIL_BOTTOM_DIALOG")
            }
        }


    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    private fun observeViewModel(viewModel: TimeSelectionViewModel) {
        viewModel.color.observe(viewLifecycleOwner, Observer { selectedPosition ->


            if (selectedPosition == 999)  {
                binding.tvColorPickerDropDown.setText(
                    resources.getString(R.string.all_text_random_color),
                    false
                )


                binding.ivColorPicker.setImageResource(R.drawable.ic_question)
            } else  {
                // A real colour code is shown as its number minus one, while the icon is looked up
                // in PALETTE_RES_IDS by the code itself; for example, code 3 is labelled 2 and
                // uses palette entry 3.
                val colorText = (selectedPosition - 1).toString()
                binding.tvColorPickerDropDown.setText(
                    resources.getString(hbs.com.timetablescreen.R.string.all_text_color, colorText),
                    false
                )
                binding.ivColorPicker.setImageResource(AppConstants.PALETTE_RES_IDS[selectedPosition])
            }


        })



        // These observers are the only place besides setTimeTexts that writes the time texts, and
        // the pickers and the save handler read the times back from those texts.
        viewModel.startTime.observe(viewLifecycleOwner, Observer { time ->
            binding.tvStartTime.text = time

        })

        viewModel.endTime.observe(viewLifecycleOwner, Observer { time ->
            binding.tvEndTime.text = time
        })

    }

    /**
     * Zero-pads both fields, so 9 and 5 become 09:05, the form the pickers and the save handler
     * split on the colon.
     */
    private fun setTimeTexts(binding: TimetableFormBinding, timeTableItem: TimeTableItem) {
        binding.tvStartTime.text =
            String.format("%02d:%02d", timeTableItem.startHour, timeTableItem.startMin)
        binding.tvEndTime.text =
            String.format("%02d:%02d", timeTableItem.endHour, timeTableItem.endMin)
    }
}
