/*
 * Collects roomViewModel's memberChangeState into a SeatCollector; returns at once without
 * roomViewModel.
 */
package com.zaldanor.evbero.party

class SeatObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        fragment.roomViewModel?.memberChangeState?.collect(SeatCollector(fragment))
    }
}
