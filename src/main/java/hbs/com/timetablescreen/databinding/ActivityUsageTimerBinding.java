/*
 * Keeps references to the five views of the single-app usage screen: toolbar, app icon, title,
 * timer text and button. ActivityUsageTimerBindingImpl locates the views and passes them to the
 * protected constructor. The static inflate methods create the layout through the library's
 * inflateInternal and return that subclass.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding of activity_usage_timer, one app's usage with the timer button.
 */
public abstract class ActivityUsageTimerBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnAppUsage;
    @NonNull
    public final android.widget.ImageView ivUsageAppIcon;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvUsageAppTimer;
    @NonNull
    public final android.widget.TextView tvUsageAppTitle;

    /**
     * Arguments arrive in field order. Swapping the two TextViews would still compile but would
     * wire the timer text to the title field.
     */
    protected ActivityUsageTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnAppUsage
            , android.widget.ImageView ivUsageAppIcon
            , com.google.android.material.appbar.MaterialToolbar toolbar
            , android.widget.TextView tvUsageAppTimer
            , android.widget.TextView tvUsageAppTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAppUsage = btnAppUsage;
        this.ivUsageAppIcon = ivUsageAppIcon;
        this.toolbar = toolbar;
        this.tvUsageAppTimer = tvUsageAppTimer;
        this.tvUsageAppTitle = tvUsageAppTitle;
    }

    /**
     * root supplies layout params for the inflated view. attachToRoot true adds the view to root
     * at once; false leaves adding it to the caller.
     */
    @NonNull
    public static ActivityUsageTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUsageTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_usage_timer. The cast to ActivityUsageTimerBinding holds only while
        // that layout binds to this class.
        return ViewDataBinding.<ActivityUsageTimerBinding>inflateInternal(inflater, R.layout.activity_usage_timer, root, attachToRoot, component);
    }
}
