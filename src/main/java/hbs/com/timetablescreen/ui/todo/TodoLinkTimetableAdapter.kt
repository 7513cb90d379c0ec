package hbs.com.timetablescreen.ui.todo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.databinding.LinkTodoTimetableItemBinding
import hbs.com.timetablescreen.model.TimeTableItem

/**
 * Timetable classes a to-do can be linked to. The stable id is the position, which TodoLinkDialog
 * reads back as a list index.
 */
class TodoLinkTimetableAdapter : ListAdapter<TimeTableItem, TodoLinkTimetableAdapter.LinkViewHolder>(linkDiffCallback) {

    private var selectionTracker: SelectionTracker<Long>? = null

    init {
        setHasStableIds(true)
    }

    fun setSelectionTracker(tracker: SelectionTracker<Long>) {
        selectionTracker = tracker
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder =
        LinkViewHolder(LinkTodoTimetableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        holder.bind(getItem(position), selectionTracker?.isSelected(getItemId(position)) ?: false)
    }

    inner class LinkViewHolder(val binding: LinkTodoTimetableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimeTableItem, selected: Boolean) {
            binding.primaryText.text = item.subject
            binding.secondaryText.text = item.todayString
            binding.tertiaryText.text = "%02d:%02d ~ %02d:%02d".format(item.startHour, item.startMin, item.endHour, item.endMin)
            binding.root.isActivated = selected
        }

        fun getItemDetails(): TodoItemDetails = TodoItemDetails(bindingAdapterPosition, itemId)
    }
}

private val linkDiffCallback = object : DiffUtil.ItemCallback<TimeTableItem>() {
    override fun areItemsTheSame(oldItem: TimeTableItem, newItem: TimeTableItem): Boolean = oldItem.index == newItem.index
    override fun areContentsTheSame(oldItem: TimeTableItem, newItem: TimeTableItem): Boolean = oldItem.toString() == newItem.toString()
}
