/*
 * Stores TimeTableInfo rows and streams the full list as it changes.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import hbs.com.timetablescreen.model.TimeTableInfo
import io.reactivex.Flowable

@Dao
interface TimeTableInfoDao {
    /**
     * IGNORE silently drops an insert whose key already exists, so the old row stays. Changes to
     * an existing row go through updateTimeTableInfo.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTimeTableInfo(timeTableInfo: TimeTableInfo)

    @Update
    fun updateTimeTableInfo(timeTableInfo: TimeTableInfo)

    /**
     * The Flowable emits the whole table again after each change to TimeTableInfo.
     */
    @Query("SELECT * FROM TimeTableInfo")
    fun getAllTimeTableInfos(): Flowable<List<TimeTableInfo>>

    /**
     * The index column is in backticks because INDEX is an SQL keyword.
     */
    @Query("DELETE FROM TimeTableInfo WHERE `index` = :timeTableInfoIndex")
    fun deleteTimeTableInfo(timeTableInfoIndex: Int)
}
