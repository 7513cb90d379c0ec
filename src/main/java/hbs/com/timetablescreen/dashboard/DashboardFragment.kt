/*
 * Shows a study dashboard built from a timetable item, memos and daily study totals. On resume it
 * sets the toolbar title, reloads memos and writes a summary of the time left until the current
 * timetable item starts. It then subscribes to ActivityViewModel streams for the month picker, the
 * month grid and comparison, today's total, the monthly total and a weekly bar chart. A selected
 * month string (yyyy.MM) held in ActivityViewModel drives a LiveData observer that recomputes the
 * month cards whenever it changes. Rx subscriptions are collected in disposables and cleared in
 * onStop, so each onResume subscribes again. chartEntries and weekdayLabels are shared with
 * BarChartHelper and refilled on every weekly emission.
 */
package hbs.com.timetablescreen.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import hbs.com.jandiview.model.Jandi
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.databinding.StudyReportBinding
import hbs.com.timetablescreen.di.ViewModelFactory
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.ui.profile.ProfileActivity
import hbs.com.timetablescreen.ui.profile.ProfileFiles
import hbs.com.timetablescreen.ui.timetable.TimeTableActivity
import hbs.com.timetablescreen.ui.timetable.TimeTableViewModel
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoAdapter
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoListActivity
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoViewModel
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeCallback
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_read.MemoReadActivity
import hbs.com.timetablescreen.utils.BarChartHelper
import hbs.com.timetablescreen.utils.isDarkMode
import hbs.com.timetablescreen.utils.setOnScrollTopListener
import hbs.com.timetablescreen.utils.ads.DateChoiceDialog
import hbs.com.timetablescreen.view.ViewBindingAdapters.setImageWithGlide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Relies on lifecycle order: initComponents injects the factory, onViewCreated creates the view
 * models, and onActivityCreated and onResume then use them and the binding.
 */
class DashboardFragment : BaseFragment<StudyReportBinding>() {

    /**
     * Set by initComponents through the host's fragmentComponent, and it must be set before
     * setupViewModels runs, or the lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in setupViewModels and read by loadMemos, so loadMemos is only usable after
     * onViewCreated.
     */
    lateinit var memoViewModel: MemoViewModel

    /**
     * Obtained with ViewModelProvider(this) and the default factory, so it is scoped to this
     * fragment and not to the host activity.
     */
    lateinit var activityViewModel: ActivityViewModel

    /**
     * Sentinel returned by getMinutesUntilNextStudy when the current time lies between the item's
     * start and end; onResume picks the summary text by comparing against it.
     */
    private val noStudyValue = -1L
    /**
     * Sentinel returned when the end time is not after now while the start time is not before now,
     * which makes onResume ask for a new schedule.
     */
    private val pleaseScheduleValue = -2L
    /**
     * Used both to turn seconds into minutes and minutes into hours, and multiplied by 1000 to
     * turn milliseconds into minutes.
     */
    private val secondsPerMinute = 60

    companion object {
        fun createFragment(): DashboardFragment {
            return DashboardFragment()
        }
    }

    /**
     * Returns an empty string when the profile image file does not exist, so callers always get a
     * non-null path.
     */
    private fun getProfileImagePath(context: Context): String {
        val file = ProfileFiles.ImageFileHelper.getProfileImageFile(context)
        return if (file.exists()) file.path ?: "" else ""
    }

    /**
     * Shared by reference with chartHelper; the weekly subscriber clears it, and addChartEntries
     * appends to it in daily order.
     */
    private val chartEntries = ArrayList<BarEntry>()
    /**
     * Filled in the same loop as chartEntries, so label i always belongs to bar i.
     */
    private val weekdayLabels = ArrayList<String>()
    /**
     * Parses the whenDay keys of DailyTime records.
     */
    private val dateKeyFormat = SimpleDateFormat("yyyyMMdd")
    /**
     * Produces the yyyy.MM strings used as month choices, as the selected month value and as the
     * header title.
     */
    private val monthFormat = SimpleDateFormat("yyyy.MM")
    private val chartHelper = BarChartHelper(chartEntries, weekdayLabels)

