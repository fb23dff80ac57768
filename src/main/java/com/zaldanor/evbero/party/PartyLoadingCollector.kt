/*
 * Shows or hides the fragment's loading view from a Boolean flow. True shows it, false hides it,
 * and null leaves it unchanged.
 */
package com.zaldanor.evbero.party

import kotlinx.coroutines.flow.FlowCollector

internal class PartyLoadingCollector(private val fragment: NorviTraFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) = togglePartyLoading(value)

    private fun togglePartyLoading(value: Boolean?) {
        value?.let { isLoading ->
            if (isLoading) {
                fragment.mBinding?.loadingView?.show()
            } else {
                fragment.mBinding?.loadingView?.hide()
            }
        }
    }
}
