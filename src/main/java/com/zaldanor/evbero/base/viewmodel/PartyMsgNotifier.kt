/*
 * Passes the message to punishmentMsgState unchanged, even when it is null.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

suspend fun punishmentMSG(model: LiveBaseViewModel, msg: MsgContent?) {
    model.punishmentMsgState.emit(msg)
}
