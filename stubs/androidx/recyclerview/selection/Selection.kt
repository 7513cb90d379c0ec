// Stand-in for androidx.recyclerview:recyclerview-selection (not served): Selection.
package androidx.recyclerview.selection

/**
 * The selected keys, in the order they were selected.
 */
class Selection<K> internal constructor() : Iterable<K> {
    internal val keys = LinkedHashSet<K>()

    override fun iterator(): Iterator<K> = keys.toList().iterator()
    fun contains(key: K): Boolean = keys.contains(key)
    fun size(): Int = keys.size
    fun isEmpty(): Boolean = keys.isEmpty()
}
