// Stand-in for androidx.recyclerview:recyclerview-selection (not served): SelectionTracker and its
// Builder. A tap on an item toggles its key; single-select predicates clear the previous key first.
package androidx.recyclerview.selection

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SelectionTracker<K> private constructor(
    private val recyclerView: RecyclerView,
    private val keyProvider: ItemKeyProvider<K>,
    private val detailsLookup: ItemDetailsLookup<K>,
    private val predicate: SelectionPredicate<K>
) {

    val selection: Selection<K> = Selection()
    private val observers = ArrayList<SelectionObserver<K>>()

    fun addObserver(observer: SelectionObserver<K>) {
        observers.add(observer)
    }

    fun hasSelection(): Boolean = !selection.isEmpty()

    fun isSelected(key: K?): Boolean = key != null && selection.contains(key)

    fun select(key: K): Boolean {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) return false
        if (!predicate.canSelectMultiple()) {
            selection.keys.toList().forEach { setState(it, false) }
        }
        setState(key, true)
        notifySelectionChanged()
        return true
    }

    fun deselect(key: K): Boolean {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) return false
        setState(key, false)
        notifySelectionChanged()
        return true
    }

    fun clearSelection(): Boolean {
        if (selection.isEmpty()) return false
        selection.keys.toList().forEach { setState(it, false) }
        notifySelectionChanged()
        return true
    }

    private fun setState(key: K, selected: Boolean) {
        if (selected) selection.keys.add(key) else selection.keys.remove(key)
        val position = keyProvider.getPosition(key)
        if (position != RecyclerView.NO_POSITION) {
            // The change is notified without a payload, whereas the library passes
            // SelectionTracker.SELECTION_CHANGED_MARKER, so a bind that checks for that payload
            // never sees it here.
            recyclerView.adapter?.notifyItemChanged(position)
        }
        observers.forEach { it.onItemStateChanged(key, selected) }
    }

    private fun notifySelectionChanged() {
        observers.forEach { it.onSelectionChanged() }
    }

    private fun onSingleTap(e: MotionEvent): Boolean {
        val details = detailsLookup.getItemDetails(e) ?: return false
        val key = details.getSelectionKey() ?: return false
        if (isSelected(key)) {
            return deselect(key)
        }
        if (hasSelection() || details.inSelectionHotspot(e)) {
            return select(key)
        }
        return false
    }

    private fun attach() {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = onSingleTap(e)
            override fun onLongPress(e: MotionEvent) {
                val key = detailsLookup.getItemDetails(e)?.getSelectionKey() ?: return
                select(key)
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                return false
            }
        })
    }

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
        open fun onSelectionChanged() {}
    }

    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
        abstract fun canSelectMultiple(): Boolean
    }

    /**
     * selectionId and storage are stored but never used, so the selection is not saved or restored
     * with instance state; the library's tracker uses them for onSaveInstanceState and
     * onRestoreInstanceState.
     */
    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>
    ) {
        private var predicate: SelectionPredicate<K> = object : SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean): Boolean = true
            override fun canSelectMultiple(): Boolean = true
        }

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> = apply {
            this.predicate = predicate
        }

        fun build(): SelectionTracker<K> =
            SelectionTracker(recyclerView, keyProvider, detailsLookup, predicate).apply { attach() }
    }
}
