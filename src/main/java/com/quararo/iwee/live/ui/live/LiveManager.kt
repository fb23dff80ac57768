/*
 * Coordinates a live room between the screen, reached through AnchorSession, and the backend calls
 * in CallService and MemberRepository. The current room comes from roomHolder. Thumbs-up, error
 * reports and hang-up failure monitoring all target the other member that VideoRoomUtils finds in
 * that room. The network calls that send messages or hang up show the loading state first, clear
 * it in their callback whatever the outcome, then run the caller's completion. initialize must run
 * before the session is used, because it sets up the view once and then joins the channel.
 */
package com.quararo.iwee.live.ui.live

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.ThumbsUpBean
import com.core.common.utils.ToastUtils
import app.live.api.CallService
import app.liveroom.VideoRoomUtils
import app.live.track.LiveRoomManager
import app.log2.LogFacade
import logging.AppLog
import app.member2.MemberRepository
import app.resources2.ResIdsPrimary
import text.StringUtils
import user.UserManager

class LiveManager(
    private var liveView: AnchorSession?,
    private var context: Context?,
    private var liveId: String?,
    private var handler: Handler?,
) {

    /**
     * Holds the current room. The room property below reads through this holder, so every method
     * uses whatever room the holder carries at the moment it is called.
     */
    val roomHolder: VideoRoomHolder? = VideoRoomHolder()
    private var currentMember: Member? = UserManager.getInstance().getCurrentMember()
    val room: VideoRoom?
        get() = roomHolder?.room

    /**
     * report
     */
    fun reportError(error: String?) {
        // The report targets the room's other member. A failed report shows a toast, and a
        // successful one is silent.
        val activeMember = VideoRoomUtils.findOtherMember(room)
        CallService.reportError(room?.live_id, activeMember?.id, error) { success: Boolean, _: Any? ->
            if (!success) {
                ToastUtils.showLongToastResId(ResIdsPrimary.reportFailed)
            }
        }
    }

    /**
     * join to agora sdk
     */
    fun joinChannel() {
        liveView?.joinAgoraChannel()
    }

    /**
     * give thumbsUp
     *
     * @param thumbType thumbType
     */
    fun thumbsUp(thumbType: Int) {
        val activeMember = VideoRoomUtils.findOtherMember(room)
        if (activeMember != null) {
            val to_id = activeMember.id
            if (to_id != null) {
                // The trailing 1 is passed as given. On success, any non-empty text from the
                // server is toasted and the count is fetched again so the view matches the server,
                // while failures are only logged. Nothing is sent if there is no other member or
                // its id is null.
                MemberRepository.thumbsUp(to_id, thumbType, 1) { success: Boolean, retVal: String? ->
                    AppLog.d("LiveManager", "thumbsUp :: thumbUp :: success = $success, retVal = $retVal")
                    if (success) {
                        if (!TextUtils.isEmpty(retVal)) ToastUtils.showLongToast(retVal)
                        fetchThumbsUp()
                    }
                }
            }
        }
    }

    /**
     * send a live chat message
     *
     * @param message message
     * @param number number
     * @param extra extra
     * @param onDone callback
     */
    fun sendMessage(message: String?, number: Int?, extra: String?, onDone: (() -> Unit)?) {
        liveView?.showLoading(isLoading = true)
        // Loading is cleared and onDone runs whether or not the send succeeded, so callers cannot
        // tell success from failure here.
        CallService.sendChatMessage(0, number, message, extra = extra) { success: Boolean, _: Any? ->
            liveView?.showLoading(isLoading = false)
            if (onDone != null) {
                onDone()
            }
        }
    }

    /**
     * send a text chat message
     *
     * @param message message
     * @param messageType messageType
     * @param messageTextExt messageTextExt
     * @param onDone callback
     */
    fun sendText(message: String?, messageType: Int?, messageTextExt: String?, onDone: (() -> Unit)?) {
        liveView?.showLoading(isLoading = true)
        // Same flow as sendMessage: loading is cleared and onDone is called regardless of the
        // result.
        CallService.sendTextMessage(message, messageType, messageTextExt) { success: Boolean, _: Any? ->
            liveView?.showLoading(isLoading = false)
            if (onDone != null) {
                onDone()
            }
        }
    }

    /**
     * initialize
     */
    fun initialize() {
        // Order matters here, because the view's one-time setup runs before the channel join.
        liveView?.initializeOnce()
        joinChannel()
    }

    /**
     * Gets the number of like messages
     */
    fun fetchThumbsUp() {
        AppLog.d("LiveManager", "fetchThumbsUp :: thumbUp :: ")
        val activeMember = VideoRoomUtils.findOtherMember(room)
        if (activeMember != null) {
            val to_id = activeMember.id
            if (to_id != null) {
                MemberRepository.getThumbsUp(to_id) { success: Boolean, retVal: ThumbsUpBean? ->
                    AppLog.d("LiveManager", "thumbsUpCount thumbUp :: :: success = $success, retVal = $retVal")
                    if (success) {
                        AppLog.d("LiveManager", "thumbsUpCount thumbUp :: :: mView?.setThumbsCount = $liveView")
                        // A null result gives count 0 and status 0. Only status 1 shows the
                        // thumbs-up as active, so status 0 and a null bean both hide it.
                        if (liveView != null) {
                            liveView?.setThumbsCount(retVal?.count ?: 0, retVal?.status ?: 0)
                        }
                        if (liveView != null) {
                            val status = if (retVal?.status?.toInt() == 1) true else false
                            liveView?.showThumbUp(status)
                        }
                    }
                }
            }
        }
    }

    /**
     * check room info
     *
     * @param room video room
     */
    fun checkRoomInfo(room: VideoRoom?) {
        LogFacade.info("LiveManager", "checkRoomInfo :: ")
        val live_id = room?.live_id
        val room_id = room?.room_id
        // Only a successful fetch whose room has status 2 closes the live fragment. A failed fetch
        // or any other status leaves the screen as it is.
        CallService.getRoomInfo(live_id, room_id, 1) { success: Boolean, room1: VideoRoom? ->
            if (success && room1 != null) {
                if (room1.status == 2) {
                    liveView?.finishLiveFragment()
                }
            }
        }
    }

    /**
     * hang up live
     *
     * @param event_params event_params
     * @param closeAppMode closeAppMode
     * @param onFinished onFinished
     */
    fun hangUp(live_id: String?, room_id: String?, user_id: String?, event_params: String?, closeAppMode: Int?, onFinished: (() -> Unit)?) {
        liveView?.showLoading(isLoading = true)
        // On failure, a hang_up_error monitor event is reported with the live id and the other
        // member's member_id, both taken from the stored room. Loading is cleared and onFinished
        // runs on success and failure alike.
        CallService.hangUpVideoCall(room_id, live_id, user_id, event_params) { success: Boolean, _: Any? ->
            if (!success) {
                val live_id1 = room?.live_id
                val current_id = room?.let { VideoRoomUtils.findOtherMember(it) }?.member_id
                LiveRoomManager.reportLiveMonitor("live_error", live_id1, current_id, errorType = "hang_up_error")
            }
            liveView?.showLoading(isLoading = false)
            if (onFinished != null) {
                onFinished()
            }
        }
    }

    /**
     * send live event
     *
     * @param eventName eventName
     * @param roomId roomId
     */
    fun sendEvent(eventName: String? = "", roomId: Int) {
        // Fire-and-forget: no result is handled.
        CallService.sendLiveEvent(eventName, roomId)
    }

    /**
     * check user status
     *
     * @param live_id live_id
     */
    fun checkUserStatus(live_id: String?) {
        // Null or empty ids are skipped. Any other id must be a decimal integer string, because
        // toInt throws NumberFormatException on anything else. The status result is ignored.
        if (live_id != null && !StringUtils.isEmpty(live_id)) {
            CallService.fetchUserStatus(live_id.toInt()) { _: Boolean -> }
        }
    }

    /**
     * report room quality
     *
     * @param liveId liveId
     * @param type type
     * @param quality quality
     * @param event_params event_params
     */
    fun reportQuality(liveId: String, type: Int, quality: Float, event_params: String?) {
        // Forwards the arguments to reportFirstFrame unchanged.
        CallService.reportFirstFrame(liveId, type, quality, event_params)
    }

    /**
     * report performance
     *
     * @param accountId accountId
     * @param type type
     * @param fcl fcl
     * @param fw fw
     * @param fh fh
     * @param rx_kbit_rate rx_kbit_rate
     * @param tx_kbit_rate tx_kbit_rate
     * @param rx_packet_loss_rate rx_packet_loss_rate
     * @param errorOccasion errorOccasion
     * @param error_occasion_count error_occasion_count
     * @param cpu_usage_rate cpu_usage_rate
     * @param memory_usage_rate memory_usage_rate
     */
    fun reportPerformance(accountId: String?, type: Int, fcl: Int, fw: Float, fh: Int, rx_kbit_rate: Int, tx_kbit_rate: Float, rx_packet_loss_rate: Float, cpu_usage_rate: Float, errorOccasion: String, error_occasion_count: Int, memory_usage_rate: Float) {
        // Passes every argument straight through to reportRate in the declared parameter order,
        // with no validation.
        CallService.reportRate(accountId, type, fcl, fw, fh, rx_kbit_rate, tx_kbit_rate, rx_packet_loss_rate, cpu_usage_rate, errorOccasion, error_occasion_count, memory_usage_rate)
    }

    companion object
}
