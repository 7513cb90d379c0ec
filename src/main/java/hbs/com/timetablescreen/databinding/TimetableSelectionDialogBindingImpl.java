/*
 * Wires the share-target sheet's two rows into the base binding and keeps the single dirty flag
 * that the binding library polls. The public constructor maps the inflated tree into three slots.
 * The private one casts those slots into the base fields, tags the root and calls invalidateAll,
 * which marks the binding dirty and requests a rebind. A later executeBindings clears the flag,
 * and hasPendingBindings reports whether that has happened yet.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the share-target sheet. It has no variables, so binding only clears its dirty flag.
 */
public class TimetableSelectionDialogBindingImpl extends TimetableSelectionDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor body runs after this initializer, and its
     * invalidateAll narrows the value to 0x1, the only bit in use.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_selection_timetable_app, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.ll_selection_timetable_screen, 2);
    }

    public TimetableSelectionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 is the highest slot in sViewsWithIds plus one, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimetableSelectionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while its views were mapped. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags take this lock, so a flag set here is seen by the
        // next binding pass.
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
