/*
 * Sync emits the whole held content into the view model's tip message flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncPartyMsgSecondary(
    private val model: LiveBaseViewModel,
    private val content: MsgContent
) {
    suspend fun sync() {
        model.tipMsgFlow.emit(content)
    }
}
