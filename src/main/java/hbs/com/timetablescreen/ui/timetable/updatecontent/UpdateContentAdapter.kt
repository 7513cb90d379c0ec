/*
 * Shows each string of a fixed list as one page, binding it into the inflated view's
 * tvUpdateContent text. The list is never changed, so the item count stays its size.
 */
package hbs.com.timetablescreen.ui.timetable.updatecontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.databinding.UpdateContentViewBinding

class UpdateContentAdapter(private val list: List<String>) :
    RecyclerView.Adapter<UpdateContentAdapter.ContentViewHolder>() {
    inner class ContentViewHolder(val binding: UpdateContentViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.binding.tvUpdateContent.text = list[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // Inflates with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        val binding = UpdateContentViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return ContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
