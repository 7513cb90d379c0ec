/*
 * Builds the app's three Room databases, each under its own file name, for injection elsewhere.
 * None of these providers is scoped, so each injection site asks Room for a new database object.
 */
package hbs.com.timetablescreen.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import hbs.com.timetablescreen.dao.AlarmDataBase
import hbs.com.timetablescreen.dao.AppDataBase
import hbs.com.timetablescreen.dao.DatabaseMigrations
import hbs.com.timetablescreen.dao.MemoDataBase

@Module
class DatabaseModule {

    @Provides
    fun provideAlarmDatabase(
        context: Context
    ): AlarmDataBase {
        return Room.databaseBuilder(context, AlarmDataBase::class.java, "ALARM_DATABASE.db").build()
    }

    @Provides
    fun provideAppDatabase(
        context: Context,
    ): AppDataBase {
        // Only this database registers migrations: DatabaseMigrations.getMigration() supplies
        // them, and Room runs them when the stored schema version is older.
        return Room.databaseBuilder(context, AppDataBase::class.java, "CHECK_TIME.db")
            .addMigrations(DatabaseMigrations.getMigration())
            .build()
    }

    @Provides
    fun provideMemoDatabase(
        context: Context
    ): MemoDataBase {
        return Room.databaseBuilder(context, MemoDataBase::class.java, "MEMO_DATABASE.db").build()
    }
}
