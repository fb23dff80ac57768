/*
 * Reacts to join-status codes from the room view model: codes 1 and 2 close the fragment, 3
 * refreshes seats, and 4 shows the game in the top view.
 */
package com.zaldanor.evbero.cp

import kotlinx.coroutines.flow.FlowCollector

class ActionSubscriber(private val fragment: CpLiveFragment) {
    suspend fun subscribe() {
        val vm = fragment.roomViewModel ?: return
        vm.joinStatus?.collect(ActionCollector(fragment))
    }

    private class ActionCollector(private val fragment: CpLiveFragment) : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            // Null and any other code are ignored.
            when (value) {
                1 -> fragment.closeSafePopBack()
                2 -> fragment.closeSafePopBack()
                3 -> fragment.refreshSeatView()
                4 -> fragment.mBinding?.topView?.showGame()
            }
        }
    }
}
