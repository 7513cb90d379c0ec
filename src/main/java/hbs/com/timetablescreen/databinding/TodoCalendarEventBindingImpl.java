/*
 * Binds a calendar event row by writing two string variables, a title and a subtitle, into two
 * text views. Each variable has its own dirty-flag bit, plus one bit for a full rebind, so a pass
 * updates only what changed. Each setter records its value, sets its bit, notifies observers and
 * requests a pass. executeBindings takes and clears the bits under the lock, then writes the
 * views.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

public class TodoCalendarEventBindingImpl extends ItemTodoCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    static {
sIncludes = null;
sViewsWithIds = new android.util.SparseIntArray();
// Only this text view is found by id, and it goes in slot 3. Slots 1 and 2 hold the two views
// whose tags are cleared below, which is why the array has 4 entries.
sViewsWithIds.put(R.id.tv_todo_calendar_event, 3);
}
    
    
    public TodoCalendarEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TodoCalendarEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the two bound text views after they have been mapped.
        this.tvTodoCalendarEventSubtitle.setTag(null);
        this.tvTodoCalendarEventTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Given the masks in executeBindings, it makes both
                // text views refresh.
                mDirtyFlags = 0x4L;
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
        // Id 10 sets the title and id 9 sets the subtitle, matching the ids sent to
        // notifyPropertyChanged. Any other id returns false, and a non-String value throws
        // ClassCastException.
        if (10 == variableId) {
            setEventTitle((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setEventSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventSubtitle(@Nullable java.lang.String eventSubtitle) {
        this.mEventSubtitle = eventSubtitle;
        synchronized(this) {
            // Marks only the subtitle bit, so the next pass leaves the title view alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setEventTitle(@Nullable java.lang.String eventTitle) {
        this.mEventTitle = eventTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 10 before scheduling the pass.
        notifyPropertyChanged(10);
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
            // The flags are copied and cleared under the lock. If a setter runs while the views
            // are being written, it sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventTitle = mEventTitle;
        java.lang.String eventSubtitle = mEventSubtitle;
        // The mask 0x6 combines the subtitle bit 0x2 with the full bit 0x4. For example, after
        // only setEventTitle the flags are 0x1. Since 0x1 & 0x6 is 0, the subtitle is skipped,
        // while 0x1 & 0x5 is 1, so the title is set.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodoCalendarEventSubtitle, eventSubtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodoCalendarEventTitle, eventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventTitle
        flag 1 (0x2L): eventSubtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
