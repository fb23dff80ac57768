/*
 * Keeps the fragment's room info in step with two inputs. emit replaces the whole bean and reruns
 * initRoomInfo. messages patches cover, name and introduction from a message's live_room part. A
 * null value or a missing live_room changes nothing.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

class RoomInfoCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraRoomInfoBean?> {

    override suspend fun emit(value: NorviTraRoomInfoBean?) {

        val roomInfo = value ?: return
        fragment.norviTraRoomInfoBean = roomInfo
        fragment.initRoomInfo(fragment.norviTraRoomInfoBean)
    }

    /**
     * 房间信息消息处理器
     *
     *
     * 用于收集和处理房间相关的消息数据。
     * 它主要负责接收来自消息流的数据，并将这些数据更新到房间信息中。
     */
    val messages = FlowCollector<MsgContent?> { value ->
        value?.live_room?.apply {
            // Each field is applied only when present, and the cover updates only the bean, with
            // no view refresh.
            room_cover?.let { cover ->
                fragment.norviTraRoomInfoBean?.room_cover = cover
            }

            // If no bean is held yet, the top view still shows the new name and introduction.
            room_name?.let { name ->
                fragment.norviTraRoomInfoBean?.room_name = name
                fragment.mBinding?.topView?.setRoomName(name)
            }

            introduction?.let { intro ->
                fragment.norviTraRoomInfoBean?.introduction = intro
                fragment.mBinding?.topView?.setIntroduction(intro)
            }
        }
    }

}
