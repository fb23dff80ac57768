/*
 * Defines distinct marker symbols that are compared by identity and cannot be confused with real
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sharedflow

import kotlinx.coroutines.internal.Symbol

internal object FlowMarkers {
    @JvmField
    val NULL = Symbol("NULL")

    @JvmField
    val UNINITIALIZED = Symbol("UNINITIALIZED")

    @JvmField
    val DONE = Symbol("DONE")
}
