/*
 * Builds a new long-lasting Material snackbar on every call and keeps none between calls, so each
 * message stands alone; the undo action always runs the callback given at construction.
 */
package hbs.com.timetablescreen.view

import android.view.View
import com.google.android.material.snackbar.Snackbar
import hbs.com.timetablescreen.R

/**
 * Shows a message above the given view; with undo, the snackbar carries an action that runs
 * undoCallback.
 */
class CustomSnackBarManager(private val undoCallback: () -> Unit) {

    fun show(anchorView: View, message: String, undo: Boolean) {
        val snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_LONG)
        snackbar.anchorView = anchorView
        if (undo) {
            snackbar.setAction(R.string.all_text_undo) { undoCallback() }
        }
        snackbar.show()
    }
}
