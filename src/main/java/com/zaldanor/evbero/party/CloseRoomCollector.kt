/*
 * Turns room close signals into the fragment's close flow. The outer collector receives success
 * and type pairs and hands each non-null pair to closeEvbeRo. The companion's collect subscribes a
 * separate handler to the view model's roomInfoUpdate flow. For each room info that handler
 * records tracking, pops the fragment back, stores the info on the fragment and opens the close
 * page.
 */
package com.zaldanor.evbero.party

import app.party.room.EvbeRoHelper
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects close-room results from the join-fail flow.
 * collect() closes the party room and moves to the close page whenever roomInfoUpdate emits room info.
 */
internal class CloseRoomCollector(private val fragment: NorviTraFragment) : FlowCollector<Pair<Boolean, Int>?> {
    override suspend fun emit(value: Pair<Boolean, Int>?) = closeEvbeRoOnResult(value)

    private fun closeEvbeRoOnResult(value: Pair<Boolean, Int>?) {
        // Null emissions are ignored, and closeEvbeRo always gets null as its third argument.
        value?.let { (isSuccess, type) ->
            fragment.closeEvbeRo(isSuccess, type, null)
        }
    }

    companion object {
        suspend fun collect(norviTraFragment: NorviTraFragment) {
            // Suspends for as long as the flow keeps emitting. When roomViewModel or
            // roomInfoUpdate is null, the safe calls skip collecting and collect returns at once.
            norviTraFragment.roomViewModel?.roomInfoUpdate?.collect(CloseRoomHandler(norviTraFragment))
        }
    }

    private class CloseRoomHandler(
        private val fragment: NorviTraFragment
    ) : FlowCollector<NorviTraRoomInfoBean?> {

        override suspend fun emit(info: NorviTraRoomInfoBean?) {
            info?.let { roomInfo ->
                EvbeRoHelper.trackWatchLive(fragment.norviTraRoomInfoBean)
                // The owner and non-owner calls differ only in the event name passed to
                // trackMonitor.
                if (fragment.isOwner) {
                    EvbeRoHelper.trackMonitor(
                        "close_party_room_anchor",
                        fragment.liveId.toString(),
                        null,
                        "anchor_finish_living",
                        fragment.mode,
                        null
                    )
                } else {
                    EvbeRoHelper.trackMonitor(
                        "close_party_room",
                        fragment.liveId.toString(),
                        null,
                        "anchor_finish_living",
                        fragment.mode,
                        null
                    )
                }
                if (EvbeRoHelper.isGameDialogAvailable()) {
                    // When the game dialog is available, the argument is the inverse of
                    // mIsKeepGame, so keeping the game passes false.
                    fragment.closeSafePopBack(fragment.mIsKeepGame.not())
                } else {
                    fragment.closeSafePopBack()
                }
                // This is set before the stopped check, so mCloseRoomInfo holds the info even when
                // the close page is not shown.
                fragment.mCloseRoomInfo = roomInfo
                // Show the close page only while the fragment is not stopped
                if (fragment.alreadyHasStop.not()) {
                    NavigationDelegate.navigate {
                        setFragment(PartyCloseFragment.newInstance(roomInfo))
                        setAddToBackStack(false)
                    }
                }
            }
        }
    }
}
