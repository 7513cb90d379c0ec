/*
 * Declares one callback through which an activity result is passed on to an implementer.
 */
package hbs.com.timetablescreen.ui.todo

import android.content.Intent

interface ActivityResultHandler {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
