/*
 * One Robolectric test, run with native graphics so that views draw real pixels. Once a class is
 * added, the home screen must have written the timetable view as a JPEG in the app's external
 * screenshots folder. It must also have sent the screenshot widget an update broadcast that lists
 * that widget's id.
 */
package hbs.com.timetablescreen.widget

import android.appwidget.AppWidgetManager
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.alarm.addClass
import hbs.com.timetablescreen.alarm.todayIndex
import hbs.com.timetablescreen.broadcast.TimeTableScreenShotWidget
import hbs.com.timetablescreen.idle
import hbs.com.timetablescreen.launchHome
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Home-screen widgets updated through AppWidgetManager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest {

    @Test
    fun theHomeScreenSavesTheDrawnTableAsTheScreenshotWidgetsPictureAndRedrawsTheWidget() {
        val home = launchHome()
        val manager = AppWidgetManager.getInstance(home)
        val id = shadowOf(manager).createWidget(TimeTableScreenShotWidget::class.java, R.layout.widget_time_table_screenshot)
        assertNotNull(shadowOf(manager).getViewFor(id))
        // Clearing the recorded broadcasts means last { } below sees only those sent after the
        // class is added.
        shadowOf(home.application).clearBroadcastIntents()

        addClass(home, todayIndex(), "Biology")
        idle()
        // The factory reads this file (ScreenshotWidgetFactory.getViewAt).
        val file = File(home.getExternalFilesDir(Environment.DIRECTORY_SCREENSHOTS), "TIMETABLE_SCREENSHOT.jpg")
        // The decoded picture must match the table view's width and height, showing that the whole
        // view was drawn at its laid-out size.
        val picture = BitmapFactory.decodeByteArray(file.readBytes(), 0, file.length().toInt())
        val table = home.findViewById<View>(R.id.timetableFL)
        assertEquals(table.width, picture.width)
        assertEquals(table.height, picture.height)
        // last throws NoSuchElementException if no broadcast named the screenshot widget.
        val update = shadowOf(home.application).broadcastIntents.last { it.component?.className == TimeTableScreenShotWidget::class.java.name }
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        assertTrue(id in update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!)
    }
}
