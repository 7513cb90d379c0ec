/*
 * Gives code one final reference to the row's clCheckAppTimeContainer, set by a subclass through
 * the protected constructor. The static inflate methods create item_check_app_time through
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
 * Binding of item_check_app_time, the row that opens app usage.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCheckAppTimeContainer;

    /**
     * _localFieldCount goes straight to the base class; the container is stored once and never
     * replaced.
     */
    protected ConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout clCheckAppTimeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCheckAppTimeContainer = clCheckAppTimeContainer;
    }

    /**
     * Passing the parent as root with attachToRoot false gives the row the parent's layout params
     * while leaving the caller to add it.
     */
    @NonNull
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned for item_check_app_time must be a ConstraintLayoutBinding, or the
        // cast fails at run time.
        return ViewDataBinding.<ConstraintLayoutBinding>inflateInternal(inflater, R.layout.item_check_app_time, root, attachToRoot, component);
    }
}
