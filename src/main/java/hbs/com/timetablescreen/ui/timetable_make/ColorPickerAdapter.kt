/*
 * Turns each palette drawable id into a list row that shows the drawable beside a label. The first
 * row is labelled as the random-colour choice, and later rows are numbered from zero.
 */
package hbs.com.timetablescreen.ui.timetable_make

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ImageTextItemBinding
import hbs.com.timetablescreen.utils.AppConstants

class ColorPickerAdapter(context: Context) :
    ArrayAdapter<Int>(context, R.layout.item_activity_plan, AppConstants.PALETTE_RES_IDS.toList()) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ImageTextItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_color_picker,
            parent,
            false
        )

        val holder = ColorViewHolder(binding)

        with(holder.binding.root.context) {
            // getItem returns null for a missing entry, so the question-mark drawable is shown
            // instead.
            val icon = getItem(position) ?: R.drawable.ic_question
            holder.binding.icon.setImageResource(icon)
            // Position 0 is the random entry, so colour numbers start at position 1. For example,
            // position 3 formats "2" into the colour string.
            val label = when (position) {
                0 -> resources.getString(R.string.all_text_random_color)
                else -> resources.getString(R.string.all_text_color, (position-1).toString())
            }
            holder.binding.tvColorName.text = label
        }
        return holder.itemView
    }

    /**
     * Only carries the binding, and its itemView is the binding root returned by getView.
     */
    class ColorViewHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
