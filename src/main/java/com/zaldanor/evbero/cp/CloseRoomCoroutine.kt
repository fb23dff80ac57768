/*
 * Collects join-failure events into CloseRoomCollector, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectCloseRoom() {
    roomViewModel?.joinFailEvent?.collect(CloseRoomCollector(this))
}
