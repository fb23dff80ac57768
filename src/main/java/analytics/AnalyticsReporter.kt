package analytics

import analytics2.Event
import com.core.common.utils.CustomEventTracker

/**
 * Reports the chat screens' analytics events (clicks, exposures, banner and card events). Each
 * call builds one Event and hands it to CustomEventTracker; optional values are added only when
 * present.
 */
object AnalyticsReporter {

    /** Member ids and user ids are the same value in this app (see UserManager.getMemberId). */
    fun toMemberId(userId: String?): String? = userId

    /** An event with an action and the id of the item it is about. */
    fun report(eventName: String, action: String, id: String?) {
        sensorsEvent(eventName) {
            putString("action", action)
            id?.let { putString("id", it) }
        }
    }

    /** A banner event of the member page: the banner's id and whether it leads to a recharge. */
    fun report(eventName: String, bannerId: String, recharge: Boolean?) {
        sensorsEvent(eventName) {
            putString("banner_id", bannerId)
            recharge?.let { putBoolean("is_recharge", it) }
        }
    }

    /** An event whose fields are filled by the caller. */
    fun report(eventName: String, fill: Event.() -> Unit) = sensorsEvent(eventName, fill)

    /** The customer-service chat page was shown. */
    fun report() {
        EventTracker.trackPageView("customer_service_page", "客服页")
    }

    fun sensorsEvent(eventName: String, fill: Event.() -> Unit) {
        CustomEventTracker.track(Event(eventName).apply(fill))
    }

    /** A click on an element of a page, about a target user. */
    fun track(targetUserId: String?, title: String?, titleCn: String?, element: String, elementCn: String) {
        EventTracker.trackAppClick(title, titleCn, element, elementCn,
            targetUserId = targetUserId, targetMemberId = toMemberId(targetUserId))
    }

    fun trackEvent(targetUserId: String?, title: String?, titleCn: String?, element: String, elementCn: String) =
        track(targetUserId, title, titleCn, element, elementCn)

    /** An element of a page was shown, about a target user. */
    fun trackExpose(targetUserId: String?, title: String?, titleCn: String?, element: String, elementCn: String) {
        EventTracker.appElementExpose(title, titleCn, element, elementCn,
            targetUserId = targetUserId, targetMemberId = toMemberId(targetUserId))
    }

    /** An event with an element and whether it needed a recharge. */
    fun trackEvent(eventName: String, element: String, recharge: Boolean) {
        sensorsEvent(eventName) {
            putString("\$element_content", element)
            putBoolean("is_recharge", recharge)
        }
    }

    fun reportEvent(eventName: String) {
        sensorsEvent(eventName) {
            putString("\$title", "Messages")
            putString("title_cn", "消息tab")
            putString("\$element_content", "notification_guide")
        }
    }

    /** A banner event: the banner's id and whether it leads to a recharge. */
    fun reportEventWithParams(eventName: String, bannerId: String, recharge: Boolean?) {
        sensorsEvent(eventName) {
            putString("\$title", "Messages")
            putString("title_cn", "消息tab")
            putString("banner_id", bannerId)
            recharge?.let { putBoolean("is_recharge", it) }
        }
    }

    fun reportTopOnlineExpose() {
        sensorsEvent("app_element_expose") {
            putString("\$title", "Messages")
            putString("title_cn", "消息tab")
            putString("\$element_content", "intimates_top")
            putString("element_content_cn", "置顶密友")
        }
    }

    fun reportElementClick(targetUserId: String?, title: String, titleCn: String, element: String, elementCn: String) =
        track(targetUserId, title, titleCn, element, elementCn)

    /** A click on a conversation card, with the target's online status. */
    fun reportCardClick(targetUserId: String?, title: String, titleCn: String, element: String, elementCn: String,
                        targetStatus: String?) {
        EventTracker.trackAppClick(title, titleCn, element, elementCn,
            targetUserId = targetUserId, targetMemberId = toMemberId(targetUserId),
            extraParams = { params -> targetStatus?.let { params["target_user_status"] = it } })
    }
}
