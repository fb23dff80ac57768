/*
 * Collects followFlow into a MemberFollowCollector, returning early when the member view model or
 * its flow is null.
 */
package com.zaldanor.evbero.party

internal class MemberFollowObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.memberViewModel ?: return
        val followFlow = viewModel.followFlow ?: return
        followFlow.collect(MemberFollowCollector(fragment))
    }
}
