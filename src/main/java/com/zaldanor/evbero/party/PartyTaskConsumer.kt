/*
 * Turns task progress messages into a top view update, or into a fresh task request to the member
 * view model once a task is complete.
 */
package com.zaldanor.evbero.party

import com.core.common.bean.member.PartyUserTaskInfo
import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 方法名称：PartyTaskConsumer
 * 功能描述：PartyTaskConsumer 语音房任务信息
 */
class PartyTaskConsumer(private val fragment: NorviTraFragment) : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) {
        // A null message makes both sides null, so it also triggers the request. Progress 3 of 5
        // instead shows id, 3 and 5.
        if (value?.task_progress == value?.task_complete_progress) {
            fragment.memberViewModel?.getPartyUserTask()
        } else {
            val partyUserTaskInfo = PartyUserTaskInfo()
            partyUserTaskInfo.id = value?.task_id
            partyUserTaskInfo.progress = value?.task_progress
            partyUserTaskInfo.complete_progress = value?.task_complete_progress
            fragment.mBinding?.topView?.updateUserTask(partyUserTaskInfo)
        }
    }
}
