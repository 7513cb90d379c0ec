/*
 * Exposes the confirm button and name input of the bottom_change_profile_name_dialog layout. It
 * creates instances by inflating that layout through the data binding runtime with no parent view.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

public abstract class ChangeProfileNameDialogBinding extends ViewDataBinding {
    /**
     * Inflates and binds the bottom_change_profile_name_dialog layout.
     */
    @NonNull
    public static ChangeProfileNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component from DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the bottom_change_profile_name_dialog layout.
     */
    
    @Deprecated
    @NonNull
    public static ChangeProfileNameDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the returned binding's root is not attached
        // anywhere. The caller must add it, for example as dialog content.
        return ViewDataBinding.<ChangeProfileNameDialogBinding>inflateInternal(inflater, R.layout.bottom_change_profile_name_dialog, null, false, component);
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    /**
     * Receives the layout's views from the binding runtime but keeps only the confirm button and
     * name input as fields.
     */
    protected ChangeProfileNameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton confirmButton, com.google.android.material.textfield.TextInputEditText nameInput, com.google.android.material.textfield.TextInputLayout nameLayout, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
    }
}
