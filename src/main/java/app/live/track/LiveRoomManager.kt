/*
 * Holds live-room session state in one process-wide object: ids, members, timestamps and flags
 * that other code writes and reads through plain setters and getters. The setters only overwrite,
 * with no checks or synchronization, and nothing here clears the state, so callers must reset
 * values themselves. The object also has stateless helpers. reportLiveMonitor builds an APM
 * "live_monitor" event from the current user, the arguments and, for one event type, the stored
 * live id. Other helpers check whether the current fragment is a live screen, read an A/B flag
 * from cached JSON and turn int codes into names.
 */
package app.live.track

import dialog.NavigationDelegate
import app.live.PlayerFlags
import app.log2.LogFacade
import app.log2.Logger
import app.storage.StorageInitializer
import app.util.JsonUtils
import com.ralnevan.core.ApmService
import com.base.network.legacy.auth.bean.AuthorizationBean
import com.core.common.bean.anchor.AnchorTimeBox
import com.core.common.bean.live.LiveDurationBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.utils.CommonUtils
import text.StringUtils
import user.UserManager

/**
 * 直播间管理类
 */
object LiveRoomManager {

    /**
     * Every caller that reads this logger shares this one "live:live-common"
     * logger.
     */
    val logger: Logger = LogFacade.createLogger("live:live-common")

    /** This object, for callers that reach it through an instance. */
    val instance: LiveRoomManager
        get() = this

    // 当前直播间ID
    private var currentLiveId: String? = ""

    /**
     * Null means no member is recorded, which is what hasCurrentMember tests.
     * MomentNotificationViewModel writes it after a video-call response.
     */
    private var currentMember: Member? = null

    /**
     * Starts empty and holds whatever setSource last stored; no value is checked.
     */
    private var source: String = ""

    private var toggleState = "on"

    private var inRoom: Boolean = false

    private var videoEnabled: Boolean = false

    private var muted: Boolean = false
    private var speaking: Boolean = false

    private var comeFrom = 0
    private var enabled: Boolean = true
    private var inviteId: String? = null
    private var anchorTimeBox: AnchorTimeBox ?= null
    private var partyInfo: PartyInfo? = null

    private var startTimestamp = 0L
    private var lastTimestamp = 0L
    private var pendingLiveId: String? = null
    private var liveDuration: LiveDurationBean? = null
    /**
     * Never reassigned here, so getHistoryList always returns this one mutable list and callers
     * change it in place.
     */
    private var historyList = ArrayList<String>()

    private var connected = false
    private var reconnecting = false

    private var minimized: Boolean = false
    private var floating = false

    private var privateMode = false

    private var inviteMember: Member? = null
    private var userExposure = false
    private var evaluating = false

    /**
     * 上报直播监控事件到APM
     * @param type 事件类型
     * @param liveId 直播ID
     * @param userId 目标用户ID
     * @param comeFrom 来源类型（可选）
     * @param mode 模式（可选）
     * @param reason 原因（可选）
     * @param extraParams 额外参数（可选）
     */
    fun reportLiveMonitor(
        type: String,
        liveId: String?,
        userId: String?,
        comeFrom: Int? = null,
        mode: Int? = null,
        reason: String? = "",
        extraParams: Map<String, String?>? = null,
        errorCode: String? = null,
        errorType: String? = null
    ) {
        // Sends one event per call; the lambda fills params from the arguments and from user data
        // fetched through UserManager three separate times.
        ApmService.getEventService().track("live_monitor") { params ->
            params.put("type", type)
            // member_id and role are turned into strings with toString, so they are sent as text
            // just like the flags below.
            params.put("user_id", UserManager.getInstance().getCurrentUser().member_id.toString())
            params.put("role", UserManager.getInstance().getCurrentUser().role.toString())
            if (UserManager.getInstance().getCurrentUser().isAnchor()) {
                // Only anchors get real_time_status, and its value comes from
                // PlayerFlags.isMuted, not from this object's muted flag.
                params.put("real_time_status", PlayerFlags.isMuted.toString())
            }
            // Wall-clock milliseconds, sent as a decimal string.
            params.put("time", System.currentTimeMillis().toString())
            params.put("is_app_visible", CommonUtils.isAppVisible().toString())

            // live_id and target_id are added only when StringUtils.isEmpty is false; the "?:
            // \"\"" only satisfies the non-null type.
            if (!StringUtils.isEmpty(liveId)) {
                params.put("live_id", liveId ?: "")
            }
            if (!StringUtils.isEmpty(userId)) {
                params.put("target_id", userId ?: "")
            }
            // This comeFrom is the parameter, which shadows the object's field; null leaves
            // come_from out, while 0 is still sent as "0".
            comeFrom?.let {
                params.put("come_from", it.toString())
            }
            mode?.let {
                params.put("mode", it.toString())
            }

            // Only for enter_room_error, the stored currentLiveId is added next to the requested
            // live_id, so both rooms show up in one event.
            if (type == "enter_room_error"){
                if (!StringUtils.isEmpty(LiveRoomManager.getCurrentLiveId())){
                    params.put("current_live_id", LiveRoomManager.getCurrentLiveId()?: "")
                }
            }

            // reason defaults to "", so it is left out unless a non-empty value is given.
            if (!StringUtils.isEmpty(reason)) {
                params.put("reason", reason ?: "")
            }

            // Error fields and extra entries are put after all fixed keys; extra entries with null
            // values are skipped.
            errorCode?.let { params.put("error_code", it) }
            errorType?.let { params.put("error_type", it) }
            extraParams?.forEach { (key, value) ->
                if (value != null) params.put(key, value)
            }
        }
    }

