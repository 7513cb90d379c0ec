package hbs.com.timetablescreen.model

import hbs.com.timetablescreen.ui.todo.TodoItemViewType

class TodoContentListItem {
    var viewType: TodoItemViewType
    var id: Long
    val todoItem: TodoItem?

    constructor(viewType: TodoItemViewType, id: Long) {
        this.viewType = viewType
        this.id = id
        todoItem = null
    }

    constructor(todoItem: TodoItem?, viewType: TodoItemViewType, id: Long) {
        this.viewType = viewType
        this.id = id
        this.todoItem = todoItem
    }
}
