/*
 * Shows a month of stored daily study records as a bar chart and a list, with a year spinner and a
 * horizontal month strip choosing the month. Both pickers update selectedYear or selectedMonth and
 * push the combined yyyyMM string into monthObservable. loadData subscribes to that stream,
 * queries the local database on an I/O thread, then fills the shared entries and labels, the chart
 * and the list on the main thread. The subscription is rebuilt in each onResume and cleared in
 * onPause.
 */
package hbs.com.timetablescreen.checkstudy

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.adapter.DailyTimeAdapter
import hbs.com.timetablescreen.adapter.MonthCardAdapter
import hbs.com.timetablescreen.base.BaseActivity
import hbs.com.timetablescreen.base.BaseFragment
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.databinding.StatisticsBinding
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.utils.BarChartHelper
import hbs.com.timetablescreen.utils.isDarkMode
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class StudyStatusFragment : BaseFragment<StatisticsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_study_status
    }

    companion object {

        fun factory() = StudyStatusFragment()

    }

    @Inject
    lateinit var checkTimeDB: AppDataBase

    /**
     * Spinner position of the year to preselect; set by fillYearsAndMonths.
     */
    private var selectedMonthIndex: Int = 0

    /**
     * entries and labels stay parallel by index and are handed to barInterpreter at construction;
     * they are cleared and refilled in place for each month, never reassigned.
     */
    private val entries = arrayListOf<BarEntry>()
    private val labels = arrayListOf<String>()

    private val barInterpreter = BarChartHelper(
        entries,
        labels
    )

    /**
     * Keeps the latest yyyyMM, so a subscription made again in onResume receives the last chosen
     * month at once.
     */
    private val monthObservable = BehaviorSubject.create<String>()

    private var selectedYear = Calendar.getInstance().get(Calendar.YEAR).toString()
    /**
     * Two-digit month: March gives Calendar.MONTH 2, so "03".
     */
    private var selectedMonth = String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1)

    /**
     * result2 gets "1" to "12" and result1 gets the years 2018 to 2029, so spinner position p
     * holds year 2018 + p. That is why the match uses i + 2018: for 2024, i is 6, and position 6
     * holds "2024". A year matched by no i leaves selectedMonthIndex unchanged.
     */
    private fun fillYearsAndMonths(result1: ArrayList<String>, result2: ArrayList<String>){
        for(i in 1..12){
            result2.add(i.toString())
            result1.add((i+2017).toString())
            if(selectedYear == (i+2018).toString()) {
                selectedMonthIndex = i
            }
        }
    }

    private val adapter = DailyTimeAdapter()

    private fun loadData() {

        val result1 = arrayListOf<String>()
        val result2 = arrayListOf<String>()

        fillYearsAndMonths(result1, result2)

        setupMonthPicker(result2)
        setupYearSpinner(result1)

        binding.recyclerView.adapter = adapter

        disposables.add(
            monthObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { yyyyMM ->
                    Observable.fromCallable {
                        // The month string is passed with a trailing %, e.g. "202403%".
                        checkTimeDB.dailyTimeDao().getDailyTimesByMonth("$yyyyMM%")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timeListDatas ->
                    val context = context ?: return@subscribe
                    val formatter = object : ValueFormatter() {
                        override fun getFormattedValue(
                            value: Float,
                            entry: Entry?,
                            dataSetIndex: Int,
                            viewPortHandler: ViewPortHandler?
                        ): String {
                            // Reverses the bar x position set in populateChartData back to the
                            // record index: x 7 divided by 2 is 3.5, truncated to record 3.
                            return formatDuration(context, timeListDatas[(entry!!.x / 2f).toInt()].studyTime!!.toInt())
                        }
                    }

                    // Must run before populateChartData, which only appends.
                    entries.clear()
                    labels.clear()

                    populateChartData(timeListDatas)

                    val set1 = barInterpreter.createDataSet(getString(R.string.did_you_study_label), formatter, context.isDarkMode)
                        .also { Dataset -> Dataset.color = ContextCompat.getColor(context, R.color.itemBaseColor) }

                    // rootLayout is shown only when the month has no records, and only after the
                    // list diff has been applied.
                    adapter.submitList(timeListDatas){
                        if (timeListDatas.isEmpty()) {
                            binding.rootLayout.visibility = View.VISIBLE
                        } else {
                            binding.rootLayout.visibility = View.GONE
                        }
                    }

                    // For a month without entries, chart setup and the axis change are skipped, so
                    // the chart keeps its previous state.
                    if(entries.size != 0) {
                        barInterpreter.setupBarChart(
                            binding.barChart,
                            set1,
                            context.isDarkMode
                        )
                        // Rounds the axis top up to the next multiple of 3 above the tallest bar:
                        // yMax 7.4 gives 7.4 / 3 = 2.46, truncated to 2, plus 1, times 3 = 9; yMax
                        // 6 also gives 9.
                        val maxInt =((set1.yMax / 3).toInt() + 1).toFloat() * 3
                        barInterpreter.setLeftAxisMaximum(binding.barChart, maxInt)
                    }
                }, {
                    Log.d("ERROR", it.message ?: "FOUND_ERROR")
                }, {
                })
        )


    }

    private fun setupMonthPicker(result2 : ArrayList<String>){
        if(context != null) {
            val calendar = Calendar.getInstance()
            val monthCard = MonthCardAdapter(
                result2,
                calendar.get(Calendar.MONTH)
            ) {
                // The card callback passes a zero-based month, so 0 becomes "01".
                selectedMonth = String.format("%02d", it + 1)
                monthObservable.onNext(selectedYear + selectedMonth)
            }

            val layoutManager = LinearLayoutManager(requireContext())

            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            binding.secondRecyclerView.adapter = monthCard
            binding.secondRecyclerView.layoutManager = layoutManager
            // Scrolls the strip to the current month's zero-based position.
            binding.secondRecyclerView.smoothScrollToPosition(calendar.get(Calendar.MONTH))
        }
    }
    private fun setupYearSpinner(result1 : ArrayList<String>){
        if(context != null) {
            val arrayAdapter = ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                result1
            )

            binding.spinner.adapter = arrayAdapter
            binding.spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The selected item's text becomes the year and is joined with the current
                        // month, e.g. "2024" + "03" gives "202403".
                        selectedYear = parent?.getItemAtPosition(position).toString()
                        monthObservable.onNext(selectedYear + selectedMonth)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                }
            // Preselects the current year's position computed in fillYearsAndMonths.
            binding.spinner.setSelection(selectedMonthIndex)

        }
    }
    /**
     * Splits seconds into whole hours and leftover minutes: 3725 s gives 1 h and 62 - 60 = 2 min,
     * so the label is "01", the hour text, then " 02" and the minute text.
     */
    private fun formatDuration(context: Context, seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds / 60 - hours * 60
        val secs = seconds % 60
        // seconds are formatted but not part of the label
        String.format("%02d", secs)
        return String.format(
            "%02d",
            hours
        ) + context.resources.getString(R.string.hour_study_text) + " " + String.format(
            "%02d",
            minutes
        ) + context.resources.getString(
            R.string.min_study_text
        )
    }

    override fun initComponents() {
        (activity as? BaseActivity<*>)?.fragmentComponent?.inject(this)
    }

    private fun populateChartData(dailyTimeList: List<DailyTime>) {
        // Each whenDay is parsed as yyyyMMdd, e.g. "20240315", to find its weekday label.
        val format = SimpleDateFormat("yyyyMMdd")
        if(context != null) {
            dailyTimeList.forEachIndexed { index, dailyTime ->
                val date = format.parse(dailyTime.whenDay)

                val calendar = Calendar.getInstance()
                calendar.time = date
                when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.SUNDAY -> {
                        labels.add(requireContext().resources.getString(R.string.sunday))
                    }
                    Calendar.MONDAY -> {
                        labels.add(requireContext().resources.getString(R.string.monday))
                    }
                    Calendar.TUESDAY -> {
                        labels.add(requireContext().resources.getString(R.string.thueday))
                    }
                    Calendar.WEDNESDAY -> {
                        labels.add(requireContext().resources.getString(R.string.wednesday))
                    }
                    Calendar.THURSDAY -> {
                        labels.add(requireContext().resources.getString(R.string.thursday))
                    }
                    Calendar.FRIDAY -> {
                        labels.add(requireContext().resources.getString(R.string.friday))
                    }
                    Calendar.SATURDAY -> {
                        labels.add(requireContext().resources.getString(R.string.staurday))
                    }
                }

                // Bars sit at odd x values, 2 × (index + 0.5): index 0 at 1, index 1 at 3. The
                // height is studyTime seconds converted to hours, so 5400 s gives 1.5.
                entries.add(
                    BarEntry(
                        2f * ((index) + 0.5f),
                        dailyTime.studyTime!!.toInt().toFloat() / 3600f
                    )
                )

            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing here ends the month subscription; onResume builds a new one through loadData.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }
}
