package com.zaldanor.evbero.party

internal class PartyLoadingObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        // This uses norviTraBaseViewModel, not roomViewModel, and returns early if it is null.
        val viewModel = fragment.norviTraBaseViewModel ?: return
        val loadingFlow = viewModel.loading
        loadingFlow.collect(PartyLoadingCollector(fragment))
    }
}
