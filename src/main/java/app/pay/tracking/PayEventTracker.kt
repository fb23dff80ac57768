/*
 * Records analytics for the payment flow. Scene handlers read a Route's parameters and store one
 * shared set of context fields in this singleton. The report methods then stamp that context onto
 * outgoing events. Some reports send an Event through CustomEventTracker, others fill a string map
 * inside ApmService's event service track block, and five do both; the fill methods turn nulls
 * into empty strings because the map holds only non-null values. Context stays until the next
 * handler or storeRouteParams call overwrites it. reportPayStart saves the sku and start time that
 * reportConsumeResult later reads to compute a duration.
 */
package app.pay.tracking

import analytics2.Event
import com.ralnevan.core.ApmService
import com.core.common.utils.CustomEventTracker
import a5.ServiceLocator
import logging.LoggerFactory
import route.Route
import service.ModuleService
import text.StringUtils

/**
 * 支付事件跟踪器
 */
object PayEventTracker {


    /**
     * Log tag passed to every LoggerFactory.logger().i call below; for an object declaration this
     * is the object's simple class name.
     */
    private val tag = this::class.java.simpleName
    private val logger = ServiceLocator.get(ModuleService::class.java)

    // 路由参数相关变量
    private var paySceneName: String? = null
    /**
     * Refer value written by the last scene handler. It is the fallback for pay_retry_refer_scene
     * when a caller passes an empty referScene, and it is sent as common_popup_refer_event and
     * pay_succeed_refer_scene.
     */
    private var referEvent: String? = null
    /**
     * Sent as target_user_id by the click, expose, pay start, pay event and order info reports;
     * reportPayStart and reportPayEvent replace null with an empty string before use.
     */
    private var targetUserId: String? = null
    /**
     * Stored page title from the route. Only the click, expose and pop reports read it; the page
     * error and retry reports take their own pageTitle argument instead.
     */
    private var title: String? = null
    /**
     * Chinese title from the route, read by the click and expose Events and the click fill; the
     * expose and pop APM maps omit it.
     */
    private var titleCn: String? = null
    /**
     * Only the expose Event carries this, and liveId below; fillPopupExposeParams does not put
     * either into the APM map.
     */
    private var targetMemberId: String? = null
    private var liveId: String? = null
    /**
     * Read only through getAvatarUrl; no report in this object sends it.
     */
    private var avatarUrl: String? = null
    /**
     * Set to the sku on each reportPayStart call; reportConsumeResult compares an order number
     * against it to decide whether to compute a duration.
     */
    private var referSku: String? = null
    /**
     * Epoch milliseconds of the latest reportPayStart. It stays null until that call, and
     * reportConsumeResult then treats it as 0.
     */
    private var payStartTime: Long? = null
    /**
     * Written only inside reportConsumeResult's matching branch, then read straight away to
     * compute the duration.
     */
    private var consumeStartTime: Long? = null
    /**
     * 填充元素参数
     */
    fun fillElementParams(
        elementContent: String?,
        elementContentCn: String?,
        pageType: String?,
        map: HashMap<String, String>
    ) {
        // The key literally starts with a dollar sign, because the backslash escape stops Kotlin
        // string templating. Null arguments become empty strings since the map values are
        // non-null.
        map["\$element_content"] = elementContent ?: ""
        map["element_content_cn"] = elementContentCn ?: ""
        map["page_type"] = pageType ?: ""
    }


    /**
     * 上报页面错误事件
     */
    fun reportPageError(
        pageTitle: String?,
        pageTitleCn: String?,
        errorType: String,
        errorCode: Int,
        isShowSku: Boolean
    ) {
        // First of two sends for the same error: this Event goes to CustomEventTracker, and the
        // same fields go to the APM service below.
        val e = Event("page_error")
        // Login flag is fixed to true whatever the caller's state; the APM map mirrors it as the
        // string "true".
        e.putBoolean("\$is_login_id", true)
        e.putString("\$title", pageTitle)
        e.putString("title_cn", pageTitleCn)
        e.putString("error_type", errorType)
        // The Event keeps the Int, while the APM map stores its text form, so code 7 arrives as 7
        // here and "7" there.
        e.putInt("google_error_code", errorCode)
        e.putBoolean("is_show_sku", isShowSku)
        // Sent before the APM call, so a failure thrown here would stop the second send.
        CustomEventTracker.trackEventFromJson(e)

        // The track block's receiver is the map handed to fillPageErrorParams, so any key added to
        // the Event must also be added there to keep both sinks aligned.
        ApmService.getEventService().track(
            "page_error"
        ) {
            fillPageErrorParams(
                pageTitle,
                pageTitleCn,
                errorType,
                errorCode,
                isShowSku,
                this
            )
        }
    }

