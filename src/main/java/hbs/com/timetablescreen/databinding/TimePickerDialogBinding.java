/*
 * Holds the confirm button and the TimePicker of the time picker dialog as public final fields
 * that a subclass constructor assigns once. Both inflate overloads end in inflateInternal with
 * timetable_time_picker_dialog. The one-argument form fills in the default component.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the time picker dialog: the clock and its confirm button.
 */
public abstract class TimePickerDialogBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.TimePicker tpClock;

        /**
         * Stores both views exactly as given, after the ViewDataBinding super call; no null check
         * is made despite the annotations.
         */
        protected TimePickerDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.button.MaterialButton confirmButton
                    , android.widget.TimePicker tpClock
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.confirmButton=confirmButton;
                this.tpClock=tpClock;
        }
    /**
     * Inflated with no parent, so the caller sets the root view as content itself.
     */
    @androidx.annotation.NonNull
    public static TimePickerDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static TimePickerDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With a null parent, the layout root's layout_ attributes have no parent to build
        // parameters from, so they are not applied.
        return androidx.databinding.ViewDataBinding.<TimePickerDialogBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.timetable_time_picker_dialog, null, false, component);
    }

}
