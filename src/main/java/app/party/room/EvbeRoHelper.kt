/*
 * Holds process-wide room and game state and turns inbound routes into navigation: it opens party,
 * CP and live rooms, the room-creation flow and game web views, and reports analytics events for
 * rooms, popups, banners and games. Most entry points first call leaveRoomCleanup, which goes
 * back, tears down preview work and stops the match service, before a fragment is configured
 * through NavigationDelegate or a path is handed to Router. A mode integer drives every room
 * lookup: 2 and 3 share the CP fragment, 4 is the live room, and any other value, null included,
 * falls to the party defaults. Game URLs come from a cached game-list JSON and local files under
 * filesDir/game_res/<gameId>/. Game tracking reads currentRoomInfo and currentGameId, which no
 * method in this object assigns.
 */
package app.party.room

import analytics2.Event
import android.content.Context
import svga.SvgaCache
import app.live.api.CallService
import com.ralnevan.core.ApmService
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.GameListBean
import com.core.common.event.live.EventStopWorkingView
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.rtc.service.IRtcService
import com.zaldanor.evbero.cp.CpLiveFragment
import com.zaldanor.evbero.data.bean.NorviTraGame
import com.zaldanor.evbero.data.bean.NorviTraRoomBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.party.CreateLiveStreamingFragment
import com.zaldanor.evbero.party.NorviTraFragment
import com.garsavo.event.EventDestroyPreview
import com.garsavo.event.EventEnterRoomMsg
import app.evbero.api.EvbeRoRepository
import dialog.LaunchMode
import dialog.NavigationDelegate
import dialog.NavigationRequest
import eventbus.EventBusHelper
import app.util.JsonUtils
import com.google.gson.Gson
import app.log2.LogFacade
import app.log2.Logger
import app.live.PlayerFlags
import route.Route
import router.Router
import app.storage.StorageInitializer
import text.StringUtils
import user.UserManager
import java.io.File

/**
 * Party 房间工具类
 * 职责：房间跳转、埋点跟踪、游戏状态管理、生命周期清理
 */
object EvbeRoHelper {

    /**
     * In this object only joinEvbeRo writes to this logger.
     */
    val logger: Logger = LogFacade.createLogger("party:party")

    /**
     * resetState sets this back to true, the only flag it resets to true.
     */
    var chatEnabled: Boolean = true

    var autoOnMic: Boolean = true

    /** 上次上报观看直播的时间戳，用于计算停留时长 */
    var lastWatchTimestamp: Long = System.currentTimeMillis()

    var micMuted: Boolean = false

    /**
     * resetState clears this to false.
     */
    var gameOpened: Boolean = false

    /**
     * resetState does not touch this flag, unlike gameOpened and gameExited.
     */
    var gameLoaded: Boolean = false

    /**
     * resetState clears this to 0, together with gameStartTime, loadingTime, gameDuration and
     * pendingDuration.
     */
    var enterTime: Long = 0

    var gameStartTime: Long = 0

    var loadingTime: Long = 0

    var gameDuration: Long = 0

    var pendingDuration: Long = 0

    var adReady: Boolean = false

    var gameExited: Boolean = false

    /** 当前房间信息 */
    var currentRoomInfo: NorviTraRoomInfoBean? = null

    /** 当前游戏 ID */
    var currentGameId: String? = null

    /** 当前选中的游戏信息 */
    var currentGame: NorviTraGame? = null

    var floatWindowShown: Boolean = false

    var pipShown: Boolean = false

    /** 是否正在进入房间（防止重复进入） */
    var enteringRoom: Boolean = false

    // ── 埋点方法 ──

    /**
     * 填充埋点参数：添加基础字段（type / user_id / time）+ 直播相关可选字段
     */
    fun fillTrackParams(type: String, liveId: String?, targetId: String?, reason: String?, callerParams: HashMap<String, String>?, track: HashMap<String, String>) {
        // The fixed keys are written first, so a callerParams entry with the same key replaces
        // them when putAll runs at the end.
        track["type"] = type
        // The current member's member_id is stored as text, so a null member_id is recorded as the
        // string "null".
        track["user_id"] = UserManager.getInstance().getCurrentMember().member_id.toString()
        track["time"] = System.currentTimeMillis().toString()
        //判断应用是否处于可见状态：前台–可见, 后台–不可见
        track["is_app_visible"] = CommonUtils.isAppVisible().toString()

        // A null or empty id or reason leaves its key out entirely; the `?: ""` only satisfies the
        // map's non-null value type and never runs for a key that is written.
        if (!StringUtils.isEmpty(liveId)) track["live_id"] = liveId ?: ""
        if (!StringUtils.isEmpty(targetId)) track["target_id"] = targetId ?: ""
        if (!StringUtils.isEmpty(reason)) track["reason"] = reason ?: ""
        // Caller entries go in last, so a caller key such as "type" or "live_id" overrides the
        // value set above.
        callerParams?.let { track.putAll(it) }
    }

