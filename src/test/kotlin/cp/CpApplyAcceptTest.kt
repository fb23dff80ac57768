package cp

import android.view.View
import android.widget.TextView
import app.im2.ImMessageHandler
import com.core.common.bean.member.Member
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.zaldanor.evbero.dialog.PartyCpBecomePlaymateDialog
import com.zaldanor.evbero.party.NorviTraFragment
import msgtype.CustomMsgType
import router.Router
import com.zaldanor.MainActivity
import com.zaldanor.evbero.dialog.PartyCpApplyPlaymateDialog
import app.im.ImInitializer
import app.storage.StorageInitializer
import com.zaldanor.evbero.cp.CpLiveFragment
import org.robolectric.shadows.ShadowToast
import testing.addToNewActivity
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * CP relations over IM: another member applies to become the signed-in member's playmate, the app gets the
 * server's notice and asks; agreeing makes the two a couple at the backend. A couple the server recommends while
 * the member is in a party room opens the become-playmate dialog over the room. The target's answer reaches the
 * applicant as a notice and reloads the room it is in.
 */
@RunWith(RobolectricTestRunner::class)
class CpApplyAcceptTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theTargetAcceptsAPlaymateRequest() {
        val applicant = deviceAuth("cp-accept-applicant")
        val applicantToken = applicant.get("token").asString
        val me = signIn("cp-accept-target")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As the app does at start for a signed-in member.
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }

        callServer(applicantToken, "members/v1/cp/apply", """{"target_uid":"$me"}""")
        var dialog: PartyCpApplyPlaymateDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PartyCpApplyPlaymateDialog>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(com.zaldanor.R.id.tvSubTitle).performClick()
        waitFor { !dialog!!.isAdded }

        // Wait for the server to hold the answer, not only for the dialog to close.
        fun relation() = callServer(applicantToken, "members/v1/cp/add_able?target_uids=$me")
            .getAsJsonObject("data").getAsJsonArray("lists")[0].asJsonObject
        waitFor { relation().has("member_couple_together") }
        assertEquals("playmate", relation().getAsJsonObject("member_couple_together").get("couple_type").asString)
    }

    @Test
    fun aCoupleRecommendedInARoomAsksToBecomePlaymates() {
        val host = deviceAuth("cp-recommend-host")
        val room = callServer(host.get("token").asString, "live/v1/party_room/open_room", """{"mode":0,"room_name":"Recommend"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        signIn("cp-accept-target")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/join/evbeRo", "room_id" to room.get("room_id").asInt, "live_id" to room.get("live_id").asInt, "source" to 1)
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<NorviTraFragment>().firstOrNull()?.mBinding?.seatView?.visibility == View.VISIBLE }

        val recommend = IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.COUPLE_RECOMMEND).apply {
                msg_content = MsgContent().apply {
                    target_member = Member().apply { id = host.get("member_id").asString; member_id = id; nickname = "Host" }
                    couple_id = "1"; couple_type = "playmate"; couple_name = "Playmate"; cp_price = 10
                }
            }
        }
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(recommend))

        var dialog: PartyCpBecomePlaymateDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PartyCpBecomePlaymateDialog>().firstOrNull()
            dialog?.view != null
        }
        assertEquals("+ Playmate", dialog!!.requireView().findViewById<TextView>(com.zaldanor.R.id.coupleName).text.toString())
    }

    @Test
    fun theApplicantInARoomHearsTheAnswer() {
        val host = deviceAuth("cp-reply-host")
        val hostToken = host.get("token").asString
        val room = callServer(hostToken, "live/v1/party_room/open_room", """{"mode":2,"room_name":"Honey"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        // The member of the first test: its IM link, once open, stays for the JVM.
        val me = signIn("cp-accept-target")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        val page = addToNewActivity(CpLiveFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 2, null))
        waitFor { page.mBinding?.seatView?.visibility == View.VISIBLE }

        // This member applies to the host, who accepts.
        callServer(StorageInitializer.cache.getString("pre_local_user_token", ""), "members/v1/cp/apply",
            """{"target_uid":"${host.get("member_id").asString}"}""")
        val applyId = callServer(hostToken, "members/v1/cp/add_able?target_uids=$me").getAsJsonObject("data")
            .getAsJsonArray("lists")[0].asJsonObject.getAsJsonObject("apply_info").get("apply_id").asInt
        val shown = page.norviTraRoomInfoBean
        callServer(hostToken, "members/v1/cp/reply", """{"apply_id":$applyId,"mode":1}""")
        // The server tells the applicant, and the room it is in reloads (its seats ask for the CP state again).
        waitFor { page.norviTraRoomInfoBean !== shown }
        waitFor { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(common.R.id.toast_text).text.endsWith("accepted your request"))
    }
}
