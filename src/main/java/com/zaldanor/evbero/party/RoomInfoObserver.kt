package com.zaldanor.evbero.party

class RoomInfoObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        // Suspends while collecting; returns at once if roomViewModel or roomInfoState is null.
        fragment.roomViewModel?.roomInfoState?.collect(RoomInfoCollector(fragment))
    }
}
