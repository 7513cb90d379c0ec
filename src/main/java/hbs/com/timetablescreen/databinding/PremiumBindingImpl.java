/*
 * Binds the landscape subscription layout by finding its views once, at construction, and handing
 * them to the ConfirmDialogBinding constructor. The public constructor has mapBindings fill an
 * array indexed through sViewsWithIds. The private constructor casts each slot, keeps the root,
 * registers the binding on it and marks it dirty. The single dirty flag is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it, all under
 * the same lock.
 */
package hbs.com.timetablescreen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hbs.com.timetablescreen.R;

/**
 * The landscape subscription page: the same views as PremiumBinding, no binding variables.
 */
public class PremiumBindingImpl extends ConfirmDialogBinding  {

    /**
     * The layout has no include tags, so mapBindings is given no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, R.id.btn_buy goes to slot 13, which becomes the base
        // constructor's first argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_summary, 1);
        sViewsWithIds.put(R.id.iv_thumbnail_app_logo, 2);
        sViewsWithIds.put(R.id.tv_thumbnail_title, 3);
        sViewsWithIds.put(R.id.tv_thumbnail_content, 4);
        sViewsWithIds.put(R.id.tv_subscribe_price_main, 5);
        sViewsWithIds.put(R.id.cl_bottom_header, 6);
        sViewsWithIds.put(R.id.tv_premium_title, 7);
        sViewsWithIds.put(R.id.card_dark_theme, 8);
        sViewsWithIds.put(R.id.card_landscape_mode, 9);
        sViewsWithIds.put(R.id.card_remove_ads, 10);
        sViewsWithIds.put(R.id.tv_subscribe_price_title, 11);
        sViewsWithIds.put(R.id.tv_subscribe_price_content, 12);
        sViewsWithIds.put(R.id.btn_buy, 13);
        sViewsWithIds.put(R.id.tv_subscribe_term, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 to 14, and slot 0 holds the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and a view
        // whose type differs from its cast throws ClassCastException here. The 0 says no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[13]
            , (CardView) bindings[8]
            , (CardView) bindings[9]
            , (CardView) bindings[10]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        // The root is kept privately because the parent constructor takes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0, the one flag this binding uses, replacing the all-ones start value. The
        // lock matters because executeBindings clears the same field.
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
            // This returns true for every id even though no variable is stored, so callers cannot
            // use it to detect unsupported variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a bind only clears the flag, and hasPendingBindings then reports
        // false.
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
