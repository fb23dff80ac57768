/*
 * Gives page script running inside an AgentWeb view a set of @JavascriptInterface calls for
 * reaching native features. Each call answers in one of three ways. It may call back a named
 * script function through agentWeb's jsAccessEntrace. It may post an event object on
 * EventBusHelper for other screens to handle. Or it may open a screen through Router or an Android
 * Intent. Most calls first log their input, but only when WebRouter's config has debug set. Either
 * constructor value may be null, and then every step that needs it does nothing.
 */
package app.webbridge

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.task.MainThread
import app.util.JsonUtils
import app.util.MemberUidConverter
import app.util.NetworkUtils
import app.webview.WebLogs
import app.webview.WebRouter
import app.fragment2.StatusBarUtils
import app.navigation.AppLinkType
import app.deeplink.DeepLinkRouter
import app.storage.StorageInitializer
import router.Router
import dialog.NavigationDelegate
import route.RouteBuilder
import eventbus.EventBusHelper
import text.StringUtils
import auth.AuthInfoProvider
import res.StringRes
import com.ralnevan.core.ApmService
import com.core.common.bean.commom.WebViewRouteBean
import com.core.common.bean.member.PartyInfo
import com.core.common.event.Event3bdffc7aecbf510f
import com.core.common.event.Event72a02b6354631250
import com.core.common.event.Event960711a0d164a626
import com.core.common.event.EventBoxShare
import com.core.common.event.EventH5DialogDisMiss
import com.core.common.event.EventH5OpenOtherRoom
import com.core.common.event.EventOpenAdPage
import com.core.common.event.EventShareAction
import com.core.common.event.live.EventOpenGiftPanel
import com.core.common.event.live.EventOpenGiftPanelWithGift
import com.core.common.event.live.EventOpenUserInfo
import com.core.common.event.live.EventPlayAudio
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.quararo.webview.bean.ClientInfo
import com.quararo.webview.bean.GameJsInfo
import com.quararo.webview.bean.OpenUserInfo
import com.just.agentweb.AgentWeb
import org.json.JSONObject

/**
 * Open so that subclasses can override the open bridge calls. The fragment supplies context,
 * activity and a lifecycle check. The agentWeb is the only way results travel back to the page.
 */
