/*
 * Lists date strings as clickable rows and passes the tapped string to the OnDaySelectListener
 * given at construction. Dates are appended one at a time through addDate into the private
 * dateList, which getItemCount and onBindViewHolder read, so what is shown comes from dateList
 * rather than from the ListAdapter's submitted list.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.databinding.ItemChoiceDateBinding

class DateListAdapter(
    choiceDateAdapterClickListener: OnDaySelectListener)
    : ListAdapter<String, RecyclerView.ViewHolder>(
    dateDiffCallback
) {

    private val clickListener: OnDaySelectListener = choiceDateAdapterClickListener

    private val dateList: ArrayList<String> = ArrayList()

    fun addDate(date: String) {
        dateList.add(date)
        // Rebinds every visible row for each single append; the new date sits at index
        // dateList.size - 1.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DateViewHolder).bindDate(dateList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChoiceDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    inner class DateViewHolder(private val binding: ItemChoiceDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindDate(date: String) {
            binding.tvDateItem.text = date
            // The listener is set again on every bind, so a recycled row reports the date it shows
            // now, not the one it showed before.
            binding.tvDateItem.setOnClickListener {
                clickListener.onDaySelected(date)
            }
        }
    }
}
