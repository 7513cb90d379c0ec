/*
 * Binds a list of SkuDetails as shop rows and diffs them by sku, so a new list from the billing
 * query only rebinds rows whose details changed. Row state lives outside the rows in
 * RemoveAdViewModel, with expansion keyed by adapter position and ownership keyed by sku, so it
 * outlives view recycling. markPurchased only writes the view model, and a row shows the bought
 * state the next time it is bound.
 */
package hbs.com.timetablescreen.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.ItemShopContentBinding
import hbs.com.timetablescreen.ui.shop.removead.RemoveAdViewModel

/**
 * Shop items with their price and a buy button; tapping a row shows or hides its description.
 * Owned items (marked through [markPurchased]) show as bought and cannot be bought again.
 */
class ShopItemAdapter(
    private val viewModel: RemoveAdViewModel,
    private val onBuy: (SkuDetails) -> Unit
) : ListAdapter<SkuDetails, ShopItemAdapter.ShopItemViewHolder>(SkuDetailsDiff) {

    class ShopItemViewHolder(val binding: ItemShopContentBinding) : RecyclerView.ViewHolder(binding.root)

    fun markPurchased(sku: String) {
        viewModel.setPurchased(sku, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
        val binding: ItemShopContentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_shop_content, parent, false
        )
        return ShopItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopItemViewHolder, position: Int) {
        val skuDetails = getItem(position)
        val binding = holder.binding
        binding.skuDetails = skuDetails
        // Applies the skuDetails variable now rather than on the next frame, so a recycled row
        // never shows the previous item's text.
        binding.executePendingBindings()

        binding.tvShopItemContent.visibility =
            if (viewModel.isExpanded(position)) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // The position is read at tap time because the bind-time position goes stale when rows
            // move; NO_POSITION means the row is leaving the list.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            viewModel.setExpanded(pos, !viewModel.isExpanded(pos))
            // Rebinding the row is what applies the new visibility, which is set near the top of
            // onBindViewHolder.
            notifyItemChanged(pos)
        }

        val purchased = viewModel.isPurchased(skuDetails.sku)
        binding.btnShopItemBuy.isEnabled = !purchased
        binding.btnShopItemBuy.setText(
            if (purchased) R.string.all_text_purchased else R.string.all_text_buy
        )
        binding.btnShopItemBuy.setOnClickListener { onBuy(skuDetails) }
    }

    private object SkuDetailsDiff : DiffUtil.ItemCallback<SkuDetails>() {
        override fun areItemsTheSame(oldItem: SkuDetails, newItem: SkuDetails): Boolean =
            oldItem.sku == newItem.sku

        override fun areContentsTheSame(oldItem: SkuDetails, newItem: SkuDetails): Boolean =
            oldItem.originalJson == newItem.originalJson
    }
}
