/*
 * Opens the top view's reward dialog for each non-null message content. Null values, or a missing
 * binding or top view, do nothing.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

internal class RewardCollector(private val fragment: NorviTraFragment) : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) = showRewardOnResult(value)

    private fun showRewardOnResult(value: MsgContent?) {
        value?.let { msgContent ->
            fragment.mBinding?.topView?.showRewardDialog(msgContent)
        }
    }
}
