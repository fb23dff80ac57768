package tracker

import com.core.common.bean.gift.GiftSend
import com.ralnevan.core.ApmService

/**
 * Reports the steps of the gift effect queue (added, shown, cancelled) as APM events named by
 * their path, with the session, the gift and the queue position.
 */
object EventTracker {

    fun track(path: String, sessionId: String? = null, currentSend: GiftSend? = null, orderNo: String? = null) {
        ApmService.getEventService().track(path) {
            sessionId?.let { put("session_id", it) }
            currentSend?.gift?.id?.let { put("gift_id", it.toString()) }
            currentSend?.type?.let { put("type", it.name) }
            orderNo?.let { put("order_no", it) }
        }
    }
}
