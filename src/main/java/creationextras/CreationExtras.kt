package creationextras

/**
 * Extras handed to a view model factory while creating a view model.
 */
abstract class CreationExtras {

    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Key for indexing [CreationExtras] elements
     */
    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    override fun equals(other: Any?): Boolean {
        // Only map contents count, so instances of different subclasses with equal entries are
        // equal.
        return other is CreationExtras && extras == other.extras
    }

    override fun hashCode(): Int {
        return extras.hashCode()
    }

    override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    /**
     * Empty version of [CreationExtras]
     */
    object Empty : CreationExtras() {
        /**
         * Nothing is ever stored here, so every key gives null.
         */
        override fun <T> get(key: Key<T>): T? = null
    }

    companion object
}
