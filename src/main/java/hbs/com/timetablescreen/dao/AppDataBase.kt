/*
 * Room database at schema version 2 with the DailyTime and DailyTimePart tables and one DAO for
 * each. DailyTimePart is the table that DatabaseMigrations.MIGRATION_1_2 creates when moving up
 * from version 1.
 */
package hbs.com.timetablescreen.dao

import androidx.room.Database
import androidx.room.RoomDatabase

import hbs.com.timetablescreen.model.DailyTime

@Database(entities = [DailyTime::class, DailyTimePart::class], version=2)
abstract class AppDataBase : RoomDatabase() {
    abstract fun dailyTimePartDao(): DailyTimePartDao
    abstract fun dailyTimeDao(): DailyTimeDao
}
