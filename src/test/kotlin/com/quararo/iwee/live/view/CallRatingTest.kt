package com.quararo.iwee.live.view

import android.view.View
import app.im.ImInitializer
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.member.ui.dialog.EvaluationGuideDialog
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * Rating a call: after an ended call the server's IM reminder (APP_REVIEW_REMIND) reaches the home, which asks the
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
        val activity = openHome()
        var room: VideoRoom? = null
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, anchorId) { _, r, _ -> room = r }
        waitFor { room != null }
        val liveId = room!!.live_id
        fun anchorCalls(step: String) = callServer(anchor.get("token").asString, "live/v1/love_room/${step}live_id=$liveId", "{}")
        // The anchor answers (the app's IM link opens only after that, so its call page stays shut) and ends the call:
        // the server reminds the caller to rate it over IM (APP_REVIEW_REMIND).
        anchorCalls("operation?action=0&")
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        anchorCalls("hang_up?")
        waitFor { activity.supportFragmentManager.fragments.any { it is EvaluationGuideDialog && it.isVisible } }
        activity.supportFragmentManager.fragments.first { it is EvaluationGuideDialog }
            .requireView().findViewById<View>(com.zaldanor.R.id.grid_image_5).performClick()
        waitFor { StubServer.dump().getAsJsonObject("calls").getAsJsonObject(liveId).get("stars_$me")?.asInt == 5 }
    }
}
