/*
 * Keeps the fragment's room state in step with roomFlow: each non-null value refreshes the top
 * avatars, and a changed owner_in_call flag is tracked, stored and redrawn.
 */
package com.zaldanor.evbero.party

import app.party.room.EvbeRoHelper
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import kotlinx.coroutines.flow.FlowCollector

class OwnerInCallCallback(private val norviTraFragment: NorviTraFragment):
    FlowCollector<NorviTraRoomInfoBean?> {
    override suspend fun emit(value: NorviTraRoomInfoBean?) {
        handleOwnerInCall(value)
    }

    private fun handleOwnerInCall(value: NorviTraRoomInfoBean?) {
        value?.let {
            norviTraFragment.mBinding?.topView?.updateTopAvatar(it.audience_list, it.total_audience)
            // A null fragment bean never equals the flag, so this branch then runs on every
            // emission.
            if (norviTraFragment.norviTraRoomInfoBean?.owner_in_call!=value.owner_in_call){
                // Tracking runs before the overwrite, so it receives the bean with the old flag.
                EvbeRoHelper.trackWatchLive(norviTraFragment.norviTraRoomInfoBean)
                norviTraFragment.norviTraRoomInfoBean?.owner_in_call=value.owner_in_call
                norviTraFragment.setOwnerLeaveView()
            }
        }
    }
}
