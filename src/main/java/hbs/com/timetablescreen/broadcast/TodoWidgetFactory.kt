package hbs.com.timetablescreen.broadcast

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.model.TodoItem
import hbs.com.timetablescreen.model.init
import hbs.com.timetablescreen.repository.local.source.TodoItemRepository
import hbs.com.timetablescreen.utils.getCurrentLocale
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TodoWidgetFactory(private val context: Context,
                        private var todoItems : List<TodoItem>) : RemoteViewsService.RemoteViewsFactory {
    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        // The current date is captured at each refresh, so after midnight the list changes only on
        // the next refresh. The constructor list is used only until this replaces it.
        todoItems = TodoItemRepository(context).getTodayTodos(Date())
    }

    /**
     * Ids come from getItemId, which returns the position.
     */
    override fun hasStableIds(): Boolean = true //아이템마다 고유 id 만들어야함. id인 position 넣어줌.

    override fun getViewAt(position: Int): RemoteViews {
        val remoteView = RemoteViews(context.packageName, R.layout.item_widget_todo_screen)


        //일정초기화
        val item = todoItems[position]
        val isFinished = item.isFinished
        // Finished items use the filled circle and check icon; unfinished ones use a grey circle
        // and an empty circle.
        if(isFinished)
        {
            remoteView.setImageViewResource(R.id.iv_todo_check_background, R.drawable.circle_drawable)
            remoteView.setImageViewResource(R.id.iv_todo_check_icon, R.drawable.ic_todo_icon)
        }
        else
        {
            remoteView.setImageViewResource(R.id.iv_todo_check_background, R.drawable.drawable_circle_gray_bit)
            remoteView.setImageViewResource(R.id.iv_todo_check_icon, R.drawable.drawable_circle_empty)
        }

        remoteView.setTextViewText(R.id.tv_todo_title, item.title)

        val content = item.content

        remoteView.setTextViewText(R.id.tv_todo_content, content)

        if(item.todoCycleType == -1) remoteView.setImageViewResource(R.id.iv_todo_cycle_icon, R.drawable.ic_repeat_one_black_24dp)
        else remoteView.setImageViewResource(R.id.iv_todo_cycle_icon, R.drawable.ic_autorenew_black_24dp)


        val repeatDay = Calendar.getInstance()
        if(item.todoCycleType == -1 && item.finishAt.before(Date().init(3000, 0, 1))) repeatDay.time = item.finishAt
        else repeatDay.time = item.dueTo

        var date = ""
        // The text is built as year, year_text, short month name, day of month and day_text. If
        // the app locale gives no month name, the default locale's name is used.
        if(repeatDay.get(Calendar.YEAR) < 3000)
            date = repeatDay.get(Calendar.YEAR).toString() + context.getString(R.string.year_text) +
                    (repeatDay.getDisplayName(Calendar.MONTH, Calendar.SHORT, context.getCurrentLocale()) ?:repeatDay.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()))+
                    repeatDay.get(Calendar.DAY_OF_MONTH).toString()+ context.getString(R.string.day_text)
        remoteView.setTextViewText(R.id.tv_todo_date, date)
        // For year 3000 or later the date label stays empty.
        if(repeatDay.get(Calendar.YEAR) >= 3000) remoteView.setTextViewText(R.id.tv_todo_date, "")

        val alarmTime = Calendar.getInstance()
        alarmTime.time = item.alarmTime

        // HOUR is the 12-hour field with range 0 to 11, so 12:30 in the afternoon renders as the
        // PM marker followed by "00:30".
        val hour = alarmTime.get(Calendar.HOUR)
        val minute = alarmTime.get(Calendar.MINUTE)
        // The AM/PM marker falls back to the default locale when the app locale gives none, and
        // hour and minute are zero-padded to two digits.
        val timeText = (alarmTime.getDisplayName(Calendar.AM_PM, Calendar.SHORT, context.getCurrentLocale()) ?:alarmTime.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault()))+" "+
                String.format("%02d", hour)+":"+String.format("%02d", minute)
        remoteView.setTextViewText(R.id.tv_todo_time, timeText)

        val templateArray = arrayListOf<String>()
        val templateStrings = context.resources.getStringArray(R.array.categories)
        templateArray.addAll(templateStrings)

        return remoteView
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int = 3

    override fun getCount(): Int  = todoItems.size

    override fun onDestroy() {

    }
}
