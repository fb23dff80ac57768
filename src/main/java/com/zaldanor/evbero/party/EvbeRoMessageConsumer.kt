/*
 * Routes room chat messages to the fragment's views. Every non-null message goes to the top view's
 * message list. A gift message also updates the receiving member's seat and adds a floating gift
 * notice, and a room-entry message adds a floating entry notice.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.party.view.EvbeRoSeatView
import kotlinx.coroutines.flow.FlowCollector

/**
 * 方法名称：EvbeRoMessageConsumer
 * 功能描述：EvbeRoMessageConsumer 进房信息订阅
 */
class EvbeRoMessageConsumer(private val fragment: NorviTraFragment) : FlowCollector<NorviTraChatMsgBean?> {
    override suspend fun emit(value: NorviTraChatMsgBean?) {
        value?.let {
            fragment.mBinding?.topView?.addMessage(it)
            // Any other meta_type stops after the top view.
            if (it.meta_type == "send_gift") {
                it.acceptMember?.let { mem ->
                    fragment.roomViewModel?.updateMember(fragment.norviTraRoomInfoBean, mem, EvbeRoSeatView.PARTY_ROOM_GIFT_COUNT)
                }
                fragment.mBinding?.floatParentView?.addEnterGiftMessage(it)
            } else if (it.meta_type == "enter_room") {
                fragment.mBinding?.floatParentView?.addEnterRoomMessage(it)
            }
        }
    }
}
