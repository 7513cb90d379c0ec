/*
 * Binds the item_memo_gallery layout with no data expressions. The constructor maps the inflated
 * tree into a three-slot array, with the root ConstraintLayout at slot 0, and passes the two image
 * views up to the parent. It then calls invalidateAll, which marks the binding dirty and requests
 * a rebind. Since there are no variables, executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether it is set.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMemoGalleryBindingImpl extends ItemMemoGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding pending until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // iv_thumbnail_item maps to slot 1, which becomes thumbnail, and iv_thumbnail_remove maps
        // to slot 2, which becomes thumbnailRemove.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_thumbnail_item, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.iv_thumbnail_remove, 2);
    }

    public ItemMemoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMemoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to the view.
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
        // Accepts any variable id by returning true, though nothing is stored.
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
