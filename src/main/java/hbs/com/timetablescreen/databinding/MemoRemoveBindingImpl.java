/*
 * Binds the memo removal layout and wires the select-all check box to the view model. The
 * constructor maps five slots, casts them into the base class's fields, and builds one
 * ItemClickListener with this binding as its callback and id 1. The dirty flag has two bits: 0x1
 * marks a new view model and 0x2 marks a full rebind. executeBindings installs the click listener
 * only on a full rebind. When the box is clicked, onItemClick reads the current view model and
 * passes it the box's checked state.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.ui.click.ItemClickListener;

/**
 * Memo removal screen. The select-all box carries the only expression: a click hands its checked
 * state to the view model.
 */
public class MemoRemoveBindingImpl extends MemoRemoveBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor and reused for every full rebind, so the box always gets the
     * same listener instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    static {
        sIncludes = null;
        // Slot 1 is the select-all box, found by its binding_1 tag; the ids follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.toolbar, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_all_selection_mount, 3);
        // The ids take slots 2 to 4 because slot 1 is already held by the tagged check box.
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.rv_memo_list, 4);
    }

    public MemoRemoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots: the root, the check box, and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MemoRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the box's tag after mapping frees it for other uses.
        this.cbAllSelectionItems.setTag(null);
        setRootTag(root);
        // The listener is created after the fields are set and before invalidateAll, so the first
        // pass always has one to install.
        mCallback1 = new ItemClickListener(this, 1);
        // Sets the flag to 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Starts as true and turns false for any id other than 13. A caller can tell from the
        // result whether the value was taken.
        boolean variableSet = true;
        // 13 is the variable id for memoRemoveViewModel.
        if (13 == variableId) {
            // A non-model value under id 13 throws ClassCastException here.
            setViewModel((hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so a pending full rebind bit 0x2 is kept alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together, so bits set during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener does not depend on the view model, so it is set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // If only 0x1 was set, nothing changes here. A new model still takes effect, because
            // onItemClick reads mViewModel at click time.
            this.cbAllSelectionItems.setOnClickListener(mCallback1);
        }
    }

    /**
     * A null view model makes the click do nothing.
     */
    @Override
    public final void onItemClick(int pos, android.view.View v) {
        // The field is copied once, so the null check and the call below use the same model even
        // if setViewModel runs in between.
        hbs.com.timetablescreen.ui.timetable_update.memo.memo_remove.MemoRemoveViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // isChecked is read when the click is handled, so the model receives the box's state
            // at that moment.
            viewModel.onAllSelectionClick(this.cbAllSelectionItems.isChecked());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
