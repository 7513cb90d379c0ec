package hbs.com.timetablescreen.ui.todo

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Picks a due date, opening on today; the chosen day is handed to dateCallback as a Calendar.
 */
class TodoDatePickerDialog(context: Context, dateCallback: (Calendar) -> Unit) :
    DatePickerDialog(
        context,
        { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(year, month, dayOfMonth)
            dateCallback(calendar)
        },
        Calendar.getInstance().get(Calendar.YEAR),
        Calendar.getInstance().get(Calendar.MONTH),
        Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    )
