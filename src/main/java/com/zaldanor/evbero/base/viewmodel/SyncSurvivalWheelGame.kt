/*
 * Sync emits a GameInfo it is given directly into the view model's game info flow.
 */
package com.zaldanor.evbero.base.viewmodel

import com.zaldanor.evbero.data.msg.GameInfo

class SyncSurvivalWheelGame(
    private val model: LiveBaseViewModel,
    private val info: GameInfo
) {
    suspend fun sync() {
        model.gameInfoFlow.emit(info)
    }
}
