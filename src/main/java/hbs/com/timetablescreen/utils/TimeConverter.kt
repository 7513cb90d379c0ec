/*
 * Splits a second count into whole hours, minutes and leftover seconds; for example, 3725 becomes
 * 1, 2 and 5.
 */
package hbs.com.timetablescreen.utils

import hbs.com.timetablescreen.model.CommonTime

object TimeConverter {
    fun fromSeconds(timeInSeconds: Int): CommonTime {
        var timeInSeconds = timeInSeconds
        val hours = timeInSeconds / 3600
        timeInSeconds -= hours * 3600

        val minutes = timeInSeconds / 60
        timeInSeconds -= minutes * 60

        val seconds = timeInSeconds % 60

        return CommonTime(hours, minutes, seconds)
    }
}
