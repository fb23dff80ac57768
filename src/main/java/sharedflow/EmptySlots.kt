/*
 * Holds one shared zero-length array of nullable continuations for reuse.
 */
package sharedflow

import kotlin.coroutines.Continuation

object EmptySlots {
    @JvmField
    val EMPTY_SLOTS = arrayOfNulls<Continuation<Unit>?>(0)
}
