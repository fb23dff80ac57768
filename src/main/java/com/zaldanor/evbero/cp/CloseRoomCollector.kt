/*
 * Handles two room-closing signals for the live fragment. The outer collector turns a join-failure
 * pair into a closeEvbeRo call. The nested RoomClosed collector handles a room-info emission: it
 * tracks the watch and monitor events, pops the fragment back and saves the closing info. Unless
 * the fragment has already stopped, it then opens the party-close page without animation. Both
 * collectors ignore null emissions.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.PartyCloseFragment
import dialog.NavigationDelegate
import app.party.room.EvbeRoHelper.isGameDialogAvailable
import app.party.room.EvbeRoHelper.trackMonitor
import app.party.room.EvbeRoHelper.trackWatchLive
import kotlinx.coroutines.flow.FlowCollector

internal class CloseRoomCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<Pair<Boolean, Int>?> {
    override suspend fun emit(value: Pair<Boolean, Int>?) {
        value?.let {
            // The pair's Boolean and Int become the first two arguments, and the third is always
            // null.
            fragment.closeEvbeRo(it.first, it.second, null)
        }
    }

    class RoomClosed(val fragment: CpLiveFragment): FlowCollector<NorviTraRoomInfoBean?> {

        override suspend fun emit(value: NorviTraRoomInfoBean?) {
            onRoomClosed(value)
        }

        /**
         * 语音房关闭弹窗
         */
        private fun onRoomClosed(bean: NorviTraRoomInfoBean?) {
            bean ?: return
            trackWatchLive(fragment.norviTraRoomInfoBean)
            // Owners and listeners log different monitor event names, with the same reason and
            // mode.
            if(fragment.isOwner) {
                trackMonitor("close_party_room_anchor", fragment.liveId.toString(), reason = "anchor_finish_living", mode = fragment.mode)
            } else {
                trackMonitor("close_party_room", fragment.liveId.toString(), reason = "anchor_finish_living", mode = fragment.mode)
            }
            // While the game dialog check passes, the pop-back gets the negation of mIsKeepGame.
            // Otherwise it uses its default argument.
            if(isGameDialogAvailable()) {
                fragment.closeSafePopBack(!fragment.mIsKeepGame)
            } else {
                fragment.closeSafePopBack()
            }
            fragment.mCloseRoomInfo = bean
            // The close info is saved above even when this navigation is skipped.
            if(!fragment.alreadyHasStop) {
                NavigationDelegate.navigate {
                    setFragment(PartyCloseFragment.newInstance(bean))
                    setAnimate(false)
                }
            }
        }
    }
}
