package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.TimerInfoBase
import hbs.com.timetablescreen.model.BannerInfo
import hbs.com.timetablescreen.model.TimerInfoItem
import hbs.com.timetablescreen.utils.BannerType

/**
 * A custom adapter class for displaying a list of timer play items in a RecyclerView.
 * @param arrayList The list of timer play items.
 * @param choiceTimerCallback A callback function to notify when a timer is selected.
 */
class TimerPlayAdapter(private val arrayList: ArrayList<*>, val choiceTimerCallback: (BannerInfo) -> Unit) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the total number of items in the data set held by the adapter.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding: TimerInfoBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.timer_play_recycler_item,
            parent,
            false
        )
        return TimerBindingHolder(itemBinding)
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val timerBindingHolder = holder as TimerBindingHolder
        // The list is untyped, so every element must be a TimerInfoItem or this cast throws when
        // the row is bound.
        val item = arrayList[position] as TimerInfoItem

        val context = timerBindingHolder.binding.root.context
        // Bind the timer item to the layout's data-binding variable (id 26).
        timerBindingHolder.binding.setVariable(26, item)

        // Set a click listener on the holder item view to handle timer selection.
        timerBindingHolder.binding.root.setOnClickListener {
            // component2..4 follow the declaration order of TimerInfoItem's constructor;
            // reordering its properties silently changes which values are read here.
            val name = item.component2()

            val video = item.component3()
            val audio = item.component4()
            val type: BannerType

            // Names are matched against localized strings, so the comparison only works while the
            // item names come from the same string resources and locale.
            when (name) {
                context.getString(R.string.all_text_pomodoro_timer) -> type = BannerType.BANNER_0
                context.getString(R.string.all_text_elementary_timer) -> type = BannerType.BANNER_1
                context.getString(R.string.all_text_middle_timer) -> type = BannerType.BANNER_2
                context.getString(R.string.all_text_high_timer) -> type = BannerType.BANNER_3
                context.getString(R.string.all_text_colleger_timer) -> type = BannerType.BANNER_4
                context.getString(R.string.all_text_free_timer) -> type = BannerType.BANNER_FREE
                else -> type = BannerType.BANNER_FREE
            }

            // Any name that matches none of the strings is still sent as a free timer instead of
            // being dropped.
            val bannerInfo = BannerInfo(
                video,
                audio,
                type
            )
            choiceTimerCallback(bannerInfo)
        }
    }

    /**
     * ViewHolder that keeps the data binding of a timer play item.
     */
    class TimerBindingHolder(val binding: TimerInfoBase) : RecyclerView.ViewHolder(binding.root)

}
