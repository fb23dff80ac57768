package com.zaldanor.evbero.party

// ─────────────────────────────────────────────────────────────
// Coroutine Extension Functions for NorviTraFragment Observers
// ─────────────────────────────────────────────────────────────

/**
 * Observes 主播奖励 / 房间状态 Flow from ViewModel.
 */
suspend fun NorviTraFragment.anchorRewardObserver() {
    // Without a view model or joinStatus flow, this returns at once; otherwise it suspends while
    // collecting.
    val vm = roomViewModel ?: return
    val flow = vm.joinStatus ?: return
    flow.collect(AnchorRewardCollector(this))
}
