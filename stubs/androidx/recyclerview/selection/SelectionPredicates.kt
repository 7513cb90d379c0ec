// Stand-in for androidx.recyclerview:recyclerview-selection (not served): SelectionPredicates.
package androidx.recyclerview.selection

object SelectionPredicates {

    /**
     * Any key may be selected, but only one at a time.
     */
    fun <K> createSelectSingleAnything(): SelectionTracker.SelectionPredicate<K> =
        object : SelectionTracker.SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean): Boolean = true
            override fun canSelectMultiple(): Boolean = false
        }
}
