/*
 * Collects the room view model's game check flow into a PlayGameCollector, which sets the top
 * view's playing state.
 */
package com.zaldanor.evbero.party

/**
 * 游戏状态观察者
 *
 * @description 观察游戏状态的变化
 */
class PlayGameObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        fragment.roomViewModel?.checkGameState?.collect(PlayGameCollector(fragment))
    }
}
