/*
 * Declares the views of the dialog that lists classes a to-do can be linked to: an empty-state
 * animation, the class list, a title, and two action texts. The class is abstract. A concrete
 * binding casts the mapped views and passes them up through the protected constructor, which
 * stores them as final fields. The static inflate methods wrap the runtime's inflateInternal for
 * dialog_timetable_todo, with or without a parent and with the default or a given component.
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
 * Binding of dialog_timetable_todo, the list of classes a to-do can be linked to.
 */
public abstract class LinkTimetableBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavTimetableEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTimetable;
    @NonNull
    public final android.widget.TextView tvLinkTimetableTitle;
    @NonNull
    public final android.widget.TextView tvNegative;
    @NonNull
    public final android.widget.TextView tvPositive;

    /**
     * Views arrive already cast and in parameter order. _localFieldCount tells the base class how
     * many observable fields the subclass tracks.
     */
    protected LinkTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.lottie.LottieAnimationView lavTimetableEmpty
            , androidx.recyclerview.widget.RecyclerView rvTimetable
            , android.widget.TextView tvLinkTimetableTitle
            , android.widget.TextView tvNegative
            , android.widget.TextView tvPositive) {
        // The base constructor must run before the view fields are assigned, as Java requires of
        // super calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.lavTimetableEmpty = lavTimetableEmpty;
        this.rvTimetable = rvTimetable;
        this.tvLinkTimetableTitle = tvLinkTimetableTitle;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @NonNull
    public static LinkTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LinkTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every overload inflates the same dialog_timetable_todo tree.
        return ViewDataBinding.<LinkTimetableBinding>inflateInternal(inflater, R.layout.dialog_timetable_todo, root, attachToRoot, component);
    }

    @NonNull
    public static LinkTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent at hand; the default component is supplied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LinkTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned view is never attached to
        // anything and the caller must add it.
        return ViewDataBinding.<LinkTimetableBinding>inflateInternal(inflater, R.layout.dialog_timetable_todo, null, false, component);
    }
}
