/*
 * Emits true on boolFlow; the offline and connection callbacks emit false there.
 */
package com.zaldanor.evbero.base.viewmodel

suspend fun userJoinedCallback(model: LiveBaseViewModel) {
    model.boolFlow.emit(true)
}
