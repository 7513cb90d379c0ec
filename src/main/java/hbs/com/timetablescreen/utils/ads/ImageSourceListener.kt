/*
 * Callback that an image source sheet calls with the chosen source's index.
 */
package hbs.com.timetablescreen.utils.ads

interface ImageSourceListener {
    fun onImageSourceSelected(source: Int)
}
