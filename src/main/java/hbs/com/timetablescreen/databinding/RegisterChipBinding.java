/*
 * Abstract binding for the register chip layout. It holds the root constraint layout and the chip
 * text view, and offers static inflate helpers that build the binding from
 * R.layout.item_register_chip.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

public abstract class RegisterChipBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView chipText;

    protected RegisterChipBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , TextView chipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.chipText = chipText;
    }

    @NonNull
    public static RegisterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only while
        // that layout's binding class extends RegisterChipBinding. When attachToRoot is true and
        // root is not null, the new view is added to root.
        return (RegisterChipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_register_chip, root, attachToRoot, component);
    }

}
