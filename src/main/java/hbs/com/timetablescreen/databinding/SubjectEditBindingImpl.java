/*
 * Binds the subject-editing form as a concrete TimetableFormBinding with no data expressions. The
 * constructor maps the inflated tree into 29 slots through the static id table and then passes 31
 * values to the parent: a leading null, the root from slot 0 and the other 28 slots cast to their
 * widget types. That list is in the parent's parameter order, not slot order. The class declares
 * no root field of its own, so it tags the root through the inherited rootLayout. It then marks
 * itself dirty. With no variables or observed fields, the dirty-flag cycle of invalidateAll,
 * executeBindings and hasPendingBindings binds no data.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubjectEditBindingImpl extends TimetableFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings resets the flag.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot numbers follow layout order from 1 to 28; slot 0 is reserved for the root. Removing
        // or adding an id shifts later slots, so the casts in the constructor must change with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.guideline, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.input_layout_subject, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_title, 3);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.input_location_content, 4);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_content, 5);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.input_layout_location, 6);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.et_subject_location, 7);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_group_day_title, 8);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toggle_group_day_button, 9);
        // The seven day buttons take slots 10 to 16 in a row and are passed to the parent in that
        // same order.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView1, 10);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView2, 11);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView3, 12);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView4, 13);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView5, 14);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView6, 15);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.dayView7, 16);
        // The colour container, drop-down and picker take slots 17 to 19. The constructor passes
        // the picker (19) before the container (17) and the drop-down (18).
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_select_color_container, 17);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_color_picker_drop_down, 18);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_color_picker, 19);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_etc_container, 20);
        // Start time is slot 21 and end time slot 22. The end time is passed earlier in the
        // argument list, and the start time comes last.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_start_time, 21);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_end_time, 22);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toggle_group_etc, 23);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_alarm, 24);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_one_time, 25);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_finish_container, 26);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_cancel, 27);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_ok, 28);
    }

    public SubjectEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 29 slots: the root plus 28 ids. The count must equal the table size plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SubjectEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The first view parameter gets null because no id in the table supplies it, and the root
        // ConstraintLayout from slot 0 fills the second. The text inputs then run content (5),
        // location (7), title (3), and their layouts location (6), subject (2), content (4).
        super(bindingComponent, root, 0
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[9]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            );
        // No rootLayout field is declared in this class, so this uses the inherited one. It must
        // be non-null once super returns, or setTag throws a NullPointerException.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view is in place, so the first rebind never sees a half-built
        // binding.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate, so every rebind finishes at
        // once.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
