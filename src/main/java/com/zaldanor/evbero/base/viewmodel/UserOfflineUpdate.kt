/*
 * Emits false on boolFlow, so an offline user undoes userJoinedCallback's true.
 */
package com.zaldanor.evbero.base.viewmodel

suspend fun userOfflineCallback(model: LiveBaseViewModel) {
    model.boolFlow.emit(false)
}
