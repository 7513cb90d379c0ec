/*
 * App widget provider for the weekly timetable widget. Each instance gets a list backed by
 * WeeklyTimeTableScreenWidgetService and an icon that opens SplashActivity with the action
 * GO_MAIN_ACTIVITY. Updates rebuild the views, flag the list data as changed so its factory
 * reloads, and push the views to the manager.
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

class WeeklyTimeTableScreenWidget: AppWidgetProvider() {

    private val goMainActivity = "GO_MAIN_ACTIVITY"

    /**
     * Flags of 0 keep an existing pending intent with the same request code and action. It shares
     * request code 9104 with the to-do widget, but the different action keeps the two apart.
     */
    private fun createPendingIntent(context: Context?, receiveName: String): PendingIntent {
        val stopAppIntent = Intent(context, SplashActivity::class.java).apply {
            action = receiveName
        }
        return PendingIntent.getActivity(context, 9104, stopAppIntent, 0)
    }

    private fun buildViews(context: Context?, appWidgetId: Int) : RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_weekly_table_screen)

        val svcIntent = Intent(context, WeeklyTimeTableScreenWidgetService::class.java)
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Using the intent's own URI as its data keeps one factory per widget id, because equal
        // intents would share a factory.
        svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))

        remoteViews.setRemoteAdapter(R.id.lv_widget_collection, svcIntent)
        remoteViews.setOnClickPendingIntent(
                R.id.ic_widget_icon,
                if (context != null) {
                    createPendingIntent(context, goMainActivity)
                } else {
                    null
                }
        )
        return remoteViews
    }

    private fun refreshWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, WeeklyTimeTableScreenWidget::class.java)
        // Covers all placed instances, not only the ones named in the broadcast.
        val ids = manager.getAppWidgetIds(componentName)
        ids.forEach { id ->
            val remoteViews = buildViews(context, id)
            manager.notifyAppWidgetViewDataChanged(id, R.id.lv_widget_collection)
            manager.updateAppWidget(id, remoteViews)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // For ACTION_APPWIDGET_UPDATE the base class has already called onUpdate, so
        // refreshWidgets repeats that work for every instance.
        super.onReceive(context, intent)
        val action = intent!!.action
        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            context?.run {
                refreshWidgets(this)
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        appWidgetIds ?: return
        appWidgetIds.forEach { appWidgetId ->
            val remoteViews = buildViews(context, appWidgetId)

            appWidgetManager!!.notifyAppWidgetViewDataChanged(
                    appWidgetId,
                    R.id.lv_widget_collection
            )
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
