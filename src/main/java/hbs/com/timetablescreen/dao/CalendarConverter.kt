/*
 * Converts between Calendar and epoch milliseconds for Room. On the way in, the time of day is
 * dropped, so every stored value is the start of its day.
 */
package hbs.com.timetablescreen.dao

import androidx.room.TypeConverter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarConverter {
    @TypeConverter
    fun fromCalendar(value: Calendar?): Long? {
        // The value is formatted as yyyyMMdd and parsed back, so only the date survives. For
        // example, 14:30 on some day becomes 00:00 of that day in the default time zone.
        val convertTime = SimpleDateFormat("yyyyMMdd").format(value?.time)
        return SimpleDateFormat("yyyyMMdd").parse(convertTime)?.time
    }


    @TypeConverter
    fun toCalendar(value: Long?): Calendar? {
        // A null column value stays null. Any other value becomes a Calendar set to exactly that
        // instant.
        return if (value == null) {
            null
        } else {
            val result = Calendar.getInstance()
            result.time = Date(value)
            result
        }
    }
}
