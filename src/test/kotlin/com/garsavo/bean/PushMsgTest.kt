package com.garsavo.bean

import org.junit.Assert.assertEquals
import org.junit.Test

class PushMsgTest {

    @Test
    fun notifyIdParsesTheNumericIdAndFallsBackOtherwise() {
        val msg = PushMsg()
        assertEquals(42, msg.toInt("42"))
        // Text that is not a number, and empty text, give the default.
        assertEquals(7, msg.toInt("abc", 7))
        assertEquals(7, msg.toInt("", 7))

        msg.notify_id = "1234"
        assertEquals(1234, msg.notifyIdWithId)
    }
}
