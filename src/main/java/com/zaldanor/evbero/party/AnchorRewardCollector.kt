/*
 * Maps each integer from the view model's join-status flow to a fragment action. States 1 and 2
 * pop the fragment, 3 refreshes seats and may show the anchor reward box, and 4 shows the game
 * view. A null value or any other value does nothing.
 */
package com.zaldanor.evbero.party

import kotlinx.coroutines.flow.FlowCollector
import user.UserManager

class AnchorRewardCollector(private val fragment: NorviTraFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        handleRoomState(value)
    }

    private suspend fun handleRoomState(state: Int?) {
        when (state) {
            1 -> { // 房间封禁
                fragment.closeSafePopBack()
            }
            2 -> { // 房间关闭
                fragment.closeSafePopBack()
            }
            3 -> { // 麦位刷新
                fragment.refreshSeatView()
                // Only the room owner gets the reward box. The flag is set before showing it, so
                // later state-3 emissions skip this block while the flag stays true.
                if (UserManager.getInstance().member.id == fragment.norviTraRoomInfoBean?.owner_member?.id && !fragment.isShowAnchorReward) {
                    fragment.isShowAnchorReward = true
                    fragment.mBinding?.topView?.showAnchorBox(
                        fragment.norviTraRoomInfoBean?.owner_member?.member_id ?: "",
                        fragment.norviTraRoomInfoBean?.live_id ?: 0,
                        fragment.norviTraRoomInfoBean?.reward_box,
                        fragment.norviTraRoomInfoBean?.reward_box_h5_url,
                        fragment.norviTraRoomInfoBean?.reward_box_type,
                        fragment.norviTraRoomInfoBean
                    )
                }
            }
            4 -> { // 房间游戏状态
                fragment.mBinding?.topView?.showGame()
            }
        }
    }
}
