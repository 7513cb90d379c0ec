/*
 * Holds one shared DiffUtil item callback for MemoItem, used by MemoAdapter: items count as the
 * same when equals holds, and contents count as the same when their ids match.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo

import androidx.recyclerview.widget.DiffUtil
import hbs.com.timetablescreen.model.MemoItem

object MemoItemDiffCallbacks {
    private val callback: DiffUtil.ItemCallback<MemoItem> = object : DiffUtil.ItemCallback<MemoItem>() {
        override fun areItemsTheSame(oldItem: MemoItem, newItem: MemoItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MemoItem, newItem: MemoItem) =
            oldItem.id == newItem.id
    }

    fun getCallback() = callback
}
