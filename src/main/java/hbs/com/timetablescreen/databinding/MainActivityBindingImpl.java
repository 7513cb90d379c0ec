/*
 * Maps the main activity's layout onto ActivityTimetableBinding's view fields, with the drawer as
 * the root. It holds no variables or observables, so its binding cycle reduces to setting and
 * clearing a single pending flag.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hbs.com.timetablescreen.R;

public class MainActivityBindingImpl extends ActivityTimetableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All twelve non-root views are located by id into slots 1 to 12 of a 13-slot array; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.abl_main_timetable, 1);
        sViewsWithIds.put(R.id.toolbar_animation_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitleTV, 4);
        sViewsWithIds.put(R.id.iv_tab, 5);
        sViewsWithIds.put(R.id.tv_tab, 6);
        sViewsWithIds.put(R.id.toolbar_share, 7);
        sViewsWithIds.put(R.id.container_fragment, 8);
        sViewsWithIds.put(R.id.view_fake_bottom_navigation, 9);
        sViewsWithIds.put(R.id.navigationBottom, 10);
        sViewsWithIds.put(R.id.fab_button, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
    }

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the superclass constructor's order, so slot numbers jump about;
        // swapping two casts of the same type, such as the TextViews at slots 4 and 6, would still
        // compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[12]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The drawer field holds bindings[0], the root view, which the superclass has already
        // stored, so its tag is cleared through that field.
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value, leaving one bit for
                // executeBindings to clear.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can call for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // bit 0x1: rebind everything
    private  long dirtyFlags = 0xffffffffffffffffL;
}
