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
 * Binding of item_todo_content: a to-do row whose title and content come from the item variable.
 */
public class ItemTodoContentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivTodoCheckBackground;
    @NonNull
    public final android.widget.ImageView ivTodoCheckIcon;
    @NonNull
    public final android.widget.TextView tvRegisterChip;
    @NonNull
    public final android.widget.TextView tvTodoContent;
    @NonNull
    public final android.widget.TextView tvTodoTitle;

    @Bindable
    protected hbs.com.timetablescreen.model.TodoItem mItem;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-found views take slots 3 to 5, after the root and the two tagged text views. The size
        // 6 passed to mapBindings covers slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_todo_check_background, 3);
        sViewsWithIds.put(R.id.iv_todo_check_icon, 4);
        sViewsWithIds.put(R.id.tv_register_chip, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTodoContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; tagged views take slots 1 to 2, views found by id follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTodoContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order is 1 title, 2 content, and 3 to 5 the id-found views. Each cast must match
        // the view in its slot, or inflation throws ClassCastException.
        this.ivTodoCheckBackground = (android.widget.ImageView) bindings[3];
        this.ivTodoCheckIcon = (android.widget.ImageView) bindings[4];
        this.tvRegisterChip = (android.widget.TextView) bindings[5];
        this.tvTodoContent = (android.widget.TextView) bindings[2];
        this.tvTodoTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views found by binding tag have it cleared. The id-found ones keep their tags.
        this.tvTodoTitle.setTag(null);
        this.tvTodoContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so both texts are rewritten.
                mDirtyFlags = 0x2L;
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
        if (32 == variableId) {
            setItem((hbs.com.timetablescreen.model.TodoItem) variable);
        }
        else {
            // Other ids store nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable hbs.com.timetablescreen.model.TodoItem item) {
        this.mItem = item;
        synchronized(this) {
            // ORed in so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public hbs.com.timetablescreen.model.TodoItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock. A setItem during the pass sets a fresh bit and
            // is bound on the next pass.
            mDirtyFlags = 0;
        }
        hbs.com.timetablescreen.model.TodoItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, so both views get null text.
            if (item != null) {
                itemTitle = item.getTitle();
                itemContent = item.getContent();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodoTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodoContent, itemContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemTodoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. attachToRoot decides whether the row is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTodoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_todo_content and returns the binding created for it.
        return ViewDataBinding.<ItemTodoContentBinding>inflateInternal(inflater, R.layout.item_todo_content, root, attachToRoot, component);
    }
}
