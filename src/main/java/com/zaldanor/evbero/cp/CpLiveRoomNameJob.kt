/*
 * Suspends to collect the room-name flow into the room-name collector.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.CpLiveRoomNameJob() {
    roomViewModel?.roomNameFlow?.collect(CpLiveRoomNameCollector(this@CpLiveRoomNameJob))
}
