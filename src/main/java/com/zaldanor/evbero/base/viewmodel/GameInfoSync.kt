/*
 * Emits the message's game_info to gameInfoFlow, or null when msg is null.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

suspend fun gameInfoSync(model: LiveBaseViewModel, msg: MsgContent?) {
    model.gameInfoFlow.emit(msg?.game_info)
}
