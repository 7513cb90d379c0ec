/*
 * Holds the icon, title and timer views of one row in the app usage list, so an adapter can fill
 * them directly. inflate hands the layout to the data binding runtime. The runtime calls the
 * public constructor, which maps the tree into four slots, and the private constructor casts each
 * slot into its field. No variable is declared, so the long dirty flag only tracks whether a pass
 * is pending: construction and invalidateAll set it to 0x1, and executeBindings resets it to zero.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding of item_usage_statas, one app of the usage list.
 */
public class ItemUsageStatasBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivUsageAppIcon;
    @NonNull
    public final android.widget.TextView tvUsageAppTimer;
    @NonNull
    public final android.widget.TextView tvUsageAppTitle;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 3 in the order listed here. With root slot 0, that makes the count
        // of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_usage_app_icon, 1);
        sViewsWithIds.put(R.id.tv_usage_app_timer, 2);
        sViewsWithIds.put(R.id.tv_usage_app_title, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUsageStatasBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; views found by id follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUsageStatasBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot numbers here must match the put calls above. Swapping two of them would put a view
        // in the wrong field or fail a cast.
        this.ivUsageAppIcon = (android.widget.ImageView) bindings[1];
        this.tvUsageAppTimer = (android.widget.TextView) bindings[2];
        this.tvUsageAppTitle = (android.widget.TextView) bindings[3];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts with every bit set, and this replaces it with 0x1 and asks the runtime
        // for a pass.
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
            // Stays true from construction until the first executeBindings, since every
            // constructor path leaves the flag non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true with the value ignored, because no variable exists to receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is swapped out under the lock, so an invalidation arriving after the swap
            // schedules a fresh pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemUsageStatasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. If root is null, attachToRoot has no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUsageStatasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUsageStatasBinding>inflateInternal(inflater, R.layout.item_usage_statas, root, attachToRoot, component);
    }
}
