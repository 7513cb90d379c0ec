/*
 * Exposes the shop list's RecyclerView through a public final field. A subclass constructor fills
 * it once, after passing the binding component, root view and observed-field count up to
 * ViewDataBinding.
 */
package hbs.com.timetablescreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_shop_remove_ad layout: the list of shop items. It has no
 * variables.
 */
public abstract class ShopItemListBinding extends ViewDataBinding {
    /**
     * Final and assigned only in the constructor, so callers can keep the reference for the
     * binding's lifetime.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShopItemList;

    protected ShopItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvShopItemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvShopItemList = rvShopItemList;
    }
}
