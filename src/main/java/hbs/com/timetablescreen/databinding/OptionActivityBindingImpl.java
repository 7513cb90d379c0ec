/*
 * Builds the activity_option binding from an inflated LinearLayout root. The static table places
 * four views by id into slots, and the constructor reorders them to fit the parent's parameters. A
 * one-bit dirty flag tracks pending passes, although no variables exist to bind.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

public class OptionActivityBindingImpl extends OptionActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    
    static {
sIncludes = null;
sViewsWithIds = new android.util.SparseIntArray();
// For example, toolbar goes to slot 1, tl_option to slot 2, vp_option to slot 3 and adView to slot
// 4. Slot 0 is the root, so the array has 5 entries.
sViewsWithIds.put(R.id.toolbar, 1);
sViewsWithIds.put(R.id.tl_option, 2);
sViewsWithIds.put(R.id.vp_option, 3);
sViewsWithIds.put(R.id.adView, 4);
}
    
    
    public OptionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to match the parent: slot 4 becomes adView, slot 2 becomes tabLayout,
        // slot 1 becomes toolbar and slot 3 becomes viewPager.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings is true until the first pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written.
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
