package hbs.com.timetablescreen.utils

import com.google.android.gms.tasks.OnFailureListener

/**
 * Shared stateless listener for tasks whose failure needs no handling.
 */
object NoOpFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // failures are ignored
    }
}
