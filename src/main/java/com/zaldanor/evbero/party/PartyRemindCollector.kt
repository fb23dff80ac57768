package com.zaldanor.evbero.party

/**
 * 方法名称：PartyRemindCollector
 * 功能描述：PartyRemindCollector 提示信息 或 游戏 推荐弹框
 */
class PartyRemindCollector(private val fragment: NorviTraFragment) {
    suspend fun collect() {
        // Returns at once if roomViewModel is null; otherwise suspends while collecting.
        fragment.roomViewModel?.tipMsgFlow?.collect(PartyRemindConsumer(fragment))
    }
}
