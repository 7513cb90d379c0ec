/*
 * Lists MemoItem rows through data binding and passes each tap to the owner's callback along with
 * the tapped view and item. Owners hand in lists through submitSortedList, which sorts them by
 * makeAt before the ListAdapter diffs them and then runs the given runnable.
 */
package hbs.com.timetablescreen.ui.timetable_update.memo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.databinding.ItemMemoBinding
import hbs.com.timetablescreen.model.MemoItem

class MemoAdapter(private val clickCallback: (View, MemoItem) -> Unit) :
    ListAdapter<MemoItem, RecyclerView.ViewHolder>(MemoItemDiffCallbacks.getCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MemoViewHolder) {
            holder.bind(getItem(position))
        }
    }

    /**
     * sortedWith returns a new stable-sorted list, so memos with equal makeAt times keep their
     * incoming order; the runnable runs once the new list has been applied.
     */
    fun submitSortedList(list: List<MemoItem>, runnable: Runnable) {
        super.submitList(list.sortedWith(MakeAtComparator()), runnable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMemoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MemoViewHolder(binding)
    }

    inner class MemoViewHolder(private val binding: ItemMemoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(memoItem: MemoItem) {
            binding.memo = memoItem
            // The listener is set again on every bind so a recycled row reports its current item,
            // not the one it showed before.
            binding.root.setOnClickListener {
                clickCallback.invoke(it, memoItem)
            }
        }
    }

    // Newest memos first
    class MakeAtComparator : Comparator<MemoItem> {
        /**
         * Arguments are swapped: with o1 at 1000 and o2 at 2000, compareValues(2000, 1000) is
         * positive, so o2 sorts ahead of o1.
         */
        override fun compare(o1: MemoItem, o2: MemoItem): Int =
            compareValues(o2.makeAt.time, o1.makeAt.time)
    }
}
