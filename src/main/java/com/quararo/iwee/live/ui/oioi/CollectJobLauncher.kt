/*
 * Starts two coroutines in this scope: one turns each non-null invite result into a live-waiting
 * jump, the other shows or hides the loading view.
 */
package com.quararo.iwee.live.ui.oioi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在协程作用域内订阅 [OiOiVideoListFragment] 的邀请结果与 loading。
 */
internal fun CoroutineScope.launchCollectJobs(fragment: OiOiVideoListFragment) {
    launch {
        val vm = fragment.mViewModel ?: return@launch
        val inviteResult = vm.inviteResult ?: return@launch
        inviteResult.collect {
            if (it != null) {
                fragment.jumpToLiveWaiting(it)
                // Clearing to null consumes the result; the null check above then ignores that
                // emission.
                fragment.mViewModel?.inviteResult?.value = null
            }
        }
    }
    launch {
        val vm = fragment.mViewModel ?: return@launch
        val loading = vm.loading ?: return@launch
        loading.collect {
            // False and null both hide.
            if (it == true) fragment.mBinding?.loadingView?.show() else fragment.mBinding?.loadingView?.hide()
        }
    }
}
