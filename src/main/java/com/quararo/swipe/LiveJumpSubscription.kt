/*
 * Suspends while sending match results to LiveJumpCollector, and does nothing when mViewModel or
 * matchResult is null.
 */
package com.quararo.swipe

internal suspend fun TabFemaleFragment.subscribeLiveJump() {
    mViewModel?.matchResult?.collect(LiveJumpCollector(this))
}
