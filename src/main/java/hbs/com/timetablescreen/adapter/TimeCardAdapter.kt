/*
 * Feeds a RecyclerView from one ArrayList of TimeTableItem held by reference, so getItemCount and
 * binding always read the list as its owner currently has it. getItemViewType turns each item's
 * enum into an int, onCreateViewHolder picks a row layout and holder class from that int, and
 * onBindViewHolder acts on the holder's own type: a card gets a fresh TimeCardItemObservable set
 * as its binding variable, and an ad row asks the AdManager for an ad.
 */
package hbs.com.timetablescreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import hbs.com.timetablescreen.R
import hbs.com.timetablescreen.databinding.DistanceBinding
import hbs.com.timetablescreen.databinding.TimetableItemBinding
import hbs.com.timetablescreen.k.TimeCardItemObservable
import hbs.com.timetablescreen.model.TimeTableItem
import hbs.com.timetablescreen.utils.AdManager
import hbs.com.timetablescreen.utils.AppConstants

/**
 * Shows timetable cards and ad slots from a single list; each item's viewType enum picks the row
 * layout by its ordinal.
 */
class TimeCardAdapter(
    mContext: Context,
    arrayList: ArrayList<TimeTableItem>,
    adRequestManager: AdManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context
    private val arrayList: ArrayList<TimeTableItem>
    private val adRequestManager: AdManager

    /**
     * Keeps the binding so onBindViewHolder can set the card variable on it.
     */
    class CardViewHolder(val binding: TimetableItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The binding is not kept; onBindViewHolder binds nothing to these rows.
     */
    class BackgroundViewHolder(binding: DistanceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the plain inflated ad row; the AdView inside is found at bind time.
     */
    class AdViewHolder(val mainAdView: View) : RecyclerView.ViewHolder(mainAdView)

    init {
        context = mContext
        this.arrayList = arrayList
        this.adRequestManager = adRequestManager
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Types other than CARD and AD fall back to 0. This matches a real type only if CARD_TYPE's
     * ordinal is 0, so BACKGROUND_TYPE is never returned here.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        // A position past the list's end throws IndexOutOfBoundsException.
        val item = arrayList[position]
        when (item.viewType) {
            AppConstants.ViewType.CARD_TYPE -> viewType =
                AppConstants.ViewType.CARD_TYPE.ordinal
            AppConstants.ViewType.AD_VIEW_TYPE -> viewType =
                AppConstants.ViewType.AD_VIEW_TYPE.ordinal
            else -> {}
        }
        return viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The holder's type picks the cast, so it must match the holder class onCreateViewHolder
        // made for that type; CARD_TYPE.ordinal always gets a CardViewHolder there.
        if (holder.itemViewType == AppConstants.ViewType.CARD_TYPE.ordinal) {
            val cardHolder = holder as CardViewHolder
            val item = arrayList[position]
            // The observable gets the whole list and the position, so the card can reach its
            // neighbouring items.
            val timeCardItemObservable =
                TimeCardItemObservable(context, item, cardHolder.binding, arrayList, position)
            // 24 is the data binding variable id of the card observable
            cardHolder.binding.setVariable(24, timeCardItemObservable)
            // Runs after setVariable, so the observable is already on the binding when it receives
            // the item; a fresh observable per bind means a recycled card keeps nothing from its
            // previous item.
            timeCardItemObservable.bindCard(item)
        } else if (holder.itemViewType == AppConstants.ViewType.AD_VIEW_TYPE.ordinal) {
            val adViewHolder = holder as AdViewHolder
            val view = adViewHolder.mainAdView.findViewById<AdView>(R.id.adView)
            // Loads an ad each time the row is bound, including when a recycled ad row scrolls
            // back into view.
            adRequestManager.loadAd(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when {
            // Compares against the same ordinals getItemViewType returns, so both must keep using
            // ordinal.
            viewType == AppConstants.ViewType.CARD_TYPE.ordinal -> {
                val binding = DataBindingUtil.inflate<TimetableItemBinding>(
                    LayoutInflater.from(context), R.layout.sort_time_card_item, parent, false
                )
                viewHolder = CardViewHolder(binding)
            }
            viewType == AppConstants.ViewType.BACKGROUND_TYPE.ordinal -> {
                val binding2 = DataBindingUtil.inflate<DistanceBinding>(
                    LayoutInflater.from(context), R.layout.sort_time_background_item, parent, false
                )
                viewHolder = BackgroundViewHolder(binding2)
            }
            viewType == AppConstants.ViewType.AD_VIEW_TYPE.ordinal -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.admon_recycler_item, parent, false)
                viewHolder = AdViewHolder(view)
            }
            else -> {
                // A type that matches no branch still gets a card row, but onBindViewHolder then
                // matches neither branch and leaves it unbound.
                val binding3 = DataBindingUtil.inflate<TimetableItemBinding>(
                    LayoutInflater.from(context), R.layout.sort_time_card_item, parent, false
                )
                viewHolder = CardViewHolder(binding3)
            }
        }
        // Every branch assigns viewHolder, so the nullable local is never null when returned.
        return viewHolder
    }
}
