/*
 * Binds one image view, the only mapped view, to a memo draft. A full rebind attaches a single
 * click listener, and a click forwards to the current memo's onAddGalleryClick. Setting the memo
 * only marks it dirty and requests a rebind, because the click path reads the memo when the click
 * happens. The dirty bits are guarded by the binding's own lock.
 */
package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.ui.click.ItemClickListener;

public class MemoMakeBinding extends MemoAddGalleryBinding implements ItemClickListener.ItemClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mImageView;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MemoMakeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view (count 1) with no includes and no id table, so bindings[0] is the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MemoMakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mImageView = (android.widget.ImageView) bindings[0];
        this.mImageView.setTag(null);
        setRootTag(root);
        // Built once with this binding as its callback target, and reused on every full rebind.
        mCallback2 = new ItemClickListener(this, 1);
        // Runs after the listener exists, so the first executeBindings has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-rebind bit 0x2 remains. That is the
                // bit executeBindings checks.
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
        // Id 12 is the only variable accepted; any other id returns false and changes nothing.
        if (12 == variableId) {
            setMemo((hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemo(@Nullable hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft Memo) {
        this.memo = Memo;
        synchronized(this) {
            // Sets only the memo bit, which executeBindings ignores because onItemClick reads the
            // memo at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Snapshots and clears under the lock, so bits set during this pass schedule another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, such as the first pass after construction with flags
            // 0x2. A memo-only change (0x1) skips it.
            this.mImageView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int pos, android.view.View v) {
        hbs.com.timetablescreen.ui.timetable_update.memo.memo_make.MemoDraft memo = this.memo;
        // A null memo makes the click do nothing; pos and v are not used.
        boolean memoJavaLangObjectNull = (memo) != (null);
        if (memoJavaLangObjectNull) {

            memo.onAddGalleryClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): memo
        flag 1 (0x2L): full rebind
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
