package com.zaldanor.evbero.party.view

import android.app.Activity
import android.view.View
import app.databinding3.ProfileBannerBase
import app.evbero.api.EvbeRoRepository
import com.zaldanor.evbero.data.bean.NorviTraRoomBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Party room seats: the room's info from the backend fills the seat grid, the owner on seat 1 with a name, the other
 * seats empty with their number; a mute event on the owner's seat shows the mute icon, and a blur covers it.
 */
@RunWith(RobolectricTestRunner::class)
class EvbeRoSeatViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun roomInfoFillsTheSeatsAndMuteAndBlurShowOnTheSeat() {
        signIn("seats-1")
        var room: NorviTraRoomBean? = null
        // Room 1 of the seed: "David's party", its host on seat 1, mode 1 (six seats).
        EvbeRoRepository.fetchRoomInfo(roomId = 1) { _, r -> room = r }
        waitFor { room != null }
        val info = room!!.live_room!!

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seatView = EvbeRoSeatView(activity)
        activity.setContentView(seatView)
        seatView.setSeatView(info, null) { _, _, _ -> }
        val list = seatView.binding!!.recyclerView
        waitFor { list.childCount == 6 }

        fun seat(position: Int): ProfileBannerBase =
            (list.getChildAt(position).findViewById<EvbeRoSeatItemView>(com.zaldanor.R.id.seatView)).binding!!
        val owner = seat(0)
        assertEquals(View.VISIBLE, owner.avatarView.visibility)
        // Mode 1 is a video room: the name shows in the video row, after the flag.
        assertTrue(owner.tvVideoNickname.text.toString().endsWith(info.owner_member!!.nickname!!))
        assertEquals(View.GONE, owner.ivMicMute.visibility)
        val empty = seat(2)
        assertEquals(View.VISIBLE, empty.ivEmptySeat.visibility)
        assertEquals(View.GONE, empty.avatarView.visibility)

        // Type 3: the owner muted the mic.
        seatView.updateItemView(1, info.owner_member, 3)
        assertEquals(View.VISIBLE, owner.ivMicMute.visibility)

        // The host left: the owner's seat is blurred.
        seatView.ownerShowBlur(true)
        assertEquals(View.VISIBLE, owner.blurView.visibility)
    }
}
