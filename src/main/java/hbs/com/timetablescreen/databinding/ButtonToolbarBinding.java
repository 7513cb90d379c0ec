/*
 * Holds the seven views of the activity_check_goal layout: a start button, a progress bar, a list,
 * a toolbar with its own image and title views, and a notification icon. A subclass passes the
 * views to the protected constructor. The static inflate methods build activity_check_goal through
 * inflateInternal. The class is tied to that layout, not to one matching its name.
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
 * Binding of activity_check_goal, the 30-day goal tracker.
 */
public abstract class ButtonToolbarBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnGoalStart;
    @NonNull
    public final android.widget.ImageView ivNotification;
    @NonNull
    public final android.widget.ProgressBar pbGoal;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoal;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.ImageView toolbarScreenIV;
    @NonNull
    public final android.widget.TextView toolbarTitleTV;

    /**
     * Fields are final and set once. The two ImageViews share a type, so argument order alone
     * decides which becomes ivNotification and which becomes toolbarScreenIV.
     */
    protected ButtonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnGoalStart
            , android.widget.ImageView ivNotification
            , android.widget.ProgressBar pbGoal
            , androidx.recyclerview.widget.RecyclerView rvGoal
            , com.google.android.material.appbar.MaterialToolbar toolbar
            , android.widget.ImageView toolbarScreenIV
            , android.widget.TextView toolbarTitleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoalStart = btnGoalStart;
        this.ivNotification = ivNotification;
        this.pbGoal = pbGoal;
        this.rvGoal = rvGoal;
        this.toolbar = toolbar;
        this.toolbarScreenIV = toolbarScreenIV;
        this.toolbarTitleTV = toolbarTitleTV;
    }

    /**
     * root supplies layout params. Pass attachToRoot false when something else will add the view
     * to its parent later.
     */
    @NonNull
    public static ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned for activity_check_goal must be a ButtonToolbarBinding, or the cast
        // fails at run time.
        return ViewDataBinding.<ButtonToolbarBinding>inflateInternal(inflater, R.layout.activity_check_goal, root, attachToRoot, component);
    }
}
