package hbs.com.timetablescreen.local

import android.content.Context

import androidx.room.Room

import f.b.l
import f.b.o
import f.b.y.e_2

import hbs.com.timetablescreen.dao.TodoDataBase
import hbs.com.timetablescreen.model.TodoHistory

import java.util.Calendar
import java.util.concurrent.Callable

class TodoRepository(private val context: Context) {
    private val todoDataBase: TodoDataBase

    init {
        todoDataBase = Room.databaseBuilder(context, TodoDataBase::class.java, "TODO_TABLE.db").build()
    }

    fun getTodoHistories(calendar: Calendar): l<List<TodoHistory>> {
        // The query runs on the scheduler from f.b.c0.a.c() and results are delivered on the one
        // from f.b.w.b.a.a(), so observers should not touch the database themselves.
        return l.t(Callable<List<TodoHistory>> { todoDataBase.todoHistoryDao().getHistories(calendar) }).J(f.b.c0.a.c()).B(f.b.w.b.a.a())
    }

    fun insertTodoHistory(index: Int, todoCalendar: Calendar, finished: Boolean): l<Long> {
        // The lookup for this index and day runs first, then its result picks between updating an
        // existing history and inserting a new one.
        return l.t(Callable<List<TodoHistory>> { todoDataBase.todoHistoryDao().getHistoriesFor(index, todoCalendar) }).l(TodoInsertMapper(finished, index, todoCalendar)).J(f.b.c0.a.c()).B(f.b.w.b.a.a())
    }

    internal inner class TodoInsertMapper(private val finished: Boolean, private val index: Int, private val todoCalendar: Calendar) : e_2<List<TodoHistory>, o<out Long>> {
        override fun apply(todoHistoryList: List<TodoHistory>): o<out Long> {
            return l.t(TodoInsertCallable(todoHistoryList))
        }

        inner class TodoInsertCallable(private val todoHistoryList: List<TodoHistory>) : Callable<Long> {
            override fun call(): Long? {
                // Only the first matching history is reused; any further matches are left
                // unchanged.
                return if (todoHistoryList.isNotEmpty()) {
                    val todoHistory = todoHistoryList[0]
                    todoHistory.finished = finished
                    todoDataBase.todoHistoryDao().insert(todoHistory)
                } else {
                    // No history exists for this index and day, so a new one is inserted with 0 as
                    // its last argument.
                    todoDataBase.todoHistoryDao().insert(TodoHistory(index, finished, todoCalendar, 0))
                }
            }
        }
    }
}
