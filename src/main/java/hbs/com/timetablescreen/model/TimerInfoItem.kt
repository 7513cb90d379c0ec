/*
 * Bundles a timer's background image value, title, and study and break times as an immutable
 * value.
 */
package hbs.com.timetablescreen.model

data class TimerInfoItem (
        val backgroundImg: Int,
        val playTitle: String,
        val studyTime: Int,
        val breakTime: Int
)
