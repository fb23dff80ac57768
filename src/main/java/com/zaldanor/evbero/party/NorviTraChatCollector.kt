/*
 * Collects the view model's gameGiftState flow into a new NorviTraChatConsumer, or returns at once
 * when either is null.
 */
package com.zaldanor.evbero.party

/**
 * 方法名称：NorviTraChatCollector
 * 功能描述：NorviTraChatCollector 游戏内聊天消息订阅
 *          处理游戏内聊天消息
 */
class NorviTraChatCollector(private val fragment: NorviTraFragment) {
    suspend fun collect() {
        fragment.roomViewModel?.gameGiftState?.collect(NorviTraChatConsumer(fragment))
    }
}
