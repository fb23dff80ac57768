/*
 * Starts three collectors in the caller's scope that copy view-model state onto the member detail
 * screen. The loading flag shows or hides the refresh indicator, room info triggers a jump and is
 * then cleared, and anchor status drives the small preview. Each access goes through nullable
 * fragment fields, so a missing view model or binding quietly skips that work.
 */
package com.member.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 负责观察 [MemberDetailViewModel] 中的各种状态流，并对 UI 做出相应刷新。
 */
class MemberDetailDataObserver(private val fragment: MemberDetailFragment) {

    /**
     * 在给定的 [CoroutineScope] 中启动对各个数据流的收集。
     */
    fun invoke(scope: CoroutineScope) {
        // 观察 loadingState
        scope.launch {
            fragment.mViewModel?.callLoadingState?.collect { isLoading ->
                if (isLoading) fragment.mBinding?.refreshLoading?.show() else fragment.mBinding?.refreshLoading?.hide()
            }
        }

        // 观察 videoRoomState
        scope.launch {
            fragment.mViewModel?.videoRoomState?.collect { info ->
                if (info != null) {
                    fragment.jumpToLiveWaiting(info)
                    // Resetting to null after the jump consumes the value, so a later collector
                    // does not get the same info and jump again.
                    fragment.mViewModel?.videoRoomState?.value = null
                }
            }
        }

        // 观察 anchorStatus
        scope.launch {
            fragment.mViewModel?.anchorStatus?.collect { status ->
                if (status != null) {
                    val partyInfo = status.party_info
                    if (partyInfo != null) {
                        // The elvis switches to the leave-channel view whenever the left side is
                        // null, for example when the binding or preview is missing.
                        fragment.mBinding?.smallPreview?.setTextureView(partyInfo, status)
                            ?: fragment.setLeaveChannelView()
                    } else {
                        fragment.setLeaveChannelView()
                    }
                    // Only free == 1 turns the card on; any other value turns it off.
                    fragment.mBinding?.smallPreview?.setCard(status.free == 1)
                }
            }
        }
    }
}
