/*
 * Shows month labels as a row of cards where one card is highlighted with a circle background and
 * white text and the rest have no background and black text. selectedPosition, first taken from
 * the constructor, decides the highlight during binding. selectedView remembers the TextView last
 * highlighted, so a click can clear it directly without rebinding the list. A click moves the
 * highlight to the tapped card and then hands the new position to clickLogic.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.TextItemBinding

class MonthCardAdapter  (
    private val monthDateArray: ArrayList<String>,
    private var selectedPosition: Int,
    private val clickLogic: (selectedPosition: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class MonthCardViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until a row at selectedPosition is bound or a card is clicked.
     */
    var selectedView : TextView? = null
    override fun getItemCount(): Int = monthDateArray.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val studyDiaryItemHolder = holder as MonthCardViewHolder
        // 14 is the data binding variable id of the month text
        studyDiaryItemHolder.binding.setVariable(14, monthDateArray[position])
        val context = studyDiaryItemHolder.binding.tvMonthCard.context

        // Both branches set background and colour, so a recycled view never keeps the style of the
        // row it showed earlier.
        if (selectedPosition == position) {
            selectedView = studyDiaryItemHolder.binding.tvMonthCard
            studyDiaryItemHolder.binding.tvMonthCard.setBackgroundResource(R.drawable.circle_drawable)
            studyDiaryItemHolder.binding.tvMonthCard.setTextColor(
                ContextCompat.getColor(context, R.color.real_white)
            )
        } else {
            // A resource id of 0 removes the background.
            studyDiaryItemHolder.binding.tvMonthCard.setBackgroundResource(0)
            studyDiaryItemHolder.binding.tvMonthCard.setTextColor(
                ContextCompat.getColor(context, R.color.main_black)
            )
        }
        holder.binding.tvMonthCard.setOnClickListener {
            // position is the value captured when this row was bound, so that index is what gets
            // stored and passed on.
            selectedPosition = position

            // The old card is cleared before the tapped one is styled; tapping the already
            // selected card clears it and restyles it straight away.
            selectedView?.setBackgroundResource(0)
            selectedView?.setTextColor(
                ContextCompat.getColor(context, R.color.main_black)
            )

            selectedView = holder.binding.tvMonthCard
            holder.binding.tvMonthCard.setBackgroundResource(R.drawable.circle_drawable)
            holder.binding.tvMonthCard.setTextColor(
                ContextCompat.getColor(context, R.color.real_white)
            )

            // Runs after the styling change, so the caller is notified once the new selection is
            // already drawn.
            clickLogic.invoke(selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_month_card,
            parent,
            false
        )
        return MonthCardViewHolder(binding)
    }
}