    /**
     * 填充页面错误参数
     */
    fun fillPageErrorParams(
        pageTitle: String?,
        pageTitleCn: String?,
        errorType: String,
        errorCode: Int,
        isShowSku: Boolean,
        map: HashMap<String, String>
    ) {
        // String form of the constant true set on the Event above.
        map["\$is_login_id"] = "true"
        map["\$title"] = pageTitle ?: ""
        map["title_cn"] = pageTitleCn ?: ""
        map["error_type"] = errorType
        map["google_error_code"] = errorCode.toString()
        // Boolean.toString gives "true" or "false".
        map["is_show_sku"] = isShowSku.toString()
    }

    /**
     * 上报价格列表事件
     */
    fun reportPriceList(
        currencyPriceList: String,
        googlePriceList: String
    ) {
        // APM only; no CustomEventTracker Event is built for price lists.
        ApmService.getEventService().track(
            "pay_price_list"
        ) {
            fillPriceListParams(
                currencyPriceList,
                googlePriceList,
                this
            )
        }
    }

    /**
     * 填充价格列表参数
     */
    fun fillPriceListParams(
        currencyPriceList: String,
        googlePriceList: String,
        map: HashMap<String, String>
    ) {
        map["currency_price_list"] = currencyPriceList
        // Both lists are sent exactly as the caller formatted them; no parsing or validation
        // happens here.
        map["google_price_list"] = googlePriceList
    }

    /**
     * 上报支付重试事件
     */
    fun reportPayRetry(
        pageTitle: String?,
        pageTitleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        googleOrderStatus: String,
    ) {
        // Mirrors fillPayRetryParams key for key, but the two apply the referScene fallback on
        // their own, so a change to one must be made to the other.
        val e = Event("pay_retry")
        e.putString("\$title", pageTitle)
        e.putString("title_cn", pageTitleCn)
        // An empty referScene falls back to the stored referEvent. With referScene "" and a last
        // handler that stored GIFT_BOX's value, the gift box value is sent. Here a null referEvent
        // is passed through as null; the APM map gets "".
        e.putString(
            "pay_retry_refer_scene",
            if (StringUtils.isEmpty(referScene)) referEvent else referScene
        )
        e.putString("order_number", orderNumber)
        // Note the capitalised key prefix, which differs from the lowercase keys around it; both
        // sinks use the same spelling.
        e.putString("Google_order_number", googleOrderNumber)
        e.putString("Google_order_status", googleOrderStatus)
        CustomEventTracker.trackEventFromJson(e)

        // The fill method recomputes the referScene fallback rather than reusing the value chosen
        // above.
        ApmService.getEventService().track(
            "pay_retry"
        ) {
            fillPayRetryParams(
                pageTitle,
                pageTitleCn,
                referScene,
                orderNumber,
                googleOrderNumber,
                googleOrderStatus,
                this
            )
        }
    }

    /**
     * 填充支付重试参数
     */
    fun fillPayRetryParams(
        pageTitle: String?,
        pageTitleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        googleOrderStatus: String,
        map: HashMap<String, String>
    ) {
        // 如果 referScene 为空，则使用 referEvent
        val finalReferScene = if (StringUtils.isEmpty(referScene)) {
            // Map values cannot be null, so a missing stored referEvent becomes an empty string
            // instead.
            referEvent ?: ""
        } else {
            referScene
        }
        
        // Page titles come from the arguments, not the stored title fields.
        map["\$title"] = pageTitle ?: ""
        map["title_cn"] = pageTitleCn ?: ""
        map["pay_retry_refer_scene"] = finalReferScene
        map["order_number"] = orderNumber ?: ""
        map["Google_order_number"] = googleOrderNumber
        map["Google_order_status"] = googleOrderStatus
    }

    /**
     * 上报支付重试结果事件
     */
    fun reportPayRetryResult(
        pageTitle: String?,
        pageTitleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        isSuccess: Boolean
    ) {
        // Same shape as reportPayRetry, except that a boolean retry result replaces the order
        // status.
        val e = Event("pay_retry_result")
        e.putString("\$title", pageTitle)
        e.putString("title_cn", pageTitleCn)
        // Same empty-referScene fallback as in reportPayRetry; a null stored referEvent is passed
        // as null.
        e.putString(
            "pay_retry_refer_scene",
            if (StringUtils.isEmpty(referScene)) referEvent else referScene
        )
        e.putString("order_number", orderNumber)
        e.putString("Google_order_number", googleOrderNumber)
        // Boolean on the Event; the APM map stores "true" or "false".
        e.putBoolean("Google_order_retry_result", isSuccess)
        CustomEventTracker.trackEventFromJson(e)

        ApmService.getEventService().track(
            "pay_retry_result"
        ) {
            // fillPayRetryResultParams is also used by reportPayClickHistory, so renaming its keys
            // changes that event too.
            fillPayRetryResultParams(
                pageTitle,
                pageTitleCn,
                referScene,
                orderNumber,
                googleOrderNumber,
                isSuccess,
                this
            )
        }
    }

