/*
 * Binds the table-change fragment's layout to AddButtonBinding. It finds the add button by id,
 * hands it to the base, and keeps the ConstraintLayout root. A single dirty bit marks a pending
 * rebind. The bit is set at construction and by invalidateAll, and cleared by executeBindings,
 * which writes nothing to the views.
 */
package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding for fragment_change_time_table; the add button is an id-mapped view.
 */
public class ChangeTimetableBindingImpl extends AddButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match bindings[1] in the private constructor, where the view is cast to
        // MaterialButton.
        sViewsWithIds.put(R.id.add_button, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size must exceed the highest mapped slot; a second mapped id would need size 3.
     */
    public ChangeTimetableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the mapped view takes slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChangeTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // The layout root must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Stores nothing and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll, so hasPendingBindings reads false only after this
        // reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // 0x1L marks a full rebind; this layout has no bound variables
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
