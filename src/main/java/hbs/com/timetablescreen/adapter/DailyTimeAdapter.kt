/*
 * Shows a list of DailyTime entries, each bound through data binding to an inflated item_status_rv
 * row. A list given to submitList is diffed on a background thread with the callback below, and
 * onBindViewHolder reads from currentList, so rows reflect the most recently applied list.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.DiaryPreviewBinding
import hbs.com.timetablescreen.model.DailyTime
import hbs.com.timetablescreen.utils.AppConstants

/**
 * Items are matched by whenDay, and entries for the same day with different values count as
 * changed and are rebound.
 */
class DailyTimeAdapter() : ListAdapter<DailyTime, DailyTimeAdapter.StatusViewHolder>(
    object : DiffUtil.ItemCallback<DailyTime>(){
        override fun areItemsTheSame(oldItem: DailyTime, newItem: DailyTime): Boolean {
            return oldItem.whenDay == newItem.whenDay
        }

        override fun areContentsTheSame(oldItem: DailyTime, newItem: DailyTime): Boolean {
            // Uses DailyTime's own equals, so which fields count as content is decided by how
            // DailyTime defines equality.
            return oldItem == newItem
        }
    }
) {

    class StatusViewHolder(val binding: DiaryPreviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        /**
         * Both branches inflate item_status_rv, so the same kind of holder comes back whatever
         * viewType is passed.
         */
        return if (viewType == AppConstants.ItemType.ITEM_TYPE.status)
            StatusViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_status_rv, parent, false
                )
            )
        else
            StatusViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_status_rv, parent, false
                )
            )
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        val time: DailyTime = currentList[position]
        // Setting the variable lets the layout's binding expressions read this DailyTime; the
        // views update on the next frame unless executePendingBindings is called.
        holder.binding.dailyTime = time
    }
}
