/*
 * Callbacks for clicking, editing and removing timetable items by position, and for adding one
 * through a given adapter.
 */
package hbs.com.timetablescreen.ui.timetable

import hbs.com.timetablescreen.adapter.TimeTableAdapter

interface TimeTableItemListener {
    fun onItemClick(position: Int)
    fun onItemEdit(position: Int)
    fun onItemAdd(adapter: TimeTableAdapter)
    fun removeItem(position: Int)
}
