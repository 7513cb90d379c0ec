/*
 * Binding adapters that turn string attributes into study-time text, a day-of-month label and a
 * medal image. The studyTime strings hold a count of seconds and are parsed with Integer.parseInt,
 * so a non-numeric or empty string throws NumberFormatException.
 */
package hbs.com.timetablescreen.k

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.BindingAdapter
import hbs.com.timetablescreen.R

class TimeTableBindingAdapters : BaseObservable() {

    companion object{

        /**
         * Treats its totalMinutes argument as seconds. For 7560, hours is 2 and minutes is (7560 -
         * 7200) / 60 = 6, giving "02" plus the hour text, a space, then "06" plus the minute text.
         */
        private fun formatStudyTime(context: Context, totalMinutes : Int) : String{
            val hours = totalMinutes / 3600
            val minutes = (totalMinutes - hours * 3600) / 60
            val seconds = (totalMinutes - hours * 3600 - minutes * 60) % 60
            val hourResult = String.format("%02d",hours)
            val minResult = String.format("%02d",minutes)

            return hourResult + context.resources.getString(R.string.hour_study_text) + " " + minResult + context.resources.getString(R.string.min_study_text)
        }

        /**
         * Appends the concentrate text after the formatted time, separated by a space.
         */
        @JvmStatic @BindingAdapter("bind:studyTime")
        fun TextView.setStudyTime(studyTime: String){
            val studyTimeFormat = formatStudyTime(context,Integer.parseInt(studyTime))
            text = studyTimeFormat + " " + context.getString(R.string.concentrate_text)
        }

        /**
         * Takes the characters at indices 6 and 7 as the day number and adds the day suffix; a
         * string shorter than 8 characters throws.
         */
        @JvmStatic @BindingAdapter("bind:today")
        fun TextView.setToday(whenDay : String){
            val todayDate = whenDay.subSequence(6,8)
            text = todayDate.toString() + context.resources.getString(R.string.day_text)
        }

        @JvmStatic @BindingAdapter("bind:medal")
        fun ImageView.setMedal(studyTime: String){
            // Seconds to hours with one decimal: 7560 / 360 = 21, / 10f = 2.1, so silver. At 1 hour
            // or less the image is cleared, so a recycled view keeps no old medal.
            val studyTimeFormat = (Integer.parseInt(studyTime) / 360 / 10f)
            // The thresholds are strict, so exactly 10800 seconds gives 3.0 hours and earns
            // silver, not gold.
            if (studyTimeFormat > 3)
                setImageResource(R.drawable.ic_gold_medal)
            else if (studyTimeFormat > 2)
                setImageResource(R.drawable.ic_silver_medal)
            else if (studyTimeFormat > 1)
                setImageResource(R.drawable.ic_bronze_medal)
            else
                setImageDrawable(null)
        }

    }
}
