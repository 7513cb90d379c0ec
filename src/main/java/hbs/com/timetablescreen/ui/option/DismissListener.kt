/*
 * A shared click listener that closes whichever dialog button it is attached to.
 */
package hbs.com.timetablescreen.ui.option

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
