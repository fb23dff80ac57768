/*
 * Pushes every emitted banner value, including null, straight to the fragment's top view.
 */
package com.zaldanor.evbero.party

import com.core.common.bean.commom.OperationPositionBean
import kotlinx.coroutines.flow.FlowCollector

internal class BannerCollector(private val fragment: NorviTraFragment) : FlowCollector<OperationPositionBean?> {
    override suspend fun emit(value: OperationPositionBean?) = setBannerOnResult(value)

    private fun setBannerOnResult(value: OperationPositionBean?) {
        // Does nothing when the binding or top view is null.
        fragment.mBinding?.topView?.setBanner(value)
    }
}
