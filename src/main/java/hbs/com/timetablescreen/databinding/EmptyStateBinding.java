/*
 * Holds a goal row's card container and icon view, and creates itself from item_check_goal_list
 * through the static inflate methods. It declares no variable, so callers set the icon and card
 * state on the views directly.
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
 * Binding of item_check_goal_list, one goal row.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView containerLayout;
    @NonNull
    public final android.widget.ImageView ivGoalIcon;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView containerLayout
            , android.widget.ImageView ivGoalIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.ivGoalIcon = ivGoalIcon;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource decides what the runtime builds, and the result is cast to this
        // class, so the two must stay matched.
        return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.item_check_goal_list, root, attachToRoot, component);
    }
}
