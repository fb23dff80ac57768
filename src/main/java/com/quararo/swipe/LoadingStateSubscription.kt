/*
 * Suspends while sending loading flags to LoadingStateCollector, and does nothing when mViewModel
 * or loading is null.
 */
package com.quararo.swipe

internal suspend fun TabFemaleFragment.subscribeLoadingState() {
    mViewModel?.loading?.collect(LoadingStateCollector(this))
}
