/*
 * Handles in-game chat messages by meta_type. A game gift is posted on the event bus while the
 * game dialog is available. A fly gift is shown on the floating view and may then play a gift
 * effect, with the fragment's continuousTrace field kept across calls so that repeated effects
 * within one run of gifts are skipped.
 */
package com.zaldanor.evbero.party

import app.party.room.EvbeRoHelper
import com.core.common.bean.gift.GiftSend
import com.core.common.event.game.EventGameSendGiftMsg
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import gift3.GiftEffectHelper
import kotlinx.coroutines.flow.FlowCollector
import eventbus.EventBusHelper

/**
 * 方法名称：NorviTraChatConsumer
 * 功能描述：NorviTraChatConsumer 游戏内聊天消息订阅
 */
class NorviTraChatConsumer(private val fragment: NorviTraFragment) :
    FlowCollector<NorviTraChatMsgBean> {
    override suspend fun emit(value: NorviTraChatMsgBean) {
        // Any meta_type other than the two below is ignored.
        when (value?.meta_type) {
            "type_game_send_gift" -> {
                if (EvbeRoHelper.isGameDialogAvailable()) EventBusHelper.post(
                    EventGameSendGiftMsg(
                        value.gift,
                        value.show_time
                    )
                )
            }

            "type_fly_gift" -> {
                //发送礼物飞屏
                fragment.mBinding?.floatParentView?.handleSendGiftMessage(
                    fragment.norviTraRoomInfoBean, value
                )

                //礼物连送控制
                if (fragment.continuousTrace != null && value.gift?.continuous_trace == fragment.continuousTrace) {
                    // Example: traces A, A, B play the effect only for the first A and for B,
                    // while the floating view still got all three messages.
                    return
                }
                // A null trace is stored as well, so the message after it is never skipped.
                fragment.continuousTrace = value.gift?.continuous_trace

                val giftSend = GiftSend()
                giftSend.member = value.sendMember
                giftSend.target = value.acceptMember
                giftSend.gift = value.gift

                //礼物特效飞屏
                val apply = GiftEffectHelper.applyGiftEffect(giftSend)

                if (apply?.type == GiftSend.SendType.SVGA || apply?.type == GiftSend.SendType.Mp4) {
                    fragment.giftController?.onChatMessage(value)
                }
            }
        }
    }
}
