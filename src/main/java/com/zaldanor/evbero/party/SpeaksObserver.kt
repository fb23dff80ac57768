/*
 * Collects roomViewModel's videoOptionsState into a SpeaksCollector, skipped when roomViewModel is
 * null.
 */
package com.zaldanor.evbero.party

class SpeaksObserver(private val fragment: NorviTraFragment) {
    suspend fun observe(){
        fragment.roomViewModel?.videoOptionsState?.collect(SpeaksCollector(fragment))
    }
}
