/*
 * Binds a timetable card layout. setVariable routes each variable id to its typed setter, and each
 * setter stores the value, sets its own dirty bit, notifies observers of that property and asks
 * for a rebind. executeBindings later copies the title into the bound TextView. Dirty bits are
 * read and cleared under the object's lock, so a setter that runs after the clear leaves its bit
 * for the next pass instead of being lost. Only timeTableInfo reaches a view; position and the
 * handler are stored and flagged but never read here.
 */
package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hbs.com.timetablescreen.R;
import hbs.com.timetablescreen.k.TimeTableActionViewModel;
import hbs.com.timetablescreen.model.TimeTableInfo;

/**
 * Binding for one timetable card: the card, its image and the table's title, which is bound from
 * timeTableInfo.title (the view tagged binding_1).
 */
public class ItemChangeTimeTableBindingImpl extends ItemChangeTimeTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot positions in the array mapBindings returns, which the private
        // constructor reads back.
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
    }

    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemChangeTimeTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the bound title, slots 2 and 3 the card and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChangeTimeTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // rootLayout was assigned from slot 0 by the base constructor, so its tag can be cleared
        // only after super returns.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping any variable bits; 0x8 alone still passes the
                // 0x9 test in executeBindings, so the title is rewritten.
                mDirtyFlags = 0x8L;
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
        // BR ids: 25 timeTableInfo, 17 position, 36 viewModel (the info handler).
        if (25 == variableId) {
            // A value of the wrong type throws ClassCastException here rather than returning
            // false.
            setTimeTableInfo((TimeTableInfo) variable);
        }
        else if (17 == variableId) {
            setPosition((Integer) variable);
        }
        else if (36 == variableId) {
            setInfoHandler((TimeTableActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeTableInfo(@Nullable TimeTableInfo TimeTableInfo) {
        this.timeTableInfo = TimeTableInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setInfoHandler(@Nullable TimeTableActionViewModel InfoHandler) {
        this.infoHandler = InfoHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimeTableInfo timeTableInfo = this.timeTableInfo;
        java.lang.String timeTableInfoTitle = null;

        // 0x9 is the timeTableInfo bit plus the full-rebind bit; setting only position (0x2) or
        // the handler (0x4) skips the view entirely.
        if ((dirtyFlags & 0x9L) != 0) {
                if (timeTableInfo != null) {
                    // read timeTableInfo.title
                    timeTableInfoTitle = timeTableInfo.getTitle();
                }
            // A null info or title is passed on as null, and the adapter then empties the view.
            TextViewBindingAdapter.setText(this.mboundView1, timeTableInfoTitle);
        }
    }

    // 0x1 timeTableInfo, 0x2 position, 0x4 infoHandler, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
