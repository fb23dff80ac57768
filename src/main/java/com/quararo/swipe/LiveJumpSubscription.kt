package com.quararo.swipe

internal suspend fun TabFemaleFragment.subscribeLiveJump() {
    // Suspends while collecting match results; does nothing when mViewModel is null.
    mViewModel?.getMatchResult()?.collect(LiveJumpCollector(this))
}
