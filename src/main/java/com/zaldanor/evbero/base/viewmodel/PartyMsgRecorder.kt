/*
 * Passes the message to specialMsgState unchanged, even when it is null.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

suspend fun specialMSG(model: LiveBaseViewModel, msg: MsgContent?) {
    model.specialMsgState.emit(msg)
}
