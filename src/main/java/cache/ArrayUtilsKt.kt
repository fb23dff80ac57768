/*
 * Holds shared empty arrays, binary searches over a sorted prefix of an int or long array, and
 * size rounding that picks capacities of the form (1 shl i) - 12.
 */
package cache

internal val EMPTY_LONG_ARRAY: LongArray = LongArray(0)
internal val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(0)
internal val EMPTY_INT_ARRAY: IntArray = IntArray(0)


// binarySearch
internal fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    // Searches the first size elements, which must be ascending. A match returns its index, and a
    // miss returns the inverted insertion point. For example, searching [1,3,5] for 4 ends with
    // lower=2 and returns -3.
    var lower = 0
    var upper = size - 1

    while (lower <= upper) {
        // The unsigned shift keeps the midpoint non-negative even if lower+upper overflows.
        val mid = (lower + upper) ushr 1
        val midVal = array[mid]

        if (midVal < value) {
            lower = mid + 1
        } else if (midVal > value) {
            upper = mid - 1
        } else {
            return mid
        }
    }

    return lower.inv()
}

// binarySearch
internal fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    // Same search over a LongArray. A negative result r means the insertion point is r.inv().
    var lower = 0
    var upper = size - 1

    while (lower <= upper) {
        val mid = (lower + upper) ushr 1
        val midVal = array[mid]

        if (midVal < value) {
            lower = mid + 1
        } else if (midVal > value) {
            upper = mid - 1
        } else {
            return mid
        }
    }

    return lower.inv()
}


internal fun areEqual(a: Any?, b: Any?): Boolean = a == b

/**
 * Returns the smallest value of the form (1 shl i) - 12, for i in 4..31,
 * that is not less than [size].
 */
internal fun roundUpSize(size: Int): Int {
    // For example, size 100 fails at i=4, 5 and 6, then i=7 gives 128-12=116, which is returned.
    for (i in 4..31) {
        if (size <= (1 shl i) - 12) {
            return (1 shl i) - 12
        }
    }
    // Size is too large, return it unchanged
    return size
}

internal fun roundUpIntSize(size: Int) : Int {
    // Rounds in bytes, then converts back to elements. For example, 10 ints give 40 bytes, which
    // round to 52, so the result is 13.
    return roundUpSize(size * 4) / 4
}

internal fun roundUpLongSize(size: Int) : Int {
    return roundUpSize(size * 8) / 8
}
