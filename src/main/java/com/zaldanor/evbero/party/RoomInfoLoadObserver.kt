/*
 * Collects roomViewModel's roomUpdateState into a RoomInfoLoadCollector, with no effect without
 * roomViewModel.
 */
package com.zaldanor.evbero.party

class RoomInfoLoadObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        fragment.roomViewModel?.roomUpdateState?.collect(RoomInfoLoadCollector(fragment))
    }
}
