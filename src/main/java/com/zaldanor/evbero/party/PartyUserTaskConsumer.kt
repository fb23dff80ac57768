/*
 * Passes each task value, null included, straight to the top view's showUserTask, and does nothing
 * when the binding is null.
 */
package com.zaldanor.evbero.party

import com.core.common.bean.member.PartyUserTask
import kotlinx.coroutines.flow.FlowCollector

/**
 * 方法名称：PartyUserTaskConsumer
 * 功能描述：PartyUserTaskConsumer 语音房任务
 */
class PartyUserTaskConsumer(private val fragment: NorviTraFragment) : FlowCollector<PartyUserTask?> {
    override suspend fun emit(value: PartyUserTask?) {
        fragment.mBinding?.topView?.showUserTask(value)
    }
}
