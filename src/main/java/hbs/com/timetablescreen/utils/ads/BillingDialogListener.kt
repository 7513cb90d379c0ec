/*
 * Single callback a dialog invokes once the user is granted an unlock.
 */
package hbs.com.timetablescreen.utils.ads

interface BillingDialogListener {

    fun onUnlocked()
}
