// Stand-in for androidx.recyclerview:recyclerview-selection (not served): StorageStrategy.
package androidx.recyclerview.selection

/**
 * Names the key type of a tracker. Selection is not saved across configuration changes here.
 */
class StorageStrategy<K> private constructor(val type: Class<K>) {
    companion object {
        fun createLongStorage(): StorageStrategy<Long> = StorageStrategy(Long::class.javaObjectType)
    }
}
