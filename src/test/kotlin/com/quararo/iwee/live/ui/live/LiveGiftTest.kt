package com.quararo.iwee.live.ui.live

import android.view.View
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openCallRoom
import testing.receivedGifts
import testing.sendFirstGift
import testing.signInForCalls
import testing.waitFor

/**
 * A gift in the 1v1 call room: the panel's gift button opens the gift panel for the other member, and a gift sent there
 * reaches her gift wall. (Its own class: the app keeps the permission page's context in statics, one room a JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class LiveGiftTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theGiftButtonSendsAGiftToTheOtherMember() {
        signInForCalls("live-gift-caller")
        val (_, room, _) = openCallRoom("live-gift-anchor")
        room.requireView().findViewById<View>(R.id.live_gift_button).performClick()
        val gift = sendFirstGift(room.childFragmentManager, "live_gift_room_panel")
        waitFor { receivedGifts(deviceAuth("live-gift-anchor").get("token").asString)[gift] == 1 }
    }
}
