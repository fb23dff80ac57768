/*
 * Emits each timer tick's time value to timeFlow without changing it.
 */
package com.zaldanor.evbero.base.viewmodel

suspend fun timerTickCallback(model: LiveBaseViewModel, time: Long) {
    model.timeFlow.emit(time)
}
