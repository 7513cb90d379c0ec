/*
 * Turns an inflated link sheet view into a DialogLinkImageBottomBinding. mapBindings fills a
 * three-slot array from the id table, and the private constructor passes the button and text field
 * to the base and keeps the root. One dirty flag, read and written under this object's monitor,
 * tracks whether a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Image link sheet. No variables, so binding only clears its flag.
 */
public class DialogLinkImageBinding extends DialogLinkImageBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_image_link_input, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.btn_image_link, 2);
    }

    public DialogLinkImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Count 3 covers slot 0 for the root and slots 1 and 2 for the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reorder: the text field is in slot 1 and the button in slot 2. The base takes
     * btnImageLink before etImageLinkInput, so bindings[2] is passed first.
     */
    private DialogLinkImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Instance initializers have already set the flag to -1; this narrows it to 1 and
        // schedules the first pass.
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
            // The flag is 1 after construction and 0 after a pass, so this is true only between
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change can never trigger a rebind from here.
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
