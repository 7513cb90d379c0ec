/*
 * Opens the Room database with the app's migrations and checks DailyTime and DailyTimePart storage
 * and the upgrade from version 1. Both tests use the same file name, and each opens and closes its
 * own instance. Days and times are stored as text, so range queries depend on "yyyyMMdd" and
 * "yyyyMMdd HH:mm" strings sorting in time order.
 */
package hbs.com.timetablescreen.dao

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import hbs.com.timetablescreen.model.DailyTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataBaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    // As di/DatabaseModule opens it.
    private fun open() = Room.databaseBuilder(context, AppDataBase::class.java, "CHECK_TIME.db")
        .addMigrations(DatabaseMigrations.getMigration())
        .allowMainThreadQueries()
        .build()

    @Test
    fun storesDailyTimesAndParts() {
        val db = open()
        val dailyTimeDao = db.dailyTimeDao()
        dailyTimeDao.insertDailyTime(DailyTime("20240131", "100"))
        dailyTimeDao.insertDailyTime(DailyTime("20240201", "200"))
        // A null study time is stored and read back as null.
        dailyTimeDao.insertDailyTime(DailyTime("20240202", null))
        // REPLACE: the same day stored again overwrites it
        dailyTimeDao.insertDailyTime(DailyTime("20240201", "250"))

        assertEquals(3, dailyTimeDao.getAllDailyTimes().size)
        assertEquals(DailyTime("20240201", "250"), dailyTimeDao.getDailyTimeByDay("20240201"))
        assertEquals(DailyTime("20240202", null), dailyTimeDao.getDailyTimeByDay("20240202"))
        // both bounds inclusive
        assertEquals(listOf("20240201", "20240202"),
            dailyTimeDao.getDailyTimesBetween("20240201", "20240202").map { it.whenDay }.sorted())
        // The LIKE pattern 202402% matches every day in February 2024.
        assertEquals(listOf("20240201", "20240202"),
            dailyTimeDao.getDailyTimesByMonth("202402%").map { it.whenDay }.sorted())

        val partDao = db.dailyTimePartDao()
        val part = DailyTimePart("20240201 09:00", "STUDY", "20240201 10:00", 1, "false")
        partDao.insertDailyTimePart(part)
        partDao.insertDailyTimePart(DailyTimePart("20240202 09:00", "REST", "20240202 09:30", 2, "true"))
        // The stored row must match part after the update, since the check below compares it with
        // the changed object.
        part.isFinished = "true"
        partDao.updateDailyTimePart(part)

        // filtered on end_at, both bounds inclusive
        assertEquals(listOf(part), partDao.getDailyTimePartsBetween("20240201 10:00", "20240202 09:00"))
        // Compared as text, "20240202 09:30" sorts before "20240203", so both parts fall in the
        // range.
        assertEquals(2, partDao.getDailyTimePartsBetween("20240201", "20240203").size)
        db.close()
    }

    @Test
    fun migratesVersion1FileKeepingItsRows() {
        // a CHECK_TIME.db written by version 1: the DailyTime table only
        val file = context.getDatabasePath("CHECK_TIME.db")
        // The databases directory may not exist before Room has created any file.
        file.parentFile!!.mkdirs()
        val old = SQLiteDatabase.openOrCreateDatabase(file, null)
        old.execSQL("CREATE TABLE IF NOT EXISTS `DailyTime` (`whenDay` TEXT NOT NULL, `study_time` TEXT, PRIMARY KEY(`whenDay`))")
        // Room reads the version to migrate from through SQLite's user_version, set below, and
        // finds a master table shaped like the one it writes.
        old.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        old.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0123456789abcdef0123456789abcdef')")
        old.execSQL("INSERT INTO DailyTime (whenDay, study_time) VALUES (?, ?)", arrayOf<Any>("20230505", "3600"))
        // With version 1 and no destructive fallback, open must run the 1-to-2 migration or Room
        // throws.
        old.version = 1
        old.close()

        val db = open()
        assertEquals(listOf(DailyTime("20230505", "3600")), db.dailyTimeDao().getAllDailyTimes())
        val part = DailyTimePart("20230506 08:00", "STUDY", "20230506 09:00", 1, "true")
        db.dailyTimePartDao().insertDailyTimePart(part)
        assertEquals(listOf(part), db.dailyTimePartDao().getDailyTimePartsBetween("20230506", "20230507"))
        // After the migration the file reports version 2.
        assertEquals(2, db.openHelper.readableDatabase.version)
        db.close()
    }
}
