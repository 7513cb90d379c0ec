/*
 * Binds the alarm-setting layout, whose root is a ConstraintLayout. The static table gives each of
 * eleven view ids a slot in the array that mapBindings fills, and the constructor passes those
 * views to the parent binding. A single dirty bit tracks whether a binding pass is due. The layout
 * has no bound variables, so executeBindings only clears that bit and never writes to a view.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

public class AlarmSettingBindingImpl extends AlarmSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    static {
sIncludes = null;
// Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 11 are
// used here, which matches the size 12 passed to mapBindings.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.tv_title, 1);
sViewsWithIds.put(R.id.tv_alarm_title, 2);
sViewsWithIds.put(R.id.toggle_group_selection_alarm, 3);
sViewsWithIds.put(R.id.btn_power_alarm, 4);
sViewsWithIds.put(R.id.btn_normal_alarm, 5);
sViewsWithIds.put(R.id.tv_alarm_time_title, 6);
sViewsWithIds.put(R.id.toggle_group_alarm_time, 7);
sViewsWithIds.put(R.id.button_alarm_time1, 8);
sViewsWithIds.put(R.id.button_alarm_time2, 9);
sViewsWithIds.put(R.id.button_alarm_time3, 10);
sViewsWithIds.put(R.id.btn_ok, 11);
}
    
    
    public AlarmSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 12 views, indexed by the
        // slots set up in the static table. The private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AlarmSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. Slot 5
        // (btn_normal_alarm) comes first and slot 1 (tv_title) comes last, so any change to the
        // table needs a matching change here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[7]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts as all ones and the constructor sets it to 0x1. This check
            // therefore stays true until executeBindings clears the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value.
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
            // Only resets the dirty flag, because with no variables there is nothing to write to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
