/*
 * Collects roomViewModel's memberState into a MicStatusCollector; does nothing without
 * roomViewModel.
 */
package com.zaldanor.evbero.party

class MicStatusObserver(private val fragment: NorviTraFragment)  {
    suspend fun observe(){
      fragment.roomViewModel?.memberState?.collect(MicStatusCollector(fragment))
    }
}
