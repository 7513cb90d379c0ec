package hbs.com.timetablescreen.ui.todo

import androidx.recyclerview.widget.DiffUtil
import hbs.com.timetablescreen.model.TodoContentListItem

object TodoDiffCallbacks {

    val diffCallback: DiffUtil.ItemCallback<TodoContentListItem> =
        object : DiffUtil.ItemCallback<TodoContentListItem>() {
            override fun areItemsTheSame(oldItem: TodoContentListItem, newItem: TodoContentListItem): Boolean {
                return oldItem.todoItem?.id == newItem.todoItem?.id
            }

            override fun areContentsTheSame(oldItem: TodoContentListItem, newItem: TodoContentListItem): Boolean {
                return oldItem.todoItem == newItem.todoItem
            }
        }
}
