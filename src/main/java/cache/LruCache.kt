/*
 * Keeps entries in a LinkedHashMap in access order, so get and put move a key to the end and
 * entries iterate from least to most recently used.
 */
package cache

internal class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    private val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    fun get(key: K) : V? = map[key]

    fun entries() = map.entries

    val isEmpty: Boolean get() = map.isEmpty()

    fun put(key: K, value: V) : V? = map.put(key, value)

    fun remove(key: K) : V? = map.remove(key)
}
