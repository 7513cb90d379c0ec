/*
 * Checks both stores of timetable data under Robolectric: the Room database of timetable
 * descriptions, and the SQLite helper whose tables hold the classes themselves. The first test
 * drives the DAO through insert, ignored duplicate, update and delete, and reads each state back
 * from the first emission of its stream. The second test writes a version-1 file by hand before
 * TimeTableDbHelper ever opens it. It then lets the helper open that file and inserts and reads a
 * class in the second table.
 */
package hbs.com.timetablescreen.dao

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import hbs.com.timetablescreen.model.TimeTableInfo
import hbs.com.timetablescreen.model.TimeTableItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeTableDataBaseTest {
    @Test
    fun storesAndReadsTimeTableInfos() {
        // As local/TimeTableRepository opens it.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TimeTableDataBase::class.java, "TABLE_TIME_INFO.db")
            .allowMainThreadQueries()
            .build()
        val dao = db.timeTableInfoDao()

        val first = TimeTableInfo("1", "TIME_TABLE1", "Spring", "", "20240301")
        dao.insertTimeTableInfo(first)
        dao.insertTimeTableInfo(TimeTableInfo("3", "TIME_TABLE3", "Autumn", "", "20240302"))
        // IGNORE: a second row with a stored index leaves the first one as it was
        dao.insertTimeTableInfo(TimeTableInfo("1", "TIME_TABLE1", "Replaced", "", "20240303"))
        // Sorting by index makes the check independent of row order; "Replaced" never appears, so
        // the third insert left the existing "1" row untouched.
        assertEquals(listOf("Spring", "Autumn"), dao.getAllTimeTableInfos().blockingFirst().sortedBy { it.index }.map { it.title })

        // The same object is changed in place and passed to update, so the row stored under its
        // index takes the new thumbnail.
        first.thumbnail = "/thumbs/1.png"
        dao.updateTimeTableInfo(first)
        // the int index finds the row stored under the text "3"
        dao.deleteTimeTableInfo(3)
        // Only the "1" row is left, and it equals the updated object, so the thumbnail reached the
        // database.
        assertEquals(listOf(first), dao.getAllTimeTableInfos().blockingFirst())
        db.close()
    }

    @Test
    fun anUpgradeFromTheFirstVersionGivesEveryTimetableItsColourColumn() {
        val app = RuntimeEnvironment.getApplication()
        // contact.db as version 1 left it: two timetables, neither with COL_COLOR
        val file = app.getDatabasePath("contact.db").apply { parentFile!!.mkdirs() }
        // The file is written directly, outside the helper, so the helper later finds an existing
        // database instead of creating one.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            for (table in listOf("TIME_TABLE", "TIME_TABLE1")) {
                execSQL("CREATE TABLE $table (COL_SUBJECT TEXT, COL_CONTENT TEXT, COL_LOCATION TEXT, COL_WEEK_OF_DAY TEXT," +
                    " COL_START_HOUR TEXT, COL_START_MIN TEXT, COL_END_HOUR TEXT, COL_END_MIN TEXT, COL_ALARM TEXT," +
                    " COL_ONETIME TEXT, COL_INDEX INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }
            // Setting the version to 1 is what makes the helper treat the file as old and upgrade
            // it rather than create it.
            version = 1
            close()
        }

        val helper = TimeTableDbHelper(app)
        // The query only serves to make the helper open, and so upgrade, the file; the cursor
        // itself is unused and closed at once.
        helper.queryTimeTable().close()
        // the second table takes a class as the first does
        helper.setTableIndex(1)
        // The last argument, "3", is the value expected to land in the column the upgrade adds.
        helper.insertItem(TimeTableItem("Math", "", "Room 2", "Tue", 10, 0, 11, 0, "OFF", "OFF", "3"))
        helper.queryTable("TIME_TABLE1").use {
            it.moveToFirst()
            assertEquals("Math", it.getString(0))
            // The hand-made table has eleven columns, indexes 0 to 10, so index 11 can only be the
            // column the upgrade appended, and it holds "3".
            assertEquals("3", it.getString(11))
        }
        helper.close()
    }
}
