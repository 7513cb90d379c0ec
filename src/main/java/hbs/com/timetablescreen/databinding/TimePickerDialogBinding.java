package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the time-picker dialog: the clock and its confirm button. It has no variables.
 */
public abstract class TimePickerDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final android.widget.TimePicker tpClock;

    protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton confirmButton, android.widget.TimePicker tpClock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.tpClock = tpClock;
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, R.layout.timetable_time_picker_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
