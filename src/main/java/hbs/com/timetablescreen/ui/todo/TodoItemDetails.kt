package hbs.com.timetablescreen.ui.todo

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

/**
 * Position and stable id of a tapped row; a tap anywhere on the row selects it.
 */
class TodoItemDetails(private val adapterPosition: Int, private val selectionKey: Long) :
    ItemDetailsLookup.ItemDetails<Long>() {
    override fun getPosition(): Int = adapterPosition
    override fun getSelectionKey(): Long = selectionKey
    override fun inSelectionHotspot(e: MotionEvent): Boolean = true
}
