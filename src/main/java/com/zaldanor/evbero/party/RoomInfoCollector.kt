package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import kotlinx.coroutines.flow.FlowCollector

class RoomInfoCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraRoomInfoBean?> {

    override suspend fun emit(value: NorviTraRoomInfoBean?) {

        val roomInfo = value ?: return
        // Null emissions keep the previous bean; the field is set before initRoomInfo runs.
        fragment.norviTraRoomInfoBean = roomInfo
        fragment.initRoomInfo(fragment.norviTraRoomInfoBean)
    }

}
