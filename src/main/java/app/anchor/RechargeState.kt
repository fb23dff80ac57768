/*
 * Tracks whether a chat recharge is in progress, plus a separate pending-recharge flag, and
 * broadcasts the start and end of recharging over the event bus.
 */
package app.anchor

import eventbus.EventBusHelper
import router.Router
import com.core.common.event.EventCloseBilling
import com.core.common.event.EventInteractAction

object RechargeState {
    private var chatRecharging: Boolean = false

    /**
     * 判断是否处于充值态
     */
    val isChatRecharging: Boolean
        get() = chatRecharging

    private var pendingRecharge: Boolean = false

    /** 清除待充值标记 */
    fun clearPendingRecharge() {
        pendingRecharge = false
    }

    /** 是否有待充值标记 */
    val isPendingRecharge: Boolean
        get() = pendingRecharge

    fun beginRecharge() {
        chatRecharging = true
        // The match service is stopped through the router before the begin event is posted.
        Router.navigate("/live/match_service/stop")
        // 通知充值开始
        EventBusHelper.post(EventInteractAction("chat_recharge_begin"))
    }

    fun setPendingRecharge() {
        pendingRecharge = true
    }

    fun endRecharge() {
        chatRecharging = false
        // 通知退出充值态，并关闭充值页
        EventBusHelper.post(EventInteractAction("chat_recharge_end"))
        // After the end event, EventCloseBilling is posted so that an open billing page can close.
        EventBusHelper.post(EventCloseBilling())
    }
}
