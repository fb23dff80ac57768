/*
 * Collects the room info state into RoomInfoCollector, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectRoomInfo() {
    roomViewModel?.roomInfoState?.collect(RoomInfoCollector(this))
}
