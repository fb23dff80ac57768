/*
 * Redraws the top avatar strip from each non-null room-info value, using its audience list and
 * total count; nulls, or a missing binding or top view, leave the strip unchanged.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import kotlinx.coroutines.flow.FlowCollector

class TopAvatarCallback(private val norviTraFragment: NorviTraFragment) : FlowCollector<NorviTraRoomInfoBean?> {
    override suspend fun emit(value: NorviTraRoomInfoBean?) {
        handleRoomInfo(value)
    }

    private fun handleRoomInfo(value: NorviTraRoomInfoBean?) {
        value?.let { info ->
            norviTraFragment.mBinding?.topView?.updateTopAvatar(info.audience_list, info.total_audience)
        }
    }
}
