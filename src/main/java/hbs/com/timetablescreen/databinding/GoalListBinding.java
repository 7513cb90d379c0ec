/*
 * Holds the goal screen's RecyclerView, set once by a subclass through the protected constructor,
 * and inflates fragment_goal through the data binding runtime. No variables are declared, so
 * callers fill the list through its adapter directly.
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
 * Binding of fragment_goal, the goal list.
 */
public abstract class GoalListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoalList;

    protected GoalListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView rvGoalList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGoalList = rvGoalList;
    }

    @NonNull
    public static GoalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null per its annotation and is passed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static GoalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GoalListBinding>inflateInternal(inflater, R.layout.fragment_goal, root, attachToRoot, component);
    }
}
