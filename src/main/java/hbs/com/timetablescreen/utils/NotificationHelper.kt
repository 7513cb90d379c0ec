/*
 * Turns views into bitmaps and writes them as JPEG files. saveBitmap stores one file per index in
 * the app's internal files directory, at the path getFilePath also builds. saveWidgetScreenshot
 * writes one fixed file in app-specific external storage for the screenshot widget.
 * captureScaledBitmap renders a view at reduced size without saving it.
 */
package hbs.com.timetablescreen.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.view.drawToBitmap
import hbs.com.timetablescreen.broadcast.TimeTableScreenShotWidget
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class NotificationHelper(private val context : Context){
    fun saveBitmap(
        context: Context,
        thumbnail: Bitmap,
        index: Int,
        isWorked: Boolean) : String {

        val dirPath = context.filesDir.absolutePath
        val myDir = File(dirPath)
        val file = File("${myDir.absolutePath}/${index}")
        // When isWorked is true nothing is written and the path is returned as is, whether or not
        // a file exists there.
        if (isWorked) return file.absolutePath

        if (!myDir.exists()) {
            myDir.mkdirs()
        }

        if (file.exists()) file.delete()
        var outStream: OutputStream? = null

        // Failures are only printed; the path is still returned, so a caller may get a path with
        // no file or a partly written one.
        try {
            file.createNewFile()
            outStream = FileOutputStream(file)
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return file.absolutePath
    }

    fun viewToBitmap(view: View) : Bitmap {
        // drawToBitmap throws IllegalStateException if the view has not been laid out yet.
        val returnedBitmap = view.drawToBitmap(Bitmap.Config.ARGB_8888)

        // Return the bitmap
        return returnedBitmap
    }

    /**
     * Integer division sets the size, so a 1080×1920 view with factor 4 gives 270×480; a factor of
     * 0 throws ArithmeticException, and the view must already be measured.
     */
    fun captureScaledBitmap(rootView: View, scaledDownFactor: Int): Bitmap {
        // Create a bitmap with the same dimensions as the view
        val bitmap = Bitmap.createBitmap(rootView.measuredWidth, rootView.measuredHeight, Bitmap.Config.ARGB_8888)

        // Create a canvas with that bitmap
        val canvas = Canvas(bitmap)

        // Get the view's background
        val bgDrawable = rootView.background
        // Painting white first gives a view with no background an opaque white base instead of
        // transparent pixels.
        if (bgDrawable != null) {
            // Draw the background into the canvas
            bgDrawable.draw(canvas)
        } else {
            // If background is not present, draw white background
            canvas.drawColor(Color.WHITE)
        }

        // Draw the view into the canvas
        rootView.draw(canvas)

        // Scale down the bitmap
        return Bitmap.createScaledBitmap(bitmap, rootView.measuredWidth / scaledDownFactor, rootView.measuredHeight / scaledDownFactor, true)
    }

    /**
     * Writes the view as TIMETABLE_SCREENSHOT.jpg, the picture that TimeTableScreenShotWidget shows,
     * then redraws that widget.
     */
    fun saveWidgetScreenshot(view: View) {
        // The folder name depends on the SDK level, so any code reading this file must choose the
        // folder the same way.
        val rootPath =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Environment.DIRECTORY_SCREENSHOTS
                } else {
                    Environment.DIRECTORY_PICTURES
                }
        val file = File(context.getExternalFilesDir(rootPath), "TIMETABLE_SCREENSHOT.jpg")
        FileOutputStream(file).use { viewToBitmap(view).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        context.updateWidget(TimeTableScreenShotWidget::class.java)
    }

    fun getFilePath(index: Int) : String {
        val dirPath = context.filesDir.absolutePath
        val myDir = File(dirPath)
        return File("${myDir.absolutePath}/${index}").absolutePath
    }
}
