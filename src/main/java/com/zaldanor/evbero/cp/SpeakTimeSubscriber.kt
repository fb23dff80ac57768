/*
 * Watches the punishment flag: on true it updates the top view's speak time with 1, then resets
 * the flag to false so a later true triggers again; false does nothing.
 */
package com.zaldanor.evbero.cp

import kotlinx.coroutines.flow.FlowCollector

class SpeakTimeSubscriber(private val fragment: CpLiveFragment) {
    suspend fun subscribe() {
        val vm = fragment.roomViewModel ?: return
        vm.punishmentState?.collect(SpeakTimeCollector(fragment))
    }

    private class SpeakTimeCollector(private val fragment: CpLiveFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.mBinding?.topView?.updateSpeakTime(1)
                fragment.roomViewModel?.punishmentState?.value = false
            }
        }
    }
}
