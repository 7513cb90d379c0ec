/*
 * Diffs ranking lists, treating entries with the same time and countryCode as one item whose row
 * is left alone while equals reports no change.
 */
package hbs.com.timetablescreen.adapter

import androidx.recyclerview.widget.DiffUtil
import hbs.com.timetablescreen.model.RankInfo

val rankDiffCallback = object : DiffUtil.ItemCallback<RankInfo>() {
    override fun areItemsTheSame(oldItem: RankInfo, newItem: RankInfo): Boolean {
        // Differences in other fields are then reported as a content change and the row is
        // rebound.
        return oldItem.time == newItem.time  && oldItem.countryCode == newItem.countryCode
    }
    override fun areContentsTheSame(oldItem: RankInfo, newItem: RankInfo): Boolean {
        return oldItem == newItem
    }
}
