/*
 * Binds the onboarding layout with no data expressions. The constructor maps the inflated tree
 * into six slots through the id table and casts five of them into the order OnboardingBinding's
 * constructor expects. It keeps the root ConstraintLayout privately and then calls invalidateAll
 * to mark a rebind as pending. executeBindings has nothing to apply and only resets mDirtyFlags,
 * which hasPendingBindings reads under the same lock.
 */
package hbs.com.timetablescreen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingBindingImpl extends OnboardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks the binding pending until the first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots follow layout order: animation 1, pager 2, tab dots 3, cancel text 4, OK text 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.lottieAnimationView, 1);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.vp_content, 2);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tablayout_dot, 3);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_cancel, 4);
        sViewsWithIds.put(hbs.com.timetablescreen.R.id.tv_ok, 5);
    }

    public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The pager in slot 2 is passed last, after the tab dots (3) and the two text views (4,
        // 5), to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock before writing keeps this write from racing with the reset in
        // executeBindings, which may run on another thread.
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
        // Returns true for every id, so callers see every variable as accepted.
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
