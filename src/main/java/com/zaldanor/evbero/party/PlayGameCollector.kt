package com.zaldanor.evbero.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * 游戏状态收集器
 *
 * @description 处理游戏相关状态的显示
 */
class PlayGameCollector(private val fragment: NorviTraFragment) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A null state is ignored. Only true or false reach setPlayingGame.
        value?.let {
            fragment.mBinding?.topView?.setPlayingGame(it)
        }
    }
}
