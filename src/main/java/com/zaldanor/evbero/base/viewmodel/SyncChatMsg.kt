/*
 * Sync emits the bean given at construction into the view model's chat message flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean

class SyncChatMsg(
    private val model: LiveBaseViewModel,
    private val bean: NorviTraChatMsgBean
) {
    suspend fun sync() {
        model.chatMsgFlow.emit(bean)
    }
}
