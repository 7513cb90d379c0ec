/*
 * Binds the timetable update screen, which has no data variables. It only hands the toolbar,
 * action menu image, tab layout and view pager from the inflated tree to the superclass, then
 * clears the root's binding tag. The single dirty bit 0x1 exists only so that hasPendingBindings
 * reports work until the first executeBindings pass, which just clears it.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import hbs.com.timetablescreen.R;

public class ActivityTimetableUpdateBinding extends TimetableUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        includedLayouts = null;
        // Each of the four views is found by id at slots 1 to 4. Slot 0 is the root, hence the
        // array size of 5 passed to mapBindings.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.iv_action_menu, 2);
        viewIds.put(R.id.tl_timetable_detail, 3);
        viewIds.put(R.id.vp_timetable_detail, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityTimetableUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private ActivityTimetableUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TabLayout) bindings[3]
                , (MaterialToolbar) bindings[1]
                , (ViewPager2) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flag is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
