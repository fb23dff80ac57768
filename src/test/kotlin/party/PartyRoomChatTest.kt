/*
 * Drives a party room's chat through the full app. A host opens a room over HTTP, and the guest
 * signs in, starts MainActivity, brings up the IM link and enters the room by route. Both members
 * then post lines through the server, and the test passes once the room page's top view shows both
 * lines at the same time. The room page is found by polling the activity's fragments until its
 * seat view is shown, and the later steps read that same page.
 */
package party

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.im.ImInitializer
import app.storage.StorageInitializer
import com.zaldanor.MainActivity
import com.zaldanor.evbero.party.NorviTraFragment
import im.adapter.ImManager
import im.model.ImStatus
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
import testing.waitForMovingClock

/** A party room's chat: a line the host sends in the room and my own line both show on the room's public screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class PartyRoomChatTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun linesSentInTheRoomShowOnThePublicScreen() {
        val hostToken = deviceAuth("party-chat-host").get("token").asString
        val room = callServer(hostToken, "live/v1/party_room/open_room", """{"mode":1}""").getAsJsonObject("data").getAsJsonObject("live_room")
        signIn("party-chat-guest")
        val myToken = StorageInitializer.cache.getString("pre_local_user_token")!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        // As a room card does: the room's route joins the room and opens its page.
        Router.build("/evbeRo/live").withParam("room_id", room.get("room_id").asInt).withParam("live_id", room.get("live_id").asInt).navigate()
        var page: NorviTraFragment? = null
        waitFor {
            page = allFragments(activity.supportFragmentManager).filterIsInstance<NorviTraFragment>().firstOrNull()
            page?.mBinding?.seatView?.isShown == true
        }

        // An open JSON prefix that each call finishes: appending "hello from me"} gives
        // {"room_id":…,"live_id":…,"content":"hello from me"}, with the ids written as JSON values
        // taken from the room object.
        val ids = """{"room_id":${room.get("room_id")},"live_id":${room.get("live_id")},"content":"""
        callServer(hostToken, "live/v1/party_room/send_chat_msg", ids + """"hello from the host"}""")
        callServer(myToken, "live/v1/party_room/send_chat_msg", ids + """"hello from me"}""")
        val screen = page!!.mBinding!!.topView
        waitForMovingClock { screen.hasText("hello from the host") && screen.hasText("hello from me") }
    }

    /**
     * Searches the view tree depth first. A TextView matches only if it is shown and its text ends
     * with the line, so a sender prefix in front of the line still counts.
     */
    private fun View.hasText(end: String): Boolean = when {
        this is TextView -> isShown && text.toString().endsWith(end)
        this is ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(end) }
        else -> false
    }
}
