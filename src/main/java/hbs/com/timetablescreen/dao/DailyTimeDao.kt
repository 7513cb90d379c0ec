/*
 * Reads and writes DailyTime rows keyed by their whenDay text. All day filters compare strings, so
 * ranges follow date order only when every whenDay uses the same fixed-width format.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import hbs.com.timetablescreen.model.DailyTime

@Dao
interface DailyTimeDao {
    /**
     * A row with the same key overwrites the old one instead of failing. The returned Long is the
     * SQLite row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDailyTime(dailyTime: DailyTime): Long

    @Query("SELECT * FROM DailyTime")
    fun getAllDailyTimes(): List<DailyTime>

    /**
     * IN with a single bound string acts as an equality test on whenDay.
     */
    @Query("SELECT * FROM DailyTime WHERE whenDay IN (:todayDate)")
    fun getDailyTimesByDay(todayDate: String): List<DailyTime>

    /**
     * This runs the same query but yields a single row: the first match, or null when no day
     * matches.
     */
    @Query("SELECT * FROM DailyTime WHERE whenDay IN (:todayDate)")
    fun getDailyTimeByDay(todayDate: String): DailyTime?

    @Query("SELECT * FROM DailyTime WHERE whenDay >= :resourceDay AND whenDay <= :destinationDay")
    fun getDailyTimesBetween(resourceDay: String, destinationDay: String): List<DailyTime>

    /**
     * LIKE with no wildcard in the argument matches only the exact text. To get a whole month, the
     * caller has to pass a pattern that includes %.
     */
    @Query("SELECT * FROM DailyTime WHERE whenDay LIKE :yyyyMM")
    fun getDailyTimesByMonth(yyyyMM: String): List<DailyTime>

    /**
     * This runs the same inclusive string comparison as getDailyTimesBetween.
     */
    @Query("SELECT * FROM DailyTime WHERE whenDay >= :resourceDay AND whenDay <= :destinationDay")
    fun getDailyTimesInRange(resourceDay: String, destinationDay: String): List<DailyTime>
}
