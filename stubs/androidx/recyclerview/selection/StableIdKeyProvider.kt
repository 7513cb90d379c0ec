// Stand-in for androidx.recyclerview:recyclerview-selection (not served): StableIdKeyProvider.
package androidx.recyclerview.selection

import androidx.recyclerview.widget.RecyclerView

/**
 * Uses the adapter's stable ids as keys; the adapter must report stable ids.
 */
class StableIdKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<Long>() {

    /**
     * Every adapter position gets a key here, whereas the library's provider keys only rows that
     * are currently attached.
     */
    override fun getKey(position: Int): Long? {
        val adapter = recyclerView.adapter ?: return null
        if (position < 0 || position >= adapter.itemCount) return null
        return adapter.getItemId(position)
    }

    override fun getPosition(key: Long): Int {
        val adapter = recyclerView.adapter ?: return RecyclerView.NO_POSITION
        for (position in 0 until adapter.itemCount) {
            if (adapter.getItemId(position) == key) return position
        }
        return RecyclerView.NO_POSITION
    }
}
