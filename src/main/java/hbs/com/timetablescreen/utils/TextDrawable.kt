/*
 * Draws a fixed string as a bold black drawable with a soft shadow, centred in whatever clip area
 * the canvas provides; alpha and colour filter changes go to the one paint set up at construction.
 */
package hbs.com.timetablescreen.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class TextDrawable(private val text: String) : Drawable() {

    private val paint: Paint

    init {
        this.paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 72f
        paint.isAntiAlias = true
        paint.isFakeBoldText = true
        paint.setShadowLayer(6f, 0f, 0f, Color.BLACK)
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.LEFT
    }

    private fun drawCenteredText(canvas: Canvas, paint: Paint, text: String) {
        val bounds = Rect()
        canvas.getClipBounds(bounds)
        val containerHeight = bounds.height()
        val containerWidth = bounds.width()
        paint.textAlign = Paint.Align.LEFT
        // bounds now holds the text bounds
        paint.getTextBounds(text, 0, text.length, bounds)
        // Subtracting bounds.left and bounds.bottom moves from the glyph box to the drawing
        // origin. For example, a 200x100 clip with text bounds of left 2, width 100, height 50 and
        // bottom 10 gives x 48 and y 65.
        val x = containerWidth / 2f - bounds.width() / 2f - bounds.left
        val y = containerHeight / 2f + bounds.height() / 2f - bounds.bottom
        canvas.drawText(text, x, y, paint)
    }

    override fun draw(canvas: Canvas) {
        drawCenteredText(canvas, paint, this.text)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
