package hbs.com.timetablescreen.base

/**
 * Receives the path or URL of an image chosen in an activity.
 */
interface DataSender {
    /**
     * Called with a local file path for camera and gallery images, or the text entered for a link.
     */
    fun send(url: String)
}
