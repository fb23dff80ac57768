/*
 * Each non-null match opens the live waiting page, then clears matchResult; the null written back
 * is skipped by the let, so a handled match is not acted on twice.
 */
package com.quararo.swipe

import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import kotlinx.coroutines.flow.FlowCollector

/**
 * 匹配结果 collector
 * 收到结果后跳转至直播等待页，并清空结果
 */
internal class LiveJumpCollector(
    private val fragment: TabFemaleFragment,
) : FlowCollector<Pair<Member, VideoRoom?>?> {
    override suspend fun emit(value: Pair<Member, VideoRoom?>?) {
        value?.let { match ->
            fragment.jumpToLiveWaiting(match)
            fragment.mViewModel?.matchResult?.value = null
        }
    }
}
