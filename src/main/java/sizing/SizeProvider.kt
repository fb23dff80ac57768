/*
 * Function interface that measures a SizeSpec and returns the size as a Long.
 */
package sizing

import spec.SizeSpec

fun interface SizeProvider {
    fun measure(spec: SizeSpec): Long
}
