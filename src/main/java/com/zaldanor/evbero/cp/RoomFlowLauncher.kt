/*
 * Starts one coroutine per room data stream of a CpLiveFragment in the receiver scope, so all
 * collectors run concurrently and stop when that scope is cancelled. Most streams are read from
 * the fragment's roomViewModel through safe calls, so a null view model makes those launches end
 * at once without collecting, and null emissions are skipped. The roomUpdateState collector
 * rewrites shared fragment state (room info bean, liveId, mode) that the memberState collector and
 * ProfileRouter then read.
 */
package com.zaldanor.evbero.cp

import app.resources.ProfileRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomFlowLauncher(private val fragment: CpLiveFragment) {
    /**
     * Being an extension on CoroutineScope, this must be called with a scope as receiver while a
     * RoomFlowLauncher is also in scope.
     */
    fun CoroutineScope.launchFlows() {
        launch { fragment.collectRoomInfo() }
        launch { fragment.CpLiveChatMsgJob() }
        launch { ActionSubscriber(fragment).subscribe() }
        launch { micFlowSuspend(fragment) }
        launch {
            fragment.roomViewModel?.roomInfoUpdate?.collect(CloseRoomCollector.RoomClosed(fragment))
        }
        launch {
            fragment.roomViewModel?.memberState?.collect {
                if (it != null) {
                    fragment.roomViewModel?.updateMember(
                        fragment.norviTraRoomInfoBean,
                        it.first,
                        it.second
                    )
                }
            }
        }
        launch {
            fragment.roomViewModel?.videoOptionsState?.collect {
                if (it != null) {
                    fragment.updateSpeaks(it)
                }
            }
        }
        launch {
            fragment.roomViewModel?.memberChangeState?.collect {
                if (it != null) {
                    // Change codes 0 to 3 refresh the user's own mic view before the seat item
                    // updates, and only 0 and 1 also call setCpAddAble afterwards; for example
                    // code 2 updates the mic and seat but not the add state.
                    if (it.second == 0 || it.second == 1 ||
                        it.second == 2 || it.second == 3
                    ) {
                        fragment.showMineMic()
                    }
                    fragment.mBinding?.seatView?.updateItemView(it.first.mic_id, it.first, it.second)
                    if (it.second == 0 ||
                        it.second == 1
                    ) {
                        fragment.setCpAddAble()
                    }
                }
            }
        }
        launch {
            fragment.roomViewModel?.roomUpdateState?.collect {
                if (it != null) {
                    // Stored first because the calls below read the bean from the fragment rather
                    // than from it; liveId is likewise set before ProfileRouter copies it.
                    fragment.norviTraRoomInfoBean = it
                    fragment.roomViewModel?.setRoomInfo(fragment.norviTraRoomInfoBean)
                    fragment.mBinding?.topView?.uploadRoomInfo(fragment.norviTraRoomInfoBean)
                    fragment.mBinding?.floatView?.initView(fragment.norviTraRoomInfoBean)
                    fragment.liveId = it.live_id
                    fragment.mode = it.mode
                    fragment.roomViewModel?.setLiveId(it.live_id)
                    fragment.setSeatView(false)
                    fragment.mBinding?.topView?.updateTopAvatar(it.audience_list, it.total_audience)
                    ProfileRouter.liveId = fragment.liveId

                }
            }
        }
        launch { fragment.collectChatMsgBanner() }
        launch { fragment.collectCloseRoom() }
        launch { fragment.collectFollowStatus() }
        launch { fragment.collectLoading() }
        launch { fragment.collectBanner() }
        launch { fragment.collectGiftMessage() }
        launch { fragment.CpLiveTipsJob() }
        launch { fragment.CpLiveMemberRefreshJob() }
        launch { fragment.CpLiveAwardGiftJob() }
        launch { fragment.CpLiveGameFuseJob() }
        launch { fragment.CpLiveRoomNameJob() }
        launch { MemberFlowSubscriber(fragment).subscribe() }
        launch { SeatStateSubscriber(fragment).subscribe() }
        launch { SpeakTimeSubscriber(fragment).subscribe() }
        launch { GameInfoSubscriber(fragment).subscribe() }

    }

}
