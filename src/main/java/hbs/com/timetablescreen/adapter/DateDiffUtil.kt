/*
 * Diffs string lists by value: equal text means the same item with unchanged content, so an edited
 * string counts as a removal plus an insertion.
 */
package hbs.com.timetablescreen.adapter

import androidx.recyclerview.widget.DiffUtil

val dateDiffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
