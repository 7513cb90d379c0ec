/*
 * Tells ListAdapter which dates are the same item and the same content; both checks come down to
 * the millisecond time, as Date equality does.
 */
package hbs.com.timetablescreen.ui.todo.calendar

import androidx.recyclerview.widget.DiffUtil
import java.util.Date

val itemCallback: DiffUtil.ItemCallback<Date> = object : DiffUtil.ItemCallback<Date>() {
    override fun areContentsTheSame(oldItem: Date, newItem: Date): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Date, newItem: Date): Boolean {
        return oldItem.time == newItem.time
    }
}
