package hbs.com.timetablescreen.broadcast

import android.content.Intent
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.repository.local.source.TodoItemRepository
import java.util.Date

class TodoScreenWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        val context = applicationContext
        val repository = TodoItemRepository(context)
        val items = repository.getTodayTodos(Date())
        return TodoWidgetFactory(context, items)
    }
}
