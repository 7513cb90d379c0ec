/*
 * Builds a Room database file named TABLE_TIME_INFO.db and forwards each operation to its
 * timeTableInfoDao, exposing the full list as a Flowable.
 */
package hbs.com.timetablescreen.local

import android.content.Context

import androidx.room.Room

import io.reactivex.Flowable

import hbs.com.timetablescreen.dao.TimeTableDataBase
import hbs.com.timetablescreen.model.TimeTableInfo

class TimeTableRepository(context: Context) {
    /**
     * Each repository instance builds its own database object. Because the builder doesn't call
     * allowMainThreadQueries, Room rejects the synchronous insert, delete and update calls when
     * they are made on the main thread.
     */
    private val database: TimeTableDataBase = Room.databaseBuilder(context, TimeTableDataBase::class.java, "TABLE_TIME_INFO.db").build()

    val allTimeTableInfos: Flowable<List<TimeTableInfo>> get() {
        return database.timeTableInfoDao().getAllTimeTableInfos()
    }

    fun insertTimeTableInfo(timeTableInfo: TimeTableInfo) {
        database.timeTableInfoDao().insertTimeTableInfo(timeTableInfo)
    }

    fun deleteTimeTableInfo(timeTableInfo: TimeTableInfo) {
        // Deletes by the info's index converted to Int rather than by passing the whole entity.
        database.timeTableInfoDao().deleteTimeTableInfo(timeTableInfo.index.toInt())
    }

    fun updateTimeTableInfo(timeTableInfo: TimeTableInfo) {
        database.timeTableInfoDao().updateTimeTableInfo(timeTableInfo)
    }
}
