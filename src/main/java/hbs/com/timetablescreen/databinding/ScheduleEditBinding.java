/*
 * Binds the class edit form by mapping its thirty views once and passing them, cast to their
 * types, to the TimetableFormBinding constructor. Unlike the other bindings here, it keeps no
 * private root field: slot 0, a NestedScrollView, is handed to the base class as its first view
 * and later reached through scrollView. After construction the binding is dirty until the first
 * executeBindings. That pass only clears the flag, because the form has no variables or observed
 * fields.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class edit form, default layout: the form scrolls inside its root. No variables, so binding only clears its flag.
 */
public class ScheduleEditBinding extends TimetableFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;
    static {
        // No include tags in the form, so no included-layout table is passed to mapBindings.
        sIncludes = null;
        // Slot 0 is the root; the ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        // root_layout takes slot 1, so it is an inner ConstraintLayout, distinct from the
        // scrolling root in slot 0.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.root_layout, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.guideline, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.input_layout_subject, 3);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_title, 4);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.input_location_content, 5);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_content, 6);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.input_layout_location, 7);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_location, 8);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_group_day_title, 9);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toggle_group_day_button, 10);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView1, 11);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView2, 12);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView3, 13);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView4, 14);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView5, 15);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView6, 16);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView7, 17);
        // Slot 18 is cast to TextInputLayout and slot 19 to MaterialAutoCompleteTextView below.
        // These two ids must be those types in the layout, or construction throws
        // ClassCastException.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_select_color_container, 18);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_color_picker_drop_down, 19);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_color_picker, 20);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_etc_container, 21);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_start_time, 22);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_end_time, 23);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toggle_group_etc, 24);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_alarm, 25);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_one_time, 26);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_finish_container, 27);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_cancel, 28);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_ok, 29);
    }

    public ScheduleEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Thirty slots cover indexes 0 to 29: the root plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * For example, R.id.dayView1 to dayView7 sit in slots 11 to 17 and are passed as the seven
     * consecutive MaterialButton arguments after root_layout. R.id.tv_ok in slot 29 is passed
     * second to last.
     */
    private ScheduleEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[10]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            );
        // The root is held by the base class's scrollView field, so its tag is cleared there
        // rather than through a private field.
        this.scrollView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings writes the same flag; only bit 0 exists, so every
        // invalidation is a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass; executeBindings runs then, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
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