    /**
     * 填充支付重试结果参数
     */
    fun fillPayRetryResultParams(
        pageTitle: String?,
        pageTitleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        isSuccess: Boolean,
        map: HashMap<String, String>
    ) {
        // 如果 referScene 为空，则使用 referEvent
        val finalReferScene = if (StringUtils.isEmpty(referScene)) {
            // A null stored referEvent becomes "", because the map cannot hold null.
            referEvent ?: ""
        } else {
            referScene
        }
        
        map["\$title"] = pageTitle ?: ""
        map["title_cn"] = pageTitleCn ?: ""
        map["pay_retry_refer_scene"] = finalReferScene
        map["order_number"] = orderNumber ?: ""
        map["Google_order_number"] = googleOrderNumber
        // Same key as the Event's boolean, as text.
        map["Google_order_retry_result"] = isSuccess.toString()
    }

    // ===================================================================
    // 处理不同场景的路由参数
    // ===================================================================
    
    /**
     * 处理成为CP
     */
    fun handleBecomeCoupleScene(route: Route): Any? {
        // Voice scene whose refer value depends on the coupleType route parameter.
        LoggerFactory.logger().i(tag, "sceneBecomeCouple:: ")
        val scene = ChatSourceType.VOICE.value
        // The param is compared by equality to the two literals: "playmate" gives BECOME_PLAYMATE
        // and "chum" gives BECOME_CHUM. Anything else, including a missing param, falls to
        // BECOME_SWEETIE.
        val referEvent = when (route.getParam("coupleType")) {
            "playmate" -> PromptScene.BECOME_PLAYMATE.value
            "chum" -> PromptScene.BECOME_CHUM.value
            else -> PromptScene.BECOME_SWEETIE.value
            }
        // A null param becomes "". The same pattern reads each of the six shared route keys in
        // every handler.
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        // Replaces all eight context fields at once; a key absent from this route clears the value
        // stored by an earlier handler rather than keeping it.
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        // Every scene handler returns null; the result carries no data.
        return null
    }
    
    /**
     * 处理聊天界面礼物盒
     */
    fun handleChatGiftBoxScene(route: Route): Any? {
        // Chat scene with the gift box refer value. The party, video and voice gift box handlers
        // store the same refer value, so only the stored scene tells them apart.
        val scene = ChatSourceType.CHAT.value
        val referEvent = PromptScene.GIFT_BOX.value
            val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
            return null
    }
    
    /**
     * 处理视频房间内选择性别
     */
    fun handleChooseGenderScene(route: Route): Any? {
        // Video scene paired with the choose-gender refer value; this handler writes no log line.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.CHOOSE_GENDER.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理通用场景
     */
    fun handleCommonScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneCommon:: ")
        // The only handler that takes scene and refer value from the route itself. If "referScene"
        // is missing, referEvent is stored as "", so a later retry report called with an empty
        // referScene also sends "".
        val scene = route.getParam("scene")?.toString() ?: ""
        val referEvent = route.getParam("referScene")?.toString() ?: ""
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理每日签到
     */
    fun handleDailySignScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneDailySign:: ")
        // Daily sign runs under the my-page scene, which it shares with the my page, my page VIP
        // and pay activity handlers.
        val scene = ChatSourceType.MY_PAGE.value
        val referEvent = PromptScene.DAILY_SIGN.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
            return null
    }
    
