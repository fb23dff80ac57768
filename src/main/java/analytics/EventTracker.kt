/*
 * Builds analytics events for clicks, element exposure, popup exposure, page views and microphone
 * errors, and passes each one to CustomEventTracker.track as soon as it is filled. A tracking call
 * creates a fresh Event with a fixed event name, writes the title keys, and adds each optional key
 * only when its argument is supplied. Nothing is kept between calls, so the methods share no state
 * and may be called in any order. Extra keys can come from caller lambdas that fill a HashMap.
 */
package analytics

import analytics2.Event
import android.text.TextUtils
import app.util.JsonUtils
import com.core.common.utils.CustomEventTracker

object EventTracker {
    /**
     * Records "AppClickEvent". putString is called for the title and element keys whatever their
     * value, even when title or titleCN is null. Popup type, target ids, relationship, click
     * result and error code appear only when non-null. The two lambdas differ: extraInfo fills a
     * map that is turned into one JSON string under "extra_info", while extraParams fills a map
     * whose entries become separate top-level keys.
     */
    fun trackAppClick(
        title:String? = null,
        titleCN: String? = null,
        elementContent: String,
        elementContentCN: String,
        commonPopupType: String? = null,
        targetUserId: String? = null,
        targetMemberId: String? = null,
        relationshipId: String? = null,
        clickResult: String? = null,
        errorCode: String? = null,
        extraInfo: ((HashMap<String, String>) -> Unit)? = null,
        extraParams: ((HashMap<String, String>) -> Unit)? = null) {
        val event = Event("AppClickEvent").apply {
            // 标题
            putString("\$title", title)
            putString("title_cn", titleCN)

            putString("\$element_content", elementContent)
            putString("element_content_cn", elementContentCN)

            commonPopupType?.let {
                putString("common_popup_type", it)
            }
            // 目标用户ID
            targetUserId?.let {
                putString("target_user_id", it)
            }

            // 目标成员ID
            targetMemberId?.let {
                putString("target_member_id", it)
            }

            relationshipId?.let {
                putString("relationship_id", it)
            }

            clickResult?.let {
                putString ("click_result", it)
            }
            errorCode?.let {
                putString("error_code", it)
            }
            extraInfo?.let {
                // The whole lambda-filled map becomes a single value. For example, a lambda that
                // puts a=1 and b=2 yields one "extra_info" entry holding the JSON of both pairs,
                // not two keys.
                params.put("extra_info", JsonUtils.toJson(HashMap<String, String>().apply(extraInfo)))
            }

            extraParams?.let {
                // These entries are written after all the fixed keys. A lambda that adds nothing
                // leaves the event as built above.
                val map = HashMap<String, String>()
                it.invoke(map)
                for ((k,v) in map) {
                    putString(k, v)
                }
            }
        }
        CustomEventTracker.track(event)
    }

    fun trackNoop(
        title: String,
        titleCN: String,
        elementContent: String,
        elementContentCN: String,
        commonPopupType: String? = null,
        targetUserId: String? = null,
        targetMemberId: String? = null,
        extraInfo: ((HashMap<String, String>) -> Unit)? = null,
        extraParams: ((HashMap<String, String>) -> Unit)? = null,
    ) { }

    /**
     * An element of a page was shown: "app_element_expose" with the same keys as trackAppClick;
     * extraParams adds top-level keys.
     */
    fun appElementExpose(
        title: String?,
        titleCN: String?,
        elementContent: String,
        elementContentCN: String,
        targetUserId: String? = null,
        targetMemberId: String? = null,
        relationshipId: String? = null,
        extraParams: (HashMap<String, String>.() -> Unit)? = null,
    ) {
        val event = Event("app_element_expose").apply {
            putString("\$title", title)
            putString("title_cn", titleCN)
            putString("\$element_content", elementContent)
            putString("element_content_cn", elementContentCN)
            targetUserId?.let { putString("target_user_id", it) }
            targetMemberId?.let { putString("target_member_id", it) }
            relationshipId?.let { putString("relationship_id", it) }
            extraParams?.let {
                // Here extraParams is a receiver lambda, so it is applied straight to a new map
                // with apply, rather than being invoked with the map as an argument as in
                // trackAppClick.
                for ((k, v) in HashMap<String, String>().apply(it)) {
                    putString(k, v)
                }
            }
        }
        CustomEventTracker.track(event)
    }

    /**
     * Records "common_popup_expose". Unlike trackAppClick, commonPopupType is written even when it
     * is null. Only targetUserId is added conditionally.
     */
    fun trackPopupExpose(title: String?,
                         titleCN: String?,
                         commonPopupPosition: String,
                         commonPopupType: String?,
                         targetUserId: String? = null) {
        val event = Event("common_popup_expose").apply {
            putString("\$title", title)
            putString("title_cn", titleCN)
            putString("common_popup_position", commonPopupPosition)
            putString("common_popup_type", commonPopupType)
            targetUserId?.let {
                putString("target_user_id", it)
            }
        }
        CustomEventTracker.track(event)
    }

    fun trackPageView(title: String,
                      titleCN: String,
                      targetUserId: String? = null,
                      targetMemberId: String? = null,) {
        val event = Event("page_view").apply {
            // Set to true on every page view. Nothing in this method checks a login state before
            // writing it.
            putBoolean("\$is_login_id", true)
            putString("\$title", title)
            putString("title_cn", titleCN)
            targetUserId?.let {
                putString("target_user_id", it)
            }
            targetMemberId?.let {
                putString("target_member_id", it)
            }
        }
        CustomEventTracker.track(event)
    }

    /**
     * Records "mic_error" with the scene always "1v1_video". errorDuration and errorOccasion are
     * dropped when null or empty, because TextUtils.isEmpty treats both the same way. The Int
     * fields comeFrom and anchorLive are dropped only when null, so a value of 0 is still sent
     * through putInt.
     */
    fun trackMicError(
        micType: String,
        liveId : String,
        errorType: String,
        targetUserId: String,
        errorDuration: String? = null,
        comeFrom: Int? = null,
        errorOccasion: String? = null,
        anchorLive: Int? = null,
        targetMemberId: String? = null,
    ) {
        val event = Event("mic_error").apply {
            putString("mic_scene", "1v1_video")
            putString("mic_type", micType)
            putString("live_id", liveId)
            putString("error_type", errorType)
            putString("target_user_id", targetUserId)
            if (!TextUtils.isEmpty(errorDuration)) {
                putString("error_duration", errorDuration)
            }
            comeFrom?.let { putInt("come_from", it) }
            if (!TextUtils.isEmpty(errorOccasion)) {
                putString("error_occasion", errorOccasion)
            }
            anchorLive?.let { putInt("anchor_live", anchorLive) }
            targetMemberId?.let { putString("target_member_id", it) }
        }
        CustomEventTracker.track(event)
    }

}
