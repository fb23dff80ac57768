/*
 * Collects the member view model's user task flow with a PartyUserTaskConsumer bound to this
 * fragment.
 */
package com.zaldanor.evbero.party

/**
 * 观察成员 ViewModel 中的流
 */
class MemberInfoObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        // A missing view model or a missing flow ends observe without collecting anything.
        val viewModel = fragment.memberViewModel ?: return
        val flow = viewModel.userTaskFlow ?: return
        flow.collect(PartyUserTaskConsumer(fragment))
    }
}
