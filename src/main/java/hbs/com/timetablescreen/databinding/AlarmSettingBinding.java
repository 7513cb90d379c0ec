/*
 * References the eleven views of the alarm detail sheet: two toggle groups, six buttons and three
 * labels. A subclass supplies the views through the protected constructor in field order. The
 * static inflate methods build the sheet and return that subclass through the library's
 * inflateInternal. The layout resource used is alarm_detail_bottom_dialog, not one named after
 * this class.
 */
package hbs.com.timetablescreen.databinding;

/**
 * Base of the alarm detail sheet: alarm type and lead time toggles and the close button.
 */
public abstract class AlarmSettingBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnNormalAlarm;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnOk;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnPowerAlarm;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonAlarmTime1;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonAlarmTime2;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton buttonAlarmTime3;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroupAlarmTime;
    /**
     * This group is separate from toggleGroupAlarmTime. A check in one group does not change the
     * other, so code must read each group on its own.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup toggleGroupSelectionAlarm;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAlarmTimeTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAlarmTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

        /**
         * Every parameter is stored in a final field of the same name. Eight of them share the
         * MaterialButton type, so argument order is the only thing that matches each view to its
         * field.
         */
        protected AlarmSettingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
                    , com.google.android.material.button.MaterialButton btnNormalAlarm
                    , com.google.android.material.button.MaterialButton btnOk
                    , com.google.android.material.button.MaterialButton btnPowerAlarm
                    , com.google.android.material.button.MaterialButton buttonAlarmTime1
                    , com.google.android.material.button.MaterialButton buttonAlarmTime2
                    , com.google.android.material.button.MaterialButton buttonAlarmTime3
                    , com.google.android.material.button.MaterialButtonToggleGroup toggleGroupAlarmTime
                    , com.google.android.material.button.MaterialButtonToggleGroup toggleGroupSelectionAlarm
                    , android.widget.TextView tvAlarmTimeTitle
                    , android.widget.TextView tvAlarmTitle
                    , android.widget.TextView tvTitle
                ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.btnNormalAlarm=btnNormalAlarm;
                this.btnOk=btnOk;
                this.btnPowerAlarm=btnPowerAlarm;
                this.buttonAlarmTime1=buttonAlarmTime1;
                this.buttonAlarmTime2=buttonAlarmTime2;
                this.buttonAlarmTime3=buttonAlarmTime3;
                this.toggleGroupAlarmTime=toggleGroupAlarmTime;
                this.toggleGroupSelectionAlarm=toggleGroupSelectionAlarm;
                this.tvAlarmTimeTitle=tvAlarmTimeTitle;
                this.tvAlarmTitle=tvAlarmTitle;
                this.tvTitle=tvTitle;
        }
    /**
     * Uses the default binding component. The inflated view is attached to root only when
     * attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static AlarmSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes component straight through; the three-argument overload uses the default component
     * instead.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static AlarmSettingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The binding that inflateInternal returns for alarm_detail_bottom_dialog must be an
        // AlarmSettingBinding, or the cast fails at run time.
        return androidx.databinding.ViewDataBinding.<AlarmSettingBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.alarm_detail_bottom_dialog, root, attachToRoot, component);
    }

}
