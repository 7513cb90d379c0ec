/*
 * Concrete landscape binding for the new-class form. The public constructor has mapBindings walk
 * the root view tree and fill a 21-slot array: the root goes in slot 0 and each id-bearing view in
 * the slot that sViewsWithIds assigns it. The private constructor then casts those slots into the
 * base fields. With no variables or expressions, the dirty state is a single bit. invalidateAll
 * sets the bit and schedules a rebind, and executeBindings clears it.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * New-class form, landscape layout. It has no variables, so binding only clears its flag.
 */
public class ActivityMakeTimetableBindingLandImpl extends ActivityMakeTimetableBinding {

    /**
     * Null, because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to bit 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings index cast in the private constructor. For
        // example, toolbar is put in slot 16 and read back from bindings[16] as a MaterialToolbar.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.actv_subject, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView1, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView2, 3);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView3, 4);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView4, 5);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView5, 6);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView6, 7);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView7, 8);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_content, 9);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_location, 10);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_title, 11);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_alarm, 12);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_one_time, 13);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_timetable_image, 14);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toggle_group_days, 15);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toolbar, 16);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_cancel, 17);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_end_time, 18);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_ok, 19);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_start_time, 20);
    }

    public ActivityMakeTimetableBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 21 is the array size: slot 0 for the root plus the 20 mapped ids. Moving an id to a slot
        // above 20 would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMakeTimetableBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            );
        // Slot 0 is the root LinearLayout. Its tag, used during mapping, is cleared. setRootTag
        // then records this binding on the root so the binding can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind happens only after every field is assigned.
        invalidateAll();
    }

    /**
     * The flag is written under the lock so it cannot interleave with executeBindings clearing it.
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending. After executeBindings the result stays false until
     * invalidateAll runs again.
     */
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
     * Ignores both arguments and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count is 0, so nothing is observed and no field change ever triggers a
     * rebind.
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
