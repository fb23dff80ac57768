/*
 * Applies each non-null wish update in order: it stores the update on the fragment's room info
 * bean, shows it on the top view, then posts a refresh event; the event is posted even when there
 * is no binding.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean
import com.zaldanor.evbero.data.event.NorviTraWishRefreshEvent
import kotlinx.coroutines.flow.FlowCollector
import eventbus.EventBusHelper

/**
 * 房间心愿信息收集器
 *
 * @description 处理房间心愿信息的更新
 */
class WishInfoCollector(private val fragment: NorviTraFragment) : FlowCollector<NorviTraWishInfoBean?> {
    override suspend fun emit(value: NorviTraWishInfoBean?) {
        // A null update stops here, so no step runs and no event is posted.
        if (value == null) return
        // 更新房间信息中的心愿数据
        fragment.norviTraRoomInfoBean?.apply {
            // If the room info bean is null, this assignment is skipped, but the UI update and the
            // event still happen.
            wish_info = value
        }

        // 更新UI显示
        fragment.mBinding?.topView?.setOwnerWish(value)

        // 发送EventBus事件通知其他组件
        EventBusHelper.post(NorviTraWishRefreshEvent(value))
    }
}
