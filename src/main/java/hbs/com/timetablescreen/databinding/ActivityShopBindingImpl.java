/*
 * Binds the activity_shop layout to typed views without any data expressions. The constructor
 * turns the inflated tree into an array through the static id table, casts each slot into the
 * parent's fields and then marks itself dirty. The layout has no variables or observed fields, so
 * a rebind only clears the flag: invalidateAll sets it and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports it. Every access to mDirtyFlags is synchronized
 * on the instance.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShopBindingImpl extends ActivityShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the start;
     * invalidateAll then sets it to 1 until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so toolbar is
        // 1, navigationTop is 2 and vp_shop is 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toolbar, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.navigationTop, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.vp_shop, 3);
    }

    public ActivityShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Requests 4 slots: the root plus the three ids in sViewsWithIds. Adding an id to the
        // table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts reorder slots to match the
        // parent: bindings[2], the navigation view, goes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Returns true for any variable id, so every set call counts as handled even though no
        // variable is stored.
        return true;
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
}
