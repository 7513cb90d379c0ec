/*
 * Supplies a DiffUtil callback for Int items that compares by value in both checks, so equal study
 * times count as the same item.
 */
package hbs.com.jandiview.ui.jandi

import androidx.recyclerview.widget.DiffUtil

object StudyTimeDiff {
    val callback = object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(
            oldItem: Int,
            newItem: Int
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Int,
            newItem: Int
        ): Boolean {
            return oldItem == newItem
        }
    }
}
