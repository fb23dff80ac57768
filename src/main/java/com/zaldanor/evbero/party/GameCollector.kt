/*
 * Appends the game from each message to the fragment's game list and ignores messages that carry
 * no game.
 */
package com.zaldanor.evbero.party

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 游戏列表收集器
 *
 * @description 处理游戏相关消息的收集和分发
 */
class GameCollector(private val fragment: NorviTraFragment) : FlowCollector<MsgContent?> {
    override suspend fun emit(value: MsgContent?) {
        // A game that arrives again is appended again, because nothing here removes duplicates.
        value?.game?.let { game ->
            fragment.gameFuseList.add(game)
        }
    }
}
