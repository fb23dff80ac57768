/*
 * Implements a mutable set as a view over the keys of a MapBuilder and then freezes it with build.
 * Every read and write goes to the backing map, and bulk changes check mutability before the
 * inherited loop runs.
 */
package collections.views

import java.io.Serializable

internal class BuilderSet<E>(val backing: MapBuilder<E, *>) : AbstractMutableSet<E>(), Serializable {
    constructor() : this(MapBuilder<E, Any>())

    override val size: Int
        get() = backing.size

    /**
     * A negative result from addKey maps to false, so the set reports no change.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    /**
     * Returns a read only set of the content of this builder
     */
    fun build(): Set<E> {
        backing.makeReadOnly()
        // An empty builder hands back the shared EMPTY set, so all empty results are one instance,
        // and this builder's map is frozen either way.
        @Suppress("UNCHECKED_CAST")
        return if (size > 0) this else EMPTY as Set<E>
    }

    override fun clear() {
        backing.clear()
    }

    override operator fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun remove(element: E): Boolean = backing.removeKey(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    companion object {
        val EMPTY: BuilderSet<Any?> = BuilderSet<Any?>(MapBuilder.empty())
    }
}
