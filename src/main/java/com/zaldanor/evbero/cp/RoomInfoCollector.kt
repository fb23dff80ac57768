/*
 * Stores each non-null room info on the fragment, then initializes the room from that stored
 * field.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import kotlinx.coroutines.flow.FlowCollector

internal class RoomInfoCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<NorviTraRoomInfoBean?> {
    override suspend fun emit(value: NorviTraRoomInfoBean?) {
        value?.let {
            // This is assigned first, so the field read by initRoomInfo and by RoomClosed's watch
            // tracking holds the latest bean.
            fragment.norviTraRoomInfoBean = it
            fragment.initRoomInfo(fragment.norviTraRoomInfoBean)
        }
    }
}
