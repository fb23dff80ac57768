/*
 * Sync emits the content's wish_info into the wish info flow, and emits null when the content is
 * null.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncWishInfo(
    private val model: LiveBaseViewModel,
    private val content: MsgContent?
) {
    suspend fun sync() {
        model.wishInfoFlow.emit(content?.wish_info)
    }
}
