/*
 * Builds the display text and colors for one timetable card in a list. It holds the card's
 * context, item, binding, the whole item list and the card's position. bindCard uses the list and
 * position to decide whether the day header shows, then tints the color label, the time circle and
 * the day circle from the item's color code and weekday. getFullWeekday, getDayOfMonth and
 * getTimeRange turn an item into text by comparing its day string with the localized short weekday
 * names. bindCard looks views up by id under the binding root, so the binding must already be
 * inflated with those views.
 */
package hbs.com.timetablescreen.k

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.TimetableItemBinding
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.utils.AppConstants
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * position must be a valid index into arrayList, because bindCard reads arrayList[position] and,
 * when position is above zero, arrayList[position - 1].
 */
class TimeCardItemObservable(private var context: Context, timeTableItem : TimeTableItem, private val mSortTimeCardItemBinding : TimetableItemBinding, private val arrayList : ArrayList<TimeTableItem>, private val position : Int) : BaseObservable()  {

    var timeTableItem : TimeTableItem = timeTableItem
        private set


    /**
     * Maps the short weekday string to its full name by comparing it with each string resource in
     * turn; a string that matches none gives an empty string.
     */
    fun getFullWeekday(timeTableItem: TimeTableItem) : String{
        val todayString = timeTableItem.getTodayString()
        return if (todayString == context.getString(R.string.monday)){
            context.getString(R.string.full_monday)
        }else if (todayString == context.getString(R.string.thueday)){
            context.getString(R.string.full_thueday)
        }else if (todayString == context.getString(R.string.wednesday)){
            context.getString(R.string.full_wednesday)
        }else if (todayString == context.getString(R.string.thursday)){
            context.getString(R.string.full_thursday)
        }else if (todayString == context.getString(R.string.friday)){
            context.getString(R.string.full_friday)
        }else if (todayString == context.getString(R.string.staurday)){
            context.getString(R.string.full_staurday)
        }else if (todayString == context.getString(R.string.sunday)){
            context.getString(R.string.full_sunday)
        }else{
            ""
        }
    }

    /**
     * Uses the weekday of the held timeTableItem and sets that weekday on today's calendar, with
     * Monday as the first day of the week, then reads the day of the month. If today is Wednesday
     * the 10th, Friday gives 12 plus the day suffix. An unmatched day string leaves the calendar
     * on today.
     */
    fun getDayOfMonth(tableItem: TimeTableItem) : String{
        val calender = Calendar.getInstance()
        calender.firstDayOfWeek = Calendar.MONDAY
        val todayString = timeTableItem.getTodayString()
        if (todayString == context.getString(R.string.monday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY)
        }else if (todayString == context.getString(R.string.thueday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY)
        }else if (todayString == context.getString(R.string.wednesday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY)
        }else if (todayString == context.getString(R.string.thursday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY)
        }else if (todayString == context.getString(R.string.friday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY)
        }else if (todayString == context.getString(R.string.staurday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY)
        }else if (todayString == context.getString(R.string.sunday)){
            calender.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY)
        }
        val today = calender[Calendar.DAY_OF_MONTH]

