/*
 * Hands every list request from the screenshot widget to a new ScreenshotWidgetFactory on the
 * application context, ignoring the intent.
 */
package hbs.com.timetablescreen.broadcast

import android.content.Intent
import android.widget.RemoteViewsService

class TimeTableScreenShotWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return ScreenshotWidgetFactory(applicationContext)
    }
}
