package com.zaldanor.home

import com.core.common.event.msg.EventUnreadCount
import eventbus.EventBusHelper
import msgcallback.MsgCallback

/**
 * Passed to SyncMessageHelper.startSync by syncOnPostInit; run asks for the unread total (EventUnreadCount) and sets
 * fragment.syncEnd to true.
 */
class MainFragmentSyncEndCallback(private val fragment: MainFragment) : MsgCallback {
    override fun run() {
        // The synced conversations' unread total goes on the Messages tab.
        EventBusHelper.post(EventUnreadCount())
        fragment.syncEnd.set(true)
    }
}
