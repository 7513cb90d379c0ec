/*
 * Abstract binding holding the to-do form's views. These are the toolbar, the title and content
 * EditTexts, a RecyclerView of category chips, the date, time and chip TextViews, the
 * chain-timetable text and the register button. Its inflate methods pass a null parent to
 * inflateInternal with R.layout.activity_todo_register. The concrete binding for that layout
 * supplies the views to the protected constructor, which stores each in a final field.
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
 * Binding of activity_todo_register, the form for a new to-do.
 */
public abstract class ActivityTodoRegisterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnRegister;
    @NonNull
    public final android.widget.EditText etTodoContent;
    @NonNull
    public final android.widget.EditText etTodoTitle;
    /**
     * The category chips are items of a RecyclerView, so they are reached through its adapter, not
     * through fields of this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTodoCategoryChips;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAlarmChip;
    @NonNull
    public final android.widget.TextView tvChainTimetable;
    @NonNull
    public final android.widget.TextView tvDateChip;
    @NonNull
    public final android.widget.TextView tvTodoDate;
    @NonNull
    public final android.widget.TextView tvTodoTime;

    /**
     * Five of the ten parameters are TextViews. The concrete binding's argument order must match
     * this list exactly, because swapping two of them still compiles.
     */
    protected ActivityTodoRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton btnRegister
            , android.widget.EditText etTodoContent
            , android.widget.EditText etTodoTitle
            , androidx.recyclerview.widget.RecyclerView rvTodoCategoryChips
            , com.google.android.material.appbar.MaterialToolbar toolbar
            , android.widget.TextView tvAlarmChip
            , android.widget.TextView tvChainTimetable
            , android.widget.TextView tvDateChip
            , android.widget.TextView tvTodoDate
            , android.widget.TextView tvTodoTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etTodoContent = etTodoContent;
        this.etTodoTitle = etTodoTitle;
        this.rvTodoCategoryChips = rvTodoCategoryChips;
        this.toolbar = toolbar;
        this.tvAlarmChip = tvAlarmChip;
        this.tvChainTimetable = tvChainTimetable;
        this.tvDateChip = tvDateChip;
        this.tvTodoDate = tvTodoDate;
        this.tvTodoTime = tvTodoTime;
    }

    @NonNull
    public static ActivityTodoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component set with DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTodoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false flag leave the inflated view unattached, so the caller places
        // it, for example as activity content.
        return ViewDataBinding.<ActivityTodoRegisterBinding>inflateInternal(inflater, R.layout.activity_todo_register, null, false, component);
    }
}
