/*
 * Declares the views and the two bindable strings of a calendar day cell. setEventTitle and
 * setEventSubtitle are left to a concrete class, which writes the strings into the views. The
 * getters return the last stored values. inflate resolves item_todo_calendar through
 * inflateInternal and returns whatever binding class that layout maps to.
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
 * Binding of item_todo_calendar: a day of the calendar strip, day of week (title) over day of month (subtitle).
 */
public abstract class ItemTodoCalendarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTodoCalendarEventSubtitle;
    @NonNull
    public final android.widget.TextView tvTodoCalendarEventTitle;
    @NonNull
    public final android.widget.TextView tvTodoCalendarEvent;

    /**
     * Read by getEventTitle and null until set. Only an extending class's setEventTitle changes
     * it.
     */
    @Bindable
    protected java.lang.String mEventTitle;

    @Bindable
    protected java.lang.String mEventSubtitle;

    /**
     * Views arrive in subtitle, title, event order. Swapping two would still compile, since all
     * three are TextViews.
     */
    protected ItemTodoCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvTodoCalendarEventSubtitle
            , android.widget.TextView tvTodoCalendarEventTitle
            , android.widget.TextView tvTodoCalendarEvent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTodoCalendarEventSubtitle = tvTodoCalendarEventSubtitle;
        this.tvTodoCalendarEventTitle = tvTodoCalendarEventTitle;
        this.tvTodoCalendarEvent = tvTodoCalendarEvent;
    }

    @Nullable
    public java.lang.String getEventTitle() {
        return mEventTitle;
    }

    public abstract void setEventTitle(@Nullable java.lang.String eventTitle);

    @Nullable
    public java.lang.String getEventSubtitle() {
        return mEventSubtitle;
    }

    public abstract void setEventSubtitle(@Nullable java.lang.String eventSubtitle);

    @NonNull
    public static ItemTodoCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTodoCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTodoCalendarBinding>inflateInternal(inflater, R.layout.item_todo_calendar, root, attachToRoot, component);
    }
}
