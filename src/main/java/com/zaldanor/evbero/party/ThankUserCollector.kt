/*
 * Feeds punishmentMsgState into the shared ThankUserCallback; skipped when the view model or state
 * is null.
 */
package com.zaldanor.evbero.party

class ThankUserCollector(private val norviTraFragment: NorviTraFragment) {
    suspend fun collect(){
        norviTraFragment.roomViewModel?.punishmentMsgState?.collect(ThankUserCallback)
    }

}
