/*
 * Lists memos for picking which ones to remove. The selection is held in MemoRemoveViewModel
 * rather than in the rows, so check marks survive recycling. updateItems sorts with MemoAdapter's
 * MakeAtComparator before diffing.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.SelectorItemBinding
import hbs.com.timetablescreen.model.MemoItem
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoAdapter
import hbs.com.timetablescreen.ui.timetable_update.memo.MemoItemDiffCallbacks
import java.text.SimpleDateFormat

/**
 * Rows of memos with a check mark; a tap adds the memo to or takes it from the selection.
 */
class MemoRemoveAdapter(private val viewModel: MemoRemoveViewModel) :
    ListAdapter<MemoItem, MemoRemoveAdapter.MemoRemoveViewHolder>(MemoItemDiffCallbacks.getCallback()) {

    fun updateItems(items: List<MemoItem>) {
        submitList(items.sortedWith(MemoAdapter.MakeAtComparator()))
    }

    /**
     * Redraws every row's check mark from the view model's selection.
     */
    fun refreshSelection() {
        // Needed when the selection changes outside a row tap, because a row redraws only its own
        // mark when it is clicked.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoRemoveViewHolder {
        val binding: SelectorItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_remove_memo, parent, false
        )
        return MemoRemoveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemoRemoveViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MemoRemoveViewHolder(private val binding: SelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both views are looked up by id from the root; only updateTime is reached through the
         * binding.
         */
        private val checkbox = binding.root.findViewById<ImageView>(R.id.iv_selector_checkbox)
        private val content = binding.root.findViewById<TextView>(R.id.tv_remove_memo_content)

        fun bind(memoItem: MemoItem) {
            // Uses the same year.month.day 24-hour format as the read screen, in the default
            // locale.
            binding.updateTime.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(memoItem.makeAt)
            content.text = memoItem.content
            checkbox.isSelected = viewModel.isSelected(memoItem)
            // The tap toggles the memo in the view model, then sets only this row's mark from the
            // result, without notifying the adapter.
            binding.root.setOnClickListener {
                viewModel.toggleSelection(memoItem)
                checkbox.isSelected = viewModel.isSelected(memoItem)
            }
        }
    }
}
