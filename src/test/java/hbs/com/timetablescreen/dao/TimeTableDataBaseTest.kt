package hbs.com.timetablescreen.dao

import android.app.Application
import androidx.room.Room
import hbs.com.timetablescreen.model.TimeTableInfo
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
        assertEquals(listOf("Spring", "Autumn"), dao.getAllTimeTableInfos().blockingFirst().sortedBy { it.index }.map { it.title })

        first.thumbnail = "/thumbs/1.png"
        dao.updateTimeTableInfo(first)
        // the int index finds the row stored under the text "3"
        dao.deleteTimeTableInfo(3)
        assertEquals(listOf(first), dao.getAllTimeTableInfos().blockingFirst())
        db.close()
    }
}
