/*
 * Wires the goal screen's views to their ButtonToolbarBinding fields but binds no data: no
 * variable is stored, no observable is watched, and executeBindings only clears the pending flag
 * set by invalidateAll.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

public class GoalBindingImpl extends ButtonToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every view except the root is found by id; each id maps to its slot in the 8-slot
        // bindings array, slot 0 being the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitleTV, 2);
        sViewsWithIds.put(R.id.toolbarScreenIV, 3);
        sViewsWithIds.put(R.id.iv_notification, 4);
        sViewsWithIds.put(R.id.pb_goal, 5);
        sViewsWithIds.put(R.id.rv_goal, 6);
        sViewsWithIds.put(R.id.btn_goal_start, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed; the seven views are passed in the
        // superclass constructor's parameter order, which is not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single full-rebind bit, so hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can call for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only the flag is cleared; the layout has no expressions, so there are no view writes.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // bit 0x1: rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
