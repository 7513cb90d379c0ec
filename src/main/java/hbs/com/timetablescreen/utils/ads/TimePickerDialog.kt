/*
 * Dialog wrapping a TimePicker that reports time to a single OnTimeChangedListener, both on each
 * change of the picker and once more when confirmed. setTime may be called before show, because
 * the binding is built lazily on first access and onCreate reuses it. On confirm the listener gets
 * a null view, then the dialog closes.
 */
package hbs.com.timetablescreen.utils.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TimePicker

import hbs.com.timetablescreen.databinding.TimePickerDialogBinding

class TimePickerDialog(activity: Activity, private val onTimeSetListener: TimePicker.OnTimeChangedListener): Dialog(activity) {
    /**
     * Lazy, so views written by setTime before onCreate are the same ones setContentView later
     * shows.
     */
    private val binding by lazy { TimePickerDialogBinding.inflate(layoutInflater) }
    fun setTime(hour: Int, minute: Int): TimePickerDialog {
        // The hour and minute properties exist from API 23; older versions only have currentHour
        // and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tpClock.hour = hour
            binding.tpClock.minute = minute
        } else {
            binding.tpClock.currentHour = hour
            binding.tpClock.currentMinute = minute
        }
        // Returns the dialog so calls chain, for example TimePickerDialog(a, l).setTime(9,
        // 30).show().
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnShowListener {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setContentView(binding.root)
        binding.tpClock.setOnTimeChangedListener(onTimeSetListener)
        binding.confirmButton.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The null view lets the listener tell the confirm press apart from picker
                // changes, which pass the TimePicker.
                onTimeSetListener.onTimeChanged(null, binding.tpClock.hour, binding.tpClock.minute)
            } else {
                onTimeSetListener.onTimeChanged(null, binding.tpClock.currentHour, binding.tpClock.currentMinute)
            }
            dismiss()
        }
    }
}
