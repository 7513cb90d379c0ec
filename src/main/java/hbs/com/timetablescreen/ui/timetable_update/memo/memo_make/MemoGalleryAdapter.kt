/*
 * Shows WrapMemoGallery items as a strip of two row kinds, chosen by each item's viewType. Passing
 * a MemoDraft turns on editing: the add cell is bound to the draft, and each thumbnail's remove
 * mark calls removeGallery, whose LiveData change the screen submits here again. Passing null
 * gives a read-only strip.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_make

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ItemMemoGalleryBinding
import hbs.com.timetablescreen.databinding.MemoAddGalleryBinding
import hbs.com.timetablescreen.model.MemoGalleryViewType
import hbs.com.timetablescreen.model.WrapMemoGallery

/**
 * A memo's images as thumbnails. With a draft, the add cell and the remove marks are shown; a tap on
 * a thumbnail reports its position.
 */
class MemoGalleryAdapter(
    private val memoDraft: MemoDraft?,
    private val onGalleryClick: (Int) -> Unit
) : ListAdapter<WrapMemoGallery, RecyclerView.ViewHolder>(MemoMakeDiffCallbacks.getCallback()) {

    /**
     * The enum's type number is the view type, which onCreateViewHolder compares against
     * ADD_GALLERY; every other value gets a thumbnail.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MemoGalleryViewType.ADD_GALLERY.type) {
            AddGalleryViewHolder(MemoAddGalleryBinding.inflate(inflater, parent, false))
        } else {
            GalleryViewHolder(ItemMemoGalleryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddGalleryViewHolder -> holder.bind()
            is GalleryViewHolder -> holder.bind(getItem(position))
        }
    }

    inner class AddGalleryViewHolder(private val binding: MemoAddGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The draft becomes the layout's memo variable, and executePendingBindings applies it
            // before the row is drawn.
            binding.setMemo(memoDraft)
            binding.executePendingBindings()
        }
    }

    inner class GalleryViewHolder(private val binding: ItemMemoGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WrapMemoGallery) {
            // A null or unreadable path shows the error drawable instead of an image.
            Glide.with(binding.thumbnail).load(item.memoGallery?.filePath)
                .error(R.drawable.ic_highlight_off_red_24dp)
                .into(binding.thumbnail)
            // The position is read at tap time, so it stays current after items before it are
            // removed.
            binding.thumbnail.setOnClickListener { onGalleryClick(bindingAdapterPosition) }
            binding.thumbnailRemove.visibility = if (memoDraft == null) View.GONE else View.VISIBLE
            binding.thumbnailRemove.setOnClickListener { memoDraft?.removeGallery(item) }
        }
    }
}
