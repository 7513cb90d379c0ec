/*
 * Holds typed references to the views of the activity_add_goal layout: two buttons, an animation
 * view, three radio buttons, their radio group and a title. The concrete binding that
 * inflateInternal returns for this layout finds these views and hands them to the protected
 * constructor, which stores them as final fields. All four inflate overloads end in
 * inflateInternal with R.layout.activity_add_goal. The two overloads without a component argument
 * pass the default component from DataBindingUtil.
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
 * Binding of activity_add_goal, the choice of a 60, 120 or 180 minute goal.
 */
public abstract class ActivityAddGoalBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnMakeGoal;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavMakingTimeTable;
    @NonNull
    public final android.widget.RadioButton rbHour1;
    @NonNull
    public final android.widget.RadioButton rbHour2;
    @NonNull
    public final android.widget.RadioButton rbHour3;
    @NonNull
    public final android.widget.RadioGroup rgAddGoal;
    @NonNull
    public final android.widget.TextView tvAddTimeTableTitle;

    /**
     * The super call takes the binding component, the root view and the count of observed local
     * fields. Each view is then stored exactly as passed, in final fields, so the references stay
     * fixed for the life of the binding.
     */
    protected ActivityAddGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnCancel
            , com.google.android.material.button.MaterialButton btnMakeGoal
            , com.airbnb.lottie.LottieAnimationView lavMakingTimeTable
            , android.widget.RadioButton rbHour1
            , android.widget.RadioButton rbHour2
            , android.widget.RadioButton rbHour3
            , android.widget.RadioGroup rgAddGoal
            , android.widget.TextView tvAddTimeTableTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnMakeGoal = btnMakeGoal;
        this.lavMakingTimeTable = lavMakingTimeTable;
        this.rbHour1 = rbHour1;
        this.rbHour2 = rbHour2;
        this.rbHour3 = rbHour3;
        this.rgAddGoal = rgAddGoal;
        this.tvAddTimeTableTitle = tvAddTimeTableTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view. With
     * true, the view is also added to root. This overload always delegates with the default
     * component.
     */
    @NonNull
    public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload lets a caller supply its own binding component in place of the default
        // one.
        return ViewDataBinding.<ActivityAddGoalBinding>inflateInternal(inflater, R.layout.activity_add_goal, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view comes back unattached and without parent layout
        // params, and the caller must place it itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag mean the inflated view is never attached to anything by
        // this call.
        return ViewDataBinding.<ActivityAddGoalBinding>inflateInternal(inflater, R.layout.activity_add_goal, null, false, component);
    }
}
