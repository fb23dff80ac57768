/*
 * On each non-null tick, whatever its value, shows the first entry of the fragment's award gift
 * list when the list has any entries.
 */
package com.zaldanor.evbero.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * 方法名称：PartyAwardGiftConsumer
 * 功能描述：PartyAwardGiftConsumer 固定奖励礼物
 */
class PartyAwardGiftConsumer(private val fragment: NorviTraFragment) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        value?.let {
            if (fragment.mAwardGift.isNotEmpty()) fragment.showAwardGift(fragment.mAwardGift[0])
        }
    }
}
