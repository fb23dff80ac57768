/*
 * Sync emits the whole held content into the view model's party message flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncPartyMsgPrimary(
    private val model: LiveBaseViewModel,
    private val content: MsgContent
) {
    suspend fun sync() {
        model.partyMsgFlow.emit(content)
    }
}
