/*
 * A growable FIFO of ints held in a circular array whose length is a power of two, so indexes wrap
 * with "and mask". head is the first element and tail the next free slot. head equal to tail
 * always means empty, because addLast grows the array as soon as the queue fills.
 */
package util.deque

class IntRingQueue @JvmOverloads constructor(capacity: Int = 8) {
    var elements: IntArray
    var head: Int = 0
    var tail: Int = 0
    var mask: Int = 0



    init {
        if (capacity < 1) {
            throw IllegalArgumentException("capacity must be >= 1")
        }
        if (capacity > 1 shl 30) {
            throw IllegalArgumentException("capacity must be <= 2^30")
        }

        var realCapacity = capacity
        if (Integer.bitCount(realCapacity) != 1) {
            // Rounds up to the next power of two: 5 gives highestOneBit(4) shl 1 = 8, so mask is
            // 7.
            realCapacity = Integer.highestOneBit(realCapacity - 1) shl 1
        }
        mask = realCapacity - 1
        elements = IntArray(realCapacity)

    }

    fun addLast(element: Int) {
        elements[tail] = element
        tail = (tail + 1) and mask
        if (tail == head) {
            grow()
        }
    }

    fun clear() {
        tail = head
    }

    private fun grow() {
        val oldCapacity: Int = elements.size
        val r: Int = oldCapacity - head
        val newCapacity = oldCapacity shl 1
        if (newCapacity < 0) {
            throw RuntimeException("Max array capacity exceeded")
        }
        val newElements = IntArray(newCapacity)
        // Unrolls the wrapped contents in order. With capacity 4 and head 2, slots 2..3 move to
        // 0..1 and slots 0..1 move to 2..3.
        elements.copyInto(newElements, 0, head, oldCapacity)
        elements.copyInto(newElements, r, 0, head)
        elements = newElements
        head = 0
        tail = oldCapacity
        mask = newCapacity - 1
    }

    fun isEmpty(): Boolean = head == tail

    fun removeFirst(): Int {
        if (head == tail) {
            throw ArrayIndexOutOfBoundsException()
        }
        val x: Int = elements[head]
        head = (head + 1) and mask
        return x
    }
}
