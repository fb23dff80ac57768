/*
 * Forwards each emitted operation-position banner to the fragment's top view, and drops it when
 * the binding or top view is null.
 */
package com.zaldanor.evbero.cp

import com.core.common.bean.commom.OperationPositionBean
import kotlinx.coroutines.flow.FlowCollector

internal class BannerCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<OperationPositionBean> {
    override suspend fun emit(value: OperationPositionBean) {
        fragment.mBinding?.topView?.setBanner(value)
    }
}
