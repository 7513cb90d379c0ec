/*
 * A RecyclerView adapter for picking one of two timetable display types, where a SelectionTracker
 * decides which row is highlighted. Items are strings compared by equality, but rows 0 and 1 draw
 * a fixed icon and label whatever the string holds. Item ids and view types both equal the
 * position, so selection keys are row positions. setSelectionTracker must be called before the
 * first bind, and a click selects the row's position and rebinds every row so the activated states
 * update.
 */
package hbs.com.timetablescreen.utils.ads

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions

import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ItemTimetableChoiceBinding
import hbs.com.timetablescreen.utils.loadProfileImage

class TimetableChoiceAdapter :
    ListAdapter<String, RecyclerView.ViewHolder>(ChoicesDiffCallback()) {

    /**
     * Set through setSelectionTracker; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectionTracker: SelectionTracker<Long>

    init {
        // Stable ids are what the selection library uses as Long keys, here equal to positions
        // through getItemId.
        setHasStableIds(true)
    }

    fun setSelectionTracker(selectionTracker: SelectionTracker<Long>) {
        this.selectionTracker = selectionTracker
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChoiceViewHolder -> {
                // bindItem runs once per selected key; with an empty selection the row is bound
                // once with no selected key.
                if (selectionTracker.selection.isEmpty()) holder.bindItem(position, -1)
                // For selection {1}, row 0 is bound with key 1 and stays inactive while row 1
                // becomes activated; with several keys the row is bound once per key and the last
                // call sets its activated state.
                selectionTracker.selection.forEach { selectedKey ->
                    holder.bindItem(position, selectedKey.toInt())
                }
            }
            else -> throw Exception("여기에 오면 말이 안 됨 ㅋㅋ 어림도 없지2")
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChoiceViewHolder(
            ItemTimetableChoiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so selection key 1 always means the second row, whatever string
        // it holds.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is never recycled between rows.
        return position
    }

    /**
     * Strings serve as both identity and content, so an equal string counts as the same, unchanged
     * item.
     */
    private class ChoicesDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    inner class ChoiceViewHolder(private val binding: ItemTimetableChoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(position: Int, selectedKey: Int) {
            // Positions other than 0 and 1 keep the icon and label as inflated.
            when (position) {
                0 -> {
                    val it = binding
                    it.ivChoiceTimetable.loadProfileImage(
                        R.drawable.selector_ic_24_hours,
                        RequestOptions().dontTransform()
                    )
                    it.tvChoiceTimetable.text = it.root.context.getString(R.string.all_text_timetable_type)
                }
                1 -> {
                    val it = binding
                    it.ivChoiceTimetable.loadProfileImage(
                        R.drawable.selector_week_calendar,
                        RequestOptions().dontTransform()
                    )
                    it.tvChoiceTimetable.text = it.root.context.getString(R.string.all_text_timeline_type)
                }
            }
            binding.clTimetableChoiceContainer.setOnClickListener {
                // Selection follows the tracker's own rules; notifyDataSetChanged then rebinds
                // every row so each one recomputes its activated state.
                selectionTracker.select(position.toLong())
                notifyDataSetChanged()
            }
            // The key -1 used for an empty selection never equals a position, so no row is
            // activated.
            binding.ivChoiceTimetable.isActivated = position == selectedKey
            binding.tvChoiceTimetable.isActivated = position == selectedKey
            binding.clTimetableChoiceContainer.isActivated = position == selectedKey
        }


        /**
         * The key is this holder's itemId, which is its position, and the position comes from the
         * passed holder, or -1 when it is null.
         */
        fun getItemDetails(viewHolder: RecyclerView.ViewHolder?): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getSelectionKey(): Long = itemId
                override fun getPosition(): Int = viewHolder?.adapterPosition ?: -1
            }

    }


}
