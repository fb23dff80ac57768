/*
 * Applies a newly loaded room. It updates the live id, stores the bean on the fragment, the view
 * model and EvbeRoHelper.currentRoomInfo, then rebuilds the top view, float view and video view.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import app.party.room.EvbeRoHelper
import kotlinx.coroutines.flow.FlowCollector

class RoomInfoLoadCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraRoomInfoBean?> {

    override suspend fun emit(value: NorviTraRoomInfoBean?) {

        val roomInfoBean = value ?: return
        fragment.updateLiveId(roomInfoBean)

        fragment.norviTraRoomInfoBean = roomInfoBean
        fragment.roomViewModel?.setRoomInfo(fragment.norviTraRoomInfoBean)
        EvbeRoHelper.currentRoomInfo = fragment.norviTraRoomInfoBean

        // 房间信息
        fragment.mBinding?.topView?.setEvbeRo(fragment.norviTraRoomInfoBean)

        fragment.mBinding?.floatParentView?.initView(fragment.norviTraRoomInfoBean)
        fragment.setVideoView(false)
        // The avatars come from the emitted bean's own audience list and total.
        fragment.mBinding?.topView?.updateTopAvatar(roomInfoBean.audience_list, roomInfoBean.total_audience)

    }

}
