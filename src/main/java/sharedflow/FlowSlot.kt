package sharedflow

import kotlin.coroutines.Continuation

/**
 * Abstract slot implementation for [AbstractSharedFlow].
 */
abstract class FlowSlot<F> {
    /**
     * Allocate this slot. Called under the lock of the [AbstractSharedFlow];
     * returns whether the slot was free and is now allocated.
     */
    abstract fun tryAllocate(flow: F): Boolean

    /**
     * Free this slot. Called under the lock of the [AbstractSharedFlow]. Returns an array of
     * waiting continuations that are resumed by the caller **after** the lock of
     * the [AbstractSharedFlow] is released.
     */
    abstract fun collectContinuations(flow: F): Array<Continuation<Unit>?>
}
