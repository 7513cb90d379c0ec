/*
 * Converts Date to epoch milliseconds and back for Room, with null passing through unchanged in
 * both directions.
 */
package hbs.com.timetablescreen.dao

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromDate(value: Date?): Long? = value?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = if (value == null) null else Date(value)
}
