/*
 * Each emission updates the seat view's couple view and replaces addAbleList, with null becoming
 * an empty list. The couple banner is refreshed after both.
 */
package com.zaldanor.evbero.cp

import com.core.common.bean.member.response.CpAddAbleBean
import kotlinx.coroutines.flow.FlowCollector

class CpLiveCoupleCollector(val fragment: CpLiveFragment) : FlowCollector<CpAddAbleBean?> {


    override suspend fun emit(msg: CpAddAbleBean?) {
        fragment.mBinding?.seatView?.setCoupleView(msg?.lists)
        fragment.addAbleList = msg?.lists ?: ArrayList()

        fragment.refreshCoupleBanner()
    }
}
