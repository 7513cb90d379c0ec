/*
 * Binds a layout rooted in a CardView and passes five views to the parent binding: a title, a
 * RecyclerView, a Lottie animation view and two text views. No variables are bound, so a rebind
 * request only leads executeBindings to clear the single dirty bit.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

public class LinkTimetableBindingImpl extends LinkTimetableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    
    static {
sIncludes = null;
// Slots 1 to 5 are set here and slot 0 is the CardView root, which is why mapBindings is asked for
// 6 entries.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.tv_link_timetable_title, 1);
sViewsWithIds.put(R.id.rv_timetable, 2);
sViewsWithIds.put(R.id.lav_timetable_empty, 3);
sViewsWithIds.put(R.id.tv_negative, 4);
sViewsWithIds.put(R.id.tv_positive, 5);
}
    
    
    public LinkTimetableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LinkTimetableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. The order is slot 3
        // (lav_timetable_empty), slot 2 (rv_timetable), slot 1 (the title), slot 4 (tv_negative)
        // and slot 5 (tv_positive).
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty with flag 0x1 so that the first pass runs.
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
        // Reports true for every id and value, though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
