/*
 * Binds the landscape profile layout by mapping its eleven views once and passing them, cast to
 * their types, to the ActivityProfileBinding constructor. Construction then keeps the root,
 * registers the binding on it and calls invalidateAll, so hasPendingBindings is true until the
 * first executeBindings. With no variables and no observed fields, a bind does nothing but clear
 * the one dirty flag.
 */
package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import hbs.com.timetablescreen.R;

/**
 * The landscape profile screen: the same views as ProfileBinding plus a guideline; no variables.
 */
public class ProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes start at 1 because mapBindings puts the root in slot 0. For example,
        // R.id.adView maps to 9, and bindings[9] is cast to AdView as the base constructor's
        // second argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abl_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.profileImageIV, 3);
        sViewsWithIds.put(R.id.profileNameTV, 4);
        sViewsWithIds.put(R.id.ll_medal_container, 5);
        sViewsWithIds.put(R.id.tv_gold_medal_count, 6);
        sViewsWithIds.put(R.id.tv_silver_medal_count, 7);
        sViewsWithIds.put(R.id.tv_bronze_medal_count, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.guideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10; the guideline is at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. If the layout's
        // view at a slot has another type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AdView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (MaterialToolbar) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared; the binding keeps its own reference in mboundView0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // This schedules one bind, which only clears the single dirty bit.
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
            // Every variable id is reported as set even though none is stored.
            return variableSet;
    }

    /**
     * No local fields are registered, since the count passed up is 0, so this always reports that
     * no rebind is needed.
     */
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
