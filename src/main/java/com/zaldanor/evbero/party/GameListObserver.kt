/*
 * Collects msgFlowB of the room view model into a GameCollector, which fills the fragment's game
 * list.
 */
package com.zaldanor.evbero.party

/**
 * 游戏列表观察者
 *
 * @description 观察游戏列表相关的数据变化
 */
class GameListObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        fragment.roomViewModel?.msgFlowB?.collect(GameCollector(fragment))
    }
}
