/*
 * Feeds liveRoomFlow into a new TopAvatarCallback; skipped when the view model or flow is null.
 */
package com.zaldanor.evbero.party

class TopAvatarCollector(private val norviTraFragment: NorviTraFragment) {
    suspend fun collect(){
        norviTraFragment.roomViewModel?.liveRoomFlow?.collect(TopAvatarCallback(norviTraFragment))
    }
}
