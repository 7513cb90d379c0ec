package hbs.com.timetablescreen.ui.todo

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds the category chip under a touch.
 */
class TodoRegistCategoryLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return (recyclerView.getChildViewHolder(view) as? TodoRegistCategoryAdapter.ChipViewHolder)?.getItemDetails()
    }
}
