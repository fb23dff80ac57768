/*
 * Applies seat changes: every non-null pair updates the seat view item at the member's mic_id with
 * its change type.
 */
package com.zaldanor.evbero.party

import com.core.common.bean.member.Member
import kotlinx.coroutines.flow.FlowCollector

class SeatCollector(private val fragment: NorviTraFragment) : FlowCollector<Pair<Member,Int>?> {

    override suspend fun emit(value: Pair<Member,Int>?) {
        val m =value?.first ?: return
        val type =value.second
        // types 0 to 3 also refresh the own mic in the top view
        when (type) {
            0, 1, 2, 3 -> {
                fragment.mBinding?.topView?.showMineMic()
            }

            else -> {}
        }
        // This update runs for every type, including those outside 0 to 3.
        fragment.mBinding?.seatView?.updateItemView(m.mic_id, m, type)
    }

}
