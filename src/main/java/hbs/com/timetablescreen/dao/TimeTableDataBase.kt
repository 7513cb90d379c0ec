/*
 * Room database with one table, TimeTableInfo, reached through timeTableInfoDao.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Database
import androidx.room.RoomDatabase

import hbs.com.timetablescreen.model.TimeTableInfo

@Database(entities = [TimeTableInfo::class], version = 1)
abstract class TimeTableDataBase : RoomDatabase() {
    abstract fun timeTableInfoDao(): TimeTableInfoDao
}
