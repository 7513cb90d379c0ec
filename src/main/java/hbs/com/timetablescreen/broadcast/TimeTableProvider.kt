/*
 * Fills a 4x1 home-screen widget with the class whose end time comes soonest from now. On each
 * update, onUpdate calls loadItems, which reads every timetable row and passes each one to
 * considerItem. considerItem uses getItemCalendar to find that row's next end time and keeps the
 * row with the smallest positive delay in nextItem and nearestDelayMillis. buildViews then reads
 * nextItem to show the subject, time range and weekday, or a "No Schedule" text when no row was
 * kept. loadItems must run before buildViews, because the views depend only on the fields it sets.
 */
package hbs.com.timetablescreen.broadcast

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.dao.TimeTableDbHelper
import hbs.com.timetablescreen.model.TimeTableItem
import java.util.Calendar
import java.util.Date

class TimeTableProvider : AppWidgetProvider() {

    private val goMainAction = "GO_MAIN_ACTIVITY"

    private var nextItem: TimeTableItem? = null
    /**
     * Starting value for the smallest delay found so far; any delay considerItem computes spans at
     * most about a week, well under this value.
     */
    private var nearestDelayMillis: Long = 99999999999

    private fun mainActivityIntent(context: Context): PendingIntent {
        return PendingIntent.getActivity(context, 9103, Intent(context, SplashActivity::class.java), 0)
    }

    /**
     * Unlike mainActivityIntent, the launched SplashActivity intent carries the given action, and
     * the widget icon uses this one while the rest of the layout uses the plain intent.
     */
    private fun buildActionIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.action = action
        return PendingIntent.getActivity(context, 9104, intent, 0)
    }

    private fun buildViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_front_4x1)
        if (nextItem != null) {
            views.setTextViewText(R.id.simpleWidget, nextItem!!.subject)
            // Each time part is zero-padded to two digits, so hour 9 and minute 5 become "09" and
            // "05" and the range reads like "09:05~ 10:50".
            val startHour = String.format("%02d", nextItem!!.startHour)
            val startMin = String.format("%02d", nextItem!!.startMin)
            val endHour = String.format("%02d", nextItem!!.endHour)
            val endMin = String.format("%02d", nextItem!!.endMin)
            views.setTextViewText(R.id.timeTV, "$startHour:$startMin~ $endHour:$endMin")
            views.setTextViewText(R.id.dayTV, nextItem!!.todayString)
            // Only weekend days get a colour here, Saturday dark blue and Sunday dark red;
            // weekdays keep whatever colour the layout gives the view.
            if (nextItem!!.todayString == context.getString(R.string.staurday)) {
                views.setTextColor(R.id.dayTV, ContextCompat.getColor(context, R.color.darkBlue))
            } else if (nextItem!!.todayString == context.getString(R.string.sunday)) {
                views.setTextColor(R.id.dayTV, ContextCompat.getColor(context, R.color.darkRed))
            }
        } else {
            views.setTextViewText(R.id.simpleWidget, "")
            views.setTextViewText(R.id.timeTV, "No Schedule")
            views.setTextViewText(R.id.dayTV, "")
        }

        views.setOnClickPendingIntent(R.id.wiedgetLL, mainActivityIntent(context))
        views.setOnClickPendingIntent(R.id.ic_widget_icon, buildActionIntent(context, goMainAction))
        return views
    }

    /**
     * Walks every row the query returns and feeds each into considerItem; columns 4 to 7 are text
     * parsed with toInt, so a non-numeric value throws NumberFormatException. If the query returns
     * no rows, nextItem stays null and buildViews shows "No Schedule".
     */
    private fun loadItems(context: Context) {
        val dao = TimeTableDbHelper(context)
        val sqlItem = dao.queryTimeTable()

        if (sqlItem.moveToFirst()) {
            do {
                val item = TimeTableItem(
                        sqlItem.getString(0),
                        sqlItem.getString(1),
                        sqlItem.getString(2),
                        sqlItem.getString(3),
                        sqlItem.getString(4).toInt(),
                        sqlItem.getString(5).toInt(),
                        sqlItem.getString(6).toInt(),
                        sqlItem.getString(7).toInt(),
                        sqlItem.getString(8),
                        sqlItem.getString(9),
                        sqlItem.getString(11))
                considerItem(context, item)
            } while (sqlItem.moveToNext())
        }
    }

    /**
     * Ranks an item by the time left until its next end. Example: it is Wednesday 10:00 and an
     * item ends Monday 11:00; getItemCalendar gives Monday of this week at 11:00, which is already
     * past, so seven days are added and the delay is 5 days 1 hour. A later item replaces nextItem
     * only if its delay is positive and smaller than nearestDelayMillis. A delay of exactly zero
     * is taken only when it belongs to the first item.
     */
    private fun considerItem(context: Context, item: TimeTableItem) {
        val now = Date(System.currentTimeMillis())
        val nowCal = Calendar.getInstance()
        nowCal.time = now
        val itemEndCal = getItemCalendar(context, item)
        if (itemEndCal.timeInMillis - nowCal.timeInMillis < 0) {
            itemEndCal.add(Calendar.DATE, 7)
        }
        val delay: Long = itemEndCal.timeInMillis - nowCal.timeInMillis
        if (nextItem == null) {
            nextItem = item
            // Remember the first item's delay so later items are compared against it
            if (delay > 0) {
                nearestDelayMillis = delay
            }
        } else if (delay > 0 && nearestDelayMillis > delay) {
            nearestDelayMillis = delay
            nextItem = item
        }

    }

    /**
     * Builds a Calendar on the item's weekday, within the Monday-first week that contains today,
     * at the item's end hour and minute with seconds and milliseconds cleared. If todayString
     * matches no day string, the date stays today.
     */
    private fun getItemCalendar(context: Context, item: TimeTableItem): Calendar {
        val cal = Calendar.getInstance()

        cal.firstDayOfWeek = Calendar.MONDAY
        when {
            item.todayString == context.getString(R.string.monday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            item.todayString == context.getString(R.string.thueday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            item.todayString == context.getString(R.string.wednesday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            item.todayString == context.getString(R.string.thursday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            item.todayString == context.getString(R.string.friday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            item.todayString == context.getString(R.string.staurday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            item.todayString == context.getString(R.string.sunday) -> cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }

        cal.set(Calendar.HOUR_OF_DAY, item.endHour)
        cal.set(Calendar.MINUTE, item.endMin)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal
    }

    /**
     * Besides the base handling, an update broadcast that carries a non-empty array of widget ids
     * is passed straight to onUpdate.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        val action = intent.action
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == action) {
            val extras = intent.extras
            if (extras != null) {
                val appWidgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    this.onUpdate(context, appWidgetManager, appWidgetIds)
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Rows are loaded once per update, and every widget id then gets views built from the same
        // nextItem.
        loadItems(context)
        for (appWidgetId in appWidgetIds) {
            val RemoteViews = buildViews(context)
            appWidgetManager.updateAppWidget(appWidgetId, RemoteViews)
        }
    }
}
