/*
 * Wraps a LinkedHashMap so that each mutating entry point calls checkIsMutable first. Once
 * makeReadOnly sets the flag, put, remove, clear, the key and value helpers, and remove on the
 * guarded iterators all throw. Reads go straight to the inner map. The companion keeps one frozen
 * empty instance, and empty() casts it to any key type.
 */
package collections.views

import java.io.Serializable

/**
 * An insertion-ordered map that can be frozen: after makeReadOnly every change throws
 * UnsupportedOperationException. The set and collection views above read and change it directly.
 */
internal class MapBuilder<K, V> : AbstractMutableMap<K, V>(), Serializable {
    private val map = LinkedHashMap<K, V>()
    private var isReadOnly = false

    override val size: Int
        get() = map.size

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun get(key: K): V? = map[key]

    override fun put(key: K, value: V): V? {
        checkIsMutable()
        return map.put(key, value)
    }

    override fun remove(key: K): V? {
        checkIsMutable()
        return map.remove(key)
    }

    override fun clear() {
        checkIsMutable()
        map.clear()
    }

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    fun makeReadOnly(): Map<K, V> {
        checkIsMutable()
        isReadOnly = true
        // Returns this same object, not a copy. A second call throws, because the check runs
        // before the flag is set.
        return this
    }

    /**
     * Adds the key with a null value. Returns its index when it was added, or -1 when it was
     * already there.
     */
    @Suppress("UNCHECKED_CAST")
    fun addKey(key: K): Int {
        checkIsMutable()
        if (map.containsKey(key)) return -1
        // The key is stored with a null value. The index is the new key's place in insertion
        // order: adding a third key to a two-entry map returns 2.
        map[key] = null as V
        return map.size - 1
    }

    fun removeKey(key: K): Boolean {
        checkIsMutable()
        if (!map.containsKey(key)) return false
        map.remove(key)
        return true
    }

    fun removeValue(value: V): Boolean {
        checkIsMutable()
        // Only the first match in insertion order is removed, and later entries with an equal
        // value stay.
        val iterator = map.values.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == value) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    fun keysIterator(): MutableIterator<K> = guarded(map.keys.iterator())

    fun valuesIterator(): MutableIterator<V> = guarded(map.values.iterator())

    /**
     * Reading through the wrapper still works after freezing; only remove is refused.
     */
    private fun <T> guarded(iterator: MutableIterator<T>) = object : MutableIterator<T> {
        override fun hasNext() = iterator.hasNext()
        override fun next() = iterator.next()
        override fun remove() {
            checkIsMutable()
            iterator.remove()
        }
    }

    companion object {
        /**
         * The flag is set directly, so this shared instance is frozen from the moment it is
         * created.
         */
        private val Empty = MapBuilder<Nothing, Nothing>().also { it.isReadOnly = true }

        @Suppress("UNCHECKED_CAST")
        fun <K> empty(): MapBuilder<K, Nothing> = Empty as MapBuilder<K, Nothing>
    }
}
