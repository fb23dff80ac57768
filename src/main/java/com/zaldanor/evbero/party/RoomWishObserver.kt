/*
 * Collects the room view model's wish info flow into a WishInfoCollector for this fragment.
 */
package com.zaldanor.evbero.party

/**
 * 房间心愿观察者
 *
 * @description 观察房间心愿相关的数据变化
 */
class RoomWishObserver(private val fragment: NorviTraFragment) {

    suspend fun observe() {
        fragment.roomViewModel?.wishInfoFlow?.collect(WishInfoCollector(fragment))
    }
}
