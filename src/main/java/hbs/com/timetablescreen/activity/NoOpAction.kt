/*
 * Completion callback that does nothing when a stream finishes.
 */
package hbs.com.timetablescreen.activity

import io.reactivex.functions.Action

object NoOpAction : Action
{
    override fun run() {
    }

}
