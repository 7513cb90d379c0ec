/*
 * Passes date lists with at least one element; drops empty ones.
 */
package hbs.com.timetablescreen.activity

import io.reactivex.functions.Predicate
import java.util.Date

object NonEmptyDatesFilter : Predicate<List<Date>>
{
    override fun test(list: List<Date>): Boolean {
        return list.size > 0
    }
}
