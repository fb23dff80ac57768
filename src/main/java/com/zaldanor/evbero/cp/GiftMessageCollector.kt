/*
 * Routes gift chat messages by meta_type. Game gifts are re-posted on the event bus, but only
 * while the game dialog is available. Fly gifts are shown in the float view and passed to the gift
 * effect helper. They are also handed to the gift controller when the resulting effect type is
 * SVGA or MP4. Other types are ignored.
 */
package com.zaldanor.evbero.cp

import com.core.common.bean.gift.GiftSend
import com.core.common.event.game.EventGameSendGiftMsg
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import app.party.room.EvbeRoHelper
import eventbus.EventBusHelper
import gift3.GiftEffectHelper

import kotlinx.coroutines.flow.FlowCollector

internal class GiftMessageCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<NorviTraChatMsgBean?> {
    override suspend fun emit(value: NorviTraChatMsgBean?) {
        // A null value yields a null meta_type, which matches no branch, so the !! calls below
        // only run on non-null messages.
        when(value?.meta_type) {
            "type_game_send_gift" -> {
                if (EvbeRoHelper.isGameDialogAvailable()) {//游戏开启中，需要通知总是游戏当前礼物
                    EventBusHelper.post(EventGameSendGiftMsg(value!!.gift, value.show_time))
                }
            }
            "type_fly_gift" -> {
                fragment.mBinding?.floatView?.handleSendGiftMessage(fragment.norviTraRoomInfoBean, value!!)
                val giftSend = GiftSend()
                giftSend.member = value.sendMember
                giftSend.target = value.acceptMember
                giftSend.gift = value.gift
                val type = GiftEffectHelper.applyGiftEffect(giftSend)
                // A null result from applyGiftEffect fails both checks, so the controller is
                // skipped.
                if (type?.type == GiftSend.SendType.SVGA || type?.type == GiftSend.SendType.Mp4) {
                    fragment.giftController?.onChatMessage(value)
                }
            }
        }
    }
}
