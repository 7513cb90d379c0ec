/*
 * Keeps one memo row's two text views in step with a MemoItem. setMemo or setVariable stores the
 * item, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the dirty
 * bits under the lock, then writes the content and the formatted creation time into the views.
 * invalidateAll forces the same write through bit 0x2. The constructor calls it, so the first pass
 * runs even before any memo is set.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One memo row: its text and the time it was written, both bound from the memo variable.
 */
public class ItemMemoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null because no other binding layout is included and no view is looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMemoContent;
    @NonNull
    public final android.widget.TextView tvMemoDate;
    @androidx.databinding.Bindable
    protected hbs.com.timetablescreen.model.MemoItem mMemo;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMemoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Both text views carry expressions, so they are found by their binding_1 and binding_2
        // tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMemoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is always the layout root. Clearing each tag removes the binding marker that
        // mapBindings used to find the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMemoContent = (android.widget.TextView) bindings[1];
        this.tvMemoContent.setTag(null);
        this.tvMemoDate = (android.widget.TextView) bindings[2];
        this.tvMemoDate.setTag(null);
        // Records this binding on the root view, so the binding can be fetched from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone already passes the 0x3 mask in
                // executeBindings, so every view is rewritten whatever else was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for memoItem.
        if (11 == variableId) {
            setMemo((hbs.com.timetablescreen.model.MemoItem) variable);
        }
        else {
            // Any other id stores nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemo(@Nullable hbs.com.timetablescreen.model.MemoItem Memo) {
        this.mMemo = Memo;
        synchronized(this) {
            // Bit 0x1 records that the memo changed. It is ORed in so that a pending full rebind
            // (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 11 are notified before the rebind is scheduled. The views only
        // change later, when executeBindings runs.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public hbs.com.timetablescreen.model.MemoItem getMemo() {
        return mMemo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setMemo that arrives during a
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hbs.com.timetablescreen.model.MemoItem memo = mMemo;
        java.lang.String memoContent = null;
        java.lang.String memoMakeAt = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null memo both strings stay null, and both views are set to null text.
                if (memo != null) {
                    memoContent = memo.getContent();
                    // A new SimpleDateFormat is built on every pass, using the default locale and
                    // time zone. The pattern gives a four-digit year, two-digit month and day, and
                    // 24-hour hour and minute.
                    memoMakeAt = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(memo.getMakeAt());
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemoContent, memoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemoDate, memoMakeAt);
        }
    }

    /**
     * Uses the default binding component. The inflated view is attached to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemMemoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMemoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_memo and returns the binding attached to it, with the
        // component passed on as the binding component.
        return androidx.databinding.ViewDataBinding.<ItemMemoBinding>inflateInternal(inflater, hbs.com.timetablescreen.R.layout.item_memo, root, attachToRoot, component);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memo
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
