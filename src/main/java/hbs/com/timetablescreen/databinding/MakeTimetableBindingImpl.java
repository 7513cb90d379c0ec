/*
 * Maps the add-timetable screen, two buttons, a title field, an animation and a message, into the
 * fields of LottieInputDialogBinding. The public constructor lets mapBindings fill a six-slot
 * array from the id table. The private constructor passes slots 1 to 5 up to the base class and
 * keeps slot 0 as the root. With no variables, the dirty flag only marks a pending pass: it is set
 * to 0x1 at construction and by invalidateAll, and cleared by executeBindings.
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
 * Binding for fragment_add_time_table; the buttons, the title field, the animation and the message
 * are id-mapped views.
 */
public class MakeTimetableBindingImpl extends LottieInputDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot its view will take. The numbers 1 to 5 decide which argument
        // position of the base constructor receives that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_make_time_table, 2);
        sViewsWithIds.put(R.id.et_title_timetable, 3);
        sViewsWithIds.put(R.id.lav_add_timetable, 4);
        sViewsWithIds.put(R.id.tv_add_timetable_message, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MakeTimetableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the mapped views take slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MakeTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in slot order 1 to 5 and must line up with the base constructor's
        // parameters. Reordering them would fail a cast or give a view to the wrong field.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root, which is not part of the base class's fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and schedules the first pass.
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
            // Any non-zero flag means a pass is due. Right after construction, this is true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable id and value are ignored, and true is returned for every call.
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
            // The lock makes the reset visible to hasPendingBindings on another thread.
            mDirtyFlags = 0;
        }
    }

    // 0x1L marks a full rebind; this layout has no bound variables
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
