package hbs.com.timetablescreen.repository.sync

import io.reactivex.Observable

import hbs.com.timetablescreen.local.TodoRepository
import hbs.com.timetablescreen.model.TodoHistory

import java.util.Calendar

class TodoHistoryInteractor(private val todoHistoryRepository: TodoRepository) {

    fun loadTodoHistory(calendar: Calendar): Observable<List<TodoHistory>> =
            todoHistoryRepository.getTodoHistories(calendar)


    /**
     * Passes areaId, the calendar and the copy flag to insertTodoHistory unchanged and returns
     * whatever that call returns.
     */
    fun recordTodoHistory(areaId:Int, todoCalendar: Calendar, copy : Boolean) =
            todoHistoryRepository.insertTodoHistory(areaId, todoCalendar, copy)
}
