/*
 * Sets the top view's room name from each message's live_room name, skipping the update when any
 * link in that chain is null.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

class CpLiveRoomNameCollector(val fragment: CpLiveFragment) : FlowCollector<MsgContent?> {


    override suspend fun emit(msg: MsgContent?) {
        msg?.live_room?.room_name?.let {
            fragment.mBinding?.topView?.setRoomName(it)
        }
    }
}
