/*
 * Sync emits only the live_room field of the held content into the live room flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.MsgContent

class SyncLiveRoomInfo(
    private val model: LiveBaseViewModel,
    private val content: MsgContent
) {
    suspend fun sync() {
        model.liveRoomFlow.emit(content.live_room)
    }
}
