/*
 * Binds the settings screen by mapping a ScrollView root and ten inner views once and passing the
 * inner views, cast to their types, to ItemScreenOptionBinding. The root is kept privately and
 * registered with the binding. After that the only state is one dirty flag, set by invalidateAll
 * and cleared by executeBindings, since there are no variables or observed fields.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

/**
 * Implements ItemScreenOptionBinding for a ScrollView root with id-mapped views only.
 */
public class SettingsOptionBinding extends ItemScreenOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    
    static {
sIncludes = null;
// Slots start at 1 because the root takes slot 0. For example, R.id.btn_change_finish_time maps to
// 6 and is passed first to the base constructor as a MaterialButton.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.ll_option_screen_lock_container, 1);
sViewsWithIds.put(R.id.cb_app_using_screen, 2);
sViewsWithIds.put(R.id.tv_start_timetable, 3);
sViewsWithIds.put(R.id.btn_change_time, 4);
sViewsWithIds.put(R.id.tv_finish_timetable, 5);
sViewsWithIds.put(R.id.btn_change_finish_time, 6);
sViewsWithIds.put(R.id.ll_send_mail, 7);
sViewsWithIds.put(R.id.ll_read_policy, 8);
sViewsWithIds.put(R.id.ll_open_source, 9);
sViewsWithIds.put(R.id.tv_app_version_content, 10);
}
    
    
    public SettingsOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eleven slots: the root plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingsOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order; a view of another type at any slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Locked because executeBindings clears the same field; this replaces the all-ones start
        // value with bit 0 alone.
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
     * Every id is reported as set; the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
