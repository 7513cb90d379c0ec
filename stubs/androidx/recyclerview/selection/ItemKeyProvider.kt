// Stand-in for androidx.recyclerview:recyclerview-selection (not served): ItemKeyProvider.
package androidx.recyclerview.selection

/**
 * Maps adapter positions to selection keys and back.
 */
abstract class ItemKeyProvider<K> {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int
}
