/*
 * Handles each anchor status: null is ignored, party info for the current member updates the small
 * live preview, missing party info leaves the channel, and the card state is refreshed afterwards.
 */
package com.quararo.swipe

import com.core.common.bean.live.LiveAnchorStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * 主播状态 collector
 * 房间与当前成员匹配时更新小窗预览，无派对信息时离开频道，并刷新卡片状态
 */
internal class AnchorStatusCollector(
    private val fragment: TabFemaleFragment,
) : FlowCollector<LiveAnchorStatus?> {
    override suspend fun emit(value: LiveAnchorStatus?) {
        if (value != null) {
            val partyInfo = value.party_info
            if (partyInfo != null) {
                if (partyInfo.room_id?.toString() == fragment.curMember?.member_id) {
                    fragment.mBinding?.llLiveSmall?.setTextureView(partyInfo, value)
                }
            } else {
                fragment.setLeaveChannelView()
            }
            // This runs with or without party info; free equal to 1 sets the card, and any other
            // value clears it.
            fragment.mBinding?.llLiveSmall?.setCard(value.free == 1)
        }
    }
}
