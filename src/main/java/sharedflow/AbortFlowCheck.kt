@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sharedflow

import kotlinx.coroutines.flow.internal.AbortFlowException

internal object AbortFlowCheck {
    // Rethrows the exception unless it belongs to the given owner (compared by identity).
    @JvmStatic
    fun checkOwnership(e: AbortFlowException, owner: Any) {
        // Comparing by identity keeps one owner from swallowing another owner's abort.
        if (e.owner !== owner) throw e
    }
}
