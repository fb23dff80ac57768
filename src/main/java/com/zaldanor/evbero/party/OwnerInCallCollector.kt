/*
 * Feeds roomFlow into a new OwnerInCallCallback; skipped when the view model or flow is null.
 */
package com.zaldanor.evbero.party

class OwnerInCallCollector (private val norviTraFragment: NorviTraFragment) {
    suspend fun collect(){
        norviTraFragment.roomViewModel?.roomFlow?.collect(OwnerInCallCallback(norviTraFragment))
    }
}
