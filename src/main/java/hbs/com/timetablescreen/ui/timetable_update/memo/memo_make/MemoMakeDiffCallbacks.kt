/*
 * Supplies the single diff callback shared by the memo image lists.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_make

import androidx.recyclerview.widget.DiffUtil
import hbs.com.timetablescreen.model.WrapMemoGallery

object MemoMakeDiffCallbacks {
    private val callback: DiffUtil.ItemCallback<WrapMemoGallery> = object : DiffUtil.ItemCallback<WrapMemoGallery>() {
        // Items match on view type and path, so the add cell always matches itself and each image
        // is tracked by its file path.
        override fun areItemsTheSame(oldItem: WrapMemoGallery, newItem: WrapMemoGallery) =
            oldItem.viewType == newItem.viewType && oldItem.memoGallery?.filePath == newItem.memoGallery?.filePath

        override fun areContentsTheSame(oldItem: WrapMemoGallery, newItem: WrapMemoGallery) =
            oldItem == newItem
    }

    fun getCallback() = callback
}
