/*
 * Describes one timetable as a Room table row keyed by its string index; after construction only
 * the thumbnail can be reassigned.
 */
package hbs.com.timetablescreen.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TimeTableInfo (
        @PrimaryKey val index : String,
        @ColumnInfo val name : String,
        @ColumnInfo val title : String,
        @ColumnInfo var thumbnail : String,
        @ColumnInfo val lastModified : String
)