open class JsBridge(
    private val fragment: Fragment?,
    private val agentWeb: AgentWeb?
) {

    companion object {
        /**
         * Reads JsBridge's own class, so the log tag stays the same inside subclasses.
         */
        private val TAG = JsBridge::class.java.simpleName
    }

    /**
     * Calls the script function named funName with no arguments. A null agentWeb or
     * jsAccessEntrace skips the call without error.
     */
    @JavascriptInterface
    open fun quickCallJs(funName: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "quickCallJs :: funcName = $funName")
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName)
    }

    /**
     * Sends data back to a script function that is always named broadCastClient. This lets the
     * page pass a payload to its own listener through the native side.
     */
    @JavascriptInterface
    fun broadCastClient(data: String?) {
        agentWeb?.jsAccessEntrace?.quickCallJs("broadCastClient", data)
    }

    /**
     * Opens url in whatever activity handles a browsable VIEW intent. FLAG_ACTIVITY_NEW_TASK
     * starts it as a separate task.
     */
    @JavascriptInterface
    fun openSystemBrowser(url: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "openSystemBrowser :: url = $url")
        }
        if (url != null) {
            try {
                val i = Intent()
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.action = Intent.ACTION_VIEW
                i.data = Uri.parse(url)
                i.addCategory(Intent.CATEGORY_BROWSABLE)
                // With a null fragment nothing is started. If nothing handles the URI, or the
                // fragment is not attached, the exception leads to the toast below.
                fragment?.startActivity(i)
            } catch (e: Exception) {
                ToastUtils.showToast(fragment?.getString(StringRes.OPEN_BROWSER_FAILED))
            }
        }
    }

    /**
     * Like onBackClick, this only calls back funName. It exists separately so that subclasses can
     * override each one apart.
     */
    @JavascriptInterface
    open fun refreshData(funName: String?) {
        agentWeb?.jsAccessEntrace?.quickCallJs(funName)
    }

    @JavascriptInterface
    open fun onBackClick(funName: String?) {
        agentWeb?.jsAccessEntrace?.quickCallJs(funName)
    }

    @JavascriptInterface
    fun shareAction(data: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "shareAction :: data = $data")
        }
        // A null data posts nothing. A missing type key makes optString return an empty string, so
        // the isEmpty check posts nothing then as well.
        data?.let {
            val json = JSONObject(it)
            val type = json.optString("type")
            if (!StringUtils.isEmpty(type)) {
                EventBusHelper.post(EventShareAction(type))
            }
        }
    }

    /**
     * The no-argument form always posts the fixed type "turntable".
     */
    @JavascriptInterface
    fun openAdPage() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "openAdPage :: data = ")
        }
        EventBusHelper.post(EventOpenAdPage("turntable"))
    }

    @JavascriptInterface
    fun openAdPage(data: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "openAdPage :: data = $data")
        }
        // Unlike the no-argument form, null data posts nothing. A JSON object with no type key
        // still falls back to "turntable".
        if (data != null) {
            val type = JSONObject(data).optString("type", "turntable")
            EventBusHelper.post(EventOpenAdPage(type))
        }
    }

    @JavascriptInterface
    fun drawBoxShare(data: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "drawBoxShare :: data = $data")
        }
        // The raw string is forwarded without parsing. Whoever receives EventBoxShare interprets
        // it.
        if (!StringUtils.isEmpty(data)) {
            EventBusHelper.post(EventBoxShare(data))
        }
    }

    @JavascriptInterface
    fun clearShowDialog() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "clearShowDialog ::")
        }
        // The fragment only serves as a gate: it must be non-null, alive according to NetworkUtils
        // and added. The action itself goes to the shared NavigationDelegate, not to the fragment.
        fragment?.takeIf { NetworkUtils.isFragmentAlive(it) && it.isAdded }?.run {
            NavigationDelegate.goBack()
        }
    }

    @JavascriptInterface
    fun goBack() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "goBack ::")
        }
        // Same gate as clearShowDialog, but this one clears the whole NavigationDelegate stack.
        fragment?.takeIf { NetworkUtils.isFragmentAlive(it) && it.isAdded }?.run {
            NavigationDelegate.clearStack()
        }
    }

    @JavascriptInterface
    fun shareApp(params: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "shareApp :: params = $params")
        }
        // The params are mapped to GameJsInfo. Type 1 and type 2 choose one of two DeepLinkRouter
        // share targets for info.content. Any other type, or a null parse result, does nothing.
        val info = JsonUtils.fromJson(params, GameJsInfo::class.java)
        when (info?.type) {
            1 -> DeepLinkRouter.shareToMessenger(fragment?.activity, info.content)
            2 -> DeepLinkRouter.shareToWhatsApp(fragment?.activity, info.content)
        }
    }

    @JavascriptInterface
    fun openUserInfo(content: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "openUserInfo :: content = $content")
        }

        val openUserInfo = JsonUtils.fromJson(content, OpenUserInfo::class.java)
        // Type 1 dismisses the dialog and opens member detail natively. Type 2 only posts
        // EventOpenUserInfo with the raw id for a listener. A missing member_id does nothing in
        // either case.
        when (openUserInfo?.type) {
            1 -> {
                openUserInfo?.member_id?.let { id ->
                    EventBusHelper.post(EventH5DialogDisMiss())
                    MainThread.runDelayedOnMain(10L) { openMemberDetail(id) }
                }
            }
            2 -> openUserInfo?.member_id?.let {
                EventBusHelper.post(EventOpenUserInfo(it))
            }
        }
    }

    @JavascriptInterface
    fun openGiftPanel(data: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "openGiftPanel :: data = $data")
        }

        data?.let {
            val json = JSONObject(it)
            // Missing keys fall back to an empty giftMode and isNewbie false.
            val giftMode = json.optString("giftMode")
            val isNewbie = json.optBoolean("isNewbie", false)
            EventBusHelper.post(EventOpenGiftPanel(giftMode, isNewbie))
        }
    }

    @JavascriptInterface
    fun navigate(path: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "navigate :: url = $path")
        }
        // Null or empty paths are dropped. Anything else goes straight to Router.open.
        path?.takeIf { !StringUtils.isEmpty(it) }?.let {
            Router.open(it)
        }
    }

    @JavascriptInterface
    fun getAuthorizationToken() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "getAuthorizationToken :: ")
        }
    }

    /**
     * The JSON is returned directly to the calling script rather than through a callback. A fresh
     * ClientInfo is built on each call.
     */
    @JavascriptInterface
    fun getClientInfo(): String? {
        val clientInfo = ClientInfo()
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "getClientInfo:: " + JsonUtils.toJson(clientInfo))
        }
        return JsonUtils.toJson(clientInfo)
    }

    @JavascriptInterface
    open fun getSensorsProperties(funName: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.i(TAG, "getSensorsProperties :: funName = $funName")
        }
        // The reply is always a JSON string whose lastTitle and lastUrl are fixed values. It goes
        // to funName as the only argument.
        val json = JSONObject()
        json.put("lastTitle", "")
        json.put("lastUrl", "")
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, json.toString())
    }

    @JavascriptInterface
    open fun goLogoutAccount() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "goLogoutAccount :: logoutReason")
        }
        // Opens only the audit-status settings screen. No session state is changed here.
        Router.open("/settings/auditStatus")
    }

    @JavascriptInterface
    fun navigateWidthParams(data: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "navigateWidthParams :: data = $data")
        }
        // For example, {"path":"/x","params":{"a":1}} opens /x with a=1 and flags=0. A bean or
        // path that comes back null returns without routing or tracking.
        if (!StringUtils.isEmpty(data)) {
            try {
                val beans = JsonUtils.fromJson(data, WebViewRouteBean::class.java)
                val path = beans?.path ?: return
                Router.openWith(path) { applyRouteParams(beans, this) }
            } catch (e: Exception) {
                // Parsing or routing failures are reported as the h5_navigate_error event. A null
                // exception message is stored as the text "null".
                ApmService.getEventService().track("h5_navigate_error") {
                    put("reason", e.message.toString())
                }
            }
        }
    }

    @JavascriptInterface
    fun getTopNoContentHeight(funName: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "getTopNoContentHeight :: funcName = $funName")
        }
        // Falls back to 0 when the fragment or its context is null. The height goes to funName as
        // a decimal string, for example 72 becomes "72".
        val heightText = fragment?.context?.let {
            StatusBarUtils.getStatusBarHeight(it)
        } ?: 0

        agentWeb?.jsAccessEntrace?.quickCallJs(funName, heightText.toString())
    }

    @JavascriptInterface
    fun web_getAuthInfo(funName: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_getAuthInfo :: funName = $funName")
        }

        // Whatever AuthInfoProvider.getAuthInfo returns is handed to funName unchanged.
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, AuthInfoProvider.getAuthInfo())
    }

    @JavascriptInterface
    open fun web_e5a1c92e0df7fb1e(funcName: String?)
    {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_e5a1c92e0df7fb1e :: funcName = $funcName")
        }
        // Reads the save_custom_config entry from the StorageInitializer cache, with an empty
        // string as the default. The value is passed to funcName as is.
        val config = StorageInitializer.getCache()
            .getString("save_custom_config", "")
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.i(TAG, "web_e5a1c92e0df7fb1e:: $config")
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funcName, config)
    }

    @JavascriptInterface
    fun web_getUserInfo(funName: String?) {
        val clientInfo = ClientInfo()
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "getClientInfo:: " + JsonUtils.toJson(clientInfo))
        }
        // Same ClientInfo JSON as getClientInfo, but delivered through the funName callback
        // instead of a return value.
        agentWeb?.jsAccessEntrace?.quickCallJs(funName,JsonUtils.toJson(clientInfo))
    }

    @JavascriptInterface
    open fun web_userTaskGo(roomInfo: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_userTaskGo :: data = $roomInfo")
        }
        // roomInfo is forwarded unparsed, and possibly null, as the room_info parameter.
        Router.openWithParams(
            "/evbeRo/userTaskGo",
            "room_info" to roomInfo
        )
    }

    @JavascriptInterface
    open fun web_anchorTaskGo() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_anchorTaskGo")
        }
        Router.openWithParams(
            "/home",
            "tab_tag" to "partyList"
        )
    }

    @JavascriptInterface
    open fun web_openRoom(roomData: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_openRoom :: data = $roomData")
        }
        // optInt gives 0 for missing or non-numeric keys. Note that the JSON key mode becomes the
        // room_mode value.
        roomData?.let {
            val j = JSONObject(it)
            val live_id = j.optInt("live_id")
            val room_id = j.optInt("room_id")
            val room_mode = j.optInt("mode")
            val source = j.optInt("source")
            val operateType = j.optString("operate_type")

            // Source 14 stays within the current room flow: it posts EventH5OpenOtherRoom with
            // page h5_in_room. Every other source routes to /evbeRo/live with page h5_out_room.
            // For example, {"live_id":5,"room_id":9,"mode":2,"source":3} routes with live_id 5,
            // room_id 9, room_mode 2, source 3 and an empty operate_type.
            if (source == 14) {
                val info = PartyInfo().apply {
                    this.live_id = live_id
                    this.room_id = room_id
                    this.mode = room_mode
                    this.source = source
                    this.page = "h5_in_room"
                    this.operate_type = operateType
                }
                EventBusHelper.post(EventH5OpenOtherRoom(info))
            } else {
                Router.openWithParams(
                    "/evbeRo/live",
                    "live_id" to live_id,
                    "room_id" to room_id,
                    "room_mode" to room_mode,
                    "source" to source,
                    "page" to "h5_out_room",
                    "operate_type" to operateType
                )
            }
        }
    }

    @JavascriptInterface
    fun web_openurl(url: String) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_openurl :: url = $url")
        }
        // Empty urls return early. Unlike openSystemBrowser, this sets no NEW_TASK flag and only
        // prints a failure to the stack trace.
        if (TextUtils.isEmpty(url)) return

        try {
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.data = Uri.parse(url)
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            fragment?.startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    open fun web_960711a0d164a626() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_960711a0d164a626")
        }

        EventBusHelper.post(Event960711a0d164a626())
    }

    @JavascriptInterface
    open fun web_72a02b6354631250(roomId: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_72a02b6354631250 :: data = $roomId")
        }

        // The roomId string, which may be null, is wrapped into the event unchanged.
        EventBusHelper.post(Event72a02b6354631250(roomId))
    }

    @JavascriptInterface
    open fun web_userTaskEmail() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_userTaskEmail")
        }
        // Opens the email entry screen. enterPhone below does the same for phone numbers.
        Router.open("/member/enterEmail")
    }

    @JavascriptInterface
    open fun web_userTaskPhone() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_userTaskPhone")
        }
        Router.open("/member/enterPhone")
    }

    @JavascriptInterface
    open fun web_3bdffc7aecbf510f() {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_3bdffc7aecbf510f ::")
        }

        EventBusHelper.post(Event3bdffc7aecbf510f())
    }

    @JavascriptInterface
    fun sendGiftFromH5(giftId: String) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "sendGiftFromH5 :: giftId = $giftId")
        }
        // Hands the work to MainThread.runDelayedOnMain without a delay argument, so that helper's
        // default applies. sendGiftById then clears the navigation stack on that thread.
        MainThread.runDelayedOnMain {
            sendGiftById(giftId)
        }
    }

    @JavascriptInterface
    fun playAudio(fileName: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "playAudio :: fileName = $fileName")
        }
        // Null or empty file names post nothing.
        if (!StringUtils.isEmpty(fileName)) {
            EventBusHelper.post(EventPlayAudio(fileName))
        }
    }

    @JavascriptInterface
    fun keyboardEvent(funName: String?, height: Int) {
        // The height is wrapped as a JSON object, so 300 is sent as {"height":300}.
        val json = JSONObject().apply { put("height", height) }
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.i(TAG, "keyboardEvent:: $height")
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, json.toString())
    }

    @JavascriptInterface
    fun web_open_page(content: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_open_page :: data = $content")
        }
        val json = JSONObject(content)
        val needClose = json.optBoolean("noTitle", false)
        val href = json.optString("href")

        // Only hrefs beginning with http pass, which includes https. Other schemes and empty
        // strings open nothing.
        if (!TextUtils.isEmpty(href)
            && (href.startsWith("http") || href.startsWith("https"))
        ) {
            // The JSON key noTitle is carried over as the no_title route parameter. The from_page
            // value is a fixed label.
            Router.openWithParams(
                "/webview",
                "url" to href,
                "no_title" to needClose,
                "from_page" to "H5网页内跳转"
            )
        }
    }

    @JavascriptInterface
    fun web_open_logic(content: String?) {
        if (WebRouter.getConfig().debug) {
            WebLogs.logger.d(TAG, "web_open_logic :: data = $content")
        }
        if (content == null) return
        val json = JSONObject(content)
        val jumpType = json.optString("jump_type")
        val halfOrFull = json.optString("half_or_full")
        val redirectUrl = json.optString("redirect_url")

        // A jump_type equal to AppLinkType.APP_URL opens redirect_url in /webview_dialog with an
        // opaque background. Every other jump_type, including an empty one, goes to
        // CommonUtils.handleUrlAction together with half_or_full.
        if (TextUtils.equals(jumpType, AppLinkType.APP_URL.type)) {
            Router.openWithParams(
                "/webview_dialog",
                "url" to redirectUrl,
                "transparentBg" to false,
                "from_page" to "H5网页内跳转"
            )
        } else {
            CommonUtils.handleUrlAction(
                fragment?.context,
                jumpType,
                redirectUrl,
                halfOrFull,
                largeExternalWeb = "H5页面内跳转"
            )
        }
    }

    /**
     * Copies each page-supplied param into the builder and then sets flags to 0. Because that
     * comes last, it replaces any flags value sent by the page. Null params leave only flags.
     */
    private fun applyRouteParams(beans: WebViewRouteBean, builder: RouteBuilder) {
        beans.params?.forEach { builder.param(it.key, it.value) }
        builder.param("flags", 0)
    }

    private fun openMemberDetail(id: String) {
        // The raw id from the page is converted with MemberUidConverter as a MEMBER uid before
        // being sent to the detail route.
        val uid = MemberUidConverter.convert(id, MemberUidConverter.UidType.MEMBER)
        Router.route("/member/detail")
            .param("member_id", uid)
            .param("jump_type", "h5")
            .go()
    }

    /**
     * Opens the gift panel preselected with the given gift id (1-100000).
     */
    private fun sendGiftById(giftId: String) {
        // The stack is cleared before validation, so even a rejected id closes the current
        // navigation.
        NavigationDelegate.clearStack()

        // Non-numeric text becomes 0 and falls outside the range. For example, "250" posts gift
        // 250, while "abc" and "100001" only log a warning.
        val giftIdInt = giftId.toIntOrNull() ?: 0
        if ((1..100000).contains(giftIdInt)) {
            EventBusHelper.post(EventOpenGiftPanelWithGift(giftIdInt))
            WebLogs.logger.i(TAG, "sendGiftFromH5 :: posted EventOpenGiftPanelWithGift with giftId = $giftIdInt")
        } else {
            WebLogs.logger.w(TAG, "sendGiftFromH5 :: invalid giftId = $giftId (must be in range 1-100000)")
        }
    }
}
