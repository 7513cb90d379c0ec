/*
 * Shows each TimeTableInfo in a card sized to a fraction of the RecyclerView. A click, limited to
 * one per second across all rows, tells the view model which timetable index was chosen. It then
 * calls startActivityCallback with the row position and card view. The binding also receives the
 * position and the view model as its handler.
 */
package hbs.com.timetablescreen.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ItemChangeTimeTableBinding
import hbs.com.timetablescreen.k.TimeTableActionViewModel
import hbs.com.timetablescreen.model.TimeTableInfo

class TimeTableAdapter(private val timeTableInfos: List<TimeTableInfo>,
                       private val clickListener: TimeTableActionViewModel?,
                       private val startActivityCallback: (Int, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One timestamp is shared by all rows, so a click on any row blocks clicks on every row for
     * 1000 ms. It starts at 0, so the first click always passes.
     */
    private var lastClickTime: Long = 0

    override fun getItemCount(): Int {
        return timeTableInfos.size
    }


    /**
     * Every position returns the same value, the list size, so all rows share one view type.
     * onCreateViewHolder ignores it.
     */
    override fun getItemViewType(position: Int): Int {
        return timeTableInfos.size
    }

    class ChangeTimeTableViewHolder(val binding: ItemChangeTimeTableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            /**
             * The cast holds because onCreateViewHolder only creates this holder type.
             */
            val changeTimeTableHolder = (holder as ChangeTimeTableViewHolder)

            changeTimeTableHolder.binding.apply {
                timeTableInfo = timeTableInfos[position]
                root.setOnClickListener{

                    if(System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis()
                        // The selection uses the item's own index field converted to Int, not the
                        // adapter position. It is sent before the callback runs. With a null view
                        // model only the callback fires.
                        clickListener?.selectPosition(timeTableInfos[position].index.toInt())
                        startActivityCallback(position, changeTimeTableHolder.binding.root)
                    }
                }
                setPosition(position)
                setInfoHandler(clickListener)
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // All cards share this one transition name. The transitionName property only
                // exists from Lollipop onward, hence the version check.
                changeTimeTableHolder.binding.root.transitionName = "CHANGE_TIME_TABLE"
            }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return  ChangeTimeTableViewHolder(
            DataBindingUtil.inflate<ItemChangeTimeTableBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_change_time_table,
                parent,
                false
            ).apply{
                rootLayout.layoutParams.apply{
                    // Sizes come from the parent's measured size, so a 1000x2000 px parent gives
                    // 800x1700 px cards. If the parent is not measured yet, both are 0.
                    width = (parent.measuredWidth * 0.8).toInt()
                    height = (parent.measuredHeight * 0.85).toInt()
                }.also{ layoutParams ->
                    rootLayout.layoutParams = layoutParams
                }
            }
        )
    }

}
