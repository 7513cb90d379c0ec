/*
 * Exposes only the add button of its layout as a final field, set once by a subclass through the
 * protected constructor. Unlike most bases here, it offers no inflate method, so a subclass such
 * as ChangeTimetableBindingImpl builds it from an existing view.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Base binding for the table list screen: its add button. The list itself is looked up by id. It
 * has no variables.
 */
public abstract class AddButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton addButton;

    /**
     * _localFieldCount goes straight to the base class; ChangeTimetableBindingImpl passes 0.
     */
    protected AddButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
    }
}
