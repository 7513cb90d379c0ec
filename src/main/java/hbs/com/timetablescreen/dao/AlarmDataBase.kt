/*
 * Room database with one table, DetailedAlarm, reached through the DAO returned by
 * detailedAlarmDao.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Database
import androidx.room.RoomDatabase

import hbs.com.timetablescreen.model.DetailedAlarm

@Database(entities = [DetailedAlarm::class], version = 1)
abstract class AlarmDataBase : RoomDatabase() {
    abstract fun detailedAlarmDao(): DetailedAlarmDao
}
