/*
 * Checks how TimeTableInteractor remembers which timetable is selected. The interactor is put
 * together from the same module methods the screens use. A new one is made partway through to show
 * the index is stored, not held in memory. TimeTableDbHelper reads the same index to pick its
 * table: index 0 uses TIME_TABLE and index 2 uses TIME_TABLE2.
 */
package hbs.com.timetablescreen.repository.sync

import android.app.Application
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.di.DatabaseModule
import hbs.com.timetablescreen.di.RepositoryModule
import hbs.com.timetablescreen.di.UseCaseModule
import hbs.com.timetablescreen.utils.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeTableInteractorTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Joined as AppModule, RepositoryModule and UseCaseModule join it for the screens. */
    private fun interactor(): TimeTableInteractor {
        val repositories = RepositoryModule()
        return UseCaseModule().provideTimeTableUseCase(
            ResourceProvider(context),
            repositories.provideTimeTableRepository(repositories.provideAddTimeTableDao(context)),
            repositories.provideTimeTableInfoRepository(context),
            repositories.provideFirebaseRepository(context),
            repositories.provideAlarmRepository(DatabaseModule().provideAlarmDatabase(context))
        )
    }

    @Test
    fun firstTimetableIsSelectedUntilAnotherIs() {
        val interactor = interactor()
        // With nothing stored, the selected index defaults to 0.
        assertEquals(0, interactor.loadSavedTableIndex())
        assertEquals("TIME_TABLE", TimeTableDbHelper(context).tableName)

        interactor.storeSelectedTableIndex(2)
        assertEquals(2, interactor.loadSavedTableIndex())
        // A new interactor keeps the choice, and the timetable rows are read from that table.
        assertEquals(2, interactor().loadSavedTableIndex())
        assertEquals("TIME_TABLE2", TimeTableDbHelper(context).tableName)
        assertEquals("TIME_TABLE2", interactor().getTimeTableName())
    }

    @Test
    fun removingATimetableSelectsThePreviousOne() {
        val interactor = interactor()
        interactor.storeSelectedTableIndex(3)
        // storePreviousTableIndex stores one less than its argument: 3 gives 2 here, replacing the
        // 3 stored just before.
        interactor.storePreviousTableIndex(3)
        assertEquals(2, interactor.loadSavedTableIndex())

        // No lower bound: the first timetable's previous index is -1.
        interactor.storePreviousTableIndex(0)
        assertEquals(-1, interactor.loadSavedTableIndex())
    }
}