    /**
     * Resolves the item's weekday within the current week by comparing todayString against the
     * localized weekday strings. If the context is null or nothing matches, the day stays today.
     */
    private fun getStartStudyCalendar(context: Context?, guideItem: TimeTableItem?): Calendar {
        val ca = Calendar.getInstance()
        // With a Monday-first week, setting DAY_OF_WEEK picks the day inside the Monday to Sunday
        // week, so SUNDAY resolves to the coming Sunday rather than the one just past.
        ca.firstDayOfWeek = Calendar.MONDAY

        val today = guideItem?.todayString
        when (today) {
            context?.getString(R.string.monday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }
            context?.getString(R.string.thueday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            }
            context?.getString(R.string.wednesday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            }
            context?.getString(R.string.thursday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            }
            context?.getString(R.string.friday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            }
            context?.getString(R.string.staurday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            }
            context?.getString(R.string.sunday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }
        }

        // With a null guideItem, the current hour and minute stay, so the result is the start of
        // the current minute.
        guideItem?.let { ca.set(Calendar.HOUR_OF_DAY, it.startHour) }
        guideItem?.let { ca.set(Calendar.MINUTE, it.startMin) }
        // Zeroing seconds and milliseconds keeps the minute difference in getMinutesUntilNextStudy
        // from being skewed by the current second.
        ca.set(Calendar.SECOND, 0)
        ca.set(Calendar.MILLISECOND, 0)
        return ca
    }

    private fun updateTitle() {
        // Returns without setting a title while the fragment has no context.
        val context = context?.resources ?: return
        val title = context.getString(R.string.all_text_dashboard) ?: return
        val activity = (activity as TimeTableActivity)
        activity.setToolbarTitle(title)
    }

