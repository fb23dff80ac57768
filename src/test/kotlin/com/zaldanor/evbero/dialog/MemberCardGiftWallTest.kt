/*
 * Sets up the data at the server first: a signed-in viewer, a host who opens a party room, and a
 * fan who sends the host gifts 1 and 2, one of each. The test then shows NorviTraMiniCardDialog in
 * a plain AppCompatActivity, built from the room JSON and its owner_member. It waits for the gift
 * wall list to hold two children. The card's callback is empty because no action on it is checked.
 */
package com.zaldanor.evbero.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.google.gson.Gson
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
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

/** A room member's card shows the gifts the member has received (its gift wall), one per gift. */
@RunWith(RobolectricTestRunner::class)
class MemberCardGiftWallTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theCardShowsTheMembersGiftWall() {
        signIn("card-viewer")
        val host = deviceAuth("card-host")
        val room = callServer(host.get("token").asString, "live/v1/party_room/open_room", "{}").getAsJsonObject("data").getAsJsonObject("live_room")
        val fanToken = deviceAuth("card-fan").get("token").asString
        for (gift in listOf(1, 2))
            // Each gift goes to the host's member_id from its device auth response, so two
            // different gifts reach the wall.
            callServer(fanToken, "member-asset/v1/send_gifts_to_members", """{"target_ids":["${host.get("member_id").asString}"],"gift_id":$gift,"gift_count":1}""")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val card = NorviTraMiniCardDialog.newInstance(
            Gson().fromJson(room, NorviTraRoomInfoBean::class.java),
            Gson().fromJson(room.get("owner_member"), Member::class.java)
        ) { _, _ -> }
        card.show(activity.supportFragmentManager, NorviTraMiniCardDialog.TAG)

        waitFor { card.view?.findViewById<RecyclerView>(com.zaldanor.R.id.giftWallList)?.childCount == 2 }
    }
}
