/*
 * Sync emits the whole held content, unchanged, into the view model's custom message flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncMsgContent(
    private val model: LiveBaseViewModel,
    private val content: MsgContent
) {
    suspend fun sync() {
        model.customMsgFlow.emit(content)
    }
}
