/*
 * Watches the member-list flag: on true it rebuilds seats with setSeatView(false), then resets the
 * flag to false so a later true counts as new.
 */
package com.zaldanor.evbero.cp

import kotlinx.coroutines.flow.FlowCollector

class SeatStateSubscriber(private val fragment: CpLiveFragment) {
    suspend fun subscribe() {
        val vm = fragment.roomViewModel ?: return
        vm.memberListState?.collect(SeatStateCollector(fragment))
    }

    private class SeatStateCollector(private val fragment: CpLiveFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.setSeatView(false)
                fragment.roomViewModel?.memberListState?.value = false
            }
        }
    }
}
