/*
 * An index-based mutable iterator: subclasses supply elementAt and removeAt, while this class
 * tracks the position, the remaining size and whether remove is allowed.
 */
package util.deque

import java.util.NoSuchElementException

abstract class RemovableIterator<T>(private var size: Int) : Iterator<T>,
    MutableIterator<T> {
    private var pos = 0
    private var allowRemove = false
    protected abstract fun elementAt(index: Int): T
    protected abstract fun removeAt(index: Int)
    override operator fun hasNext(): Boolean {
        return pos < size
    }

    override operator fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val element = elementAt(pos)
        pos++
        allowRemove = true
        return element
    }

    override fun remove() {
        if (!allowRemove) {
            throw IllegalStateException("Call next() before removing an element.")
        }
        // Steps back so the following next() reads the same index again, which fits a removeAt
        // that shifts later elements down.
        removeAt(--pos)
        size--
        allowRemove = false
    }
}
