/*
 * Concrete binding for a layout whose LinearLayout root holds a title text, a TextInputLayout with
 * its edit text, and a button, passed up to ChangeProfileNameDialogBinding. mapBindings fills a
 * five-slot array using the slot numbers in sViewsWithIds. The private constructor then hands
 * slots 4, 3, 2 and 1 to the super constructor in that order. With no variables, binding is one
 * dirty bit set by invalidateAll and cleared by executeBindings.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

/**
 * Implements ChangeProfileNameDialogBinding for a LinearLayout root: title, name field and confirm button.
 */
public class ActivityNameInputBindingImpl extends ChangeProfileNameDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    
    static {
sIncludes = null;
// Slot 0 is left for the root, so the four ids take slots 1 to 4.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.tv_change_name_title, 1);
sViewsWithIds.put(R.id.til_profile_name, 2);
sViewsWithIds.put(R.id.et_profile_name, 3);
sViewsWithIds.put(R.id.btn_change_name, 4);
}
    
    
    public ActivityNameInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNameInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run from slot 4 (button) down to slot 1 (title). Swapping two of them
        // would throw ClassCastException, because each slot holds a different view type.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, after the root's own tag was cleared.
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * mDirtyFlags, declared at the end of the class, starts with every bit set. This call narrows
     * it to the single full-rebind bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending whenever any bit is set, from construction until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is always returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
