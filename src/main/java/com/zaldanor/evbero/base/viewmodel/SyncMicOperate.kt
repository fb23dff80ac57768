/*
 * Sync emits the mic operation given at construction into the view model's mic operate state.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.bean.NorviTraRoomOperateMic

class SyncMicOperate(
    private val model: LiveBaseViewModel,
    private val mic: NorviTraRoomOperateMic
) {
    suspend fun sync() {
        model.micOperateState.emit(mic)
    }
}