    /**
     * Injection is skipped silently when the host is not a BaseActivity or has no
     * fragmentComponent, which leaves viewModelFactory uninitialized.
     */
    override fun initComponents() {
        val activity = this.activity as? BaseActivity<*>
        val component = activity?.fragmentComponent
        component?.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clicking a memo opens MemoReadActivity with the memo under "MemoItem", using request code
     * 401 and the shared transition name ENTER_MEMO_READ.
     */
    private val memoAdapter = MemoAdapter { view, memoItem ->
        val intent = Intent(binding.root.context, MemoReadActivity::class.java)
        intent.putExtra("MemoItem", memoItem)
        (activity as TimeTableActivity).startActivityForResultWithTransition(
                view,
                intent, 401, "ENTER_MEMO_READ"
        )
    }

    private fun setupViewModels() {
        activityViewModel =
                ViewModelProvider(this).get(ActivityViewModel::class.java)

        //TimeTableViewModel
        ViewModelProvider(viewModelStore, viewModelFactory).get(TimeTableViewModel::class.java)

        // Uses the injected factory, so this line throws if initComponents did not inject.
        memoViewModel =
                ViewModelProvider(viewModelStore, viewModelFactory).get(MemoViewModel::class.java)

        // The empty object only compiles if every MemoMakeCallback member has a default body.
        memoViewModel.listener = object : MemoMakeCallback {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits at most 300 ms, then starts even if
        // startPostponedEnterTransition is never called.
        postponeEnterTransition(300L, TimeUnit.MILLISECONDS)
        super.onViewCreated(view, savedInstanceState)
        setupViewModels()
    }

    /**
     * Runs on every onResume and after some activity results. Each call adds a new subscription
     * that lives until onStop clears disposables.
     */
    private fun loadMemos() {
        disposables.add(
                memoViewModel.getAllMemos()
                        .subscribe { list ->
                            binding.maxText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                            // The scroll to the top runs in the callback, after the adapter has
                            // taken the new list.
                            memoAdapter.submitSortedList(list) {
                                binding.listView.smoothScrollToPosition(0)
                            }
                        }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set before the adapter and layout manager are attached.
        binding.listView.setHasFixedSize(true)
        binding.listView.adapter = memoAdapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        // The app bar gets an elevation of 8 when the listener reports true and 0 otherwise.
        binding.scrollView.setOnScrollTopListener { first ->
            val activity = activity
            if (first) {
                (activity as? TimeTableActivity)?.setAppBarElevation(8f)
            } else {
                (activity as? TimeTableActivity)?.setAppBarElevation(0f)
            }
        }
    }

    /**
     * Result code 200 is checked first and reloads memos for any request, so a 200 result from the
     * profile screen reloads memos and not the icon. Otherwise, 303 (memo list) reloads memos and
     * 311 (profile) reloads the icon from the image file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) {
            loadMemos()
        } else if (requestCode == 303) {
            loadMemos()
        } else if (requestCode == 311) {
            val context = context ?: return
            binding.iconImage.setImageWithGlide(getProfileImagePath(context))
        }
    }

    private fun showJandiView(viewDataBinding: StudyReportBinding, jandi: Jandi) {
        viewDataBinding.jandiView.setJandi(jandi)
    }

    /**
     * Strips '#', parses the rest as hexadecimal and keeps only the low three bytes as red, green
     * and blue, so any alpha digits are dropped; "#123456" gives rgb(18, 52, 86).
     */
    private fun parseColor(hex: String): Int {
        val hexLong = java.lang.Long.parseLong(hex.replace("#", ""), 16).toInt()
        return Color.rgb(hexLong shr 16 and 0xFF, hexLong shr 8 and 0xFF, hexLong shr 0 and 0xFF)
    }

    /**
     * For each DailyTime, appends a localized weekday label and a bar whose height is hours
     * studied. Bars go at x = 1, 3, 5, and so on, because position starts at 0.5 and is doubled. A
     * null studyTime throws at the !! reads.
     */
    private fun addChartEntries(dailyTimes: List<DailyTime>) {
        var position = 0.5f
        for (time in dailyTimes) {
            val date = dateKeyFormat.parse(time.whenDay)
            val cal = Calendar.getInstance()
            cal.time = date
            when (cal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> weekdayLabels.add(context?.resources?.getString(R.string.sunday) ?: "")
                Calendar.MONDAY -> weekdayLabels.add(context?.resources?.getString(R.string.monday) ?: "")
                Calendar.TUESDAY -> weekdayLabels.add(context?.resources?.getString(R.string.thueday) ?: "")
                Calendar.WEDNESDAY -> weekdayLabels.add(context?.resources?.getString(R.string.wednesday) ?: "")
                Calendar.THURSDAY -> weekdayLabels.add(context?.resources?.getString(R.string.thursday) ?: "")
                Calendar.FRIDAY -> weekdayLabels.add(context?.resources?.getString(R.string.friday) ?: "")
                Calendar.SATURDAY -> weekdayLabels.add(context?.resources?.getString(R.string.staurday) ?: "")
            }
            // Any day over 10800 seconds (3 hours) sets the left axis label count to its whole
            // hours, so 14400 gives 4; a later long day overrides an earlier one.
            if (Integer.parseInt(time.studyTime!!) > 10800) {
                binding.barChart.axisLeft.setLabelCount(Integer.parseInt(time.studyTime!!) / 3600)
            }
            // Seconds become fractional hours here, so 5400 gives a bar of height 1.5.
            chartEntries.add(BarEntry(2.0f * position, Integer.parseInt(time.studyTime!!).toFloat() / 3600))
            position += 1.0f
        }
    }

    override fun onResume() {
        super.onResume()
        updateTitle()
        loadMemos()
        // May be null; both the summary and the minutes-until-start computation handle a null
        // item.
        val guideItem = activityViewModel.getCurrentTimeTableItem()
        // Runs before the context check below, so it receives the nullable fragment context.
        val remainMinute = getMinutesUntilNextStudy(context, guideItem)
        var nextTime: String?

        val context = this.context ?: return
        val iconImagePath = getProfileImagePath(context)
        // Opens the profile screen with request code 311, and onActivityResult refreshes the icon
        // from it.
        binding.iconImage.setOnClickListener {
            val activity = activity as? TimeTableActivity
            if (activity != null) {
                val intent = Intent(activity, ProfileActivity::class.java)
                intent.putExtra("TRANSITION_TYPE", "TRANSITION_ARC")
                activity.startActivityForResultWithTransition(it, intent, 311, "ENTER_PROFILE")
            }
        }

        binding.apply {
            setTitle(iconImagePath)
            setHeaderTitle(monthFormat.format(Calendar.getInstance().time))
            setUnit("\uD83D\uDE04${activityViewModel.getCurrentTableName()}")
            nextTime = guideItem?.subject ?: ""
            // -1 shows the "plan studying" text with the subject, and -2 asks for a new schedule.
            // Any other value is minutes left, so 135 becomes 2 hours 15 minutes in the text.
            val summaryHtml = when {
                remainMinute == noStudyValue ->
                    Html.fromHtml(String.format(getString(R.string.all_text_plan_studying), nextTime))
                remainMinute == pleaseScheduleValue -> {
                    Html.fromHtml(getString(R.string.all_text_please_new_schedule))
                }
                else -> {
                    Html.fromHtml(
                        String.format(
                            getString(R.string.all_text_next_plan_studying),
                            formatMinutesText(remainMinute),
                            nextTime
                        )
                    )
                }
            }
            setSummary(summaryHtml)
        }

        // The month list for the picker comes from every stored daily time, delivered on the main
        // thread.
        val allDailyTimes = activityViewModel.getAllDailyTimes()
        val yearMonths = allDailyTimes?.observeOn(AndroidSchedulers.mainThread())
        val onNext: (List<DailyTime>) -> Unit = { dailyTimes ->
            val yearMonths = HashSet<String>() // set for no duplication

            yearMonths.add(monthFormat.format(Calendar.getInstance().time))

            for (i in dailyTimes.indices) {
                // Each whenDay key maps to its yyyy.MM month. The HashSet collapses repeats and
                // always contains the current month, so the picker is never empty.
                yearMonths.add(monthFormat.format(dateKeyFormat.parse(dailyTimes[i].whenDay)))
            }

            yearMonths.sorted()
            binding.minText.setOnClickListener {
                // Picking a month updates the selected date in the view model, which triggers the
                // LiveData observer below, and shows the choice on minText.
                val choiceDialog = DateChoiceDialog(yearMonths) { date ->
                    activityViewModel.setSelectedDate(date)
                    binding.minText.text = date
                }
                choiceDialog.show(parentFragmentManager, "DATE_CHOICE_DIALOG")
            }
        }

        // Errors and completion of the month list stream are ignored.
        val onError: (Throwable) -> Unit = {
        }

        val onComplete: () -> Unit = {
        }

        val disposable =
            yearMonths?.subscribe(onNext, onError, onComplete)
        // getAllDailyTimes can return null, in which case nothing is subscribed.
        if (disposable != null) {
            disposables.add(disposable)
        }

        // Every resume resets the selection to the current month, so a month picked earlier is not
        // kept.
        activityViewModel.setSelectedDate(monthFormat.format(Calendar.getInstance().time))
        // Removing earlier observers first keeps repeated onResume calls from stacking observers
        // on the same view lifecycle.
        activityViewModel.getSelectedDateLiveData().removeObservers(viewLifecycleOwner)
        // Runs for each selected month. It builds the month grid and the comparison with the
        // previous month, then subscribes to today's and the monthly totals, adding each
        // subscription to disposables.
        activityViewModel.getSelectedDateLiveData().observe(viewLifecycleOwner, {
            val cal = Calendar.getInstance()
            val curCal = Calendar.getInstance()
            val tmpCal = Calendar.getInstance()
            var totalStudyTime = 0

            val selectedDate = it // yyyy.MM
            // Parsing yyyy.MM gives the first day of that month at midnight, which the range math
            // below relies on.
            cal.time = monthFormat.parse(selectedDate)
            // Jandi
            val monthDisposable =
                activityViewModel.getDailyTimesOn(cal)
                    ?.flatMap { studyTimes: List<DailyTime> ->
                        totalStudyTime = 0
                        // One zero slot per day of the selected month, for example 30 slots for a
                        // 30-day month, with index day minus one.
                        var dateList: ArrayList<Int> = ArrayList()
                        for (i in 0 until cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            dateList.add(0)
                        }
                        for (day in studyTimes) {
                            var lastDate = "0"
                            // An 8-character key takes its last two digits as the day, so "...05"
                            // gives slot 4. Other keys take only the single character at index 6.
                            lastDate = if (day.whenDay.length == 8) day.whenDay.substring(6, 8) else day.whenDay.substring(6, 7)
                            // set total study time for date
                            day.studyTime?.let {
                                totalStudyTime += Integer.parseInt(it)
                                // The total adds every record, but when two records share a day
                                // the later one overwrites that day's slot.
                                dateList[Integer.parseInt(lastDate) - 1] = Integer.parseInt(it)
                            }
                        }
                        // Integer division drops leftover seconds, so 3661 seconds shows as 61
                        // minutes.
                        binding.setEmptyMessage((totalStudyTime / secondsPerMinute).toString())
                        val jandi: Jandi = Jandi(getString(R.string.jandi_view_title), cal, dateList)
                        showJandiView(binding, jandi)
                        // Sets tmpCal to the first of the selected month and then steps back one
                        // month. Calendar rolls January back to December of the previous year. The
                        // zero-based MONTH value is passed on unchanged.
                        tmpCal[cal[Calendar.YEAR], cal[Calendar.MONTH]] = cal[Calendar.DAY_OF_MONTH]
                        tmpCal.add(Calendar.MONTH, -1)
                        activityViewModel.getDailyTimesInRange(
                                tmpCal[Calendar.YEAR],
                                tmpCal[Calendar.MONTH]
                        )
                    }
                    ?.subscribe(
                        { previousTimes ->
                            var previousTotal = 0
                            // Records with a null studyTime count as zero seconds.
                            for (day in previousTimes) {
                                previousTotal += day.studyTime?.let { Integer.parseInt(it) } ?: 0
                            }
                            val currentMinutes = totalStudyTime / secondsPerMinute
                            val previousMinutes = (previousTotal / secondsPerMinute).toString()
                            // Stays "999" when the previous month had zero minutes and this month
                            // has some, and becomes "0" when both are zero. Otherwise it is the
                            // whole-percent change, e.g. 200 to 250 minutes gives 25 and 200 to 50
                            // gives -75.
                            var compareRate = "999"
                            if (Integer.parseInt(previousMinutes) == 0) {
                                if (currentMinutes == 0) {
                                    compareRate = "0"
                                }
                            } else {
                                // change against the compared period in percent, shown as 999 above that
                                val rate = (currentMinutes - Integer.parseInt(previousMinutes)) * 100 /
                                        Integer.parseInt(previousMinutes)
                                if (rate <= 999) {
                                    compareRate = rate.toString()
                                }
                            }
                            binding.setFooterText(compareRate)
                        }, {
                        },
                        {
                            // the today and monthly cards only show for the current month
                            if (monthFormat.format(cal.time) != monthFormat.format(curCal.time)) {
                                // These visibility changes run only in the completion callback, so
                                // the cards change only once the combined stream completes.
                                binding.footerLayout.visibility = View.GONE
                                binding.headerLayout.visibility = View.GONE
                                // MONTH is zero-based, so 1 is added to show 1 to 12.
                                binding.labelText.text =
                                    getString(R.string.did_you_study_that_month, cal[Calendar.MONTH] + 1)
                            } else {
                                binding.footerLayout.visibility = View.VISIBLE
                                binding.headerLayout.visibility = View.VISIBLE
                                binding.labelText.text = getString(R.string.did_you_study_this_month)
                            }
                        })
            if (monthDisposable != null) {
                disposables.add(monthDisposable)
            }

            val todayDisposable =
                activityViewModel.getTodayDailyTimes()?.subscribe { list ->
                    val studyTime = if (list.isNotEmpty()) list[0].studyTime!! else "0"
                    val minutes = Integer.parseInt(studyTime) / secondsPerMinute
                    binding.setLabel(minutes.toString())
                    // The percentage is against a 120-minute target and capped at 100. Integer
                    // division truncates before rint, so 45 minutes gives 37.
                    binding.setPendingCount(
                        if (minutes >= 120) 100 else Math.rint((minutes * 100 / 120).toDouble()).toInt()
                    )
                    binding.setMinValue(ContextCompat.getColor(context, R.color.gray_300))
                    binding.setCompletedCount(ContextCompat.getColor(context, R.color.main_blue))
                }
            if (todayDisposable != null) {
                disposables.add(todayDisposable)
            }

            // The monthly total reuses the non-null context captured before binding.apply.
            val timeTableDaily = activityViewModel.getTimeTableDaily()
            val dailyDisposable =
                timeTableDaily?.subscribe { list ->
                    var monthStudyTime = 0
                    for (day in list) {
                        day.studyTime?.let {
                            monthStudyTime += Integer.parseInt(it)
                        }
                    }
                    val minutes = monthStudyTime / secondsPerMinute
                    binding.setSubtitle(
                        minutes.toString() + context.resources?.getString(R.string.min_study_text)
                    )
                    // The percentage is against a 600-minute target and capped at 100, so 150
                    // minutes gives 25. setTotalCount then gets progress / 16, so 100 gives 6 and
                    // 25 gives 1.
                    var progress = 100
                    if (minutes < 600) {
                        progress = Math.rint((minutes * 100 / 600).toDouble()).toInt()
                    }
                    binding.setColor(progress)
                    binding.setMaxValue(ContextCompat.getColor(context, R.color.accent_main_blue))
                    binding.setTotalCount(progress / 16)
                }
            if (dailyDisposable != null) {
                disposables.add(dailyDisposable)
            }
        })

        // Subscribes on the io scheduler and delivers on the main thread, where the shared chart
        // lists and the binding are touched.
        val weeklyDisposable =
            activityViewModel.getWeeklyDailyTimes()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({ list ->
                    val dailyTimes = ArrayList<DailyTime>()
                    dailyTimes.clear()
                    dailyTimes.addAll(list)
                    dailyTimes.reversed()
                    // The shared lists are emptied before addChartEntries refills them, so bars
                    // from an earlier emission never remain.
                    chartEntries.clear()
                    weekdayLabels.clear()
                    // bars sit at x = 1, 3, 5, ... so x / 2 is the index into dailyTimes
                    val valueFormatter = IValueFormatter { _, entry, _, _ ->
                        formatDuration(Integer.parseInt(dailyTimes[(entry!!.x / 2.0f).toInt()].studyTime!!))
                    }
                    addChartEntries(dailyTimes)
                    if (context.isDarkMode) {
                        parseColor("#f1ebff")
                        parseColor("#f1ebff")
                        parseColor("#f1ebff")
                        parseColor("#f1ebff")
                        parseColor("#8c62ff")
                    } else {
                        parseColor("#BDBDBD")
                        parseColor("#BDBDBD")
                        parseColor("#BDBDBD")
                        parseColor("#BDBDBD")
                        parseColor("#662fff")
                    }
                    // Built from chartEntries and weekdayLabels as filled above.
                    val barData = chartHelper.createDataSet(
                        getString(R.string.did_you_study_label),
                        valueFormatter,
                        context.isDarkMode
                    )
                    barData.color = ContextCompat.getColor(context, R.color.itemBaseColor)
                    // An empty week skips chart setup, which leaves the chart as it was.
                    if (chartEntries.size != 0) {
                        chartHelper.setupBarChart(binding.barChart, barData, context.isDarkMode)
                        // Rounds the axis up to the next multiple of 3 strictly above the tallest
                        // bar: a yMax of 4.5 gives 6, and a yMax of 6 gives 9.
                        val axisMaximum = ((barData.yMax / 3).toInt() + 1) * 3.0f
                        chartHelper.setLeftAxisMaximum(binding.barChart, axisMaximum)
                    }
                }, {
                }, {
                })
        if (weeklyDisposable != null) {
            disposables.add(weeklyDisposable)
        }

        binding.unitText.setOnClickListener {
            // Uses the fragment's own startActivityForResult with 303, so the result reaches this
            // fragment's onActivityResult, which reloads memos.
            startActivityForResult(
                    Intent(it.context, MemoListActivity::class.java), 303
            )
        }
    }

    /**
     * Splits minutes into hours and minutes, so 135 gives 2 and 15. Under 60, only minutes are
     * shown.
     */
    private fun formatMinutesText(remainMinute: Long): String {
        val hour = (remainMinute / secondsPerMinute).toInt()
        val min = (remainMinute - (hour * secondsPerMinute)).toInt()
        return if (hour != 0) {
            "${hour}" + this.getString(R.string.hour_study_text) + min + getString(R.string.min_study_text)
        } else {
            min.toString() + getString(R.string.min_study_text)
        }
    }

    /**
     * Turns seconds into zero-padded hours and minutes for bar value labels; 5430 seconds gives
     * "01", the hour text, a space, then "30" and the minute text.
     */
    private fun formatDuration(totalSeconds: Int): String {

        val hours: Int = totalSeconds / 3600
        val minutes: Int = (totalSeconds - hours * 3600) / secondsPerMinute

        val seconds: Int = (totalSeconds - hours * 3600 - minutes * secondsPerMinute) % secondsPerMinute

        val hoursText = String.format("%02d", hours)
        val minutesText = String.format("%02d", minutes)
        val secondsText = String.format("%02d", seconds)

        return hoursText + context?.resources?.getString(R.string.hour_study_text) + " " +
            minutesText + context?.resources?.getString(R.string.min_study_text)
    }

    /**
     * Compares start, now and end as yyyyMMddHHmmss numbers, which order the same way as the times
     * themselves. It returns -1 while a session is running and -2 when the end is not after now
     * but the start is not before now. Otherwise it returns whole minutes until the next start.
     */
    private fun getMinutesUntilNextStudy(context: Context?, guideItem: TimeTableItem?): Long {
        val nowTime = Date(System.currentTimeMillis())
        val formatter: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val nowCal: Calendar = Calendar.getInstance()
        nowCal.time = nowTime
        val startCal: Calendar = getStartStudyCalendar(context, guideItem)
        val endCal: Calendar = getEndStudyCalendar(context, guideItem)

        val startTimeString: String = formatter.format(startCal.time)
        val startTimeStringToInt: Long = startTimeString.toLong()

        val nowString: String = formatter.format(nowCal.time)
        val nowStringToInt: Long = nowString.toLong()

        // Within one week, start <= now <= end means a session is running.
        if (startTimeStringToInt <= nowStringToInt) {
            val endTimeString: String = formatter.format(nowCal.time)
            val endTimeStringToInt: Long = endTimeString.toLong()

            val endTime: String = formatter.format(endCal.time)
            val endTimeToInt: Long = endTime.toLong()

            if (endTimeStringToInt <= endTimeToInt) {
                // 시작시간 <= NOW <= 종료시간 : 공부중임
                return noStudyValue
            }
        }

        val startTimeString1: String = formatter.format(startCal.time)
        val startTimeString1ToInt: Long = startTimeString1.toLong()

        val nowString1: String = formatter.format(nowCal.time)
        val nowString1ToInt: Long = nowString1.toLong()

        // Reached when start >= now >= end, which needs an end at or before now while the start is
        // still ahead.
        if (startTimeString1ToInt >= nowString1ToInt) {
            val nowString2: String = formatter.format(nowCal.time)
            val nowString2ToInt: Long = nowString2.toLong()

            val endTime: String = formatter.format(endCal.time)
            val endTimeToInt: Long = endTime.toLong()

            if (nowString2ToInt >= endTimeToInt) {
                // 종료시간 <= NOW <= 시작시간 : 스케쥴 설정 필요함
                return pleaseScheduleValue
            }
        }

        // 주 단위로 다시 계산하기 위해
        if (startCal.timeInMillis - nowCal.timeInMillis < 0) {
            // A start already passed moves to the same weekday next week. With start Monday 09:00,
            // end 10:00 and now Monday 10:30, the result is 7 * 1440 - 90 = 9990 minutes.
            startCal.add(Calendar.DATE, 7)
        }

        // 시작시간과 현재 시간간의 분차
        return (startCal.timeInMillis - nowCal.timeInMillis) / (secondsPerMinute * 1000)
    }

    /**
     * Resolves the weekday just as getStartStudyCalendar does but uses the end hour and minute, so
     * start and end always share a day and an item running past midnight ends before it starts.
     */
    private fun getEndStudyCalendar(context: Context?, guideItem: TimeTableItem?): Calendar {
        val ca = Calendar.getInstance()
        ca.firstDayOfWeek = Calendar.MONDAY
        val today = guideItem?.todayString
        when (today) {
            context?.getString(R.string.monday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }
            context?.getString(R.string.thueday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            }
            context?.getString(R.string.wednesday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            }
            context?.getString(R.string.thursday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            }
            context?.getString(R.string.friday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            }
            context?.getString(R.string.staurday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            }
            context?.getString(R.string.sunday) -> {
                ca.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }
        }
        guideItem?.let { ca.set(Calendar.HOUR_OF_DAY, it.endHour) }
        guideItem?.let { ca.set(Calendar.MINUTE, it.endMin) }
        ca.set(Calendar.SECOND, 0)
        ca.set(Calendar.MILLISECOND, 0)
        return ca
    }

    override fun onStop() {
        super.onStop()
        // Drops the subscriptions made by loadMemos, onResume and the month observer, and the next
        // onResume creates them again. The LiveData observer itself stays tied to
        // viewLifecycleOwner.
        disposables.clear()
    }
}
