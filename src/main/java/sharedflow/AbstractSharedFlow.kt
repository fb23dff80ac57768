package sharedflow

import kotlin.coroutines.resume

internal abstract class AbstractSharedFlow<S : FlowSlot<*>> {
    var slots: Array<S?>? = null // not allocated until the first slot is requested
        private set
    var nCollectors: Int = 0 // number of allocated (subscribed) subscribers
        private set
    private var nextIndex: Int = 0 // oracle for the next free slot index

    abstract fun createSlot(): S?
    abstract fun createSlotArray(size: Int): Array<S?>

    fun allocateSlot(): S? {
        // Actually create slot under lock
        val slot = synchronized(this) {
            // The array starts at size 2 and doubles once every slot is taken, e.g. 2, 4, 8. So
            // the scan below always has a free slot to find.
            val slots = when (val curSlots = slots) {
                null -> createSlotArray(2).also { slots = it }
                else -> if (nCollectors >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also { slots = it } else curSlots
            }
            // The scan starts at the last hint and wraps to 0 at the end. It creates missing slots
            // lazily as it passes them.
            var index = nextIndex
            var slot: S?
            while (true) {
                slot = slots[index]
                if (slot == null) {
                    slot = createSlot()
                    slots[index] = slot
                }
                index++
                if (index >= slots.size) index = 0 // wrap around
                @Suppress("UNCHECKED_CAST")
                if ((slot as FlowSlot<Any>).tryAllocate(this)) break // break when found and allocated free slot
            }
            nextIndex = index // update nextIndex oracle
            nCollectors++ // number of allocated slots
            slot
        }
        return slot
    }

    /**
     * Continuations are resumed outside the lock, so resumed code never runs while this lock is
     * held.
     */
    fun freeSlot(slot: S) {
        // Release slot under lock
        val resumes = synchronized(this) {
            nCollectors-- // number of allocated slots
            if (nCollectors == 0) nextIndex = 0 // reset nextIndex oracle when there are no more collectors
            @Suppress("UNCHECKED_CAST")
            (slot as FlowSlot<Any>).collectContinuations(this)
        }
        // resume the returned continuations outside the lock
        for (cont in resumes) cont?.resume(Unit)
    }
}
