/*
 * Callback for receiving a selected day as a text value.
 */
package hbs.com.timetablescreen.adapter

interface OnDaySelectListener {
    fun onDaySelected(text : String)
}
