/*
 * Collects roomViewModel.loadingState into a RoomLoadingCollector, returning at once when
 * roomViewModel is null.
 */
package com.zaldanor.evbero.party

internal class RoomLoadingObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.roomViewModel ?: return
        val loadingFlow = viewModel.loadingState
        loadingFlow.collect(RoomLoadingCollector(fragment))
    }
}
