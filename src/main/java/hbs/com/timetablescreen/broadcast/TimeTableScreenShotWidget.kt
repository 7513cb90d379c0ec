/*
 * Sets up the screenshot widget. For each widget id, onUpdate binds the list view to
 * TimeTableScreenShotWidgetService and wires the icon to open SplashActivity with the
 * GO_MAIN_ACTIVITY action. It then tells the manager the list data changed and pushes the new
 * views, so the service's factory is asked for rows again.
 */
package hbs.com.timetablescreen.broadcast

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.activity.SplashActivity

class TimeTableScreenShotWidget : AppWidgetProvider() {

    private val goMainAction = "GO_MAIN_ACTIVITY"

    private fun buildActionIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.action = action
        return PendingIntent.getActivity(context, 9104, intent, 0)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // A null id array yields a count of zero, so the loop body and its !! never run.
        val widgetCount = appWidgetIds?.size ?: 0

        for (i in 0 until widgetCount) {
            val widgetId = appWidgetIds!![i]

            val intent = Intent(context, TimeTableScreenShotWidgetService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Turning the intent into its own data URI keeps intents for different widget ids from
            // comparing equal, because intent equality ignores extras.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

            val rv = RemoteViews(context!!.packageName, R.layout.widget_time_table_screenshot)
            rv.setOnClickPendingIntent(R.id.ic_widget_icon, buildActionIntent(context, goMainAction))
            rv.setRemoteAdapter(R.id.lv_widget_collection, intent)
            appWidgetManager?.notifyAppWidgetViewDataChanged(widgetId, R.id.lv_widget_collection)
            appWidgetManager?.updateAppWidget(widgetId, rv)
        }
    }
}
