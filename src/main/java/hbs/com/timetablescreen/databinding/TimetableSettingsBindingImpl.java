/*
 * Fills the base option binding with the settings screen's seventeen id-mapped views under a
 * scroll view root, and tracks one dirty bit. mapBindings walks the inflated tree into an 18-slot
 * array. The private constructor casts each slot into the matching base parameter, then tags the
 * root and marks everything dirty. The binding has no variables or observed fields, so a binding
 * pass only resets mDirtyFlags to zero, and hasPendingBindings reads that value.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

/**
 * Implements OptionBinding for a ScrollView root with id-mapped views only.
 */
public class TimetableSettingsBindingImpl extends OptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    
    static {
sIncludes = null;
// Slot numbers run from 1 to 17 with no gaps. The root takes slot 0, which is why the constructor
// asks for 18 slots.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.cl_change_background, 1);
sViewsWithIds.put(R.id.iv_change_background, 2);
sViewsWithIds.put(R.id.cl_change_border, 3);
sViewsWithIds.put(R.id.iv_change_border, 4);
sViewsWithIds.put(R.id.cl_change_weekday_font_color, 5);
sViewsWithIds.put(R.id.iv_change_weekday_font_color, 6);
sViewsWithIds.put(R.id.cl_change_saturday_font_color, 7);
sViewsWithIds.put(R.id.iv_change_saturday_font_color, 8);
sViewsWithIds.put(R.id.cl_change_sunday_font_color, 9);
sViewsWithIds.put(R.id.iv_change_sunday_font_color, 10);
sViewsWithIds.put(R.id.cl_change_time_font_color, 11);
sViewsWithIds.put(R.id.iv_change_time_font_color, 12);
sViewsWithIds.put(R.id.switch_dark_theme, 13);
sViewsWithIds.put(R.id.switch_landscape_mode, 14);
sViewsWithIds.put(R.id.tv_money_amount, 15);
sViewsWithIds.put(R.id.tv_money_question, 16);
sViewsWithIds.put(R.id.btn_add_damda, 17);
}
    
    
    public TimetableSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 must stay one more than the highest slot in sViewsWithIds. Adding an id means raising
        // this count along with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TimetableSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are listed by sorted id name, not by slot. The button at slot 17 comes
        // first, and the containers run background 1, border 3, saturday 7, sunday 9, time 11,
        // weekday 5. Each index must match its id's slot in sViewsWithIds; otherwise a view lands
        // in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the mapping-time tag on the root. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags declared below, so the flags end at 0x1
        // rather than all bits set.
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
        // Stays true from construction until the first executeBindings, since only that method
        // sets the flags back to zero.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock makes the reset visible to hasPendingBindings and to invalidateAll running on
        // another thread.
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
