/*
 * Collects the member view model's banner flow into a BannerCollector, returning at once when that
 * view model is null.
 */
package com.zaldanor.evbero.party

internal class BannerObserver(private val fragment: NorviTraFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.memberViewModel ?: return
        val bannerFlow = viewModel.operationBannerFlow
        bannerFlow.collect(BannerCollector(fragment))
    }
}
