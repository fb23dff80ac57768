/*
 * Listens for chat-room messages and logs the type of each custom one; it updates no state, and
 * errors are ignored.
 */
package com.zaldanor.evbero.base.viewmodel

import com.core.im.common.bean.IMMsg
import com.zaldanor.evbero.data.msg.ChatRoomCustomMsg
import imobserver.IMMsgObserver
import app.party.room.EvbeRoHelper

class CustomMessageListener : IMMsgObserver<ChatRoomCustomMsg> {
    override fun onEvent(messages: List<IMMsg<ChatRoomCustomMsg>>?) {
        messages?.forEach {
            if (it.type == IMMsg.MessageType.CUSTOM) {
                // A custom message with no payload, or with a null type, is still logged, with an
                // empty type.
                val msgType = it.customMsg?.msgType ?: ""
                EvbeRoHelper.logger.i(
                    "EvbeRoViewModel",
                    "registerMessageListener  :: message $msgType"
                )
            }
        }
    }

    override fun onError(error: String) {
    }
}
