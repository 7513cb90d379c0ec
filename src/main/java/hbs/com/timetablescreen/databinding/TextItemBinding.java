/*
 * Gives callers the month card's TextView and its month string, and inflates item_month_card into
 * a subclass instance. A subclass's setMonth stores the month in mMonth, and getMonth returns it
 * unchanged.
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
 * Binding of item_month_card, one month of the month strip.
 */
public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMonthCard;

    @Bindable
    protected java.lang.String mMonth;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvMonthCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMonthCard = tvMonthCard;
    }

    @Nullable
    public java.lang.String getMonth() {
        return mMonth;
    }

    public abstract void setMonth(@Nullable java.lang.String month);

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; with false, root only supplies layout
        // parameters, and the caller adds the view.
        return ViewDataBinding.<TextItemBinding>inflateInternal(inflater, R.layout.item_month_card, root, attachToRoot, component);
    }
}
