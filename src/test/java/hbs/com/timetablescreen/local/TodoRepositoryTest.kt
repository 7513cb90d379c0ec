package hbs.com.timetablescreen.local

import android.app.Application
import hbs.com.timetablescreen.di.RepositoryModule
import hbs.com.timetablescreen.di.UseCaseModule
import hbs.com.timetablescreen.model.TodoItem
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodoRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repositories = RepositoryModule()
    /**
     * Each use case gets its own repository instance from the same module.
     */
    private val todoInteractor = UseCaseModule().provideTodoUseCase(repositories.provideTodoRepository(context))
    private val historyInteractor = UseCaseModule().provideTodoHistoryUseCase(repositories.provideTodoHistoryRepository(context))

    @Before
    fun runStreamsInPlace() {
        // Results stay on the io thread they were read on, where the test waits for them.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxAndroidPlugins.reset()
    }

    /**
     * Hours, minutes, seconds and milliseconds are all zeroed, so two calls for the same day give
     * equal instants.
     */
    private fun day(dayOfMonth: Int) = Calendar.getInstance().apply {
        set(2024, Calendar.MARCH, dayOfMonth, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @Test
    fun ticksOfOneDayUpdateTheSameHistory() {
        val id = todoInteractor.insertTodoItem(TodoItem.Builder("read").dueTo(day(5).time).build()).blockingFirst().toInt()

        // A second tick on the same day returns the same value as the first, so it updates that
        // day's record rather than adding one.
        val first = historyInteractor.recordTodoHistory(id, day(5), true).blockingFirst()
        val second = historyInteractor.recordTodoHistory(id, day(5), false).blockingFirst()
        historyInteractor.recordTodoHistory(id, day(6), true).blockingFirst()

        assertEquals(first, second)
        val fifth = historyInteractor.loadTodoHistory(day(5)).blockingFirst().single()
        // The later tick wins: the 5th now reads as not finished.
        assertEquals(false, fifth.isFinished)
        assertEquals(true, historyInteractor.loadTodoHistory(day(6)).blockingFirst().single().isFinished)
    }

    @Test
    fun aDayShowsTodosDueByItsEndThatWereNotFinishedBefore() {
        // The repository is used directly here because getTodayTodos returns a plain list, not a
        // stream.
        val repository = repositories.provideTodoRepository(context)
        val finishedEarlier = TodoItem.Builder("done").dueTo(day(1).time).build()
        // Due on the 1st and finished on the 2nd, before the day asked about below.
        finishedEarlier.finishAt = day(2).time
        todoInteractor.insertTodoItem(finishedEarlier).blockingFirst()
        todoInteractor.insertTodoItem(TodoItem.Builder("open").dueTo(day(3).time).build()).blockingFirst()
        todoInteractor.insertTodoItem(TodoItem.Builder("later").dueTo(day(9).time).build()).blockingFirst()

        // At 01:00 on the 4th: "done" was finished before that day, "later" is due after it ends,
        // so only "open" remains.
        assertEquals(listOf("open"), repository.getTodayTodos(Date(day(4).timeInMillis + 3_600_000L)).map { it.title })
        // This query keeps the item finished earlier and drops only the one due after the 4th.
        assertEquals(listOf("done", "open"), todoInteractor.getTodoItemsFrom(day(4).time).blockingFirst().map { it.title })
    }
}
