package cp

import android.view.View
import androidx.fragment.app.DialogFragment
import com.core.common.bean.member.Member
import com.google.gson.Gson
import com.zaldanor.MainActivity
import com.zaldanor.evbero.cp.CpLiveFragment
import com.zaldanor.evbero.dialog.PartyCpBecomePlaymateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * A CP relation from the honey room: the host sees "+ Playmate" on the member on seat 2, pays for it in the
 * become-playmate dialog, and the seat then shows the request as sent.
 */
@RunWith(RobolectricTestRunner::class)
class CpRelationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theHostAppliesToBecomePlaymate() {
        val host = deviceAuth("cp-relation-host")
        val hostToken = host.get("token").asString
        callServer(hostToken, "members/v1/update_info", """{"gender":"female"}""")
        val room = callServer(hostToken, "live/v1/party_room/open_room", """{"mode":2,"room_name":"Honey"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        val roomId = room.get("room_id").asInt
        val guest = deviceAuth("cp-relation-guest")
        val guestId = guest.get("member_id").asString
        callServer(guest.get("token").asString, "live/v1/party_room/on_mic_request", """{"room_id":$roomId,"mic_id":2}""")
        callServer(hostToken, "live/v1/party_room/on_mic_response", """{"room_id":$roomId,"target_id":"$guestId","mic_id":2,"status":1}""")
        signIn("cp-relation-host")
        // The signed-in member's profile (female: seat 2's partner is offered to her), as the app keeps it after login.
        UserManager.saveMember(Gson().fromJson(room.get("owner_member"), Member::class.java))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/join/evbeRo", "room_id" to roomId, "live_id" to room.get("live_id").asInt, "source" to 1)
        var page: CpLiveFragment? = null
        waitFor {
            page = activity.supportFragmentManager.fragments.filterIsInstance<CpLiveFragment>().firstOrNull()
            page?.mBinding?.seatView?.binding?.llAddPlaymateSeat2?.visibility == View.VISIBLE
        }
        val seats = page!!.mBinding!!.seatView.binding!!
        assertEquals("+ Playmate", seats.tvIconName2.text.toString())
        seats.llAddPlaymateSeat2.performClick()

        var dialog: DialogFragment? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PartyCpBecomePlaymateDialog>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(com.zaldanor.R.id.addButton).performClick()
        // The request is sent and the seat shows it as applied.
        waitFor { !seats.llAddPlaymateSeat2.isEnabled && seats.llAddPlaymateSeat2.visibility == View.VISIBLE }
        assertFalse(seats.tvIconName2.text.startsWith("+"))
    }
}
