/*
 * Discards every error; a failing subscription simply ends silently.
 */
package hbs.com.timetablescreen.activity

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable>
{
    // Errors are deliberately ignored
    override fun accept(error: Throwable) {
    }
}
