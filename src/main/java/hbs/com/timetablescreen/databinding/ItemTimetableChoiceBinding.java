package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding for one timetable choice: its container, image and name. It has no variables.
 */
public class ItemTimetableChoiceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTimetableChoiceContainer;
    @NonNull
    public final android.widget.ImageView ivChoiceTimetable;
    @NonNull
    public final android.widget.TextView tvChoiceTimetable;

    private ItemTimetableChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTimetableChoiceContainer, android.widget.ImageView ivChoiceTimetable, android.widget.TextView tvChoiceTimetable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTimetableChoiceContainer = clTimetableChoiceContainer;
        this.ivChoiceTimetable = ivChoiceTimetable;
        this.tvChoiceTimetable = tvChoiceTimetable;
    }

    @NonNull
    public static ItemTimetableChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTimetableChoiceBinding>inflateInternal(inflater, R.layout.item_timetable_choice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_choice_timetable, 1);
        sViewsWithIds.put(R.id.tv_choice_timetable, 2);
    }

    public ItemTimetableChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; the mapped views take slots 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTimetableChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clTimetableChoiceContainer.setTag(null);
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

    // 0x1L marks a full rebind; this layout has no bound variables
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
