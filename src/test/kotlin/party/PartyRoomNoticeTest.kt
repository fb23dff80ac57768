/*
 * Follows a gift through to the host's thank-you pop. The host signs in, opens a room, starts the
 * app, logs in to IM and enters the room by route. A second member then joins over HTTP and sends
 * one gift to the owner. The test polls every fragment of the activity until the thank-you dialog
 * exists with a view, and compares its text with the guest's nickname.
 */
package party

import android.widget.TextView
import app.im.ImInitializer
import app.storage.StorageInitializer
import com.zaldanor.MainActivity
import com.zaldanor.evbero.dialog.PartyAnchorThankUserDialog
import com.zaldanor.evbero.party.NorviTraFragment
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.Router
import stubs.server.StubServer
import testing.allFragments
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * A room notice reaches the collector that reads its type: a member's gift to the host brings the host the server's
 * thank-you notice, which opens the thank-you pop (ThankUserCollector) with the notice's words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PartyRoomNoticeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aThankYouNoticeOpensTheHostsThankYouPop() {
        signIn("party-notice-host")
        val myToken = StorageInitializer.cache.getString("pre_local_user_token")!!
        val room = callServer(myToken, "live/v1/party_room/open_room", """{"mode":1}""").getAsJsonObject("data").getAsJsonObject("live_room")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        // Navigating the room's route with both ids opens the room page that the next wait looks
        // for.
        Router.build("/evbeRo/live").withParam("room_id", room.get("room_id").asInt).withParam("live_id", room.get("live_id").asInt).navigate()
        waitFor {
            allFragments(activity.supportFragmentManager).filterIsInstance<NorviTraFragment>().firstOrNull()?.mBinding?.seatView?.isShown == true
        }

        val guest = deviceAuth("party-notice-guest")
        val guestToken = guest.get("token").asString
        val ids = """"room_id":${room.get("room_id")},"live_id":${room.get("live_id")}"""
        // The guest joins the room first, then sends gift 1, one unit, to the owner id taken from
        // the opened room.
        callServer(guestToken, "live/v1/party_room/join_room", "{$ids}")
        callServer(guestToken, "member-asset/v1/send_gifts_to_members",
            """{"target_ids":["${room.get("owner_member").asJsonObject.get("id").asString}"],"gift_id":1,"gift_count":1}""")

        var pop: PartyAnchorThankUserDialog? = null
        // pop is reassigned on each poll, so it holds the dialog once the dialog's view exists.
        waitFor {
            pop = allFragments(activity.supportFragmentManager).filterIsInstance<PartyAnchorThankUserDialog>().firstOrNull()
            pop?.view != null
        }
        val nickname = guest.get("nickname").asString
        // The expected words name the gift as Rose and use the guest's nickname as returned by its
        // device login.
        assertEquals("Thank you for the Rose, $nickname!", pop!!.requireView().findViewById<TextView>(com.zaldanor.R.id.content).text.toString())
    }
}
