/*
 * Collects the view model's timeFlow into a PartyAwardGiftConsumer, or returns at once if either
 * is null.
 */
package com.zaldanor.evbero.party

/**
 * 方法名称：PartyAwardGiftCollector
 * 功能描述：PartyAwardGiftCollector 固定奖励礼物
 */
class PartyAwardGiftCollector(private val fragment: NorviTraFragment) {
    suspend fun collect() {
        fragment.roomViewModel?.timeFlow?.collect(PartyAwardGiftConsumer(fragment))
    }
}
