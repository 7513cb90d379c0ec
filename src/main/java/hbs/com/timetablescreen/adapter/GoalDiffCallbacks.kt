/*
 * Gives GoalAdapter's ListAdapter its diffing rule. Int items compare by value for both identity
 * and contents, so a changed value counts as a removal plus an insertion.
 */
package hbs.com.timetablescreen.adapter

import androidx.recyclerview.widget.DiffUtil

val diffCallback = object : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
