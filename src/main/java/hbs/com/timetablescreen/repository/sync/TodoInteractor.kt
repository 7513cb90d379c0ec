package hbs.com.timetablescreen.repository.sync

import io.reactivex.Observable

import hbs.com.timetablescreen.repository.local.source.TodoItemRepository
import hbs.com.timetablescreen.model.TodoItem

import java.util.Date

class TodoInteractor(private val todoRepository: TodoItemRepository) {

    fun saveTodoItem(todoItem: TodoItem) = todoRepository.saveTodo(todoItem)

    /**
     * Hands the from date to getTodosBefore.
     */
    fun getTodoItemsFrom(from: Date) = todoRepository.getTodosBefore(from)

    fun insertTodoItem(todoItem: TodoItem): Observable<Long> {
        return todoRepository.insertTodo(todoItem)
    }
    fun updateTodoItem(todoItem: TodoItem) : Observable<Int> {
        // Delegates to updateFinishedAt; the Int is that call's result.
        return todoRepository.updateFinishedAt(todoItem)
    }
    fun deleteTodoItem(todoItem : TodoItem) : Observable<Unit>{
        return todoRepository.deleteTodo(todoItem)
    }
}
