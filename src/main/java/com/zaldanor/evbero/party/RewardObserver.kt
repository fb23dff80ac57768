/*
 * Collects the room view model's rewardMsgFlow into a RewardCollector, doing nothing if
 * roomViewModel is null.
 */
package com.zaldanor.evbero.party

internal class RewardObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.roomViewModel ?: return
        val flow = viewModel.rewardMsgFlow
        flow.collect(RewardCollector(fragment))
    }
}
