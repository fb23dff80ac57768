/*
 * Sync emits the whole held content into customMsgAuxFlow rather than into customMsgFlow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncMsgContentAux(
    private val model: LiveBaseViewModel,
    private val content: MsgContent
) {
    suspend fun sync() {
        model.customMsgAuxFlow.emit(content)
    }
}
