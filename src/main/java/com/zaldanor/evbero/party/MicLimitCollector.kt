/*
 * Hands each non-null message to the top view's mic limit display.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 麦位限制信息收集器
 *
 * @description 处理麦位限制信息的显示
 */
class MicLimitCollector(private val fragment: NorviTraFragment) : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) {
        value?.let {
            // With no binding or top view, the message is dropped and never retried.
            fragment.mBinding?.topView?.setMicLimitView(it)
        }
    }
}
