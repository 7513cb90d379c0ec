package hbs.com.timetablescreen.ui.todo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.databinding.RegisterChipBinding

/**
 * Category chips for a to-do. Each chip's stable id is its position, which is also the category
 * index stored on the to-do.
 */
class TodoRegistCategoryAdapter : ListAdapter<String, TodoRegistCategoryAdapter.ChipViewHolder>(chipDiffCallback) {

    private var selectionTracker: SelectionTracker<Long>? = null

    init {
        setHasStableIds(true)
    }

    fun setSelectionTracker(tracker: SelectionTracker<Long>) {
        selectionTracker = tracker
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(RegisterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(getItem(position), selectionTracker?.isSelected(getItemId(position)) ?: false)
    }

    inner class ChipViewHolder(val binding: RegisterChipBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String, selected: Boolean) {
            binding.chipText.text = title
            binding.chipText.isActivated = selected
        }

        fun getItemDetails(): TodoItemDetails = TodoItemDetails(bindingAdapterPosition, itemId)
    }
}

private val chipDiffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
