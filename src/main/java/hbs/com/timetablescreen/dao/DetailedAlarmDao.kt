/*
 * Accesses DetailedAlarm rows, which are filtered by their owning timetable's index and name or
 * deleted by alarm_index.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import hbs.com.timetablescreen.model.DetailedAlarm
import io.reactivex.Observable

@Dao
interface DetailedAlarmDao {
    /**
     * This uses Room's default ABORT conflict strategy, so inserting a duplicate key throws
     * instead of replacing. The result is the new row id.
     */
    @Insert
    fun insertDetailedAlarm(detailedAlarm: DetailedAlarm): Long

    @Update
    fun updateDetailedAlarm(detailedAlarm: DetailedAlarm)

    /**
     * The Observable comes from Room's RxJava support and emits again whenever the DetailedAlarm
     * table changes. A row is returned only when both the index and the name match.
     */
    @Query("SELECT * FROM DetailedAlarm WHERE timetable_index = :timetableIndex AND timetable_name = :timetableName")
    fun getDetailedAlarms(timetableIndex: Int, timetableName: String): Observable<List<DetailedAlarm>>

    /**
     * Removes only the row whose alarm_index equals the argument. Zero matches is not an error.
     */
    @Query("DELETE FROM DetailedAlarm WHERE alarm_index =:alarmIndex")
    fun deleteDetailedAlarm(alarmIndex: Int)
}
