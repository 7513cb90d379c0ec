/*
 * Shows a ranking list of RankInfo entries bound to item_rank_dashboard. Each row also gets a flag
 * emoji built from its two-letter country code, and only the first row shows the ivBest badge.
 * Lists arrive through submitList and are diffed with rankDiffCallback.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.RankBinding
import hbs.com.timetablescreen.model.RankInfo
import java.util.Locale

class RankAdapter : ListAdapter<RankInfo, RankAdapter.RankViewHolder>(
    rankDiffCallback) {

    inner class RankViewHolder(val rankBinding: RankBinding)
        : RecyclerView.ViewHolder(rankBinding.root)

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        val item = currentList[position]
        holder.rankBinding.rankInfo = item

        /**
         * A null countryCode sets the text to null, which leaves the view empty.
         */
        holder.rankBinding.tvRankCountryImg.text = item.countryCode?.let { toFlagEmoji(it) }
        /**
         * Visibility is set in both branches, so a recycled holder that once showed row 0 hides
         * the badge again.
         */
        if (position == 0) {
            holder.rankBinding.ivBest.visibility = View.VISIBLE
        } else {
            holder.rankBinding.ivBest.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val binding = DataBindingUtil.inflate<RankBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_rank_dashboard,
            parent, false)
        return RankViewHolder(binding)
    }

    private fun toFlagEmoji(countryCode: String): String {
        var countryEmoji = countryCode

        // Codes of any other length are returned unchanged.
        if(countryCode.length != 2) return countryEmoji

        val upperCode = countryCode.uppercase(Locale.getDefault())
        // Shifts each letter from 'A' into the Unicode regional indicator range. For "kr", K
        // (0x4B) becomes 0x1F1F0 and R (0x52) becomes 0x1F1F7, and that pair renders as one flag.
        val firstLetter = upperCode.codePointAt(0) - 0x41 + 0x1F1E6
        val secondLetter = upperCode.codePointAt(1) - 0x41 + 0x1F1E6

        // The offsets above are used only when both characters are letters; an input such as "1A"
        // is returned as it was.
        if (Character.isLetter(upperCode[0]) && Character.isLetter(upperCode[1])) {
            countryEmoji = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }
        return countryEmoji
    }
}
