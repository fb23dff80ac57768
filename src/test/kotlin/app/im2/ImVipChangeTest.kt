/*
 * Passes two VIP_CHANGE messages through the IM custom-message listener in turn: first is_vip 1
 * with should_pop "0", then is_vip 0 with "1". After each one it drains the main looper and checks
 * both the stored current user and the events a bus subscriber caught. The stub server is started
 * inside the test because signIn needs it.
 */
package app.im2

import android.os.Looper
import com.core.common.bean.member.VipInfo
import com.core.common.bean.msg.MsgContent
import com.core.common.event.EventVipChange
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.garsavo.event.EventVipExperience
import eventbus.EventBusHelper
import msgtype.CustomMsgType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import user.UserManager

/**
 * A VIP change pushed over the IM: the signed-in member's stored VIP state follows it, and the
 * experience popup is asked for only when the message says should_pop "1".
 */
@RunWith(RobolectricTestRunner::class)
class ImVipChangeTest {

    /**
     * Keeps VIP change events and experience popup requests in separate lists, filled on the
     * posting thread.
     */
    class VipSubscriber {
        val changes = mutableListOf<EventVipChange>()
        val popups = mutableListOf<EventVipExperience>()

        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onChange(event: EventVipChange) { changes += event }

        @Subscribe(threadMode = ThreadMode.POSTING)
        fun onPopup(event: EventVipExperience) { popups += event }
    }

    /**
     * Builds a custom message whose content carries only VIP info with the given is_vip and the
     * should_pop string. For example, vipChange(1, "0") means VIP on, no popup.
     */
    private fun vipChange(isVip: Int, pop: String) = IMMsg<IMCustomMsg>().apply {
        type = IMMsg.MessageType.CUSTOM
        customMsg = IMCustomMsg(CustomMsgType.VIP_CHANGE).apply {
            msg_content = MsgContent().apply { setVip_info(VipInfo(is_vip = isVip)); setShould_pop(pop) }
        }
    }

    @Test
    fun vipChangeIsStoredAndPopsOnlyWhenAsked() {
        StubServer.start()
        signIn("im-vip-change")
        val subscriber = VipSubscriber()
        EventBusHelper.register(subscriber)
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(vipChange(1, "0")))
        shadowOf(Looper.getMainLooper()).idle()
        // Read back from UserManager rather than from the event, which shows the change was stored
        // and not just broadcast.
        assertEquals(1, UserManager.getCurrentUser().vip_info?.is_vip)
        assertEquals(1, subscriber.changes.size)
        assertEquals(0, subscriber.popups.size)

        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(vipChange(0, "1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, UserManager.getCurrentUser().vip_info?.is_vip)
        // The popup list is cumulative, and the first message added nothing to it, so exactly one
        // request means the "1" message alone asked for it.
        assertEquals(1, subscriber.popups.size)
        EventBusHelper.unregister(subscriber)
    }
}
