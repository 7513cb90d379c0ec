/*
 * Binds each DailyStudyTime entry into a data-bound row inflated from
 * item_goal_content_day_by_day. Every row gets its own entry, its own position and the entry's
 * whenDay. It also gets three values shared by all rows: the calendar, the selected index and the
 * title string.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.StudyTimeBinding
import hbs.com.timetablescreen.model.DailyStudyTime
import java.util.Calendar

class DailyStudyAdapter(private val dailyStudyTimes: List<DailyStudyTime>,
                        private val todayCalendar: Calendar,
                        private val selectedIndex: Int,
                        private val studyTimeMount: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun getItemCount(): Int = dailyStudyTimes.size




    class DayViewHolder(val binding: StudyTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever creates DayViewHolder.
         */
        val dayHolder = (holder as DayViewHolder)
        dayHolder.binding.apply {
            date =  dailyStudyTimes[position].whenDay
            // The count is the zero-based adapter position, so the first row binds 0.
            studyCount = position
            studyTime = dailyStudyTimes[position]
            calendar = todayCalendar
            studyGoal = selectedIndex
            title = studyTimeMount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return  DayViewHolder(
            DataBindingUtil.inflate<StudyTimeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_goal_content_day_by_day,
                parent,
                false
            )
        )
    }
}
