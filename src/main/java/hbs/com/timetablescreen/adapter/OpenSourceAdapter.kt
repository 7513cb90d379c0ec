/*
 * Shows the open source list with a header at position 0 and OpenSource rows after it.
 * getItemViewType returns 0 for the first position and 1 otherwise, onCreateViewHolder chooses the
 * header or item layout from that type, and onBindViewHolder fills only the rows after the header.
 * The item count equals openSources.size, so index 0 of the list occupies the header's slot and
 * its title and content are not displayed.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.model.OpenSource

class OpenSourceAdapter (
    private val openSources: List<OpenSource>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    inner class OpenSourceViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return openSources.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is skipped because the header gets no data. The cast below works because
        // every other position was created as an OpenSourceViewHolder.
        if(position > 0) {
            val holder = holder as OpenSourceViewHolder
            // Each bind looks the views up with findViewById because the holders keep no view
            // references; every row gets the same icon.
            holder.itemView.findViewById<ImageView>(R.id.ivOpenSourceIcon).setImageResource(R.drawable.ic_android_icon)
            holder.itemView.findViewById<TextView>(R.id.tvOpenSourceTitle).text = openSources[position].title
            holder.itemView.findViewById<TextView>(R.id.tvOpenSourceContent).text = openSources[position].content
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_open_source_header,
                parent, false))
        } else {
            OpenSourceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_open_source,
                parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }
}
