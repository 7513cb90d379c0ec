package hbs.com.timetablescreen.local

import android.content.Context

import androidx.room.Room

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import hbs.com.timetablescreen.dao.TodoDataBase
import hbs.com.timetablescreen.model.TodoHistory

import java.util.Calendar
import java.util.concurrent.Callable

class TodoRepository(private val context: Context) {
    private val todoDataBase: TodoDataBase

    init {
        todoDataBase = Room.databaseBuilder(context, TodoDataBase::class.java, "TODO_TABLE.db").build()
    }

    fun getTodoHistories(calendar: Calendar): Observable<List<TodoHistory>> {
        // The query runs on the io scheduler and results are delivered on the main thread, so observers should not touch the database themselves.
        return Observable.fromCallable(Callable<List<TodoHistory>> { todoDataBase.todoHistoryDao().getTodoHistoriesForToday(calendar) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun insertTodoHistory(index: Int, todoCalendar: Calendar, finished: Boolean): Observable<Long> {
        // The lookup and the insert form one chain, so subscribeOn moves both onto io. The emitted
        // Long is whatever the dao's insertTodoHistory returns.
        return Observable.fromCallable(Callable<List<TodoHistory>> { todoDataBase.todoHistoryDao().getTodoHistoriesByDate(index, todoCalendar) }).flatMap(TodoInsertMapper(finished, index, todoCalendar)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    internal inner class TodoInsertMapper(private val finished: Boolean, private val index: Int, private val todoCalendar: Calendar) : Function<List<TodoHistory>, ObservableSource<out Long>> {
        override fun apply(todoHistoryList: List<TodoHistory>): ObservableSource<out Long> {
            return Observable.fromCallable(TodoInsertCallable(todoHistoryList))
        }

        inner class TodoInsertCallable(private val todoHistoryList: List<TodoHistory>) : Callable<Long> {
            override fun call(): Long? {
                return if (todoHistoryList.isNotEmpty()) {
                    val todoHistory = todoHistoryList[0]
                    todoHistory.isFinished = finished
                    todoDataBase.todoHistoryDao().insertTodoHistory(todoHistory)
                } else {
                    todoDataBase.todoHistoryDao().insertTodoHistory(TodoHistory(index, finished, todoCalendar, 0))
                }
            }
        }
    }
}
