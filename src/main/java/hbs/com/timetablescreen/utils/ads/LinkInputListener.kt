/*
 * Callback that receives the link sheet's text unchanged.
 */
package hbs.com.timetablescreen.utils.ads

interface LinkInputListener {
    fun onLinkEntered(link: String)
}
