/*
 * Holds the views of the option screen layout as public final fields, for callers to attach
 * listeners to and set text on. It declares no variables or binding steps of its own. An extending
 * class passes each view into the protected constructor and supplies the ViewDataBinding methods.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the fragment_option_common layout: lock screen, visible hours, mail, policy, licences and version rows. It has no variables.
 */
public abstract class ItemScreenOptionBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangeFinishTime;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangeTime;
    @NonNull
    public final android.widget.CheckBox cbAppUsingScreen;
    @NonNull
    public final android.widget.LinearLayout llOpenSource;
    @NonNull
    public final android.widget.LinearLayout llOptionScreenLockContainer;
    @NonNull
    public final android.widget.LinearLayout llReadPolicy;
    @NonNull
    public final android.widget.LinearLayout llSendMail;
    @NonNull
    public final android.widget.TextView tvAppVersionContent;
    @NonNull
    public final android.widget.TextView tvFinishTimetable;
    @NonNull
    public final android.widget.TextView tvStartTimetable;

    /**
     * Each view argument is stored in the field of the same name, so callers must keep this
     * parameter order. The two buttons, four layouts and three text views share types, so a swap
     * would compile but point fields at the wrong views. _localFieldCount goes to ViewDataBinding
     * as the number of observed local fields.
     */
    protected ItemScreenOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnChangeFinishTime, com.google.android.material.button.MaterialButton btnChangeTime, android.widget.CheckBox cbAppUsingScreen, android.widget.LinearLayout llOpenSource, android.widget.LinearLayout llOptionScreenLockContainer, android.widget.LinearLayout llReadPolicy, android.widget.LinearLayout llSendMail, android.widget.TextView tvAppVersionContent, android.widget.TextView tvFinishTimetable, android.widget.TextView tvStartTimetable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeFinishTime = btnChangeFinishTime;
        this.btnChangeTime = btnChangeTime;
        this.cbAppUsingScreen = cbAppUsingScreen;
        this.llOpenSource = llOpenSource;
        this.llOptionScreenLockContainer = llOptionScreenLockContainer;
        this.llReadPolicy = llReadPolicy;
        this.llSendMail = llSendMail;
        this.tvAppVersionContent = tvAppVersionContent;
        this.tvFinishTimetable = tvFinishTimetable;
        this.tvStartTimetable = tvStartTimetable;
    }
}
