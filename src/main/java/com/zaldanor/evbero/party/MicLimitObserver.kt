/*
 * Collects the room view model's special message flow into a MicLimitCollector.
 */
package com.zaldanor.evbero.party

/**
 * 麦位限制观察者
 *
 * @description 观察麦位限制状态的变化
 */
class MicLimitObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        // If the view model or the flow is null, this returns at once; otherwise it suspends while
        // collection runs.
        fragment.roomViewModel?.specialMsgState?.collect(MicLimitCollector(fragment))
    }
}
