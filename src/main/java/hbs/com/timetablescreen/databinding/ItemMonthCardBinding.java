/*
 * Shows a month string in the card's text view. setMonth, or setVariable with id 14, stores the
 * string in the inherited mMonth, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * clears the flags and copies the string into tvMonthCard. The constructor hands the tagged text
 * view to the parent and calls invalidateAll, so the first pass always runs.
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
 * Binding of item_month_card: the month variable is the card's text.
 */
public class ItemMonthCardBinding extends TextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty map: no view is looked up by id, so mapBindings fills only the root and the one
        // tagged view.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMonthCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; tagged views take slots 1 to 1, views found by id follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMonthCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvMonthCard is the inherited field, set by the super call from bindings[1]. Its tag can
        // only be cleared after that call.
        this.tvMonthCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 test in executeBindings, forcing the text to be
                // written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setMonth((java.lang.String) variable);
        }
        else {
            // Ids other than 14 store nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMonth(@Nullable java.lang.String month) {
        this.mMonth = month;
        synchronized(this) {
            // ORed in so that a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String month = mMonth;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null month is passed through as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthCard, month);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
