package hbs.com.timetablescreen.utils.ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import hbs.com.timetablescreen.R

/**
 * Grid of colour swatches; tapping one passes its "#RRGGBB" value to the listener and closes the
 * dialog.
 */
class ColorPickerDialog(context: Context, private val colorPickListener: ColorPickListener) : Dialog(context) {

    private val colors = arrayOf(
        "#000000", "#FFFFFF", "#9E9E9E", "#607D8B", "#795548",
        "#ED1D24", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
        "#105469", "#2196F3", "#03A9F4", "#00BCD4", "#009688",
        "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107", "#FF9800"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.all_text_pick_color)
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val margin = (4 * context.resources.displayMetrics.density).toInt()
        val grid = GridLayout(context)
        grid.columnCount = 5
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2)
        for (color in colors) {
            val swatch = View(context)
            // A grey outline keeps the white swatch visible on a light dialog.
            swatch.background = GradientDrawable().apply {
                setColor(Color.parseColor(color))
                setStroke(margin / 2, Color.GRAY)
            }
            swatch.contentDescription = color
            swatch.setOnClickListener {
                colorPickListener.onColorChanged(color)
                dismiss()
            }
            val params = GridLayout.LayoutParams()
            params.width = size
            params.height = size
            params.setMargins(margin, margin, margin, margin)
            grid.addView(swatch, params)
        }
        setContentView(grid, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
    }
}
