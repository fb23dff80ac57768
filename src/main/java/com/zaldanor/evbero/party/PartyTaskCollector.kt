/*
 * Collects announceMsgFlow into a PartyTaskConsumer, or returns at once when the view model or the
 * flow is null.
 */
package com.zaldanor.evbero.party

/**
 * 方法名称：PartyTaskCollector
 * 功能描述：PartyTaskCollector 语音房任务信息
 */
class PartyTaskCollector(private val fragment: NorviTraFragment) {
    suspend fun collect() {
        fragment.roomViewModel?.announceMsgFlow?.collect(PartyTaskConsumer(fragment))
    }
}
