/*
 * Emits false on boolFlow, the same value userOfflineCallback sends.
 */
package com.zaldanor.evbero.base.viewmodel

suspend fun connectionStateCallback(model: LiveBaseViewModel) {
    model.boolFlow.emit(false)
}
