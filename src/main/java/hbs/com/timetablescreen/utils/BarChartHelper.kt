package hbs.com.timetablescreen.utils

import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Builds and shows a bar chart from the entries and labels the caller fills; both lists are held,
 * not copied, so the caller clears and refills them before each build.
 */
class BarChartHelper(
    private val entries: ArrayList<BarEntry>,
    private val labels: ArrayList<String>
) {

    fun createDataSet(label: String, formatter: IValueFormatter, isDarkMode: Boolean): BarDataSet {
        return BarDataSet(entries, label).apply {
            valueFormatter = formatter
            valueTextColor = textColor(isDarkMode)
        }
    }

    /**
     * Bars sit two x units apart (x = 1, 3, 5, ...), so each is 1.2 units wide with a gap between.
     */
    fun setupBarChart(chart: BarChart, dataSet: BarDataSet, isDarkMode: Boolean) {
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        chart.xAxis.textColor = textColor(isDarkMode)
        chart.axisLeft.textColor = textColor(isDarkMode)
        chart.axisLeft.axisMinimum = 0f
        chart.data = BarData(dataSet).apply { barWidth = 1.2f }
        chart.invalidate()
    }

    fun setLeftAxisMaximum(chart: BarChart, maximum: Float) {
        chart.axisLeft.axisMaximum = maximum
        chart.invalidate()
    }

    private fun textColor(isDarkMode: Boolean): Int = if (isDarkMode) Color.WHITE else Color.DKGRAY
}
