/*
 * Exposes the keys of a MapBuilder as a mutable set whose removals and clear go straight to the
 * backing map, while adding keys is refused.
 */
package collections.views

internal class KeySetView<E>(val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int
        get() = backing.size

    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun remove(element: E): Boolean = backing.removeKey(element)

    /**
     * Checks mutability first, so a read-only map throws even when the argument is empty and the
     * inherited loop would change nothing.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
