package com.quararo.iwee.live.view

import android.view.View
import app.im2.ImMessageHandler
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.member.ui.dialog.EvaluationGuideDialog
import msgtype.CustomMsgType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * Rating a call: after an ended call the server's IM reminder reaches the home, which asks the
 * server whether this call wants a rating and shows the star dialog; a tap on a star submits the
 * rating (live/v1/evaluation/submit).
 */
@RunWith(RobolectricTestRunner::class)
class CallRatingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun reminderAfterACallSubmitsTheStars() {
        val anchor = deviceAuth("live-rating-anchor")
        val anchorId = anchor.get("member_id").asString
        val me = signIn("live-rating-user")
        var room: VideoRoom? = null
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, anchorId) { _, r, _ -> room = r }
        waitFor { room != null }
        val liveId = room!!.live_id
        // The anchor answers and then ends the call.
        for (step in listOf("operation?action=0&", "hang_up?"))
            OkHttpClient().newCall(Request.Builder()
                .url(StubServer.url() + "live/v1/love_room/${step}live_id=$liveId&token=" + anchor.get("token").asString)
                .post(ByteArray(0).toRequestBody()).build()).execute().close()
        val activity = openHome()

        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.APP_REVIEW_REMIND).apply {
                timestamp = System.currentTimeMillis()
                msg_content = MsgContent().apply { live_id = liveId; target = Member().apply { id = anchorId } }
            }
        }))
        waitFor { activity.supportFragmentManager.fragments.any { it is EvaluationGuideDialog && it.isVisible } }
        activity.supportFragmentManager.fragments.first { it is EvaluationGuideDialog }
            .requireView().findViewById<View>(com.zaldanor.R.id.grid_image_5).performClick()
        waitFor { StubServer.dump().getAsJsonObject("calls").getAsJsonObject(liveId).get("stars_$me")?.asInt == 5 }
    }
}
