// Stand-in for androidx.recyclerview:recyclerview-selection (not served): ItemDetailsLookup.
package androidx.recyclerview.selection

import android.view.MotionEvent

/**
 * Finds the item under a touch event, so the tracker knows which key a tap belongs to.
 */
abstract class ItemDetailsLookup<K> {

    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int
        abstract fun getSelectionKey(): K?

        /**
         * A tap inside the hotspot selects the item even while nothing is selected yet.
         */
        open fun inSelectionHotspot(e: MotionEvent): Boolean = false
    }
}
