/*
 * Holds one timetable choice row: the root container, an icon and a label, found at inflation and
 * exposed as public fields. The layout has no variables, so the binding cycle only sets and clears
 * a single dirty bit, and callers set the icon and text themselves. inflate builds the row from
 * item_timetable_choice and returns this binding attached to the new views.
 */
package hbs.com.timetablescreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hbs.com.timetablescreen.R;

/**
 * Binding for item_timetable_choice: the row's container (the root), icon and label. It has no
 * variables, so binding only clears its dirty flag.
 */
public class ItemTimetableChoiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the size 3 passed to mapBindings: root at 0, icon at 1, label at 2.
        sViewsWithIds.put(R.id.iv_choice_timetable, 1);
        sViewsWithIds.put(R.id.tv_choice_timetable, 2);
    }

    @NonNull
    public final ConstraintLayout clTimetableChoiceContainer;
    @NonNull
    public final ImageView ivChoiceTimetable;
    @NonNull
    public final TextView tvChoiceTimetable;
    /**
     * -1 has every bit set, so a pass counts as pending until the constructor's invalidateAll sets
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemTimetableChoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTimetableChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clTimetableChoiceContainer = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The icon and label were found by id, not by tag.
        this.clTimetableChoiceContainer.setTag(null);
        this.ivChoiceTimetable = (ImageView) bindings[1];
        this.tvChoiceTimetable = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemTimetableChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTimetableChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTimetableChoiceBinding>inflateInternal(inflater, R.layout.item_timetable_choice, root, attachToRoot, component);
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
        // Returns true for every id and stores nothing, since the layout declares no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
