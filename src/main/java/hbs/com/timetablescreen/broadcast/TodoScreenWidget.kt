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

class TodoScreenWidget: AppWidgetProvider() {

    private fun createPendingIntent(context: Context?, receiveName: String): PendingIntent {
        val stopAppIntent = Intent(context, SplashActivity::class.java).apply {
            action = receiveName
            putExtra("WIDGET", "TODO")
        }
        return PendingIntent.getActivity(context, 9104, stopAppIntent, PendingIntent.FLAG_CANCEL_CURRENT)
    }

    private fun buildViews(context: Context?, appWidgetId: Int) : RemoteViews {
        val remoteViews = RemoteViews(context?.packageName, R.layout.widget_todo_screen)

        val svcIntent = Intent(context, TodoScreenWidgetService::class.java)
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Writing the intent's own URI into its data makes the intents for different widget ids
        // unequal, so each widget binds its own list factory.
        svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))

        remoteViews.setRemoteAdapter(R.id.lv_widget_collection, svcIntent)
        remoteViews.setOnClickPendingIntent(
                R.id.ic_widget_icon,
                if (context != null) {
                    // Without a context there is no pending intent, and the icon gets no click
                    // action.
                    createPendingIntent(context, "STOP_USAGE")
                } else {
                    null
                }
        )
        return remoteViews
    }

    private fun refreshWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, TodoScreenWidget::class.java)
        // Looks up every placed instance of this provider, not just the ids named in the
        // broadcast.
        val ids = manager.getAppWidgetIds(componentName)
        ids.forEach { id ->
            val remoteViews = buildViews(context, id)
            manager.notifyAppWidgetViewDataChanged(id, R.id.lv_widget_collection)
            manager.updateAppWidget(id, remoteViews)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class already routes an update broadcast to onUpdate, so for that action the
        // widgets are rebuilt twice.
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
