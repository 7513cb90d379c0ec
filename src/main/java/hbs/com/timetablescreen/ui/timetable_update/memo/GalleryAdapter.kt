/*
 * Binds WrapMemoGallery items to image pages for the gallery pager, using the
 * MemoMakeDiffCallbacks item callback for list diffs. The view type comes from each item's
 * viewType, but every type inflates the same GalleryImageBinding, so all pages share one layout
 * and one holder class.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.GalleryImageBinding
import hbs.com.timetablescreen.model.WrapMemoGallery
import hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoMakeDiffCallbacks

class GalleryAdapter : ListAdapter<WrapMemoGallery, RecyclerView.ViewHolder>(MemoMakeDiffCallbacks.getCallback()) {

    /**
     * Uses the gallery id when present; any item without memoGallery or id falls back to the
     * adapter's own hashCode, so all such items get the same id.
     */
    override fun getItemId(position: Int) = getItem(position).memoGallery?.id?.toLong() ?: hashCode().toLong()

    override fun getItemViewType(position: Int) = getItem(position).viewType.type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GalleryViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryViewHolder(binding)
    }

    inner class GalleryViewHolder(private val binding: GalleryImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WrapMemoGallery) {
            // Glide loads from the item's file path into the page image and shows the red error
            // drawable when that load fails.
            Glide.with(binding.image).load(item.memoGallery?.filePath).error(
                R.drawable.ic_highlight_off_red_24dp
            ).into(binding.image)
        }
    }
}
