/*
 * Maps Date to epoch milliseconds and back for MemoDataBase, keeping null as null.
 */
package hbs.com.timetablescreen.dao

import androidx.room.TypeConverter

import java.util.Date

class TimestampDateConverter {
    @TypeConverter
    fun fromDate(value: Date?): Long? = value?.time

    @TypeConverter
    fun toDate(value: Long?): Date? = if(value == null) {
        null
    } else {
        Date(value)
    }
}
