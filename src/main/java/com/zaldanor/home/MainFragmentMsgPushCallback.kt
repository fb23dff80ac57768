package com.zaldanor.home

import com.garsavo.event.EventPush
import dialog.NavigationDelegate
import app.live.track.LiveRoomManager
import com.core.common.event.msg.EventUnreadCount
import eventbus.EventBusHelper
import msgcallback.MsgCallback
import app.anchor.RechargeState
import app.task.MainThread

class MainFragmentMsgPushCallback(private val fragment: MainFragment, private val push: EventPush) : MsgCallback {
    override fun run() {
        // The synced conversations' unread total goes on the Messages tab.
        EventBusHelper.post(EventUnreadCount())
        // The screen check is deferred by 100 on the main thread, where the fragment and float
        // view are touched.
        MainThread.runDelayedOnMain(100) {
                    showMsgIfVisible(fragment, push)
                }
    }

    // Shows the push in the top float view unless a conversation screen is in front.
    private fun showMsgIfVisible(fragment: MainFragment, event: EventPush) {
        val rechargeState = RechargeState
        // No float message while a chat recharge is running or pending.
        if (!rechargeState.isChatRecharging && !rechargeState.isPendingRecharge) {
            val navigator = NavigationDelegate
            val currentTag = navigator.getCurrentFragment()?.tag ?: return
            if (currentTag.contains("com.quabevex.conversation.ConversationFragment")) return
            // Reads the current fragment again; a null tag here also drops the message.
            val latestTag = navigator.getCurrentFragment()?.tag ?: return
            // Also suppressed on the customer-service conversation and while a live fragment is in
            // front.
            if (latestTag.contains("com.quabevex.conversation.CustomerServiceConversationUI") ||
                !LiveRoomManager.isNotLiveFragment()) return
            // A null topFloatView means nothing is shown.
            fragment.topFloatView?.showMsg(event)
        }
    }
}
