/*
 * Routes each non-null chat message to the top view's message list. Gift messages and room-entry
 * messages are also passed to the float view; other types go to the top view only.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.party.view.EvbeRoSeatView
import kotlinx.coroutines.flow.FlowCollector

class CpLiveChatMsgCollector(val fragment: CpLiveFragment) : FlowCollector<NorviTraChatMsgBean?> {


    override suspend fun emit(msg: NorviTraChatMsgBean?) {
        msg?.let {
            fragment.mBinding?.topView?.addMessage(msg)
            // A gift message first bumps the seat gift count for its receiver, only when
            // acceptMember is present. Its float notice is added either way.
            if (msg.meta_type == "send_gift") {
                msg.acceptMember?.let { member ->
                    fragment.roomViewModel?.updateMember(
                        fragment.norviTraRoomInfoBean,
                        member,
                        EvbeRoSeatView.PARTY_ROOM_GIFT_COUNT
                    )
                }
                fragment.mBinding?.floatView?.addEnterGiftMessage(msg)
            } else if (msg.meta_type == "enter_room") {
                fragment.mBinding?.floatView?.addEnterRoomMessage(msg)
            }
        }
    }
}
