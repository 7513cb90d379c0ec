package hbs.com.timetablescreen.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.alarm.addClass
import hbs.com.timetablescreen.alarm.todayIndex
import hbs.com.timetablescreen.broadcast.TimeTableScreenShotWidget
import hbs.com.timetablescreen.broadcast.TimeTableScreenShotWidgetService
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 26: home-screen widgets updated through AppWidgetManager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest {

    private fun screenshotRow(): ImageView {
        val service = Robolectric.buildService(TimeTableScreenShotWidgetService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent())
        factory.onCreate()
        factory.onDataSetChanged()
        val app = service.application
        return factory.getViewAt(0).apply(app, FrameLayout(app)).findViewById(R.id.iv_item_all_timetable_screenshot)
    }

    @Test
    fun theScreenshotWidgetShowsTheTableTheHomeScreenSaved() {
        assertNull((screenshotRow().drawable as? BitmapDrawable)?.bitmap)

        val home = launchHome()
        addClass(home, todayIndex(), "Biology")
        idle()
        val manager = AppWidgetManager.getInstance(home)
        val id = shadowOf(manager).createWidget(TimeTableScreenShotWidget::class.java, R.layout.widget_time_table_screenshot)
        assertNotNull(shadowOf(manager).getViewFor(id))
        val picture = (screenshotRow().drawable as BitmapDrawable).bitmap
        assertTrue(picture.width > 0 && picture.height > 0)
    }
}
