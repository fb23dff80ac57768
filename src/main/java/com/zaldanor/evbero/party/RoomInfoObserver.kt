/*
 * Collects two roomViewModel flows in parallel child coroutines.
 */
package com.zaldanor.evbero.party

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 房间信息观察者
 *
 *
 * @description 观察房间基本信息的变化
 */
class RoomInfoObserver(private val fragment: NorviTraFragment) {
    /**
     * coroutineScope returns only after both launched collections end, and a failure in one
     * cancels the other.
     */
    suspend fun observe() = coroutineScope {
        launch { fragment.roomViewModel?.roomInfoState?.collect(RoomInfoCollector(fragment)) }
        // Room name/introduction/cover messages (roomNameFlow).
        launch { fragment.roomViewModel?.roomNameFlow?.collect(RoomInfoCollector(fragment).messages) }
    }
}