    /**
     * 当前页面是否不是直播相关页面
     */
    fun isNotLiveFragment(): Boolean {
        // A missing fragment or a null tag gives true. Otherwise the result is false when the tag
        // contains any of the three class names, by substring; for example, a tag holding
        // "...live.LiveFragment" gives false.
        return NavigationDelegate.getCurrentFragment()?.tag?.let { fragmentTag ->
            !fragmentTag.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment") &&
                    !fragmentTag.contains("com.quararo.iwee.live.ui.live.LiveFragment") &&
                    !fragmentTag.contains("com.quararo.iwee.live.ui.voicelive.VoiceLiveFragment")
        } ?: true
    }

    /**
     * True as soon as setCurrentMember stores any non-null member.
     */
    fun hasCurrentMember(): Boolean {
        return currentMember != null
    }

    fun setSpeaking(speaking: Boolean) {
        this.speaking = speaking
    }

    fun isSpeaking(): Boolean = speaking

    fun isInRoom() = inRoom

    fun setInRoom(inRoom: Boolean) {
        this.inRoom = inRoom
    }

    fun isMuted(): Boolean = muted

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun getSource(): String {
        return source
    }

    fun setInviteId(inviteId: String?) {
        this.inviteId = inviteId
    }

    fun getInviteId(): String? {
        return this.inviteId
    }

    fun isVideoEnabled(): Boolean {
        return videoEnabled
    }

    fun setVideoEnabled(videoEnabled: Boolean) {
        this.videoEnabled = videoEnabled
    }

    fun setFloating(isShow: Boolean) {
        this.floating = isShow
    }



    /**
     * A null callType and any value outside these four give false.
     */
    fun isVideoCallType(callType: Int?): Boolean {
        return callType == 2 ||
                callType == 3 ||
                callType == 5 ||
                callType == 51
    }

    fun setPartyInfo(partyInfo: PartyInfo?) {
        this.partyInfo = partyInfo
    }

    fun getPartyInfo(): PartyInfo? {
        return this.partyInfo
    }

    fun setCurrentMember(vMember: Member?) {
        this.currentMember = vMember
    }

    fun getCurrentMember(): Member ?{
        return this.currentMember
    }

    fun getComeFrom(): Int {
        return this.comeFrom
    }

    fun setComeFrom(comeFrom: Int) {
        this.comeFrom = comeFrom
    }

    fun setReconnecting(state: Boolean) {
        this.reconnecting = state
    }

    fun isReconnecting(): Boolean {
        return reconnecting
    }

    fun setLiveDuration(vDuration: LiveDurationBean?) {
        this.liveDuration = vDuration
    }

    fun getLiveDuration(): LiveDurationBean? {
        return liveDuration
    }

    fun setPendingLiveId(pendingLiveId: String?) {
        this.pendingLiveId = pendingLiveId
    }


    fun setLastTimestamp(time: Long) {
        this.lastTimestamp = time
    }

    fun getLastTimestamp(): Long {
        return lastTimestamp
    }

    fun setStartTimestamp(time: Long) {
        this.startTimestamp = time
    }

