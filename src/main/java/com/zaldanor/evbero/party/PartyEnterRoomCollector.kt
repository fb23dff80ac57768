/*
 * Collects the view model's chatMsgFlow into an EvbeRoMessageConsumer, or returns at once when
 * either is null.
 */
package com.zaldanor.evbero.party

/**
 * 方法名称：PartyEnterRoomCollector
 * 功能描述：PartyEnterRoomCollector 进房信息订阅
 */
class PartyEnterRoomCollector(private val fragment: NorviTraFragment) {
    suspend fun collect() {
        fragment.roomViewModel?.chatMsgFlow?.collect(EvbeRoMessageConsumer(fragment))
    }
}
