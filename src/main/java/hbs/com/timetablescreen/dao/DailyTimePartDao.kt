/*
 * Inserts, updates and queries DailyTimePart rows, keyed by start_at.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DailyTimePartDao {
    /**
     * REPLACE means inserting a part whose start_at already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDailyTimePart(dailyTimePart: DailyTimePart): Long

    /**
     * Room finds the row to update by its primary key, start_at. If no row has that key, nothing
     * changes.
     */
    @Update
    fun updateDailyTimePart(dailyTimePart: DailyTimePart)

    /**
     * The filter is on end_at, not start_at. Both bounds are inclusive text comparisons.
     */
    @Query("SELECT * FROM DailyTimePart WHERE end_at >= :resourceDay AND end_at <= :destinationDay")
    fun getDailyTimePartsBetween(resourceDay: String, destinationDay: String): List<DailyTimePart>
}
