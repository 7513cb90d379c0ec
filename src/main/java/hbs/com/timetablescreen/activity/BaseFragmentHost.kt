/*
 * Declares a callback that reports a clicked view together with its list position.
 */
package hbs.com.timetablescreen.activity

import android.view.View

interface BaseFragmentHost {
    fun onItemClick(v: View, position: Int)
}