    fun getStartTimestamp(): Long {
        return startTimestamp
    }

    fun setConnected(state: Boolean) {
        this.connected = state
    }

    fun isConnected(): Boolean {
        return connected
    }

    /**
     * Accepts null, while the initial value is "", so getCurrentLiveId can return either one;
     * reportLiveMonitor checks it with StringUtils.isEmpty before using it.
     */
    fun setCurrentLiveId(currentLiveId: String?) {
        this.currentLiveId = currentLiveId
    }

    fun getCurrentLiveId(): String? {
        return currentLiveId
    }

    fun setAnchorTimeBox(anchorTimeBox: AnchorTimeBox?) {
        this.anchorTimeBox = anchorTimeBox
    }

    fun getAnchorTimeBox(): AnchorTimeBox? {
        return this.anchorTimeBox
    }

    /**
     * Hands out the live list rather than a copy, so changes by callers are seen by every other
     * caller.
     */
    fun getHistoryList(): ArrayList<String> {
        return historyList
    }


    fun setInviteMember(member: Member?) {
        this.inviteMember = member
    }

    fun getInviteMember(): Member? {
        return inviteMember
    }

    fun setUserExposure(exposure: Boolean) {
        this.userExposure = exposure
    }

    fun setEvaluating(evaluating: Boolean) {
        this.evaluating = evaluating
    }

    /** Entries 2 and 4 are the ones that come from random match. */
    fun isMatchComeFrom(comeFrom: Int?): Boolean {
        // A null comeFrom gives false.
        return comeFrom == 2 || comeFrom == 4
    }

    fun isPrivateMode(): Boolean {
        return privateMode
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getToggleState(): String {
        return toggleState
    }

    fun isMinimized(): Boolean {
        return minimized
    }

    fun isVideoListAbTest(): Boolean {
        // Reads the cached JSON under "pre_local_user_ab" with "" as the default. If parsing
        // yields null, the safe call makes the result false; otherwise the result is true only for
        // the exact value "videoListTab".
        val preUserAb = StorageInitializer.getCache().getString("pre_local_user_ab", "")
        val abBean = JsonUtils.fromJson(preUserAb, AuthorizationBean.AbBean::class.java)
        return abBean?.moment_button_ab == "videoListTab"
    }

    fun getJumpTypeName(jumpType: Int?): String {
        // Null and unlisted codes give "". Code 25 gives "moment_notification", the value
        // MomentNotificationViewModel stores as a member's jumpType. The same code can map to a
        // differently worded name in getComeFromName; for example, 0 gives "msg_detail" here and
        // "come_from_conversation" there.
        return when (jumpType) {
            0 -> "msg_detail"
            22 -> "msg_system_invite"
            1 -> "member_detail"
            11 -> "video_pop"
            16 -> "msg_video_pop"
            28 -> "ai_moment"
            18 -> "swipe_card"
            21 -> "msg_detail_video"
            20 -> "member_detail_video"
            30 -> "swipe_card_small"
            8 -> "video_list"
            10 -> "call_record"
            23 -> "tab_live_video"
            27 -> "fake_video"
            25 -> "moment_notification"
            else -> ""
        }
    }

    //加载通话源来源
    fun getComeFromName(comeFrom: Int) = when (comeFrom) {
        // Unlike getJumpTypeName, this never returns an empty name: unlisted codes fall through to
        // "come_from_<n>", so 4 gives "come_from_4" and -1 gives "come_from_-1".
        0 -> "come_from_conversation"
        1 -> "come_from_member_detail"
        2 -> "come_from_match"
        8 -> "come_from_video_list"
        10 -> "come_from_call_record"
        11 -> "come_from_video_pop"
        16 -> "come_from_msg_video_pop"
        17 -> "come_from_party_room"
        18 -> "come_from_swipe_card"
        19 -> "come_from_recharge_call"
        20 -> "come_from_member_small_video"
        21 -> "come_from_conversation_small_video"
        22 -> "come_from_conversation_system_invite"
        23 -> "come_from_tab_live_video"
        24 -> "come_from_quick_match"
        25 -> "come_from_moment_notification"
        26 -> "come_from_appoint_callback"
        27 -> "come_from_fake_video"
        28 -> "come_from_ai_moment"
        29 -> "come_from_live_to_private"
        30 -> "come_from_swipe_card_small_video"
        else -> {"come_from_$comeFrom"}
    }

}
