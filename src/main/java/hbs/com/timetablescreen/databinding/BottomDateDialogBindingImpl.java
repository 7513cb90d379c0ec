/*
 * Binds the date choice sheet, whose root is a LinearLayout and whose one mapped view is
 * rvDateList. The class is concrete with no separate abstract base, so its static inflate methods
 * return it directly and callers reach rvDateList as a field. The constructor and invalidateAll
 * set a single dirty bit, and executeBindings clears it without binding any value.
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
 * Binding of bottom_date_dialog, the month list of the date choice sheet.
 */
public class BottomDateDialogBindingImpl extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDateList;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is where the private constructor reads rvDateList.
        sViewsWithIds.put(R.id.rv_date_list, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Size 2 covers the root at slot 0 and the list at slot 1.
     */
    public BottomDateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; views found by id follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BottomDateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Set here after super() because this class, not a base, declares the field.
        this.rvDateList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // The layout root must be a LinearLayout or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static BottomDateDialogBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomDateDialogBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // bottom_date_dialog must bind to this class for the cast on the result to hold.
        return ViewDataBinding.<BottomDateDialogBindingImpl>inflateInternal(inflater, R.layout.bottom_date_dialog, root, attachToRoot, component);
    }
}
