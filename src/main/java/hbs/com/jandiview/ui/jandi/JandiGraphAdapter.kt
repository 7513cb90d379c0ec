/*
 * Shows a single Jandi as one row whose holder hosts a nested seven-column grid of study-time
 * squares. submitJandi replaces the adapter's own backing list and redraws everything. Binding
 * that row wires the shared StudyTimeAdapter into the inner RecyclerView and hands it the study
 * times. There is only one view type, so any other type throws during creation.
 */
package hbs.com.jandiview.ui.jandi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.jandiview.binding.ItemJandiBinding
import hbs.com.jandiview.model.Jandi

class JandiGraphAdapter : ListAdapter<Jandi, RecyclerView.ViewHolder>(JandiDiff.callback) {
    /**
     * This backing list is read by getItemCount and onBindViewHolder in place of ListAdapter's
     * list. It is empty until the first submitJandi and holds exactly one item after that.
     */
    private val jandiList = mutableListOf<Jandi>()
    /**
     * Every holder shares this one child adapter, so each bind overwrites the study times shown by
     * any earlier holder.
     */
    val studyTimeAdapter = StudyTimeAdapter()

    fun submitJandi(jandi: Jandi) {
        jandiList.clear()
        jandiList.add(jandi)

        // This is a full refresh, because the list changed outside ListAdapter's diffing and no
        // finer change events exist.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return jandiList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is always 0 here, since the list never holds more than one item.
        val jandi = jandiList[position]

        (holder as? JandiGraphViewHolder)?.bind(jandi)
            ?: throw Exception("여기에 오면 말이 안 됨 ㅋㅋ 어림도 없지2")
    }

    /**
     * Only JANDI_VIEW_TYPE is handled, and it matches what getItemViewType always returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            JANDI_VIEW_TYPE -> {
                JandiGraphViewHolder(
                    ItemJandiBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw Exception("여기에 오면 말이 안 됨 ㅋㅋ 어림도 없지")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return JANDI_VIEW_TYPE
    }

    inner class JandiGraphViewHolder(private val binding: ItemJandiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(jandi: Jandi) {
            val manager =
                GridLayoutManager(binding.rvJandiGraph.context, 7, GridLayoutManager.VERTICAL, false)
            binding.rvJandiGraph.run {
                adapter = studyTimeAdapter
                setHasFixedSize(true)
                layoutManager = manager
            }
            // Called last, after the adapter and layout manager are attached, so the grid draws
            // with its final setup.
            studyTimeAdapter.submitStudyTimes(jandi.studyTime)
        }
    }

    private companion object {
        const val JANDI_VIEW_TYPE = 0
    }
}