    /**
     * 上报房间监控事件：根据房间模式自动选择埋点事件名
     */
    fun trackMonitor(type: String, liveId: String?, targetId: String? = null, reason: String? = null,
                               mode: Int?, params: HashMap<String, String>? = null) {
        // The event name follows the same mode table as getRoomTypeKey. For example, mode 4
        // reports live_room_monitor, while null, 0, 1 and 5 all report party_room_monitor.
        val name = when (mode) {
            2 -> "honey_room_monitor"
            3 -> "6_voice_room_monitor"
            4 -> "live_room_monitor"
            else -> "party_room_monitor"
        }
        // The lambda's receiver is the event's parameter map, passed as `this` so that
        // fillTrackParams writes straight into it.
        ApmService.getEventService().track(name) {
            fillTrackParams(type, liveId, targetId, reason, params, this)
        }
    }

    /**
     * 上报 APP 点击事件
     */
    fun trackAppClick(
        content: String?,
        contentCn: String?,
        liveId: Int?,
        ownerId: String?,
        userId: String? = null,
        memberId: String? = null,
        popupType: String? = null,
        eventName: String? = null,
        mode: Int? = null,
        title: String? = null,
        titleCn: String? = null,
        extraParams: ((HashMap<String, String>) -> Unit)? = null
    ) {
        // Both the event name and the page title have defaults: AppClickEvent, and a title derived
        // from mode when none is given.
        val event = Event(eventName ?: "AppClickEvent").apply {
            putString("\$title", title ?: getRoomPageName(mode))
            putString("title_cn", titleCn ?: getRoomTitleCn(mode))
            putString("\$element_content", content)
            putString("element_content_cn", contentCn)
            putString("room_type", getRoomTypeKey(mode))
            // A liveId of null or 0 leaves room_live_id out rather than sending 0.
            if (liveId != null && liveId != 0) putInt("room_live_id", liveId)
            putString("room_owner_id", ownerId)
            userId?.let { putString("target_user_id", it) }
            memberId?.let { putString("target_member_id", it) }
            popupType?.let { putString("common_popup_type", it) }
            // The callback fills a fresh map whose entries are added after all the fixed keys.
            // This lets callers attach keys that have no named parameter.
            extraParams?.let { cb ->
                val map = HashMap<String, String>()
                cb(map)
                map.forEach { (k, v) -> putString(k, v) }
            }
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    // ── 入站路由处理 ──

    fun setGameFromRoute(route: Route): Any? {
        // Replaces currentGame with a new object that holds only the route's game_id and the MESH
        // provider. Any earlier game fields are dropped. The function always returns null.
        currentGame = NorviTraGame().apply {
            // A game_id of another type becomes null through the safe cast instead of throwing.
            game_id = route.getParam("game_id") as? String
            game_provider = GameListBean.GameProvider.MESH.provider
        }
        return null
    }

    fun openRoomFromJson(route: Route) {
        // The hard cast throws if room_info is present but is not a String.
        val roomJson = route.getParam("room_info") as String?
        val roomBean = JsonUtils.fromJson(roomJson, NorviTraRoomBean::class.java)
        // Only the parsed bean's live_room is forwarded. If parsing yields no bean, room_info is
        // sent as null.
        Router.navigate(
            "/evbeRo/live",
            "room_info" to roomBean?.live_room,
            "page" to "user_task"
        )
    }

    fun openRoomRoute(route: Route) {
        // Every parameter uses a hard cast, so a present value of the wrong type throws before any
        // cleanup runs.
        val liveId = route.getParam("live_id") as Int?
        val roomId = route.getParam("room_id") as Int?
        val source = route.getParam("source") as Int?
        val page = route.getParam("page") as String?
        val mode = route.getParam("room_mode") as Int?
        val roomInfo = route.getParam("room_info") as NorviTraRoomInfoBean?
        leaveRoomCleanup()
        // This is posted after cleanup and before the duplicate checks, so it goes out even when
        // the open is abandoned below.
        EventBusHelper.post(EventEnterRoomMsg(null, false))
        if (roomInfo != null) {
            // 已打开房间防重入：如果已有房间 Fragment，跳过重复 configure
            val delegate = NavigationDelegate
            // The check runs after leaveRoomCleanup has already called goBack. It matches three
            // fragment tags, and any one of them stops the new room from opening.
            val hasRoom = delegate.containsTag("com.zaldanor.evbero.party.NorviTraFragment")
                || delegate.containsTag("com.zaldanor.evbero.cp.CpLiveFragment")
                || delegate.containsTag("com.quararo.iwee.live.ui.live.LiveFragment")
            if (hasRoom) {
                // The monitor event uses the room's own live_id and mode, not the route values.
                trackMonitor("has_video_room", roomInfo.live_id.toString(), mode = roomInfo.mode)
                return
            }
            delegate.configure {
                // Inside configure, `this` is the NavigationRequest that navigateToRoom fills.
                navigateToRoom(roomInfo, liveId, roomId, source, page, mode, this)
            }
        } else {
            // 已打开房间防重入
            val delegate = NavigationDelegate
            val hasRoom = delegate.containsTag("com.zaldanor.evbero.party.NorviTraFragment")
                || delegate.containsTag("com.zaldanor.evbero.cp.CpLiveFragment")
                || delegate.containsTag("com.quararo.iwee.live.ui.live.LiveFragment")
            if (hasRoom) {
                // With no room info the route id is used. A null liveId is reported as the text
                // "null".
                trackMonitor("has_video_room", liveId.toString(), mode = mode)
                return
            }
            // Only the by-id branch consults this flag. Once it is true, every further by-id entry
            // returns here until something sets it back to false.
            if (enteringRoom) return
            enteringRoom = true
            delegate.configure {
                navigateToRoomById(mode, liveId, roomId, source, page, this)
            }
        }
    }

    /**
     * Cleanup runs before the creation screen opens, so any current room is left first. The four
     * flags pass through to the route unchanged.
     */
    fun openCreateRoomFlow(evbeRo: Boolean, cpRoom: Boolean, enableCam: Boolean, lastMode: Int) {
        leaveRoomCleanup()
        Router.build("/Room/create")
            .withParam("lastMode", lastMode)
            .withParam("evbeRo", evbeRo)
            .withParam("cpRoom", cpRoom)
            .withParam("enableCam", enableCam)
            .start()
    }

    fun openCreateLiveStream(route: Route) {
        leaveRoomCleanup()
        // Unlike room fragments, this screen goes on the back stack, so back returns to the
        // previous page.
        NavigationDelegate.navigate { setFragment(CreateLiveStreamingFragment()); setAddToBackStack(true) }
    }

    /**
     * This path does not call leaveRoomCleanup, so the room stays open under the game.
     */
    fun openGameWebView(context: Context?, gameId: String?, liveId: Int, page: String) {
        val roomInfo = currentRoomInfo
        // gameScreen comes from the current room's game config entry with the same game_id. It is
        // null when there is no room info, no config, or no matching entry.
        var gameScreen: Int? = roomInfo?.room_game_list_config?.let { configList ->
            configList.firstOrNull { it.game_id == gameId }?.game_screen
        }
        // The portrait URL is requested; for a non-Mesh game this adds gameMode=2.
        val gameUrl = buildGameUrl(context, gameId, isPortrait = true)
        if (gameUrl != null && (isGameResourceReady(context, gameId) || gameUrl.startsWith("http"))) {
            Router.navigate(
                "/webview_game",
                "url" to gameUrl,
                "game_id" to gameId,
                "room_id" to "${page}_$liveId",
                "game_screen" to gameScreen,
                "from_page" to "Party房间"
            )
        }
    }

    /**
     * The route's room_id is used as the live id. A missing or non-Int value becomes 0, and a
     * missing "from" becomes "".
     */
    fun openGameWebRoute(route: Route) {
        openFullGameWebView(
            CommonUtils.getAppContext(),
            route.getParam("game_id") as? String,
            route.getParam("room_id") as? Int ?: 0,
            route.getParam("from") as? String ?: ""
        )
    }

    fun openFullGameWebView(context: Context?, gameId: String?, liveId: Int, page: String) {
        // The full-screen game first leaves the current room, then asks for the landscape URL
        // (gameMode=3 for non-Mesh games).
        leaveRoomCleanup()
        val gameUrl = buildGameUrl(context, gameId, isPortrait = false)
        // online_mode is true for remote URLs and false for local file URLs.
        if (gameUrl != null && (isGameResourceReady(context, gameId) || gameUrl.startsWith("http"))) {
            Router.navigate(
                "/webview_full_game",
                "url" to gameUrl,
                "game_id" to gameId,
                "room_id" to "${page}_$liveId",
                "online_mode" to gameUrl.startsWith("http"),
                "from_page" to "Party房间"
            )
        }
    }

    fun trackGameDuration(route: Route) {
        // Only an Int is accepted; a Long or missing value reports duration 0.
        val duration = route.getParam("duration") as? Int
        val event = Event("game_duration").apply {
            // 全屏游戏页通过 tag 判断
            val currentFragment = NavigationDelegate.getCurrentFragment()
            // A full-screen game is detected by a substring match on the current fragment's tag.
            // In that case no room fields are sent.
            val isFullScreen = currentFragment?.tag?.contains("com.quararo.webview.ui.FullGameWebViewFragment") == true
            if (isFullScreen) {
                putString("room_type", "game_room")
            } else {
                // Outside full screen the current room supplies the room keys. With no room, only
                // room_type game_room is sent.
                val info = currentRoomInfo
                if (info != null) {
                    putString("room_type", getRoomTypeKey(info.mode))
                    putInt("room_live_id", info.live_id ?: 0)
                    // room_owner_id carries the room's room_id, and both ids default to 0 when
                    // missing.
                    putInt("room_owner_id", info.room_id ?: 0)
                    // Mode 1 is marked system_default. Otherwise the owner is anchor only when
                    // isAnchor() is true, so a missing owner counts as common_user.
                    val hasRole = when (info.mode) {
                        1 -> putString("room_owner_role", "system_default")
                        else -> if (info.owner_member?.isAnchor() == true) putString("room_owner_role", "anchor") else putString("room_owner_role", "common_user")
                    }
                    if (hasRole == null) putString("room_type", "game_room")
                } else {
                    putString("room_type", "game_room")
                }
            }
            // game_id comes from currentGameId, not from currentGame.
            putString("game_id", currentGameId)
            putInt("duration", duration ?: 0)
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    fun trackGameLoadingDuration(route: Route) {
        // The duration arrives in milliseconds as a Long and is sent in seconds, so 2500 becomes
        // 2.5. A missing value or one of another type leaves the key out.
        val duration = route.getParam("duration") as? Long
        val result = route.getParam("game_loading_result") as? Boolean
        val event = Event("game_loading_duration").apply {
            // 全屏游戏页通过 tag 判断
            val currentFragment = NavigationDelegate.getCurrentFragment()
            val isFullScreen = currentFragment?.tag?.contains("com.quararo.webview.ui.FullGameWebViewFragment") == true
            if (isFullScreen) {
                putString("room_type", "game_room")
            } else {
                // 非全屏游戏从当前房间获取参数
                val info = currentRoomInfo
                if (info != null) {
                    putString("room_type", getRoomTypeKey(info.mode))
                    putInt("room_live_id", info.live_id ?: 0)
                    putInt("room_owner_id", info.room_id ?: 0)
                    val hasRole = when (info.mode) {
                        1 -> putString("room_owner_role", "system_default")
                        else -> if (info.owner_member?.isAnchor() == true) putString("room_owner_role", "anchor") else putString("room_owner_role", "common_user")
                    }
                    if (hasRole == null) putString("room_type", "game_room")
                } else {
                    putString("room_type", "game_room")
                }
            }
            putString("game_id", currentGameId)
            duration?.let { putFloat("duration", it.toFloat() / 1000) }
            // The loading result is added only when the route supplies a Boolean.
            result?.let { putBoolean("game_loading_result", it) }
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    // ── 房间加入 & 跳转 ──

    /**
     * 加入房间：请求接口后按结果跳转或提示
     */
    fun joinRoomRoute(route: Route) {
        // Reads the route ids, calls the repository, and hands every callback result to
        // joinEvbeRo. No cleanup happens before the request.
        val liveId = route.getParam("live_id") as Int?
        val roomId = route.getParam("room_id") as Int?
        val mode = route.getParam("room_mode") as Int?
        val source = route.getParam("source") as Int?
        val page = route.getParam("page") as String?
        EvbeRoRepository.joinRoom(roomId, liveId, source) { success, info, error ->
            joinEvbeRo(source, page, mode, liveId, roomId, success, info, error)
        }
    }

    /**
     * 导航到语音房：根据 room mode 分发到 CP / 普通 Fragment
     */
    private fun navigateToRoom(
        info: NorviTraRoomInfoBean,
        liveId: Int?, roomId: Int?, source: Int?, page: String?, mode: Int?,
        builder: NavigationRequest
    ) {
        // Dispatch follows the room's own mode, not the route's mode. The route mode is still
        // passed through to the fragment. Mode 4 goes to NorviTraFragment.
        builder.setFragment(when (info.mode) {
            2, 3 ->
                CpLiveFragment.newInstance(liveId, roomId, source, page, mode, info)
            else -> NorviTraFragment.newInstance(liveId, roomId, source, page, mode, info)
        })
        // The room is kept off the back stack, so going back does not return to it. It lies over
        // the current page (the home stays underneath and comes back when the room closes).
        builder.setAddToBackStack(false).setLaunchMode(LaunchMode.OVERLAY)
    }

    /**
     * 导航到语音房（无房间信息时按 mode 选择 Fragment）
     */
    private fun navigateToRoomById(
        mode: Int?, liveId: Int?, roomId: Int?, source: Int?, page: String?,
        builder: NavigationRequest
    ) {
        // With no room info, the route's mode decides the fragment. A null mode opens
        // NorviTraFragment.
        builder.setFragment(when (mode) {
            2, 3 ->
                CpLiveFragment.newInstance(liveId, roomId, source, page, mode, null)
            else -> NorviTraFragment.newInstance(liveId, roomId, source, page, mode, null)
        })
        // The flags match navigateToRoom, so rooms opened by id also stay off the back stack as an
        // overlay.
        builder.setAddToBackStack(false).setLaunchMode(LaunchMode.OVERLAY)
    }

    /**
     * 加入房间结果处理：成功后直接跳转，失败时显示提示
     */
    private fun joinEvbeRo(
        source: Int?, page: String?, mode: Int?, liveId: Int?, roomId: Int?,
        success: Boolean, info: NorviTraRoomBean?, error: String?
    ) {
        // Success alone is not enough: a successful reply with no live_room falls through to the
        // action and error handling below. The live room's own ids and mode replace the route's,
        // while source and page come from the original route.
        if (success && info?.live_room != null) {
            Router.navigate(
                "/evbeRo/live",
                "live_id" to info.live_room?.live_id,
                "room_id" to info.live_room?.room_id,
                "room_mode" to info.live_room?.mode,
                "source" to source,
                "page" to page
            )
            return
        }

        logger.info("PartyModule","joinEvbeRo :: action = ${info?.action}")

        // Any action in the reply opens the common dialog, whether or not an error is also
        // present.
        info?.action?.let {
            Router.navigate("/pay/showCommonDialog", "action" to it)
        }

        // A failure with no error text shows no toast and sends no events; only the log line and a
        // possible action dialog remain.
        if (error != null) {
            ToastUtils.showToast(error)
            CustomEventTracker.trackEventFromJson(
                Event("enter_live_room")
                    .putString("room_type", getRoomTypeKey(mode))
                    .putInt("room_live_id", liveId ?: 0)
                    .putBoolean("enter_live_room_result", false)
                    .putString("enter_live_room_type", page ?: "")
                    .putInt("room_owner_id", roomId ?: 0)
                    .putString("fail_reason", error)
            )
            // A null liveId is reported as the text "null" in the monitor event.
            trackMonitor("join_video_room_error", liveId.toString(), reason = error, mode = mode)
        }
    }

    // ── 跟踪打点 ──

    fun trackWatchLive(roomInfo: NorviTraRoomInfoBean?) {
        // A null room sends nothing and leaves lastWatchTimestamp unchanged, so the next report
        // covers the longer span.
        roomInfo?.let { info ->
            val event = Event("watch_live").apply {
                putString("room_type", getRoomTypeKey(info.mode))
                putInt("room_live_id", info.live_id ?: 0)
                putString("\$title", getRoomPageName(info.mode))
                putString("title_cn", getRoomTitleCn(info.mode))
                // room_owner_id here is the owner's member_id; the game events use room_id
                // instead.
                putString("room_owner_id", info.owner_member?.member_id ?: "")

                // 房间主类型：系统默认房(mode=1) / 主播房 / 普通用户房
                if (info.mode == 1) {
                    putString("room_owner_role", "system_default")
                } else {
                    // When the owner or the anchor flag is missing, the owner is reported as
                    // common_user.
                    info.owner_member?.isAnchor()?.let {
                        putString("room_owner_role",
                            if (it) "anchor" else "common_user")
                    } ?: putString("room_owner_role", "common_user")
                }

                // The guest_list and anchor_list keys are only written when live_members is
                // present.
                info.live_members?.let { members ->
                    val guestList = mutableListOf<String>()
                    val anchorList = mutableListOf<String>()

                    // Each member lands in exactly one list, and a null member_id is stored as "".
                    members.forEach { member ->
                        when {
                            // 主播成员
                            member.isAnchor() -> anchorList.add(member.member_id ?: "")
                            // 普通成员
                            else -> guestList.add(member.member_id ?: "")
                        }
                    }

                    // Each list goes out as a JSON array string. For example, one anchor "12" and
                    // one guest without an id give anchor_list ["12"] and guest_list [""].
                    putString("guest_list", Gson().toJson(guestList))
                    putString("anchor_list", Gson().toJson(anchorList))
                }

                // cam_status 1 means open; any other value or a missing owner means off. The owner
                // key uses open/off, but the user key below uses on/off.
                putString("room_owner_camera_status",
                    if (info.owner_member?.cam_status == 1) "open" else "off")

                // The seat count is the size of live_members, or 0 when the list is missing.
                putInt("on_seat_number", info.live_members?.size ?: 0)
                putString("user_seat_status", if (isUserOnSeat(info)) "on_seat" else "off_seat")

                // If the current user appears more than once, the last matching entry decides the
                // camera status.
                val selfMember = findSelfMember(info)
                putString("user_camera_status",
                    if (selfMember?.cam_status == 1) "on" else "off")

                // target_status is only sent for live rooms (mode 4): owner_in_call 1 gives busy,
                // anything else gives online.
                if (isLiveRoomMode(info.mode)) {
                    putString("target_status",
                        if (info.owner_in_call == 1) "busy" else "online")
                }

                val currentTime = System.currentTimeMillis()
                // The stay is the time since the previous watch_live report, or since this object
                // was first initialized, rounded to the nearest second. For example, 2.4 s gives 2
                // and 2.6 s gives 3.
                val durationSeconds = (currentTime - lastWatchTimestamp) / 1000.0
                putInt("stay_duration", (durationSeconds + 0.5).toInt())
                // Each report restarts the interval, so stays never overlap between calls.
                lastWatchTimestamp = currentTime
            }
            CustomEventTracker.trackEventFromJson(event)
        }
    }

    /**
     * Click (or, with [event], another) event of an element in a room: the element's name and Chinese name,
     * the room, the member it concerns; [extraParams] adds keys.
     */
    fun norviTraSensors(
        content: String?,
        contentCn: String?,
        liveId: Int?,
        roomId: String?,
        targetId: String? = null,
        targetMemberId: String? = null,
        event: String? = null,
        mode: Int? = null,
        extraParams: (HashMap<String, String>.() -> Unit)? = null
    ) {
        // The layout matches trackAppClick, but the title always comes from mode and there is no
        // popup type.
        val track = Event(event ?: "AppClickEvent").apply {
            putString("\$title", getRoomPageName(mode))
            putString("title_cn", getRoomTitleCn(mode))
            putString("\$element_content", content)
            putString("element_content_cn", contentCn)
            putString("room_type", getRoomTypeKey(mode))
            if (liveId != null && liveId != 0) putInt("room_live_id", liveId)
            putString("room_owner_id", roomId)
            targetId?.let { putString("target_user_id", it) }
            targetMemberId?.let { putString("target_member_id", it) }
            // The lambda runs with a fresh map as its receiver, and each entry it sets is added
            // after the fixed keys.
            extraParams?.let { fill -> HashMap<String, String>().apply(fill).forEach { (k, v) -> putString(k, v) } }
        }
        CustomEventTracker.trackEventFromJson(track)
    }

    fun trackPopupExpose(
        popupType: String?,
        liveId: Int?,
        ownerId: String?,
        title: String? = null,
        titleCn: String? = null,
        popupPosition: String? = null,
        userId: String? = null,
        memberId: String? = null,
        mode: Int? = null,
        extraParams: HashMap<String, String>? = null
    ) {
        // The popup position defaults to center.
        val event = Event("common_popup_expose").apply {
            putString("\$title", title ?: getRoomPageName(mode))
            putString("title_cn", titleCn ?: getRoomTitleCn(mode))
            putString("common_popup_position", popupPosition ?: "center")
            putString("common_popup_type", popupType)
            if (liveId != null && liveId != 0) putInt("room_live_id", liveId)
            putString("room_owner_id", ownerId)
            userId?.let { putString("target_user_id", it) }
            memberId?.let { putString("target_member_id", it) }
            // Extra entries are added last, after the fixed popup and room keys.
            extraParams?.forEach { entry -> putString(entry.key, entry.value) }
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    fun trackBannerClick(
        eventName: String,
        title: String?,
        titleCn: String?,
        elementContent: String?,
        elementContentCn: String?,
        bannerId: Int?
    ) {
        // No room keys are attached; the caller gives the titles directly. banner_id is written
        // only when non-null.
        val event = Event(eventName).apply {
            putString("\$title", title)
            putString("title_cn", titleCn)
            putString("\$element_content", elementContent)
            putString("element_content_cn", elementContentCn)
            bannerId?.let { putInt("banner_id", it) }
        }
        CustomEventTracker.trackEventFromJson(event)
    }

    // ── 状态判断 ──

    fun isSelf(member: Member?): Boolean {
        // The match is on id, not member_id. A null member gives a null id, which matches only
        // when the current member's id is also null.
        return member?.id == UserManager.getInstance().getCurrentMember().id
    }

    fun isUserOnSeat(roomInfo: NorviTraRoomInfoBean?): Boolean {
        // A missing room or member list counts as off seat.
        return roomInfo?.live_members?.any { isSelf(it) } ?: false
    }

    fun findSelfMember(roomInfo: NorviTraRoomInfoBean?): Member? {
        // Returns the last matching seat entry, or null when the user is not seated.
        return roomInfo?.live_members?.lastOrNull { isSelf(it) }
    }

    fun isNormalRoomMode(mode: Int?): Boolean {
        // A null mode is treated as 0, so null, 0 and 1 all count as normal rooms.
        val safeMode = mode ?: 0
        return safeMode == 0 || safeMode == 1
    }

    fun isModeFive(mode: Int?): Boolean {
        return mode == 5
    }

    fun isLiveRoomMode(mode: Int?): Boolean {
        return mode == 4
    }

    fun isCpOrHoneyMode(mode: Int?): Boolean {
        // This is the same pair that navigateToRoom sends to CpLiveFragment.
        return mode == 2 || mode == 3
    }

    /**
     * 开关本地麦克风：状态为 1 时取消静音并调整采集音量
     */
    fun updateLocalAudio(service: IRtcService?, micStatus: Int?) {
        // Only status 1 unmutes and sets the recording volume to 200. Every other value, null
        // included, mutes. A null service changes nothing.
        if (micStatus == 1) {
            service?.muteLocalAudioStream(false)
            service?.adjustRecordingSignalVolume(200)
        } else {
            service?.muteLocalAudioStream(true)
        }
    }

    // 按个位数字选取资源，0 与无法识别的值使用默认资源
    fun getBackgroundRes(id: Int?): Int {
        return if (id != 0) {
            // Only the last digit counts: 12 maps to digit_2, and 8 and 9 both map to digit_8. A
            // null id passes the `!= 0` check, and a negative id keeps its sign under rem (-3
            // gives -3). Both fall to the default.
            when (id?.rem(10)) {
                0 -> DrawableIds.digit_0
                1 -> DrawableIds.digit_1
                2 -> DrawableIds.digit_2
                3 -> DrawableIds.digit_3
                4 -> DrawableIds.digit_4
                5 -> DrawableIds.digit_5
                6 -> DrawableIds.digit_6
                7 -> DrawableIds.digit_7
                8, 9 -> DrawableIds.digit_8
                else -> DrawableIds.digit_5
            }
        } else {
            DrawableIds.digit_5
        }
    }

    // 按个位数字选取资源，0 与无法识别的值使用默认资源
    fun getCpBackgroundRes(id: Int?): Int {
        return if (id != 0) {
            // Same last-digit rule as getBackgroundRes, but 9 has its own resource and the default
            // is digit_7, not digit_5.
            when (id?.rem(10)) {
                0 -> DrawableIds.digit_0
                1 -> DrawableIds.digit_1
                2 -> DrawableIds.digit_2
                3 -> DrawableIds.digit_3
                4 -> DrawableIds.digit_4
                5 -> DrawableIds.digit_5
                6 -> DrawableIds.digit_6
                7 -> DrawableIds.digit_7
                8 -> DrawableIds.digit_8
                9 -> DrawableIds.digit_9
                else -> DrawableIds.digit_7
            }
        } else {
            DrawableIds.digit_7
        }
    }

    fun getRoomTypeKey(mode: Int?): String {
        // These keys match the room_type values sent by every event here; any mode other than 2, 3
        // and 4 is a party room.
        return when (mode) {
            2 -> "honey_room"
            3 -> "6_voice_room"
            4 -> "live_room"
            else -> "party_room"
        }
    }

    fun getRoomLabel(context: Context?, mode: Int?): String? {
        // Unlike the other lookups, 2 and 3 share one label here. A null context returns null.
        return when (mode) {
            2, 3 ->
                context?.getString(StringRes.cp_room_name)
            4 -> context?.getString(StringRes.live_room_name)
            else -> context?.getString(StringRes.party_room_name)
        }
    }

    fun getRoomPageName(mode: Int?): String {
        // This table uses the same mode split as getRoomTypeKey and feeds the $title property.
        return when (mode) {
            2 -> "honey_room_page"
            3 -> "6_voice_room_page"
            4 -> "live_room_page"
            else -> "party_room_page"
        }
    }

    fun getRoomTitleCn(mode: Int?): String {
        // This table supplies the title_cn property, using the same split as getRoomPageName.
        return when (mode) {
            2 -> "甜心房"
            3 -> "6人房"
            4 -> "秀场直播房间页"
            else -> "派对房"
        }
    }

    fun isGameDialogAvailable(): Boolean {
        // True when a fragment with the game dialog tag is currently found.
        return NavigationDelegate.findFragment("com.quararo.webview.ui.GameWebDialogFragment") != null
    }

    fun isGameResourceReady(context: Context?, gameId: String?): Boolean {
        val gameResDir = context?.filesDir?.absolutePath + File.separator + "game_res" + File.separator + gameId + File.separator
        // Either layout counts as ready: web-mobile/index.html, used for Mesh games, or a
        // top-level index.html, used for the others.
        return File(gameResDir + "web-mobile/index.html").exists() || File(gameResDir + "index.html").exists()
    }

    /**
     * 构建游戏 URL：优先使用配置中的 game_url，未配置时使用本地资源路径
     */
    fun buildGameUrl(context: Context?, gameId: String?, isPortrait: Boolean): String? {
        val gameResDir = "file:///" + context?.filesDir?.absolutePath + File.separator + "game_res" + File.separator + gameId + File.separator
        // The game list is read from the non-clearing cache under game_res_json, with "" as the
        // default when the key is absent.
        val resJson: String? = StorageInitializer.getNotClearCache().getString("game_res_json", "")
        val resInfo: GameListBean? = JsonUtils.fromJson(resJson, GameListBean::class.java)
        val gameItemList = resInfo?.item
        val foundGame: GameListBean.GameBean? = if (resInfo != null && gameItemList != null) {
            // The first entry with a matching game_id is used.
            gameItemList.find { it.game_id == gameId }
        } else null
        val provider = foundGame?.game_provider
        // An unknown game returns null, and both game openers then do nothing.
        return if (foundGame != null) {
            // For Mesh games a configured game_url is returned unchanged, with no gameMode.
            // Otherwise the local page gets the channel, app id and current user id as query
            // parameters.
            if (provider == GameListBean.GameProvider.MESH.provider) {
                // Mesh 游戏：优先使用配置的 game_url，否则使用本地 web-mobile 页面
                foundGame.game_url ?: ("${gameResDir}web-mobile/index.html?" +
                    "appChannel=${resInfo?.app_channel}&appId=${resInfo?.app_id}&userId=${UserManager.getInstance().getCurrentMember().id}")
            } else {
                // 非 Mesh 游戏：配置了 game_url 时追加 gameMode，否则使用本地 index.html
                val gameUrl = foundGame.game_url
                if (gameUrl != null) {
                    // Portrait maps to 2 and landscape to 3.
                    val gameMode = if (isPortrait) "gameMode=2" else "gameMode=3"
                    val connector = if (gameUrl.contains("?")) "&" else "?"
                    gameUrl + connector + gameMode
                } else {
                    // Without a configured URL, the local index.html carries gameMode directly.
                    gameResDir + "index.html?gameMode=" + (if (isPortrait) "2" else "3")
                }
            }
        } else null
    }

    /**
     * 离开房间前的清理：返回、关闭预览、停止匹配服务。
     */
    fun leaveRoomCleanup() {
        // Navigation goes back first, before any player state is checked.
        NavigationDelegate.goBack()

        // The teardown runs only when the player is muted or some mode is active. It clears the
        // mute flag, posts the preview-destroy and stop-working events, and calls
        // uploadOnlineDuration with the arguments shown.
        if (PlayerFlags.isMuted || PlayerFlags.isAnyModeActive) {
            PlayerFlags.isMuted = false
            EventBusHelper.post(EventDestroyPreview())
            CallService.uploadOnlineDuration(0, 0, 2)
            EventBusHelper.post(EventStopWorkingView())
        }

        // The match service stop is sent on every call, whatever the player state.
        Router.execute("/live/match_service/stop")
    }

    /**
     * 重置全局状态。
     */
    fun resetState() {
        // Only the game timing fields, the game flags, adReady and chatEnabled are reset.
        // currentRoomInfo, currentGameId, currentGame, enteringRoom, gameLoaded, micMuted,
        // autoOnMic and lastWatchTimestamp keep their values.
        enterTime = 0; gameStartTime = 0; gameOpened = false; chatEnabled = true
        loadingTime = 0; gameDuration = 0; pendingDuration = 0; adReady = false; gameExited = false

        // 清理缓存
        SvgaCache.getInstance().clear()
    }

}
