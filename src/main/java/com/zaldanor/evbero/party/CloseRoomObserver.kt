/*
 * Collects the room view model's joinFailEvent flow into a CloseRoomCollector, returning at once
 * when roomViewModel is null.
 */
package com.zaldanor.evbero.party

internal class CloseRoomObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.roomViewModel ?: return
        val closeRoomFlow = viewModel.joinFailEvent
        closeRoomFlow.collect(CloseRoomCollector(fragment))
    }
}
