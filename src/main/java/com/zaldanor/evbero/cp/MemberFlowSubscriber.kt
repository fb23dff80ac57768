/*
 * Collects the member view model's cpAddAbleFlow with CpLiveCoupleCollector, doing nothing without
 * a view model.
 */
package com.zaldanor.evbero.cp

class MemberFlowSubscriber(private val fragment: CpLiveFragment) {
    suspend fun subscribe() {
        val vm = fragment.memberViewModel ?: return
        vm.cpAddAbleFlow?.collect(CpLiveCoupleCollector(fragment))
    }
}
