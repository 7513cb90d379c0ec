/*
 * Drives a day-by-day timetable widget whose back and forward arrows shift a stored day offset.
 * The offset lives in PreferenceStore under nearDayKey, so it persists between broadcasts.
 * onReceive changes it by one on an arrow broadcast, and refreshWidgets rebuilds every instance
 * with the new value. buildViews puts the offset day's name in the header, passes the offset to
 * TimeTableScreenWidgetService as the NEAR_DAY extra, and wires the arrows back to this provider
 * as broadcasts.
 */
package hbs.com.timetablescreen.broadcast

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.SplashActivity
import hbs.com.timetablescreen.utils.PreferenceStore
import java.util.Calendar

class TimeTableScreenWidget : AppWidgetProvider() {
    private val goMainAction = "GO_MAIN_ACTIVITY"
    private val backAction = "BACK_BUTTON"
    private val forwardAction = "FORWARD_BUTTON"
    private var widgetPrefs: PreferenceStore = PreferenceStore()
    private val nearDayKey = " NEAR_DAY"

    private fun buildActionIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.action = action
        return PendingIntent.getActivity(context, 9104, intent, 0)
    }

    /**
     * Arrow taps come back to this provider as broadcasts; both use request code 0 but differ in
     * action, so each gets its own PendingIntent.
     */
    private fun buildBroadcastIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, TimeTableScreenWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }

    private fun buildViews(context: Context?, widgetId: Int, nearDay: Int): RemoteViews {
        val views = RemoteViews(context?.packageName, R.layout.widget_table_screen)
        val intent = Intent(context, TimeTableScreenWidgetService::class.java)

        views.setTextViewText(R.id.tv_study_day, context?.let { getDayName(it, nearDay) })

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // The data URI keeps intents for different widget ids from comparing equal, since extras
        // play no part in intent equality.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        intent.putExtra("NEAR_DAY", nearDay)

        views.setRemoteAdapter(R.id.lv_widget_collection, intent)
        views.setOnClickPendingIntent(R.id.iv_back_arrow, context?.let { buildBroadcastIntent(it, backAction) })
        views.setOnClickPendingIntent(R.id.iv_forward_arrow, context?.let { buildBroadcastIntent(it, forwardAction) })
        views.setOnClickPendingIntent(R.id.ic_widget_icon, context?.let { buildActionIntent(it, goMainAction) })
        return views
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)

        val action = intent.action
        if (backAction == action) {
            // Back moves one day earlier. The offset is saved first and every widget is then
            // redrawn with the decremented value, so a later update reads the same offset. Both
            // steps are skipped when the context or the stored value is null.
            val currentNearDay = context?.let { widgetPrefs.getInt(it, nearDayKey) }
            if (context != null && currentNearDay != null) {
                widgetPrefs.setInt(context, nearDayKey, currentNearDay - 1)
            }
            if (context != null && currentNearDay != null) {
                refreshWidgets(context, currentNearDay - 1)
            }
        } else if (forwardAction == action) {
            val currentNearDay = context?.let { widgetPrefs.getInt(it, nearDayKey) }
            if (context != null && currentNearDay != null) {
                widgetPrefs.setInt(context, nearDayKey, currentNearDay + 1)
            }
            if (context != null && currentNearDay != null) {
                refreshWidgets(context, currentNearDay + 1)
            }
        }

        // A system update redraws all widgets with the stored offset left unchanged.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE == action) {
            val currentNearDay = context?.let { widgetPrefs.getInt(it, nearDayKey) }
            if (context != null && currentNearDay != null) {
                refreshWidgets(context, currentNearDay)
            }
        }
    }

    /**
     * Rebuilds every placed instance of this widget, not just the ids named in a broadcast. It
     * marks each list's data as changed so its adapter reloads rows.
     */
    private fun refreshWidgets(context: Context, nearDay: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, TimeTableScreenWidget::class.java))
        for (widgetId in ids) {
            val views = buildViews(context, widgetId, nearDay)
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.lv_widget_collection)
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val widgetCount = appWidgetIds?.size ?: 0

        for (i in 0 until widgetCount) {
            val widgetId = appWidgetIds!![i]
            // Each id gets views built with the stored offset, the same value the arrow broadcasts
            // change.
            var nearDay = context?.let { widgetPrefs.getInt(it, nearDayKey) }
            var views: RemoteViews? = null
            if (nearDay != null) {
                views = buildViews(context, widgetId, nearDay)
            }
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.lv_widget_collection)
            appWidgetManager.updateAppWidget(widgetId, views)
        }

    }

    /**
     * Names the weekday that lies day days from today by adding the offset to the current date.
     * Example: on a Friday, -1 gives Thursday and 3 gives Monday; larger offsets wrap through the
     * week.
     */
    private fun getDayName(context: Context, day: Int): String {
        val myCalendar = Calendar.getInstance()
        myCalendar.add(Calendar.DAY_OF_MONTH, day)
        return when (myCalendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> context.resources.getString(R.string.monday)
            Calendar.TUESDAY -> context.resources.getString(R.string.thueday)
            Calendar.WEDNESDAY -> context.resources.getString(R.string.wednesday)
            Calendar.THURSDAY -> context.resources.getString(R.string.thursday)
            Calendar.FRIDAY -> context.resources.getString(R.string.friday)
            Calendar.SATURDAY -> context.resources.getString(R.string.staurday)
            Calendar.SUNDAY -> context.resources.getString(R.string.sunday)
            else -> ""
        }
    }

}
