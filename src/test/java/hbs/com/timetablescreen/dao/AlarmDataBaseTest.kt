/*
 * Round-trips DetailedAlarm rows through the Room database under its app file name on the main
 * thread, checking key assignment, filtering on both query arguments, update, delete and refusal
 * of a reused key.
 */
package hbs.com.timetablescreen.dao

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import hbs.com.timetablescreen.model.DetailedAlarm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmDataBaseTest {
    @Test
    fun storesAndReadsDetailedAlarms() {
        // As di/DatabaseModule opens it.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AlarmDataBase::class.java, "ALARM_DATABASE.db")
            .allowMainThreadQueries()
            .build()
        val dao = db.detailedAlarmDao()

        // alarmIndex 0 lets SQLite assign the key
        val first = dao.insertDetailedAlarm(DetailedAlarm(3, "main", 1, 10, 0, 5)).toInt()
        // The five-argument constructor leaves the last field at its default, which is read back
        // as 9999999.
        val second = dao.insertDetailedAlarm(DetailedAlarm(3, "main", 0, 30, 0)).toInt()
        // These two rows differ in the first or second argument, so the query below leaves them
        // out.
        dao.insertDetailedAlarm(DetailedAlarm(3, "other", 1, 10, 0, 5))
        dao.insertDetailedAlarm(DetailedAlarm(4, "main", 1, 10, 0, 5))
        assertTrue(first > 0 && second > first)

        assertEquals(listOf(DetailedAlarm(3, "main", 1, 10, first, 5), DetailedAlarm(3, "main", 0, 30, second, 9999999)),
            dao.getDetailedAlarms(3, "main").blockingFirst().sortedBy { it.alarmIndex })

        // Update matches the row by its key, here first.
        dao.updateDetailedAlarm(DetailedAlarm(3, "main", 0, 20, first, 6))
        dao.deleteDetailedAlarm(second)
        assertEquals(listOf(DetailedAlarm(3, "main", 0, 20, first, 6)), dao.getDetailedAlarms(3, "main").blockingFirst())

        // no conflict strategy: a stored key is refused
        try {
            // first is still stored after the update, so reinserting it breaks the key constraint.
            dao.insertDetailedAlarm(DetailedAlarm(3, "main", 1, 10, first, 5))
            fail()
        } catch (expected: SQLiteConstraintException) {
        }
        db.close()
    }
}
