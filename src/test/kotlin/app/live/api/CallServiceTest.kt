package app.live.api

import com.core.common.bean.live.VideoRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Request a call: a call to an anchor opens a love room on the backend; a call to a member who
 * does not exist is refused and reported with the server's code.
 */
@RunWith(RobolectricTestRunner::class)
class CallServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun callingAnAnchorOpensALoveRoom() {
        signIn("live-call-1")
        var result: Triple<Boolean, VideoRoom?, String?>? = null
        // 100001 is the first seed member, an online anchor.
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, "100001") { ok, room, code ->
            result = Triple(ok, room, code)
        }
        waitFor { result != null }

        assertTrue(result!!.first)
        assertNotNull(result!!.second?.live_id)
        assertEquals("success", result!!.third)
    }

    @Test
    fun callingAnUnknownMemberIsRefused() {
        signIn("live-call-2")
        var result: Triple<Boolean, VideoRoom?, String?>? = null
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, "999999") { ok, room, code ->
            result = Triple(ok, room, code)
        }
        waitFor { result != null }

        assertFalse(result!!.first)
        assertEquals("404", result!!.third)
    }
}
