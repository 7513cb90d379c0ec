/*
 * A single callback that the share uploads use to signal that their work is over.
 */
package hbs.com.timetablescreen.utils

interface CompletionListener{
    fun onFinished()
}
