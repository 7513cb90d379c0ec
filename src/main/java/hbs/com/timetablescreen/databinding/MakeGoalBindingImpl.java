/*
 * Binds the goal-making layout, whose root is a LinearLayout, as a concrete
 * ActivityAddGoalBinding. The constructor maps the tree into nine slots through the id table and
 * passes eight views to the parent in that parent's parameter order, not in slot order. It keeps
 * the root in its own field and then sets itself dirty. The layout has no variables, so the
 * dirty-flag cycle of invalidateAll, executeBindings and hasPendingBindings binds no data; it only
 * tracks whether a rebind is pending.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MakeGoalBindingImpl extends ActivityAddGoalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set at first, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots run from 1 to 8 in layout order: animation, title, radio group, the three hour
        // radio buttons, then the cancel and make-goal buttons. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.lav_making_time_table, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_add_time_table_title, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.rg_add_goal, 3);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.rb_hour1, 4);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.rb_hour2, 5);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.rb_hour3, 6);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.btn_cancel, 7);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.btn_make_goal, 8);
    }

    public MakeGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: the root plus eight ids. The count must follow the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MakeGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order is reshuffled for the parent's constructor. Cancel (slot 7) and make-goal
        // (slot 8) come first, then the animation (1), the hour buttons (4 to 6), the group (3)
        // and the title (2).
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast to LinearLayout here, unlike the other bindings in this package, so the
        // layout's root must remain a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id, so setVariable reports success without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
