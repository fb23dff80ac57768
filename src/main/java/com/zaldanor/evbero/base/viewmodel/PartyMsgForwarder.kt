/*
 * Passes the whole message to msgContentState unchanged, even when it is null.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

suspend fun partyMSG(model: LiveBaseViewModel, msg: MsgContent?) {
    model.msgContentState.emit(msg)
}
