package com.zaldanor.evbero.party

/**
 * 房间信息观察者
 *
 *
 * @description 观察房间基本信息的变化
 */
class RoomInfoObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        // Collects nothing when the view model or its room info flow is null.
        fragment.roomViewModel?.roomInfoFlow?.collect(RoomInfoCollector(fragment))
    }
}
