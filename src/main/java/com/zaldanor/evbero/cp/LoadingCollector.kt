/*
 * Shows the fragment's loading view on true and hides it on false. A null emission leaves the view
 * unchanged.
 */
package com.zaldanor.evbero.cp

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value?.let {
            if (it) {
                fragment.mBinding?.loadingView?.show()
            } else {
                fragment.mBinding?.loadingView?.hide()
            }
        }
    }
}
