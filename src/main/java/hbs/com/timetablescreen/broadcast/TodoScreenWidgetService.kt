package hbs.com.timetablescreen.broadcast

import android.content.Intent
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.local.TodoRepository2
import java.util.Date

class TodoScreenWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        val context = applicationContext
        val repository = TodoRepository2(context)
        val items = repository.getTodayTodos(Date())
        return TodoWidgetFactory(context, items)
    }
}
