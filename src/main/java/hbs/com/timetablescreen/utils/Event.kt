package hbs.com.timetablescreen.utils

/**
 * A value sent through LiveData that is handled once: getContentIfNotHandled returns it the first
 * time only, so it is not delivered again when an observer re-subscribes.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
