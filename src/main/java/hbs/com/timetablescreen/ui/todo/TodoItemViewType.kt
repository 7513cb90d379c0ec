package hbs.com.timetablescreen.ui.todo

/**
 * Declaration order matches the group order in the list: each header before its contents.
 */
enum class TodoItemViewType {
    NOT_FINISHED_HEADER, NOT_FINISHED_CONTENT, FINISHED_HEADER, FINISHED_CONTENT
}