        return today.toString() + context.getString(R.string.day_text)
    }

    /**
     * Pads each part to two digits, so a start of 9:5 and an end of 10:30 give "09:05 ~ 10:30".
     */
    fun getTimeRange(tableItem: TimeTableItem) : String{
        val startHour = tableItem.getStartHour()
        val startHourString = String.format("%02d",startHour)
        val startMin = tableItem.getStartMin()
        val startMinString = String.format("%02d",startMin)
        val endHour = tableItem.getEndHour()
        val endHourString = String.format("%02d",endHour)
        val endMin = tableItem.getEndMin()
        val endMinString = String.format("%02d",endMin)

        return "$startHourString:$startMinString ~ $endHourString:$endMinString"
    }


    /**
     * The returned GregorianCalendar is the current moment, created fresh on each call; none of
     * the styling below depends on it.
     */
    fun bindCard(timeTableItem: TimeTableItem) : GregorianCalendar{
        //check first item and compare content with previous item if same not header show
        if (position > 0){
            if (arrayList[position].getTodayString() == arrayList[position - 1].getTodayString()){
                mSortTimeCardItemBinding.root.findViewById<LinearLayout>(R.id.planDayInfosLL).visibility = View.GONE
            }else{
                mSortTimeCardItemBinding.root.findViewById<LinearLayout>(R.id.planDayInfosLL).visibility = View.VISIBLE
            }
        }else{
            mSortTimeCardItemBinding.root.findViewById<LinearLayout>(R.id.planDayInfosLL).visibility = View.VISIBLE
        }

        val today = GregorianCalendar()
        // Both backgrounds are cast to GradientDrawable; any other background type throws
        // ClassCastException here.
        val todayBox = mSortTimeCardItemBinding.root.findViewById<ImageView>(R.id.card_time_circle_iv).background as GradientDrawable
        val timeText = mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_time_tv)
        // The time text is reset to main black on every bind.
        timeText.setTextColor(ContextCompat.getColor(context,R.color.main_black))

        val indicatorBox = mSortTimeCardItemBinding.root.findViewById<View>(R.id.label_item_color).background as GradientDrawable

        // The color is stored as a numeric string. Null becomes 999, the same default
        // TimeSelectionViewModel uses, and a non-numeric string makes parseInt throw
        // NumberFormatException.
        val colorValue = if(timeTableItem.getColor() != null){
            val color = timeTableItem.getColor()
            Integer.parseInt(color)
        }else{
            999
        }

        var colorIndex = 1

        // 999 paints both the label and the time circle grey. Code 0 is mapped to index 1, so
        // codes 0 and 1 look the same. Any other code indexes PALETTE_RES_IDS directly, for
        // example "3" uses PALETTE_RES_IDS[3]. A code outside the array's range throws.
        if (colorValue == 999){
            indicatorBox.setColor(ContextCompat.getColor(context, R.color.grey_color))
            todayBox.setColor(ContextCompat.getColor(context, R.color.grey_color))
        }else{
            if (colorValue == 0)
                colorIndex = 1
            else
                colorIndex = colorValue

            indicatorBox.setColor(ContextCompat.getColor(context, AppConstants.PALETTE_RES_IDS[colorIndex]))
            todayBox.setColor(ContextCompat.getColor(context,AppConstants.PALETTE_RES_IDS[colorIndex]))
        }

        // Saturday and Sunday get their own fill for the day circle and their own text color for
        // the day and date texts; every other day gets the normal colors.
        val todayString = timeTableItem.getTodayString()
        if (todayString == context.getString(R.string.staurday)){
            mSortTimeCardItemBinding.root.findViewById<ImageView>(R.id.card_day_circle_iv).background.apply {
                (this as GradientDrawable).setColor(ContextCompat.getColor(context,R.color.normal_sat_day_color))
            }
            mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_day_tv).setTextColor(ContextCompat.getColor(context,R.color.bold_normal_sat_day_color))
            mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_date_tv).setTextColor(ContextCompat.getColor(context,R.color.bold_normal_sat_day_color))
        }else if (todayString == context.getString(R.string.sunday)){

            mSortTimeCardItemBinding.root.findViewById<ImageView>(R.id.card_day_circle_iv).background.apply {
                (this as GradientDrawable).setColor(ContextCompat.getColor(context,R.color.normal_sun_day_color))
            }
            mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_day_tv).setTextColor(ContextCompat.getColor(context,R.color.bold_normal_sun_day_color))
            mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_date_tv).setTextColor(ContextCompat.getColor(context,R.color.bold_normal_sun_day_color))
        }else{

            mSortTimeCardItemBinding.root.findViewById<ImageView>(R.id.card_day_circle_iv).background.apply {
                (this as GradientDrawable).setColor(ContextCompat.getColor(context,R.color.normal_day_color))
            }
            mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_day_tv).setTextColor(ContextCompat.getColor(context,R.color.bold_normal_day_color))
            mSortTimeCardItemBinding.root.findViewById<TextView>(R.id.card_date_tv).setTextColor(ContextCompat.getColor(context,R.color.bold_normal_day_color))
        }
        return today
    }
}
