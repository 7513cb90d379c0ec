/*
 * Shows a list of Int items as clickable cards, where the item value itself picks the layout.
 * Value 0 gives the goal row and value 1 gives the app-time row. ListAdapter diffs submitted lists
 * with the shared diffCallback. Each click is forwarded to the BaseFragmentHost together with a
 * view to animate from and the row position.
 */
package hbs.com.timetablescreen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.BaseFragmentHost
import hbs.com.timetablescreen.databinding.ConstraintLayoutBinding
import hbs.com.timetablescreen.databinding.EmptyStateBinding

class GoalAdapter  ( private val goalItemClickListener: BaseFragmentHost) : ListAdapter<Int, RecyclerView.ViewHolder>(
    diffCallback
){

    class CheckGoalViewHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root)
    class CheckAppTimeViewHolder(val binding: ConstraintLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The item value doubles as the view type, so list [0, 1] gives types 0 and 1. Any other value
     * falls back to super, which returns 0 in RecyclerView.Adapter and so also shows the goal row.
     * Only types 0 and 1 therefore reach onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            0 -> item
            1 -> item
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CheckGoalViewHolder)
        {
            holder.apply{
                // The transition name is the item value as text, for example "0". The host can
                // match it when it starts a shared-element transition.
                ViewCompat.setTransitionName(binding.containerLayout, getItem(position).toString()) //아이템 값을 트랜지션 이름으로 사용
                binding.containerLayout.setOnClickListener {
                    // The goal row hands over its icon view rather than the clicked container as
                    // the shared view. The position is the one captured when the row was bound.
                    goalItemClickListener.onItemClick(binding.ivGoalIcon, position)
                }
            }
        }else if(holder is CheckAppTimeViewHolder) {
            holder.apply{
                binding.clCheckAppTimeContainer.setOnClickListener {
                    // The app-time row has no separate icon, so it passes its clicked container as
                    // the shared view.
                    goalItemClickListener.onItemClick(binding.clCheckAppTimeContainer, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                CheckGoalViewHolder(
                    DataBindingUtil.inflate<EmptyStateBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_check_goal_list,
                        parent,
                        false
                    )
                )
            }
            1 -> CheckAppTimeViewHolder(
                DataBindingUtil.inflate<ConstraintLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_check_app_time,
                    parent,
                    false
                )
            )
            else -> throw Exception("여기 오는거 말이 안 됨.")
        }
    }
}
