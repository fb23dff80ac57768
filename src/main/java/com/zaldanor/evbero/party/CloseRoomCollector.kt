package com.zaldanor.evbero.party

import app.party.room.EvbeRoHelper
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Closes the party room and moves to the close page whenever roomInfoUpdate emits room info.
 */
object CloseRoomCollector {

    suspend fun collect(norviTraFragment: NorviTraFragment) {
        norviTraFragment.roomViewModel?.roomInfoUpdate?.collect(CloseRoomHandler(norviTraFragment))
    }

    private class CloseRoomHandler(
        private val fragment: NorviTraFragment
    ) : FlowCollector<NorviTraRoomInfoBean?> {

        override suspend fun emit(info: NorviTraRoomInfoBean?) {
            // Null emissions are ignored.
            info?.let { roomInfo ->
                EvbeRoHelper.trackWatchLive(fragment.norviTraRoomInfoBean)
                if (fragment.isOwner) {
                    EvbeRoHelper.trackPartyEvent(
                        "close_party_room_anchor",
                        fragment.liveId.toString(),
                        null,
                        "anchor_finish_living",
                        fragment.mode,
                        null
                    )
                } else {
                    EvbeRoHelper.trackPartyEvent(
                        "close_party_room",
                        fragment.liveId.toString(),
                        null,
                        "anchor_finish_living",
                        fragment.mode,
                        null
                    )
                }
                if (EvbeRoHelper.isGameDialogAvailable()) {
                    // With a game dialog available, the game is kept on pop-back only when
                    // mIsKeepGame is set.
                    fragment.closeSafePopBack(fragment.mIsKeepGame.not())
                } else {
                    fragment.closeSafePopBack()
                }
                // Stored before navigating, so it is set even when the close page is not shown.
                fragment.mCloseRoomInfo = roomInfo
                // Show the close page only while the fragment is not stopped
                if (fragment.alreadyHasStop.not()) {
                    NavigationDelegate.navigate {
                        setFragment(PartyCloseFragment.newInstance(roomInfo))
                        // The close page is not put on the back stack.
                        setAddToBackStack(false)
                    }
                }
            }
        }
    }
}
