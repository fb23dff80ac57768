/*
 * Feeds leaveRoomFlow into a new OwnerLeaveCallback; skipped when the view model or flow is null.
 */
package com.zaldanor.evbero.party

class OwnerLeaveCollector(private val norviTraFragment: NorviTraFragment) {
    suspend fun collect(){
        norviTraFragment.roomViewModel?.leaveRoomFlow?.collect(OwnerLeaveCallback(norviTraFragment))
    }
}
