/*
 * Suspends while sending anchor statuses to AnchorStatusCollector, and does nothing when
 * mViewModel or anchorStatus is null.
 */
package com.quararo.swipe

internal suspend fun TabFemaleFragment.subscribeAnchorStatus() {
    mViewModel?.anchorStatus?.collect(AnchorStatusCollector(this))
}
