/*
 * Keeps the jandi list and its root frame after finding them once in the constructor, which fills
 * a two-slot bindings array, stores both views, clears the root's layout tag and marks the binding
 * dirty. Nothing is ever bound to these views: executeBindings just resets the dirty mark that
 * hasPendingBindings reports, and both touch mDirtyFlags only under the instance lock.
 */
package hbs.com.jandiview.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hbs.com.jandiview.R;

/**
 * Binds layout_jandi: the list that holds the jandi graph. It has no variables.
 */
public class LayoutJandiBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array; slot 0 is always the root frame.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutJandiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size, the root plus recycler_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutJandiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The layout tag on the root is no longer needed once the mapper has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutJandiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutJandiBinding>inflateInternal(inflater, R.layout.layout_jandi, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a pass; since executeBindings only resets flags, that pass
        // changes no view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
