/*
 * Sync emits only the game_info field of the held content into the game info flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncGameInfo(
    private val model: LiveBaseViewModel,
    private val content: MsgContent
) {
    suspend fun sync() {
        model.gameInfoFlow.emit(content.game_info)
    }
}
