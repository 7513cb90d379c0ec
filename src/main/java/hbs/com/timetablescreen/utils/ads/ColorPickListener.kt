package hbs.com.timetablescreen.utils.ads

/**
 * Receives the colour chosen in ColorPickerDialog as a "#RRGGBB" string.
 */
interface ColorPickListener {

    fun onColorChanged(colorValue: String)
}