    /**
     * 处理多人房间内游戏
     */
    fun handlePartyGameScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneGame:: ")
        // Party scene with the game refer value; handleVoiceGameScene stores the same refer value
        // under the voice scene.
        val scene = ChatSourceType.PARTY.value
        val referEvent = PromptScene.GAME.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内邀请视频提示
     */
    fun handleHintInviteVideoScene(route: Route): Any? {
        // Video scene with the hint-invite refer value; no log line is written.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.HINT_INVITE_VIDEO.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理余额不足
     */
    fun handleInsufficientBalanceScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneInsufficient:: ")
        // Scene is fixed to video here, whatever page opened the route.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.INSUFFICIENT_BALANCE.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内邀请视频
     */
    fun handleInviteVideoScene(route: Route): Any? {
        // Video scene with the invite-video refer value; no log line.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.INVITE_VIDEO.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内 Livecam 匹配弹窗
     */
    fun handleLivecamMatchScene(route: Route): Any? {
        // Video scene paired with the Livecam match refer value.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.LIVECAM_MATCH.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内 Livecam 私聊弹窗
     */
    fun handleLivecamPrivateCallScene(route: Route): Any? {
        // Video scene paired with the Livecam private call refer value.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.LIVECAM_PRIVATE_CALL.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理我的页面
     */
    fun handleMyPageScene(route: Route): Any? {
        // My-page scene with the my-page refer value; no log line.
        val scene = ChatSourceType.MY_PAGE.value
        val referEvent = PromptScene.MY_PAGE.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理我的页面 VIP
     */
    fun handleMyPageVipScene(route: Route): Any? {
        // My-page scene with the VIP refer value; no log line.
        val scene = ChatSourceType.MY_PAGE.value
        val referEvent = PromptScene.MY_PAGE_VIP.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理多人房间底部金币
     */
    fun handlePartyBottomCoinsScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "scenePartyBottomCoins:: ")
        // Party scene with the bottom coins refer value, the same refer value used by the video
        // and voice bottom coins handlers.
        val scene = ChatSourceType.PARTY.value
        val referEvent = PromptScene.BOTTOM_COINS.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理多人房间内礼物盒
     */
    fun handlePartyGiftBoxScene(route: Route): Any? {
        // Party scene with the shared gift box refer value; no log line.
        val scene = ChatSourceType.PARTY.value
        val referEvent = PromptScene.GIFT_BOX.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理支付活动
     */
    fun handlePayActivityScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "scenePayActivity:: ")
        // Pay activity is recorded under the my-page scene.
        val scene = ChatSourceType.MY_PAGE.value
        val referEvent = PromptScene.PAY_ACTIVITY.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内随机视频
     */
    fun handleRandomVideoScene(route: Route): Any? {
        // Video scene with the random-video refer value; no log line.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.RANDOM_VIDEO.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理续期CP
     */
    fun handleRenewCoupleScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneRenewCouple:: ")
        // Same coupleType mapping as handleBecomeCoupleScene but with RENEW values: "chum" gives
        // RENEW_CHUM, and a missing or unknown type gives RENEW_SWEETIE.
        val scene = ChatSourceType.VOICE.value
        val referEvent = when (route.getParam("coupleType")) {
            "playmate" -> PromptScene.RENEW_PLAYMATE.value
            "chum" -> PromptScene.RENEW_CHUM.value
            else -> PromptScene.RENEW_SWEETIE.value
        }
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理打招呼
     */
    fun handleSayHiScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneSayHi:: ")
        // Chat scene with the say-hi refer value.
        val scene = ChatSourceType.CHAT.value
        val referEvent = PromptScene.SAY_HI.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理发消息
     */
    fun handleSendMsgScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneSendMsg:: ")
        // Chat scene with the send-message refer value.
        val scene = ChatSourceType.CHAT.value
        val referEvent = PromptScene.SEND_MSG.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内超级通话弹窗
     */
    fun handleSuperCallPopScene(route: Route): Any? {
        // Video scene with the super call pop refer value; no log line.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.SUPER_CALL_POP.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内底部金币
     */
    fun handleVideoBottomCoinsScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneVideoBottomCoins:: ")
        // Video scene with the shared bottom coins refer value.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.BOTTOM_COINS.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内礼物盒
     */
    fun handleVideoGiftBoxScene(route: Route): Any? {
        // Video scene with the shared gift box refer value; no log line.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.GIFT_BOX.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频列表
     */
    fun handleVideoListScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneVideoList:: ")
        // Video scene with the video list refer value.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.VIDEO_LIST.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理视频房间内无金币弹窗
     */
    fun handleVideoNoCoinPopScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneVideoNoCoinPop:: ")
        // Video scene with the no-coin pop refer value.
        val scene = ChatSourceType.VIDEO.value
        val referEvent = PromptScene.NO_COIN_POP.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理声音房间内底部金币
     */
    fun handleVoiceBottomCoinsScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneVoiceBottomCoins:: ")
        // Voice scene with the shared bottom coins refer value.
        val scene = ChatSourceType.VOICE.value
        val referEvent = PromptScene.BOTTOM_COINS.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理声音房间内游戏
     */
    fun handleVoiceGameScene(route: Route): Any? {
        LoggerFactory.logger().i(tag, "sceneVoiceGame:: ")
        // Voice scene with the shared game refer value.
        val scene = ChatSourceType.VOICE.value
        val referEvent = PromptScene.GAME.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 处理声音房间内礼物盒
     */
    fun handleVoiceGiftBoxScene(route: Route): Any? {
        // Voice scene with the shared gift box refer value; no log line.
        val scene = ChatSourceType.VOICE.value
        val referEvent = PromptScene.GIFT_BOX.value
        val targetUserId = route.getParam("targetId")?.toString() ?: ""
        val title = route.getParam("title")?.toString() ?: ""
        val titleCn = route.getParam("titleCn")?.toString() ?: ""
        val targetMemberId = route.getParam("memberId")?.toString() ?: ""
        val liveId = route.getParam("liveId")?.toString() ?: ""
        val avatarUrl = route.getParam("avatarUrl")?.toString() ?: ""
        storeRouteParams(scene, referEvent, targetUserId, title, titleCn, targetMemberId, liveId, avatarUrl)
        return null
    }
    
    /**
     * 存储路由参数
     */
    
    fun storeRouteParams(
        scene: String?,
        referEvent: String?,
        targetUserId: String?,
        title: String?,
        titleCn: String?,
        targetMemberId: String?,
        liveId: String?,
        avatarUrl: String?
    ) {
        // Plain overwrite with no merge, so null arguments clear fields. The scene is kept under
        // paySceneName, and the other fields need this. because the parameters shadow them.
        paySceneName = scene
        this.referEvent = referEvent
        this.targetUserId = targetUserId
        this.title = title
        this.titleCn = titleCn
        this.targetMemberId = targetMemberId
        this.liveId = liveId
        this.avatarUrl = avatarUrl
    }

    /**
     * 上报支付开始事件
     */
    fun reportPayStart(
        coinCount: String?,
        payResult: Boolean?,
        failedReasonCode: String?,
        payment: String?,
        paymentDollar: String?,
        paymentAmount: Float?,
        paymentCurrencyCode: String?,
        sku: String?,
        orderNumber: String?,
        payObjectType: String?,
        googleOrderNumber: String?,
        payScene: String?,
    ) {
        // String concatenation prints "null" for any context field that has not been set yet.
        LoggerFactory.logger().i(tag,"payScene:" + paySceneName + ",payEvent:" + referEvent + ",coin_count:" + coinCount)

        // Overwritten on every start, so only the latest pay start can match in
        // reportConsumeResult.
        referSku = sku
        // Start of the timing window that reportConsumeResult closes.
        payStartTime = System.currentTimeMillis()

        // 将支付金额从微单位转换为标准单位
        val paymentAmountYuan = paymentAmount?.let { amountInMicroUnits ->
            val amountInYuan = amountInMicroUnits / 1_000_000
            // Float divided by Int stays Float: 4_990_000f becomes 4.99 and is sent as "4.99". A
            // null amount stays null here, whereas the fill methods turn it into "".
            amountInYuan.toString()
        }

        // A local copy shadows the field so that a missing user id is sent as "".
        val targetUserId = this.targetUserId?:""
        // Arguments are positional, so their order must be kept when editing. The stored
        // referEvent and paySceneName sit between the payment result and the failure code.
        val e = PayApiResultEvent(
            payObjectType,
            coinCount,
            payResult,
            referEvent,
            paySceneName,
            failedReasonCode,
            payment,
            paymentDollar,
            paymentAmountYuan,
            paymentCurrencyCode,
            targetUserId,
            sku,
            orderNumber,
            googleOrderNumber,
            payScene
        )
        // Sent only through CustomEventTracker; pay start has no APM event.
        CustomEventTracker.trackEventFromJson(e)
    }


    /**
     * 上报支付点击事件
     */
    fun reportPayClick(
        elementContent: String?,
        elementContentCn: String?,
        commonPopupType: String?,
        payCommodity: String?
    ) {
        // The Event name differs from the APM name pay_click_event used below for the same click.
        val e = Event("AppClickEvent")
        e.putString("\$title", title)
        e.putString("title_cn", titleCn)
        e.putString("\$element_content", elementContent)
        e.putString("element_content_cn", elementContentCn)
        e.putString("common_popup_type", commonPopupType)
        // Refer event and target user come from the stored context, so they reflect the last scene
        // handler called.
        e.putString("common_popup_refer_event", referEvent)
        e.putString("target_user_id", targetUserId)
        e.putString("pay_specific_commodity", payCommodity)
        CustomEventTracker.trackEventFromJson(e)

        ApmService.getEventService().track(
            "pay_click_event"
        ) {
            fillPopupClickParams(elementContent, elementContentCn, commonPopupType, payCommodity, this)
        }
    }

    /**
     * 填充弹窗点击参数
     */
    fun fillPopupClickParams(
        elementContent: String?,
        elementContentCn: String?,
        commonPopupType: String?,
        payCommodity: String?,
        map: HashMap<String, String>
    ) {
        // Title and Chinese title are read from the stored context, not passed in.
        map["\$title"] = title ?: ""
        map["title_cn"] = titleCn ?: ""
        map["\$element_content"] = elementContent ?: ""
        map["element_content_cn"] = elementContentCn ?: ""
        map["common_popup_type"] = commonPopupType ?: ""
        map["common_popup_refer_event"] = referEvent ?: ""
        map["target_user_id"] = targetUserId ?: ""
        map["pay_specific_commodity"] = payCommodity ?: ""
    }

    /**
     * 上报弹窗曝光事件
     */
    fun reportPopupExpose(
        position: String,
        type: String
    ) {
        // The Event carries eight keys, but the APM map for the same exposure gets only title,
        // position and type.
        val e = Event("common_popup_expose")
        e.putString("\$title", title)
        e.putString("title_cn", titleCn)
        e.putString("common_popup_position", position)
        e.putString("common_popup_type", type)
        e.putString("common_popup_refer_event", referEvent)
        e.putString("target_user_id", targetUserId)
        e.putString("target_member_id", targetMemberId)
        e.putString("live_id", liveId)
        CustomEventTracker.trackEventFromJson(e)

        ApmService.getEventService().track(
            "common_popup_expose"
        ) {
            fillPopupExposeParams(position, type, this)
        }
    }

    /**
     * 填充弹窗曝光参数
     */
    fun fillPopupExposeParams(
        position: String,
        type: String,
        map: HashMap<String, String>
    ) {
        // Only three keys; title_cn, refer event, user, member and live id are not in the APM map.
        map["\$title"] = title ?: ""
        map["common_popup_position"] = position
        map["common_popup_type"] = type
    }

    /**
     * 上报支付结果事件
     */
    fun reportPayEvent(
        coinCount: String? = "",
        payResult: Boolean? = true,
        failedReasonCode: String? = "",
        payment: String? = "",
        paymentDollar: String? = "",
        paymentAmount: Float? = 0f,
        paymentCurrencyCode: String? = "",
        orderNumber: String? = "",
        googleOrderNumber: String? = "",
        payScene: String? = "",
        succeedReferSku: String? = "",
        uuid: String? = "",
        payObjectType: String? = "coin",
        payMethod: String? = "",
        payCommodity: String? = ""
    ) {
        // Defaults let callers pass only what changed. A call with no arguments reports a success
        // with payObjectType "coin" and an amount of 0f, which converts to "0.0".
        LoggerFactory.logger().i(tag,"payScene:" + paySceneName + ",payEvent:" + referEvent + ",coin_count:" + coinCount)

        // 将支付金额从微单位转换为标准单位
        val paymentAmountYuan = paymentAmount?.let { amountInMicroUnits ->
            val amountInYuan = amountInMicroUnits / 1_000_000
            amountInYuan.toString()
        }

        // Local copy with null turned into "", as in reportPayStart.
        val targetUserId = this.targetUserId?:""

        // Unlike PayApiResultEvent, this carries the succeed sku, uuid, pay method and commodity,
        // and no plain sku. Arguments are positional.
        val e = PayResultEvent(
            payObjectType,
            coinCount,
            payResult,
            referEvent,
            paySceneName,
            failedReasonCode,
            payment,
            paymentDollar,
            paymentAmountYuan,
            paymentCurrencyCode,
            targetUserId,
            orderNumber,
            googleOrderNumber,
            payScene,
            succeedReferSku,
            uuid,
            payMethod,
            payCommodity
        )
        // Sent only through CustomEventTracker; there is no APM counterpart.
        CustomEventTracker.trackEventFromJson(e)
    }

    /**
     * 上报弹窗弹出事件
     */
    fun reportPopupPop(
        position: String,
        type: String
    ) {

        // APM only; no Event goes to CustomEventTracker for a popup pop.
        ApmService.getEventService().track(
            "common_popup_pop"
        ) {
            fillPopupPopParams(position, type, this)
        }
    }

    /**
     * 填充弹窗弹出参数
     */
    fun fillPopupPopParams(
        position: String,
        type: String,
        map: HashMap<String, String>
    ) {
        // Same three keys as the expose map, under a different event name.
        map["\$title"] = title ?: ""
        map["common_popup_position"] = position
        map["common_popup_type"] = type
    }

    /**
     * 上报消费结果事件
     */
    fun reportConsumeResult(
        pageTitle: String?,
        pageTitleCn: String?,
        orderNumber: String?,
        googleOrderNumber: String,
        consumeResultCode: Int,
        payScene: String?,
    ) {
        // Stays null unless the order number equals the sku saved by reportPayStart. Kotlin
        // equality also matches when both are null.
        var durationTime: Long? = null
        if(orderNumber == referSku){
            consumeStartTime = System.currentTimeMillis()
            // With payStartTime 1_000 and now 4_500 the duration is 3_500 ms. If no pay start was
            // recorded, 0 is subtracted, so the value equals the current epoch milliseconds.
            durationTime =  consumeStartTime!! - (payStartTime ?: 0)
        }

        // The duration is computed before track, so the block receives a fixed value.
        ApmService.getEventService().track(
            "consume_result"
        ) {
            fillConsumeResultParams(
                pageTitle,
                pageTitleCn,
                orderNumber,
                googleOrderNumber,
                consumeResultCode,
                payScene,
                durationTime,
                this
            )
        }
    }

    /**
     * 填充消费结果参数
     */
    fun fillConsumeResultParams(
        pageTitle: String?,
        pageTitleCn: String?,
        orderNumber: String?,
        googleOrderNumber: String,
        consumeResultCode: Int,
        payScene: String?,
        durationTime: Long?,
        map: HashMap<String, String>
    ){
        map["\$title"] = pageTitle ?: ""
        map["title_cn"] = pageTitleCn ?: ""
        map["order_number"] = orderNumber ?: ""
        map["Google_order_number"] = googleOrderNumber
        map["consume_result_code"] = consumeResultCode.toString()
        map["pay_scene"] = payScene ?: ""
        // A null duration becomes the text "null" instead of an empty string, because toString is
        // called on the nullable value.
        map["duration_time"] = durationTime.toString()
    }
    /**
     * 上报支付订单信息事件
     */
    fun reportPayOrderInfo(
        payCommodity: String? = "",
        payFailedReasonCode: String? = "",
        payment: String? = "",
        paymentDollar: String? = "",
        paymentAmount: Float? = 0f,
        paymentCurrencyCode: String? = "",
        orderNumber: String? = "",
        googleOrderNumber: String? = "",
        payScene: String? = "",
        succeedReferSku: String? = "",
        payObjectType: String? = "coin",
        uuid: String? = "",
        payMethod: String? = ""
    ){
        // APM only. Parameter defaults match reportPayEvent, so a bare call reports type "coin"
        // and an amount of "0.0".
        ApmService.getEventService().track(
            "pay_order_info"
        ) {
            // The fill method takes payObjectType first, ahead of payCommodity, which is the
            // reverse of this method's own parameter order.
            fillPayOrderParams(payObjectType,payCommodity, payFailedReasonCode, payment, paymentDollar, paymentAmount, paymentCurrencyCode, orderNumber, googleOrderNumber, payScene, succeedReferSku, uuid, payMethod, this)
        }
    }
    /**
     * 填充支付订单信息参数
     */
    fun fillPayOrderParams(
        payObjectType: String?,
        payCommodity: String?,
        payFailedReasonCode: String?,
        payment: String?,
        paymentDollar: String?,
        paymentAmount: Float?,
        paymentCurrencyCode: String?,
        orderNumber: String?,
        googleOrderNumber: String?,
        payScene: String?,
        succeedReferSku: String?,
        uuid: String?,
        payMethod: String?,
        map: HashMap<String, String>
    ){
        map["pay_object_type"] = payObjectType ?: ""
        map["pay_specific_commodity"] = payCommodity ?: ""
        // Refer scene, scene and target user come from the stored context, not from the arguments.
        map["pay_succeed_refer_scene"] = referEvent ?: ""
        map["pay_succeed_scene"] = paySceneName ?: ""
        map["pay_failed_reason_code"] = payFailedReasonCode ?: ""
        map["payment"] = payment ?: ""
        map["payment_dollar"] = paymentDollar ?: ""
        // Micro units divided by one million as Float text; a null amount gives "".
        map["payment_amount"] = paymentAmount?.let { it / 1_000_000 }?.toString() ?: ""
        map["pay_currency_code"] = paymentCurrencyCode ?: ""
        map["target_user_id"] = targetUserId ?: ""
        map["order_number"] = orderNumber ?: ""
        map["Google_order_number"] = googleOrderNumber ?: ""
        map["pay_scene"] = payScene ?: ""
        map["pay_succeed_refer_sku"] = succeedReferSku ?: ""
        map["pay_uuid"] = uuid ?: ""
        map["pay_method"] = payMethod ?: ""
    }

    /**
     * 上报计费成功事件
     */
    fun reportBillingSuccess(
        title: String,
        titleCn: String
    ) {
        // APM only; the title arguments are non-null and go into the map unchanged.
        ApmService.getEventService().track(
            "custom_billing_success"
        ) {
            fillBillingSuccessParams(title, titleCn, this)
        }
    }

    /**
     * 填充计费成功参数
     */
    fun fillBillingSuccessParams(
        title: String,
        titleCn: String,
        map: HashMap<String, String>
    ) {
        map["\$title"] = title
        map["title_cn"] = titleCn
    }

    /**
     * 上报支付上传（购买结果提交服务端）事件
     */
    fun reportUpPayResult(
        coinCount: String?,
        payResultCode: String?,
        payment: String?,
        paymentDollar: String?,
        paymentAmount: Float?,
        paymentCurrencyCode: String?,
        orderNumber: String?,
        googleOrderNumber: String?,
        source: String?,
        pageTitle: String?,
        payObjectType: String?,
        shopId: String?,
        productType: String?
    ) {
        // Writes directly into the block's receiver map. The six payment and order keys are
        // delegated to fillPayAmountParams, and the remaining keys are set around that call.
        ApmService.getEventService().track("pay_up_result") {
            this["coin_count"] = coinCount ?: ""
            this["pay_result_code"] = payResultCode ?: ""
            fillPayAmountParams(payment, paymentDollar, paymentAmount, paymentCurrencyCode, orderNumber, googleOrderNumber, this)
            // The source argument is sent under the purchase_source key.
            this["purchase_source"] = source ?: ""
            this["\$title"] = pageTitle ?: ""
            this["pay_object_type"] = payObjectType ?: ""
            this["shop_id"] = shopId ?: ""
            this["product_type"] = productType ?: ""
        }
    }

    /**
     * 上报支付结果（服务端校验结果）事件
     */
    fun reportPayResult(
        coinCount: String?,
        payResult: Boolean?,
        failedReasonCode: String? = null,
        price: String? = null,
        paymentDollar: String? = null,
        amount: Float? = null,
        currencyCode: String? = null,
        outTradeNo: String? = null,
        orderId: String? = null,
        source: String? = null,
        referEvent: String? = null,
        purchaseState: String? = null,
        skuType: String? = null,
        shopId: String? = null,
        productType: String? = null
    ) {
        // The referEvent parameter shadows the stored field, so the title key gets the argument,
        // not the context value, and "" when it is omitted.
        ApmService.getEventService().track("pay_result") {
            this["coin_count"] = coinCount ?: ""
            // A null payResult is sent as the text "null".
            this["pay_result"] = payResult.toString()
            this["pay_failed_reason_code"] = failedReasonCode ?: ""
            // outTradeNo fills order_number and orderId fills Google_order_number.
            fillPayAmountParams(price, paymentDollar, amount, currencyCode, outTradeNo, orderId, this)
            this["purchase_source"] = source ?: ""
            this["\$title"] = referEvent ?: ""
            this["purchase_state"] = purchaseState ?: ""
            // skuType is sent under the pay_object_type key.
            this["pay_object_type"] = skuType ?: ""
            this["shop_id"] = shopId ?: ""
            this["product_type"] = productType ?: ""
        }
    }

    /**
     * 上报支付接口（下单/拉起支付）结果事件
     */
    fun reportPayApiResult(
        coinCount: String?,
        payResult: Boolean?,
        failedReasonCode: String?,
        price: String?,
        paymentDollar: String?,
        amount: Float?,
        currencyCode: String?,
        outTradeNo: String?,
        pageTitle: String?,
        skuType: String?,
        shopId: String?,
        productType: String?
    ) {
        // Same as reportPayResult but without source, purchase state or a Google order id.
        ApmService.getEventService().track("pay_api_result") {
            this["coin_count"] = coinCount ?: ""
            this["pay_result"] = payResult.toString()
            this["pay_failed_reason_code"] = failedReasonCode ?: ""
            // Passing null for the Google order makes that key an empty string.
            fillPayAmountParams(price, paymentDollar, amount, currencyCode, outTradeNo, null, this)
            this["\$title"] = pageTitle ?: ""
            this["pay_object_type"] = skuType ?: ""
            this["shop_id"] = shopId ?: ""
            this["product_type"] = productType ?: ""
        }
    }

    /**
     * 上报历史订单补单结果事件
     */
    fun reportPayClickHistory(
        pageTitle: String?,
        pageTitleCn: String?,
        referScene: String,
        orderNumber: String?,
        googleOrderNumber: String,
        isSuccess: Boolean
    ) {
        // Reuses the retry-result fill, so this event has the retry keys and the same
        // empty-referScene fallback to the stored referEvent.
        ApmService.getEventService().track("pay_click_history") {
            fillPayRetryResultParams(pageTitle, pageTitleCn, referScene, orderNumber, googleOrderNumber, isSuccess, this)
        }
    }

    /**
     * 填充支付金额与订单参数（金额由微单位转换为标准单位）
     */
    private fun fillPayAmountParams(
        payment: String?,
        paymentDollar: String?,
        paymentAmount: Float?,
        paymentCurrencyCode: String?,
        orderNumber: String?,
        googleOrderNumber: String?,
        map: HashMap<String, String>
    ) {
        // Shared by the pay_up_result, pay_result and pay_api_result reports; every null becomes
        // "".
        map["payment"] = payment ?: ""
        map["payment_dollar"] = paymentDollar ?: ""
        // For example 990_000f gives "0.99".
        map["payment_amount"] = paymentAmount?.let { it / 1_000_000 }?.toString() ?: ""
        map["pay_currency_code"] = paymentCurrencyCode ?: ""
        map["order_number"] = orderNumber ?: ""
        map["Google_order_number"] = googleOrderNumber ?: ""
    }

    /**
     * Read-only access to the context; only storeRouteParams and the handlers change it.
     */
    fun getAvatarUrl(): String? = avatarUrl

    /**
     * May be "" after handleCommonScene without a referScene param, or null if no handler has run.
     */
    fun getReferEvent(): String? = referEvent

    /**
     * Returns the scene stored by the last handler, or null before any has run.
     */
    fun getPaySceneName(): String? = paySceneName

    /**
     * 上报页面销毁事件
     */
    fun reportPageDestroy(
        elementContent: String?,
        elementContentCn: String?,
        pageType: String?
    ) {
        // APM only, carrying just the element content, its Chinese form and the page type.
        ApmService.getEventService().track(
            "pay_page_destroy"
        ) {
            fillElementParams(elementContent, elementContentCn, pageType, this)
        }
    }
}
