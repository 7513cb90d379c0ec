/*
 * Concrete binding for the open-source screen's layout, built straight from a root view rather
 * than through an abstract base. mapBindings fills a three-slot array from sViewsWithIds: the root
 * LinearLayout goes in slot 0, the toolbar in slot 1 and the RecyclerView in slot 2. The private
 * constructor casts each slot into a final field. invalidateAll sets the single dirty bit and
 * requests a rebind, and executeBindings clears it.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.recyclerview.widget.RecyclerView;

import hbs.com.timetablescreen.R;

/**
 * Binding for the activity_open_source layout: a toolbar over the licence list. It has no
 * variables.
 */
public class ActivityOpenSourceBinding extends ViewDataBinding {

    /**
     * Null, because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOpenSourceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOpenSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fields are read by slot number, not by declaration order. Each index must match its
        // entry in sViewsWithIds, and each cast must match that view's type.
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (MaterialToolbar) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag, used during mapping, is cleared before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind once every field is in place.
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
        // Ignores both arguments and always returns true.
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
            // Clearing to 0 ends the pending state until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
