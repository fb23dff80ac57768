package util.deque

import S.b_2
import java.util.ConcurrentModificationException

internal fun <E> b_2<E>.resize(capacity: Int) {
    // Both arrays are replaced with empty ones of the new capacity; existing contents are not
    // copied here.
    m(IntArray(capacity))
    k(arrayOfNulls<Any>(capacity))
}

internal fun <E> b_2<E>.binarySearch(hash: Int): Int {
    try {
        // An index error here is reported as a concurrent modification.
        return T.a_2.a(e(), i(), hash)
    } catch (e: IndexOutOfBoundsException) {
        // We're concurrently modifying the collection.
        throw ConcurrentModificationException()
    }
}

private fun <E> b_2<E>.indexOfElement(element: Any?, hash: Int): Int {
    val count = i()
    var i: Int
    if (count == 0) {
        return -1
    }
    val index = binarySearch(hash)

    // If the hash value was not found, return early.
    if (index < 0) {
        return index
    }

    // Short circuit for perfect match.
    if (element == c()[index]) {
        return index
    }

    // Contains a hash collision, search both directions.
    var end = index + 1
    while (end < count && e()[end] == hash) {
        if (element == c()[end]) {
            return end
        }
        end++
    }

    i = index - 1
    while (i >= 0 && e()[i] == hash) {
        if (element == c()[i]) {
            return i
        }
        i--
    }

    // Equivalent to -(end + 1).
    return end.inv()
}

/**
 * Null is looked up under hash 0.
 */
fun <E> b_2<E>.indexOfNull() = indexOfElement(null, 0)
