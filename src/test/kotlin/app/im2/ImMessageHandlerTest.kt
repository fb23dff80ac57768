/*
 * Builds one LOVE_ROOM_VIDEO_POP custom message and passes it twice, in one batch, to the IM
 * custom-message listener. A subscriber registered on the event bus counts the EventVideoPop
 * events that result. The report for the suppressed pop is found among StubServer.dump()'s
 * recorded events, matched by a path ending in love_room/match_pop.
 */
package app.im2

import android.os.Looper
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.garsavo.event.EventVideoPop
import eventbus.EventBusHelper
import msgtype.CustomMsgType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Custom IM messages: a video pop is shown once; the same pop delivered again is not shown and is
 * reported to the server as not shown (status 2, reason time_limit).
 */
@RunWith(RobolectricTestRunner::class)
class ImMessageHandlerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Handles events on the posting thread, so each pop is in the list as soon as the post
     * returns.
     */
    class PopSubscriber {
        val pops = mutableListOf<EventVideoPop>()

        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onPop(event: EventVideoPop) {
            pops += event
        }
    }

    @Test
    fun repeatedVideoPopIsReportedNotShown() {
        signIn("im-video-pop")
        val subscriber = PopSubscriber()
        EventBusHelper.register(subscriber)
        val pop = IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.LOVE_ROOM_VIDEO_POP).apply {
                timestamp = System.currentTimeMillis()
                love_invite_member = InviteMember().apply { id = "anchor-9"; member_id = "anchor-9" }
                msg_content = MsgContent().apply { setPop_id("91") }
            }
        }
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(pop, pop))
        // Drains the main looper so anything the handler queued there reaches the subscriber
        // before the count.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, subscriber.pops.size)

        // Re-reads the whole dump on every call, because the report is sent asynchronously. It
        // yields null until a matching event exists, and only the first match.
        fun report() = StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }
            .firstOrNull { it.get("path").asString.endsWith("love_room/match_pop") }?.getAsJsonObject("detail")
        waitFor { report() != null }
        assertEquals("anchor-9", report()!!.get("target_id").asString)
        assertEquals("2", report()!!.get("status").asString)
        assertEquals("time_limit", report()!!.get("reason").asString)
        // The event bus is shared by the whole process, so the subscriber is removed once the
        // checks pass.
        EventBusHelper.unregister(subscriber)
    }
}
