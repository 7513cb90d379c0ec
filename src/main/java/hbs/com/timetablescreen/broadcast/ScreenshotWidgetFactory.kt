/*
 * Shows one widget row holding the saved timetable screenshot. Each getViewAt call reads the image
 * file from disk again, so no state is kept and the empty lifecycle callbacks have nothing to load
 * or free.
 */
package hbs.com.timetablescreen.broadcast

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import hbs.com.timetablescreen.R
import java.io.File

class ScreenshotWidgetFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {


    override fun onCreate() {

    }

    override fun onDataSetChanged() {

    }

    override fun onDestroy() {

    }

    override fun getCount(): Int = 1

    override fun getViewAt(idx: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.item_widget_timetable_screenshot)
        // From Android Q the image is looked up under the Screenshots folder of the app's external
        // files directory; on older versions it is looked up under Pictures.
        val rootPath =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    Environment.DIRECTORY_SCREENSHOTS.toString()
                } else {
                    Environment.DIRECTORY_PICTURES.toString()
                }
        val filePath = File(context.getExternalFilesDir(rootPath), "TIMETABLE_SCREENSHOT.jpg")
        val bitmap = BitmapFactory.decodeFile(filePath.path)

        // If the file is missing or cannot be decoded, decodeFile yields null and the row is
        // returned with no image set.
        bitmap?.run {
            // Scales both sides to 80%, so a 1080x1920 capture becomes 864x1536.
            val ratio = 0.8

            val targetBitmap = Bitmap.createScaledBitmap(
                    this,
                    (width.toDouble() * ratio).toInt(),
                    (height.toDouble() * ratio).toInt(),
                    true
            )

            rv.setImageViewBitmap(R.id.iv_item_all_timetable_screenshot, targetBitmap)
        }
        return rv
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
