/*
 * Binds the image source sheet by mapping its root and three option rows once and passing the rows
 * to the DialogImageSelectionBottomBinding constructor. The root LinearLayout is kept privately
 * and the binding is registered on it. invalidateAll then leaves the binding dirty until the first
 * executeBindings.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image source sheet. No variables, so binding only clears its flag.
 */
public class SelectionDialogBindingImpl extends DialogImageSelectionBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // The three rows take slots 1 to 3 and are passed to the base constructor in that same
        // order, each cast to LinearLayout.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_selection_camera, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_selection_gallery, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_selection_link, 3);
    }

    public SelectionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: the root and the three rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ignores the value and reports every id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
