/*
 * Fills a shop list row from a SkuDetails. setSkuDetails stores it, sets dirty bit 0x1, notifies
 * property 20 and requests a rebind. executeBindings clears the flags, reads the title, price and
 * description, and writes them to three text views. The buy button is only held for callers and
 * never written here. The constructor calls invalidateAll, so the first pass runs even with no
 * SkuDetails set.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;

import hbs.com.timetablescreen.R;

/**
 * Row of the shop list: the item's title, price and description are bound from skuDetails (BR 20);
 * the buy button is only looked up by id.
 */
public class ItemShopContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button has no binding expression, so it is found by id and takes slot 4, after the
        // three tagged text views.
        sViewsWithIds.put(R.id.btn_shop_item_buy, 4);
    }

    @NonNull
    public final MaterialButton btnShopItemBuy;
    @NonNull
    public final TextView tvShopItemContent;
    @NonNull
    public final TextView tvShopItemPrice;
    @NonNull
    public final TextView tvShopItemTitle;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Bindable
    protected SkuDetails mSkuDetails;

    public ItemShopContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 3 are the bound text views (binding_1..3 tags), slot 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Only the tagged views have their tag cleared. The button's tag is left as it is.
        this.btnShopItemBuy = (MaterialButton) bindings[4];
        this.tvShopItemContent = (TextView) bindings[3];
        this.tvShopItemContent.setTag(null);
        this.tvShopItemPrice = (TextView) bindings[2];
        this.tvShopItemPrice.setTag(null);
        this.tvShopItemTitle = (TextView) bindings[1];
        this.tvShopItemTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit, which the 0x3 mask in
                // executeBindings accepts.
                mDirtyFlags = 0x2L;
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
        if (20 == variableId) {
            setSkuDetails((SkuDetails) variable);
        }
        else {
            // Any other id stores nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSkuDetails(@Nullable SkuDetails SkuDetails) {
        this.mSkuDetails = SkuDetails;
        synchronized(this) {
            // ORed in so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public SkuDetails getSkuDetails() {
        return mSkuDetails;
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
            // Copy and clear happen under one lock, so a setSkuDetails during the pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        SkuDetails skuDetails = mSkuDetails;
        String skuDetailsTitle = null;
        String skuDetailsPrice = null;
        String skuDetailsDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null skuDetails all three strings stay null, and all three views get null
                // text.
                if (skuDetails != null) {
                    skuDetailsTitle = skuDetails.getTitle();
                    skuDetailsPrice = skuDetails.getPrice();
                    skuDetailsDescription = skuDetails.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvShopItemContent, skuDetailsDescription);
            TextViewBindingAdapter.setText(this.tvShopItemPrice, skuDetailsPrice);
            TextViewBindingAdapter.setText(this.tvShopItemTitle, skuDetailsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skuDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
