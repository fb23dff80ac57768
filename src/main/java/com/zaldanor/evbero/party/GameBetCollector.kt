/*
 * Hands each non-null message to the top view's game bet display.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 游戏下注结果收集器
 *
 * @description 处理游戏下注结果的显示
 */
class GameBetCollector(private val fragment: NorviTraFragment) : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) {
        value?.let {
            // With no binding or top view, the message is dropped and never retried.
            fragment.mBinding?.topView?.setGameBetView(it)
        }
    }
}
