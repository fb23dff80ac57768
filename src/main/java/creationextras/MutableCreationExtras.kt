package creationextras

/**
 * [CreationExtras] whose values can be changed before creating a view model:
 * ```kotlin
 * val extras = MutableCreationExtras().apply {
 *     set(key, value)
 *     set(key2, value2)
 * }
 * ```
 */
class MutableCreationExtras(initialExtras: Map<CreationExtras.Key<*>, Any?>) : CreationExtras() {
    /**
     * Constructs [MutableCreationExtras] with all values taken from given [CreationExtras],
     * empty by default. Provided values can be overridden using [set].
     */
    constructor(initialExtras: CreationExtras = CreationExtras.Empty) : this(initialExtras.extras)

    init {
        // Entries are copied, so later changes to either map don't reach the other.
        extras.putAll(initialExtras)
    }

    /**
     * Returns a value by key, or `null`
     * @param key The key of the element to get
     */
    override operator fun <T> get(key: Key<T>): T? {
        // Unchecked: only the key's type parameter guards the value type, so a mismatch fails
        // where the value is used.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    /**
     * Sets a new [value] for the [key]
     * @param key The key of the element to set
     */
    operator fun <T> set(key: Key<T>, value: T) {
        // Replaces any value already held for the key.
        extras[key] = value
    }
}
