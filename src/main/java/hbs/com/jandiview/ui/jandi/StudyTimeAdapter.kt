/*
 * Renders study-time integers as grid squares, each shaded by a level derived from its value.
 * submitStudyTimes copies the values and refreshes every square. Binding divides each value by 120
 * to get the level, sizes the square to a seventh of the usable screen width, and labels the first
 * square of each row.
 */
package hbs.com.jandiview.ui.jandi

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.jandiview.R
import hbs.com.jandiview.binding.ItemBodySquareJandiBinding

class StudyTimeAdapter : ListAdapter<Int, RecyclerView.ViewHolder>(StudyTimeDiff.callback) {
    /**
     * This is the adapter's own copy, so later changes to the caller's list do not affect what is
     * shown.
     */
    private val studyTimes = mutableListOf<Int>()

    fun submitStudyTimes(studyTimes: List<Int>) {
        this.studyTimes.clear()
        this.studyTimes.addAll(studyTimes)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return studyTimes.size
    }

    /**
     * Integer division truncates: 119 gives level 0 and 2400 gives level 20. A negative value
     * gives a negative level, no branch below matches, and the image keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SquareViewHolder).bind(
            studyTimes[position] / 120,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SquareViewHolder(
            ItemBodySquareJandiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SquareViewHolder(private val binding: ItemBodySquareJandiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(level: Int, index: Int) {
            // This is the full display width from the system resources, not the width of the
            // parent view.
            val systemWidth = Resources.getSystem().displayMetrics.widthPixels

            // Seven squares per row across the screen width minus both side dimensions
            val width =
                (systemWidth - (binding.root.resources.getDimension(R.dimen.jandi_side_margin) * 2)
                    .toInt()) /
                        7
            val height = binding.root.resources.getDimension(R.dimen.jandi_square_height).toInt()
            // For example, a 1080 px screen with a 24 px side margin gives (1080 - 48) / 7 = 147
            // px per square; new params are set on every bind.
            binding.ivJandiContainer.layoutParams = ViewGroup.LayoutParams(width, height)

            // Indexes 0, 7 and 14 show the labels 1, 8 and 15. INVISIBLE, unlike GONE, keeps the
            // label's space so all squares stay aligned.
            if (index % 7 == 0) {
                binding.tvJandiItem.visibility = View.VISIBLE
                binding.tvJandiItem.text = (index + 1).toString()
            } else {
                binding.tvJandiItem.visibility = View.INVISIBLE
            }

            when {
                level == 0 -> {
                    binding.image.setImageResource(R.drawable.jandi_level_0)
                }
                level in 1..19 -> {
                    binding.image.setImageResource(R.drawable.jandi_level_1)
                }
                level in 20..39 -> {
                    binding.image.setImageResource(R.drawable.jandi_level_2)
                }
                level in 40..59 -> {
                    binding.image.setImageResource(R.drawable.jandi_level_3)
                }
                level in 60..79 -> {
                    binding.image.setImageResource(R.drawable.jandi_level_4)
                }
                level in 80..9999 -> {
                    binding.image.setImageResource(R.drawable.jandi_level_5)
                }
            }
        }
    }
}
