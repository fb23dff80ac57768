/*
 * Drives the same loading view as PartyLoadingCollector, but is fed by the room view model's
 * loadingState. True shows it, false hides it, and null is ignored.
 */
package com.zaldanor.evbero.party

import kotlinx.coroutines.flow.FlowCollector

internal class RoomLoadingCollector(private val fragment: NorviTraFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) = toggleRoomLoading(value)

    private fun toggleRoomLoading(value: Boolean?) {
        value?.let { isLoading ->
            if (isLoading) {
                fragment.mBinding?.loadingView?.show()
            } else {
                fragment.mBinding?.loadingView?.hide()
            }
        }
    }
}
