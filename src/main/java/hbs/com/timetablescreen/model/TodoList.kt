package hbs.com.timetablescreen.model

import java.util.Date

class TodoList {
    private val list = mutableListOf<TodoItem>()

    fun add(item: TodoItem) {
        list.add(item)
    }

    fun addAll(newList: List<TodoItem>) {
        list.addAll(newList)
    }

    fun changeFinishState(todoHistory: TodoHistory): TodoItem? {
        list.forEach { todoItem ->
            if (todoItem.id == todoHistory.todoId) {
                todoItem.isFinished = todoHistory.isFinished
                return todoItem
            }
        }
        return null
    }

    /**
     * Matches are collected first and removed afterwards, because removing from list while forEach
     * iterates it would fail; an item finishing exactly at from stays.
     */
    fun checkStateToFinish(from: Date) {
        val removeList = mutableListOf<TodoItem>()
        list.forEach {
            if (it.finishAt.before(from)) {
                removeList.add(it)
            }
        }
        list.removeAll(removeList)
    }

    fun indexOf(id: Int): TodoItem? {
        list.forEach {
            if (it.id == id) {
                return it
            }
        }
        return null
    }

    fun toList() = list
}
