/*
 * Collects one room page's state from three sources: EvbeRoRepository callbacks, the RTC event
 * handler and the IM chat room listener. Every result is re-entered through viewModelScope.launch
 * and emitted on a flow, while the plain fields roomInfo, liveId, chatRoomId and roomJoined hold
 * what later calls read. RTC calls do nothing until initRtcService sets rtcService, and chat
 * dispatch starts only once initChat adds the listener. Teardown is split: cleanupLeaveRoom leaves
 * the channel and chat room, leaveRoomCleanup stops timers and unregisters the handler.
 */
package com.zaldanor.evbero.base.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evbero.api.EvbeRoRepository
import app.rtc.event2.RtcEventHandler
import com.core.common.bean.member.Member
import com.core.rtc.RtcService
import com.core.rtc.service.IRtcService
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraGame
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.NorviTraRoomOperateMic
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean
import com.zaldanor.evbero.data.msg.ChatRoomCustomMsg
import com.zaldanor.evbero.data.msg.GameInfo
import com.zaldanor.evbero.data.msg.MsgContent
import im.adapter.ImManager
import im.listener.MessageListener
import com.core.im.common.bean.IMMsg
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rtc.AgoraRole
import rtcmodel.AudioVolumeData
import user.UserManager

/**
 * Shared state of a party or CP room page: the room info, the seats, the RTC channel and the IM chat room.
 * Room requests go through [EvbeRoRepository]; their results and the chat room's messages are handed to the
 * page through the flows below.
 */
open class LiveBaseViewModel : ViewModel() {

    /** Events the room page reacts to once. */
    sealed class UserEvent {
        /**
         * Emitted by requestRoomDetail after every successful reload, ahead of CloseRoom when the
         * reloaded room has status 2.
         */
        class RoomDetail(val bean: NorviTraRoomInfoBean?) : UserEvent()
        class CloseRoom(val bean: NorviTraRoomInfoBean?) : UserEvent()
        object ResetVideoViewComplete : UserEvent()
        object AutoOnMic : UserEvent()
        object MemberUpdate : UserEvent()
        class SocialPartyQueueUpdate(val data: List<Member>) : UserEvent()
        object LeaveChatResult : UserEvent()
        class MemberList(val memberList: List<Member>, val total: Int) : UserEvent()
        class NoticeMessage(val msg: MsgContent?) : UserEvent()
        class ChatMessage(val message: NorviTraChatMsgBean) : UserEvent()
        class Food(val content: MsgContent) : UserEvent()
        class Updates(val updates: List<String>) : UserEvent()
        /**
         * Built in onAudioVolumeIndication: the speakers as a list, empty when the SDK sends null,
         * with the total volume.
         */
        class Speakers(val value: Pair<List<AudioVolumeData>, Int>) : UserEvent()
        /**
         * Emitted by requestEnterRoom when the request fails or returns no live_room.
         */
        object EnterRoomFail : UserEvent()
        class FuseInfo(val data: List<NorviTraGame>) : UserEvent()
        class FuseGameOpenFail(val msg: String?) : UserEvent()
    }

    /**
     * With no replay, an event emitted while nothing collects is lost; the 16-slot buffer only
     * keeps emit from suspending behind a slow collector.
     */
    val userEventFlow = MutableSharedFlow<UserEvent>(extraBufferCapacity = 16)

    // Room info
    val roomInfoState = MutableSharedFlow<NorviTraRoomInfoBean?>(replay = 1)
    /**
     * Fed by requestRoomDetail, fetchRoomInfoOnJoin and loadLastPage; unlike roomInfoState it
     * keeps no replay, so a collector that starts later misses earlier rooms.
     */
    val roomUpdateState = MutableSharedFlow<NorviTraRoomInfoBean?>(extraBufferCapacity = 8)
    /**
     * closeRoom emits the room it gets back here, or null when the response carries none.
     */
    val roomInfoUpdate = MutableSharedFlow<NorviTraRoomInfoBean?>(extraBufferCapacity = 8)
    val roomFlow = MutableSharedFlow<NorviTraRoomInfoBean?>(extraBufferCapacity = 8)
    val liveRoomFlow = MutableSharedFlow<NorviTraRoomInfoBean?>(extraBufferCapacity = 8)
    val joinFailEvent = MutableSharedFlow<Pair<Boolean, Int>?>(extraBufferCapacity = 8)
    /**
     * true after closeRoom and false after leaveRoom, each sent whatever the request's outcome.
     */
    val leaveRoomFlow = MutableSharedFlow<Boolean?>(extraBufferCapacity = 8)
    /**
     * requestEnterRoom sends true before fetching and false when the answer arrives, success or
     * not.
     */
    val loadingState = MutableSharedFlow<Boolean?>(extraBufferCapacity = 8)

