/*
 * Collects barrageWeekState into a WeekBannerCollector unless the view model or flow is null.
 */
package com.zaldanor.evbero.party

class WeekBannerObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        val vm = fragment.roomViewModel ?: return
        val flow = vm.barrageWeekState ?: return
        flow.collect(WeekBannerCollector(fragment))
    }
}
