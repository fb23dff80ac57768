/*
 * Collects gameInfoFlow into a GameInfoCollector, returning at once if the view model or flow is
 * null.
 */
package com.zaldanor.evbero.party

/**
 * Observes 游戏信息 Flow from ViewModel (gameInfoFlow).
 */
class GameInfoObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        val vm = fragment.roomViewModel ?: return
        val flow = vm.gameInfoFlow ?: return
        flow.collect(GameInfoCollector(fragment))
    }
}