    // Seats and members: (member, operation)
    val memberState = MutableSharedFlow<Pair<Member, Int>?>(extraBufferCapacity = 16)
    /**
     * Pairs are (member, type): micUp sends 1, updateMember sends the caller's type or a manager's
     * action.
     */
    val memberChangeState = MutableSharedFlow<Pair<Member, Int>?>(extraBufferCapacity = 16)
    /**
     * Fed by dispatch for each chat room message that carries an op.
     */
    val micOperateState = MutableSharedFlow<NorviTraRoomOperateMic?>(extraBufferCapacity = 16)
    val videoOptionsState = MutableSharedFlow<Array<AudioVolumeData>?>(extraBufferCapacity = 16)
    val memberListState = MutableStateFlow(false)
    val punishmentState = MutableStateFlow(false)
    val boolFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    val timeFlow = MutableSharedFlow<Long?>(extraBufferCapacity = 8)

    // Chat room messages
    val chatMsgFlow = MutableSharedFlow<NorviTraChatMsgBean>(extraBufferCapacity = 32)
    val bannerState = MutableSharedFlow<NorviTraChatMsgBean?>(extraBufferCapacity = 16)
    val gameGiftState = MutableSharedFlow<NorviTraChatMsgBean>(extraBufferCapacity = 16)
    val customMsgFlow = MutableSharedFlow<MsgContent>(extraBufferCapacity = 32)
    val customMsgAuxFlow = MutableSharedFlow<MsgContent>(extraBufferCapacity = 32)
    val partyMsgFlow = MutableSharedFlow<MsgContent>(extraBufferCapacity = 16)
    val msgContentState = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val msgFlowB = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val roomNameFlow = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val tipMsgFlow = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val announceMsgFlow = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val punishmentMsgState = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val specialMsgState = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 16)
    val gameInfoFlow = MutableSharedFlow<GameInfo?>(extraBufferCapacity = 16)
    val wishInfoFlow = MutableSharedFlow<NorviTraWishInfoBean?>(extraBufferCapacity = 16)
    val checkGameState = MutableSharedFlow<Boolean?>(extraBufferCapacity = 8)
    /** Room state for the party page: 1 banned, 2 closed, 3 seats refreshed, 4 game state. */
    val joinStatus = MutableSharedFlow<Int?>(extraBufferCapacity = 8)
    /** Anchor reward messages (reward dialog of the top view). */
    val rewardMsgFlow = MutableSharedFlow<MsgContent?>(extraBufferCapacity = 8)
    /** Weekly consume progress messages (week reward banner). */
    val barrageWeekState = MutableSharedFlow<NorviTraChatMsgBean?>(extraBufferCapacity = 8)

    /** Time, small gift type and count of the last gift tip shown. */
    var giftTip: Triple<Long, String?, Int>? = null

    /** True once the RTC channel is joined. */
    private var roomJoined: Boolean = false

    /**
     * Set only through setRoomInfo; isOnSeat, micUp, closeRoom, changePlayMode and the role timer
     * read it.
     */
    private var roomInfo: NorviTraRoomInfoBean? = null
    /**
     * Kept when setRoomInfo gets a room without live_id; setLiveId and initChat overwrite it, null
     * included.
     */
    private var liveId: Int? = null
    /**
     * Set by initChat; quitChatRoom clears it only for the matching id, and joinChat compares
     * against it.
     */
    private var chatRoomId: String? = null
    /**
     * Stays null until initRtcService, so every rtcService?. call before that is skipped.
     */
    private var rtcService: IRtcService? = null
    private var roleTimer: Job? = null
    private var liveTimer: Job? = null

    /**
     * roomJoined is written straight from these callbacks; everything meant for the page goes
     * through viewModelScope.launch.
     */
    private val rtcHandler = object : RtcEventHandler {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            roomJoined = true
            viewModelScope.launch { userJoinedCallback(this@LiveBaseViewModel) }
        }

        // A rejoin restores roomJoined but, unlike a first join, runs no userJoinedCallback.
        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            roomJoined = true
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            viewModelScope.launch { userOfflineCallback(this@LiveBaseViewModel) }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // 5 = failed: the channel is lost until joined again.
            if (state == 5) {
                roomJoined = false
                viewModelScope.launch { connectionStateCallback(this@LiveBaseViewModel) }
            }
        }

        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeData>?, totalVolume: Int) {
            viewModelScope.launch {
                videoOptionsState.emit(speakers)
                // For null speakers, videoOptionsState gets null while the Speakers event carries
                // an empty list.
                userEventFlow.emit(UserEvent.Speakers(Pair(speakers?.toList() ?: emptyList(), totalVolume)))
            }
        }
    }

    private val chatRoomListener = object : MessageListener<ChatRoomCustomMsg> {
        override fun onEvent(msgList: List<IMMsg<ChatRoomCustomMsg>>?) {
            // Messages without customMsg or msg_content are skipped; each remaining one is
            // dispatched on its own.
            msgList?.forEach { msg -> msg.customMsg?.msg_content?.let { dispatch(it) } }
        }
    }

    // ========== Room info ==========

    fun isRoomJoined(): Boolean = roomJoined

    /**
     * Unlike setRoomInfo, a null id here does replace the stored one.
     */
    fun setLiveId(id: Int?) {
        liveId = id
    }

    fun setRoomInfo(bean: NorviTraRoomInfoBean?) {
        roomInfo = bean
        // A room with live_id 12 sets liveId to 12; a room without one, or a null bean, keeps the
        // previous liveId while roomInfo still changes.
        if (bean?.live_id != null) liveId = bean.live_id
    }

    fun getRoomInfo(): NorviTraRoomInfoBean? = roomInfo

    /** Loads the room for a page opened with ids only; a failure closes the page. */
    fun requestEnterRoom(roomId: Int?, liveId: Int?, source: Int?, page: String?, mode: Int?) {
        viewModelScope.launch { loadingState.emit(true) }
        // The repository takes mode before page, the reverse of this method's parameter order.
        EvbeRoRepository.fetchRoomInfo(roomId, liveId, source, mode, page) { success, bean ->
            viewModelScope.launch {
                loadingState.emit(false)
                val room = bean?.live_room
                // Success needs both the flag and a live_room; either missing leads to the failure
                // branch.
                if (success && room != null) {
                    // Stored before the emit, so a collector that calls getRoomInfo sees the new
                    // room.
                    setRoomInfo(room)
                    roomInfoState.emit(room)
                    roomInfoUpload(this@LiveBaseViewModel, bean)
                } else {
                    joinFailEvent.emit(Pair(false, 0))
                    userEventFlow.emit(UserEvent.EnterRoomFail)
                }
            }
        }
    }

    /** Reloads the room (the page's refresh); a room found closed is reported as closed. */
    fun requestRoomDetail(roomId: Int?) {
        // Uses the stored liveId, not an argument.
        EvbeRoRepository.fetchRoomInfo(roomId, liveId) { success, bean ->
            val room = bean?.live_room ?: return@fetchRoomInfo
            // Neither a missing room nor a failure emits anything, so the page keeps showing its
            // last room.
            if (!success) return@fetchRoomInfo
            viewModelScope.launch {
                setRoomInfo(room)
                roomUpdateState.emit(room)
                userEventFlow.emit(UserEvent.RoomDetail(room))
                // Status 2 yields RoomDetail then CloseRoom, in that order.
                if (room.status == 2) userEventFlow.emit(UserEvent.CloseRoom(room))
            }
        }
    }

    /**
     * Same fetch as requestRoomDetail with an explicit liveId, but it only updates roomUpdateState
     * and sends no user events.
     */
    fun fetchRoomInfoOnJoin(roomId: Int?, liveId: Int?) {
        EvbeRoRepository.fetchRoomInfo(roomId, liveId) { success, bean ->
            val room = bean?.live_room
            if (success && room != null) viewModelScope.launch {
                setRoomInfo(room)
                roomUpdateState.emit(room)
            }
        }
    }

    fun loadRoomConfig(callback: (com.zaldanor.evbero.data.bean.EvbeRoConfigBean?) -> Unit) {
        // The success flag is dropped, so the callback gets whatever config arrives; room_id is
        // null until a room is stored.
        EvbeRoRepository.getRoomConfigList(roomInfo?.room_id) { _, config -> callback(config) }
    }

    /** Hands the stored room to the page's room-loaded views (top bar, seats, audience). */
    fun loadLastPage() {
        viewModelScope.launch { roomUpdateState.emit(roomInfo) }
    }

    // ========== Seats ==========

    /** Applies for (or takes, when the room seats at once) the seat at [micId]. */
    fun micUp(roomId: Int?, liveId: Int?, micId: Int?, status: Int?, camStatus: Int?, micStatus: Int?) {
        // The repository takes micStatus, camStatus, status, the reverse order of this method's
        // last three, and the mode comes from the stored room.
        EvbeRoRepository.requestOnMic(roomId, liveId, micId, micStatus, camStatus, status, roomInfo?.mode) { success, bean, _, _ ->
            val member = bean?.member
            if (success && member != null) viewModelScope.launch {
                memberChangeState.emit(Pair(member, 1))
                userEventFlow.emit(UserEvent.AutoOnMic)
            }
        }
    }

    /** Reports the member's own seat state (status, mic, camera) to the server. */
    fun requestRoomOperate(roomId: Int?, liveId: Int?, status: Int?, micStatus: Int?, camStatus: Int?, mode: Int? = null) {
        EvbeRoRepository.updateMemberStatus(roomId, liveId, status, micStatus, camStatus, mode) { success, bean, _, _ ->
            val member = bean?.member
            if (success && member != null) viewModelScope.launch { memberState.emit(Pair(member, status ?: 0)) }
        }
    }

    /** A manager's action on a member (from the settings dialog). */
    fun manageMember(room: NorviTraRoomInfoBean?, member: Member, action: Int) {
        // Only a successful operation reaches updateMember, with the action passed as its type.
        EvbeRoRepository.operateMember(room?.room_id, room?.live_id, member.id, action, member.mic_status, member.cam_status) { success, _, _ ->
            if (success) updateMember(room, member, action)
        }
    }

    /** Applies a seat change to the room's member list and tells the page. */
    fun updateMember(room: NorviTraRoomInfoBean?, member: Member, type: Int) {
        val members = room?.live_members
        if (members != null) {
            val index = members.indexOfFirst { it.id == member.id }
            // Matched by id: if member 7 sits at index 2 it replaces that entry, otherwise it is
            // appended; a null room or list skips this but the events below still go out.
            if (index >= 0) members[index] = member else members.add(member)
        }
        viewModelScope.launch {
            memberChangeState.emit(Pair(member, type))
            userEventFlow.emit(UserEvent.MemberUpdate)
        }
        // Only the current member's own change touches the local microphone.
        if (isSelf(member)) updateLocalAudio(member.mic_status)
    }

    fun changePlayMode() {
        val room = roomInfo ?: return
        // Sends the stored mode, 0 when unset, and reloads the room only when the change succeeds.
        EvbeRoRepository.changeRoomMode(room.room_id, room.mode ?: 0) { success, _ ->
            if (success) requestRoomDetail(room.room_id)
        }
    }

    fun switchMode(liveId: Int?, mode: Int) {
        // Reloads through the stored room's room_id once the change succeeds.
        EvbeRoRepository.changeRoomMode(liveId, mode) { success, _ ->
            if (success) requestRoomDetail(roomInfo?.room_id)
        }
    }

    // ========== Leaving ==========

    fun closeRoom(roomId: Int?, liveId: Int?, reason: String?) {
        // The stored mode is sent; the callback ignores success, so leaveRoomFlow always gets
        // true, then the returned room or null.
        EvbeRoRepository.closeRoom(roomId, liveId, roomInfo?.mode, reason) { _, bean ->
            viewModelScope.launch { leaveRoomFlow.emit(true); roomInfoUpdate.emit(bean?.live_room) }
        }
    }

    fun leaveRoom(roomId: Int?, liveId: Int?, reason: String?) {
        // The outcome is ignored; leaveRoomFlow gets false in every case.
        EvbeRoRepository.leaveRoom(roomId, liveId, reason) { _, _ ->
            viewModelScope.launch { leaveRoomFlow.emit(false) }
        }
    }

    /** Leaves the RTC channel and the chat room. */
    fun cleanupLeaveRoom() {
        leaveChannel()
        // Without a held chat room id only the RTC channel is left.
        chatRoomId?.let { quitChatRoom(it) }
    }

    /**
     * Leaves the channel and chat room alone; rtcService is kept, so initRtcService can register
     * the handler again.
     */
    fun leaveRoomCleanup() {
        roleTimer?.cancel()
        liveTimer?.cancel()
        rtcService?.unRegisterEventHandler(rtcHandler)
    }

    // ========== IM chat room ==========

    fun initChat(chatRoomId: String, liveId: Int?, imConfig: String?) {
        // Stored before joining so cleanupLeaveRoom and joinChat can find this room.
        this.chatRoomId = chatRoomId
        this.liveId = liveId
        ImManager.addChatRoomListener(ChatRoomCustomMsg::class.java, chatRoomListener)
        ImManager.joinRoom(chatRoomId, imConfig ?: "", null)
    }

    /** Rejoins the chat room the page already knows. */
    fun joinChat(chatRoomId: String) {
        // Returns at once for the id already held; any other id goes through initChat with the
        // stored liveId and the room's IM config.
        if (this.chatRoomId == chatRoomId) return
        initChat(chatRoomId, liveId, roomInfo?.chat_room_im_config)
    }

    fun quitChatRoom(chatRoomId: String) {
        ImManager.leaveRoom(chatRoomId)
        // The listener is removed whichever room is left.
        ImManager.removeChatRoomListener(chatRoomListener)
        if (this.chatRoomId == chatRoomId) this.chatRoomId = null
        viewModelScope.launch { userEventFlow.emit(UserEvent.LeaveChatResult) }
    }

    /** Hands one chat room message to the flows of the parts it carries. */
    private fun dispatch(content: MsgContent) {
        // One coroutine per message; the checks below are independent, so a send_gift message with
        // live_room and op feeds SyncChatMsg, gameGiftState, SyncLiveRoomInfo and micOperateState
        // in that order.
        viewModelScope.launch {
            SyncMsgContent(this@LiveBaseViewModel, content).sync()
            partyMSG(this@LiveBaseViewModel, content)
            // A member's line, a room entry and a gift go to the public screen; a gift also plays its effect.
            if (content.type == "chat" || content.type == "enter_room" || content.type == "send_gift") {
                SyncChatMsg(this@LiveBaseViewModel, chatMsg(content, content.type)).sync()
            }
            if (content.type == "send_gift") gameGiftState.emit(chatMsg(content, "type_fly_gift"))
            if (content.live_room != null) SyncLiveRoomInfo(this@LiveBaseViewModel, content).sync()
            if (content.game_info != null) gameInfoSync(this@LiveBaseViewModel, content)
            if (content.wish_info != null) SyncWishInfo(this@LiveBaseViewModel, content).sync()
            // A tip or game reminder, a room task's progress, the host's mic limit and a thank-you go to the flow
            // their collectors read (PartyRemind/CpLiveTips, PartyTask/CpLiveMemberRefresh, MicLimit, ThankUser).
            when (content.type) {
                "tips" -> SyncPartyMsgSecondary(this@LiveBaseViewModel, content).sync()
                "party_task" -> SyncPartyMsgTertiary(this@LiveBaseViewModel, content).sync()
                "mic_limit" -> specialMSG(this@LiveBaseViewModel, content)
                "thank_user" -> punishmentMSG(this@LiveBaseViewModel, content)
            }
            // The member inside may be null; the page gets the op with whatever member and room
            // the message holds.
            if (content.op != null) micOperateState.emit(
                NorviTraRoomOperateMic(member = content.member, op = content.op, live_room = content.live_room)
            )
        }
    }

    /**
     * A new bean for each call, so the chat and fly-gift copies of one gift are separate objects.
     */
    private fun chatMsg(content: MsgContent, metaType: String?) = NorviTraChatMsgBean().apply {
        meta_type = metaType
        text = content.content
        sendMember = content.member
        acceptMember = content.accept_member
        gift = content.gift
    }

    // ========== RTC ==========

    fun initRtcService(context: Context) {
        // The instance is fetched once, but the handler is registered on every call.
        if (rtcService == null) rtcService = RtcService.getInstance(context)
        rtcService?.registerEventHandler(rtcHandler)
    }

    fun getRtcService(): IRtcService? = rtcService

    /** Joins the room's RTC channel, as speaker when the member holds a seat. */
    fun joinRoomWithConfig(bean: NorviTraRoomInfoBean?) {
        // Without rtc_server nothing happens, not even the microphone update below.
        val server = bean?.rtc_server ?: return
        val role = if (isOnSeat(bean)) AgoraRole.MIC_SPEAKER else AgoraRole.AUDIENCE
        // Modes 2 and 3 join as a CP room; any other mode, null included, joins a voice room.
        if (bean.mode == 2 || bean.mode == 3) {
            rtcService?.joinCpRoom(server.access_token, server.channel_id, role)
        } else {
            rtcService?.joinVoiceRoom(server.access_token, server.channel_id, role, null)
        }
        // The last entry for the current member decides; not seated gives null, which mutes.
        updateLocalAudio(bean.live_members?.lastOrNull { isSelf(it) }?.mic_status)
    }

    fun leaveChannel() {
        rtcService?.leaveChannel()
        // Cleared at once rather than on a callback, so isRoomJoined is false right after this
        // call.
        roomJoined = false
    }

    fun switchToHost() {
        rtcService?.updateClientRoleType(AgoraRole.MIC_SPEAKER)
    }

    fun switchToAudience() {
        rtcService?.updateClientRoleType(AgoraRole.AUDIENCE)
        rtcService?.muteLocalAudioStream(true)
    }

    private var selfSpeaking = false
    private var otherSpeaking = false

    fun setSelfSpeaking(speaking: Boolean) {
        selfSpeaking = speaking
    }

    fun setOtherSpeaking(speaking: Boolean) {
        otherSpeaking = speaking
    }

    fun playEffect(fileName: String?) {
        // The effect id is the name's hash, 0 for a null name, so the same file always maps to the
        // same id.
        rtcService?.playEffect(fileName.hashCode(), fileName, 0, true)
    }

    fun playAudio(fileName: String?) {
        if (fileName != null) rtcService?.startAudioMixing(fileName, false, 1, 0)
    }

    // ========== Timers ==========

    /** Counts the seconds the page has been in the room. */
    fun startLive() {
        // A running timer is kept; after a cancel a new call starts again from zero.
        if (liveTimer?.isActive == true) return
        liveTimer = viewModelScope.launch {
            var seconds = 0L
            while (isActive) {
                delay(1000)
                // Ticks come after each one-second delay: the third tick passes 3 to
                // timerTickCallback, about three seconds after start.
                seconds++
                timerTickCallback(this@LiveBaseViewModel, seconds)
            }
        }
    }

    /** After a seat change the RTC role follows the member's seat a moment later. */
    fun startChangeRoleTimer() {
        // Cancelling the previous job means two seat changes 500 ms apart give one switch, one
        // second after the second change.
        roleTimer?.cancel()
        roleTimer = viewModelScope.launch {
            delay(1000)
            // Reads roomInfo when the delay ends, not when the timer started.
            if (isOnSeat(roomInfo)) switchToHost() else switchToAudience()
        }
    }

    fun cancelRoleTimer() {
        roleTimer?.cancel()
    }

    private fun isSelf(member: Member?): Boolean = member?.id == UserManager.getInstance().getCurrentMember().id

    /**
     * A null room or member list counts as not seated.
     */
    private fun isOnSeat(room: NorviTraRoomInfoBean?): Boolean = room?.live_members?.any { isSelf(it) } ?: false

    /** Only mic status 1 opens the local microphone. */
    private fun updateLocalAudio(micStatus: Int?) {
        if (micStatus == 1) {
            rtcService?.muteLocalAudioStream(false)
            // Mic status 1 unmutes with recording volume 200; 0, 2 or null all mute.
            rtcService?.adjustRecordingSignalVolume(200)
        } else {
            rtcService?.muteLocalAudioStream(true)
        }
    }

    override fun onCleared() {
        leaveRoomCleanup()
        // Leaving the RTC channel and the chat room is left to cleanupLeaveRoom.
        ImManager.removeChatRoomListener(chatRoomListener)
        super.onCleared()
    }
}
