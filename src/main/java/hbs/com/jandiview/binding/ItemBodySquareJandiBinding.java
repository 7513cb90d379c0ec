/*
 * Looks up the square's views once, at construction, and exposes them as final fields. The
 * constructor fills a bindings array from the root and the views with ids, copies it into the
 * fields, clears the root tag and marks the binding dirty; executeBindings then only clears that
 * mark, since nothing is bound. mDirtyFlags is the only state that changes, and every method reads
 * and writes it under the instance lock.
 */
package hbs.com.jandiview.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.jandiview.R;

/**
 * Binds item_body_square_jandi: one day square of the jandi graph (the root container), its level
 * image and day number. It has no variables.
 */
public class ItemBodySquareJandiBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root, so the ids take 1 and 2.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv_jandi_item, 2);
    }

    @NonNull
    public final FrameLayout ivJandiContainer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView tvJandiItem;

    public ItemBodySquareJandiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBodySquareJandiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivJandiContainer = (FrameLayout) bindings[0];
        // The root's layout tag has served the mapper and is cleared; setRootTag below attaches
        // the binding to the view instead.
        this.ivJandiContainer.setTag(null);
        this.image = (ImageView) bindings[1];
        this.tvJandiItem = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemBodySquareJandiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemBodySquareJandiBinding>inflateInternal(inflater, R.layout.item_body_square_jandi, root, attachToRoot, null);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks everything; it replaces the field's all-ones start value, so mDirtyFlags
            // is 1 until the first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // E.g. true right after inflate, false once executePendingBindings has run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and drops the value, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever marks the binding dirty.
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
