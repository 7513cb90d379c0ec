package hbs.com.timetablescreen.dao

import android.app.Application
import androidx.room.Room
import hbs.com.timetablescreen.model.TodoHistory
import hbs.com.timetablescreen.model.TodoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodoDataBaseTest {
    @Test
    fun storesTodosAndTheirHistories() {
        // As local/TodoRepository opens it.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TodoDataBase::class.java, "TODO_TABLE.db")
            .allowMainThreadQueries()
            .build()
        val todoDao = db.todoItemDao()
        val historyDao = db.todoHistoryDao()

        // Every optional field is set so that the round trip below checks each stored column.
        val builder = TodoItem.Builder("report").content("chapter 2").dueTo(Date(2_000L)).alarmTime(Date(1_500L))
            .alarmFlag(true).linkTimeTableIndex(4).linkTimeTableTitle("Spring").category("school").todoCycleType(2)
        // The same builder is built again below for the expected value, so the finish time has to
        // be on it before the first build.
        builder.finishAt(Date(9_000L))
        // Insert returns the new row id as a Long; item ids are compared as Int.
        val id = todoDao.insertTodoItem(builder.build()).toInt()
        // Due at 999 and 3001, these two sit just outside the range 1000 to 3000, one on each
        // side.
        val early = todoDao.insertTodoItem(TodoItem.Builder("early").dueTo(Date(999L)).build()).toInt()
        todoDao.insertTodoItem(TodoItem.Builder("late").dueTo(Date(3_001L)).build())

        // BETWEEN takes both bounds
        val stored = todoDao.getTodoItemsDueBetween(Date(1_000L), Date(3_000L)).single()
        // makeAt is taken from the stored row because the builder's inputs do not fix it; every
        // other field must match what the builder holds.
        assertEquals(builder.build().copy(id = id, makeAt = stored.makeAt), stored)
        // From 999 to 2000 both bounds match: "early" at 999 and "report" at 2000, but not "late".
        assertEquals(listOf(id, early), todoDao.getTodoItemsDueBetween(Date(999L), Date(2_000L)).map { it.id }.sorted())

        todoDao.updateTodoItem(stored.copy(title = "final report", isFinished = true))
        // The returned count is the number of rows changed, 1 for an existing id.
        assertEquals(1, todoDao.updateFinishedAt(Date(5_000L), id.toLong()))
        // A range of the single instant 2000 still finds the item due exactly then.
        val updated = todoDao.getTodoItemsDueBetween(Date(2_000L), Date(2_000L)).single()
        assertEquals("final report", updated.title)
        assertEquals(true, updated.isFinished)
        // Both updates survive: title and flag from the whole-item update, finish time from the
        // targeted one.
        assertEquals(Date(5_000L), updated.finishAt)

        // finish_date keeps the day only: any time of that day matches
        val morning = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 8, 30) }
        val evening = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 21, 0) }
        val nextDay = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 6, 8, 30) }
        historyDao.insertTodoHistory(TodoHistory(id, true, morning, 0))
        historyDao.insertTodoHistory(TodoHistory(early, false, nextDay, 0))
        // Asked at 21:00 on 5 March, the lookup finds the 08:30 record of that day and skips the
        // one on 6 March.
        val today = historyDao.getTodoHistoriesForToday(evening).single()
        assertEquals(id, today.todoId)
        assertEquals(true, today.isFinished)
        assertEquals(listOf(today), historyDao.getTodoHistoriesByDate(id, evening))
        assertEquals(0, historyDao.getTodoHistoriesByDate(early, evening).size)

        // deleting a todo deletes its histories (foreign key cascade)
        todoDao.deleteTodoItem(updated)
        // Only the history of "early" remains.
        assertEquals(listOf(early), historyDao.getAllTodoHistories().map { it.todoId })
        db.close()
    }
}
