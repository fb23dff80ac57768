/*
 * Collects the room view model's micOperateState into a MicLayoutCollector, returning early if the
 * view model or the flow is null.
 */
package com.zaldanor.evbero.party

internal class MicLayoutObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.roomViewModel ?: return
        val micOperateFlow = viewModel.micOperateState ?: return
        micOperateFlow.collect(MicLayoutCollector(fragment))
    }
}
