/*
 * Callback that a selection sheet calls with the index of the tapped option.
 */
package hbs.com.timetablescreen.utils.ads

interface DeleteSelectionListener {
    fun onDeleteOptionSelected(option: Int)
}
