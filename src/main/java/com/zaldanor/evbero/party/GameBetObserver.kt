/*
 * Collects the room view model's message content flow into a GameBetCollector.
 */
package com.zaldanor.evbero.party

/**
 * 游戏下注观察者
 *
 * @description 观察游戏下注结果的发生
 */
class GameBetObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        // If the view model or the flow is null, this returns at once without collecting.
        fragment.roomViewModel?.msgContentState?.collect(GameBetCollector(fragment))
    }
}
