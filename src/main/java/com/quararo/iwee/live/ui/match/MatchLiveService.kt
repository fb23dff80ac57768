/*
 * Polls the backend for a live match on the main thread while the state is SEARCHING.
 * onStartCommand calls startMatch, which sets SEARCHING and schedules matchTask; the task checks
 * visibility, room and IM conditions and either sends requestMatch or re-posts itself after
 * matchIntervalMs. Each reply goes through onMatchResult, which updates the state, schedules the
 * next poll and posts EventEnterRoom for an accepted room. EventBus events steer it from outside:
 * STOP and logout end the service, RESTART resets the loop, and a sticky MatchServiceStopEvent
 * stops it for good. running, serviceStopped and comeFrom sit in the companion, so they outlive
 * each service instance.
 */
package com.quararo.iwee.live.ui.match

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import logging.LogHolder
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.core.common.event.UpdateTrackingEvent
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.member.event.LogoutEvent
import com.quararo.common.data.event.MatchServiceStopEvent
import com.quararo.common.data.event.MatchStateEvent
import com.quararo.common.data.event.MatchStateEvent.MatchState
import com.quararo.config.bean.AppConfiguration
import com.quararo.iwee.live.data.event.EventLiveFinish
import com.garsavo.event.EventEnterRoom
import app.config3.ConfigManager
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusHelper
import im.adapter.ImManager
import im.model.ImStatus
import app.live.track.LiveRoomManager
import org.greenrobot.eventbus.ThreadMode
import app.live.PlayerFlags
import tracking.LinkTracker
import user.UserManager
import message.util.MessageValidator
import app.liveroom.VideoRoomUtils
import java.util.HashMap

class MatchLiveService : Service() {
    private var requestTime: Long = 0
    /**
     * Set once polling pauses because the app is hidden or a call room is open, so cancelTask
     * fires only once per pause; requestMatch clears it.
     */
    private var matchInProgress: Boolean = false
    /**
     * Start of the current match round, read in onLiveRoomEnter to compute match_time.
     */
    private var matchStartTime: Long = 0

    private var linkTracker: LinkTracker? = null
    private  var matchState : MatchState = MatchState.MATCH_STATUS_PENDING

    /**
     * Sequence number sent with each request; it goes back to 1 on pause, restart and
     * retryCountDown.
     */
    private var requestCount: Int = 1
    private val handler = Handler(Looper.getMainLooper())
    private var matchIntervalMs: Long = 2000

    /**
     * In the SEARCHING path the task does not re-post itself; the next run comes from
     * scheduleNextMatch in the reply callback, so only one request is in flight at a time.
     */
    private val matchTask = object : Runnable {
        override fun run() {
            if (!isRunning()) {
                LogHolder.getLogger().i("MatchLiveService", "matchTask :: service over")
                return
            }
            // 若已停止服务（被封禁）
            if (isServiceStopped()) {
                LogHolder.getLogger().i("MatchLiveService", "matchTask :: user banned")
                return
            }

            try {
                // stopSelf only asks for the stop, so the rest of this run still executes; later
                // runs exit at the isRunning check once onDestroy clears running.
                if (UserManager.getInstance().currentUser.isAnchor() && !PlayerFlags.isMuted) {
                    CallService.getAnchorLimitTips(false, null)
                    this@MatchLiveService.stopSelf()
                }
                val topFragment = NavigationDelegate.getCurrentFragment()?.javaClass
                val icCallRoom =LiveRoomManager.isInRoom()
                // True only for an anchor whose room is minimized.
                val isAnchor = UserManager.getInstance().currentUser.isAnchor() && LiveRoomManager.isMinimized()
                val isLogin = ImManager.getState() === ImStatus.LOGINED
                // A request is sent only when the app is visible, no call room is open, the anchor
                // room is not minimized, and IM is logged in.
                if (CommonUtils.isAppVisible() && !icCallRoom && !isAnchor && isLogin
                ) {
                    if (matchState == MatchState.MATCH_STATUS_SEARCHING) {
                        requestMatch()
                    } else {
                        LogHolder.getLogger().i(
                            "MatchLiveService",
                            "matchTask:: abort request, state = $matchState, topFragment=${topFragment?.simpleName} 2"
                        )
                        handler.removeCallbacks(this)
                        handler.postDelayed(this, matchIntervalMs)
                    }
                } else {
                    // Only a hidden app or an open call room cancels the server request; an IM
                    // logout or a minimized anchor room just waits and polls again.
                    if (!matchInProgress && (!CommonUtils.isAppVisible() || icCallRoom)) {
                        if (icCallRoom) {
                            EventBusHelper.post(UpdateTrackingEvent())
                        }
                        matchInProgress = true
                        requestCount = 1
                        cancelTask()
                    }
                    LogHolder.getLogger().i(
                        "MatchLiveService",
                        "matchTask:: abort request, state = $matchState, topFragment=${topFragment?.simpleName}， IM=3"
                    )
                    handler.removeCallbacks(this)
                    handler.postDelayed(this, matchIntervalMs)
                    return
                }
            } catch (e: Exception) {
                LogHolder.getLogger().e(
                    "MatchLiveService",
                    "matchTask:: state=$matchState, error=${e.message} 4"
                )
            }
        }
    }


    override fun onBind(intent: Intent?): IBinder? = null


    override fun onCreate() {
        super.onCreate()
        EventBusHelper.register(this)
        var configuration: AppConfiguration? = ConfigManager.getModuleConfig().get()
        val videoMatchIntervalTime = configuration?.video_match_interval_time
        // The config value is in seconds: 5 gives 5000 ms, and a missing value gives 2 and 2000
        // ms.
        matchIntervalMs = (videoMatchIntervalTime ?: 2) * 1000L
        LogHolder.getLogger().d(
            "MatchLiveService", "onCreate :: videoMatchIntervalTime :: " +
                    videoMatchIntervalTime
        )
    }

    override fun onDestroy() {
        LogHolder.getLogger().i("MatchLiveService", "onDestroy:: ")
        super.onDestroy()
        // Clearing running makes late reply callbacks cancel the request in scheduleNextMatch
        // instead of posting another poll.
        running = false
        EventBusHelper.unregister(this)
        handler.removeCallbacks(matchTask)
        cancelTask()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEnter(liveRoomEvent: EventEnterRoom) {
        LogHolder.getLogger().i("MatchLiveService", "onLiveRoomEnter")
        val member = VideoRoomUtils.findOtherMember(liveRoomEvent.room)

        member?.id?.let {
            trackUser(it)
        }

        // Clearing the tracker after trackUser means each match produces one link event.
        linkTracker = null
        if (LiveRoomManager.isVideoCallType(liveRoomEvent.comFrom) && UserManager.getInstance().currentUser.isUser()) {
            // Time from the first request of the round to entering the room.
            val matchTime = System.currentTimeMillis() - matchStartTime
            val map = HashMap<String, String>()
            map["match_time"] = matchTime.toString()

            val member = VideoRoomUtils.findOtherMember(liveRoomEvent.room)
            // The anchor counts as a video anchor when its video_url is non-empty.
            val anchorType = if (!TextUtils.isEmpty(member?.video_url)) "is_video" else "is_person"
            map["anchor_type"] = anchorType
            LiveRoomManager.reportLiveMonitor(
                "user_match_success",
                liveRoomEvent.room.live_id,
                VideoRoomUtils.findOtherMember(liveRoomEvent.room)?.member_id,
                extraParams = map
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomFinish(liveFinish: EventLiveFinish) {
        LogHolder.getLogger().d("MatchLiveService", "onLiveRoomFinish::EventBus::EVENT_TAG_FINISH::::")
        // retryCountDown does not post the task; it relies on matchTask still re-posting itself in
        // non-SEARCHING states, so the next run sees SEARCHING and requests.
        if (matchState == MatchState.MATCH_STATE_PAUSE) {
            retryCountDown()
        }
    }


    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        LogHolder.getLogger().i("MatchLiveService", "onStartCommand:: ")
        startMatch()
        // Set after startMatch, which is safe because even the immediate first post runs only on a
        // later pass of the main loop.
        running = true
        return super.onStartCommand(intent, flags, startId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onState(state: MatchStateEvent) {
        LogHolder.getLogger().i("MatchLiveService", "onState:: Subscribe state=${state.state ?: null}")
        when (state.state) {
            MatchState.MATCH_STATE_STOP -> {
                running = false
                LogHolder.getLogger().i(
                    "MatchLiveService", "明确指定服务结束..." +
                            ",不允许任何匹配再调用...."
                )
                stopSelf()
            }

            MatchState.MATCH_STATE_RESTART -> {
                // The state is reset to PENDING before startMatch, otherwise the guard in
                // startMatch would skip scheduling when the state is already SEARCHING.
                LogHolder.getLogger().i("MatchLiveService", "重置匹配轮询...")
                requestCount = 1
                handler.removeCallbacks(matchTask)
                // 先取消
                cancelTask()
                // 再重置状态
                matchState = MatchState.MATCH_STATUS_PENDING
                // 同步再轮询
                startMatch()
                return
            }

            else -> {}
        }
        // Any state other than STOP and RESTART is stored as is; RESTART returns early and keeps
        // the SEARCHING set by startMatch.
        matchState = state.state
    }


    /**
     * Being sticky, the event is delivered even when it was posted before this service registered.
     * Unregistering first keeps this instance from receiving its own re-post, and the re-post
     * leaves the event in place so a later instance stops as soon as it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStopService(matchServiceStopEvent: MatchServiceStopEvent) {
        LogHolder.getLogger().i("MatchLiveService", "onStopService:: matchServiceStopEvent")
        running = false
        serviceStopped = true
        stopSelf()
        EventBusHelper.unregister(this)
        EventBusHelper.postSticky(matchServiceStopEvent)
    }

    private fun requestMatch() {
        matchInProgress = false
        val callId = System.currentTimeMillis()
        // Anchors send gender 0 and matchMode "anchor_background"; everyone else sends 1 and an
        // empty mode.
        val gender = if (UserManager.getInstance().currentUser.isAnchor()) 0 else 1
        val matchMode = if (UserManager.getInstance().currentUser.isAnchor()) {
            "anchor_background"
        } else {
            ""
        }
        LogHolder.getLogger().d(
            "MatchLiveService",
            "requestMatch :: count = $requestCount gender = $gender, currentState = $matchState, comeFrom = $comeFrom, matchMode = $matchMode "
        )
        // The round start is taken only on the first request; the post-increment below sends the
        // current count, so successive requests carry 1, 2, 3.
        if (requestCount == 1) {
            matchStartTime = System.currentTimeMillis()
        }
        CallService.reqLiveMatch(
            callId.toString(),
            requestCount++,
            0,
            comeFrom,
            null,
            gender,
            0,
            0,
            matchMode
        ) { success, errCode, data ->
            onMatchResult(callId, success, errCode ?: 0, data)
        }
    }

    private fun scheduleNextMatch() {
        handler.removeCallbacks(matchTask)
        // When the reply arrives after the service has stopped, the server request is cancelled
        // instead of polling again.
        if (running) {
            handler.postDelayed(matchTask, matchIntervalMs)
        } else {
            LogHolder.getLogger().i("MatchLiveService", "请求回调于结束服务之后了.... 不再发送任务，并且在此处理取消一下这次的请求....")
            cancelTask()
        }
    }

    private fun retryCountDown() {
        LogHolder.getLogger().i("MatchLiveService", "retryCountDown::")
        requestCount = 1
        matchState = MatchState.MATCH_STATUS_SEARCHING
    }

    private fun startTracking() {
        linkTracker = LinkTracker("link_duration", "random_match", "start_to_link")
        linkTracker?.start()
    }

    private fun startMatch() {
        LogHolder.getLogger().i("MatchLiveService", "startMatch:: currentState=$matchState")
        if (matchState != MatchState.MATCH_STATUS_SEARCHING) {
            matchState = MatchState.MATCH_STATUS_SEARCHING
            scheduleMatchTask()
            EventBusHelper.post(MatchStateEvent(matchState))
        }
    }

    /**
     * Instance field, so each new service instance polls immediately the first time and waits
     * matchIntervalMs after that.
     */
    private var firstRun = true

    private fun scheduleMatchTask() {
        handler.removeCallbacks(matchTask)
        if (firstRun) {
            handler.post(matchTask)
            firstRun = false
        } else {
            handler.postDelayed(matchTask, matchIntervalMs)
        }
    }


    private fun trackUser(userId: String) {
        linkTracker?.let {
            val trackEvent = it.withComeFrom(comeFrom)
                .withUserId(userId).build()
            CustomEventTracker.trackEventFromJson(trackEvent)
        }
    }

    /**
     * Asks the server to drop the pending match request; the callback clears the live room source.
     */
    private fun cancelTask() {
        LogHolder.getLogger().i("MatchLiveService", "cancelTask :: ")
        CallService.cancelReqLive(
            null,
            2,
            null
        ) { success, data -> onCancelCallback(success, data) }
    }


    /**
     * A reply that arrives after the state has left SEARCHING only schedules the next poll. An
     * error moves the state to STOP, which stops further requests because matchTask keeps
     * re-posting without requesting. Returned data keeps SEARCHING and starts link tracking.
     */
    private fun onMatchResult(callId: Long, success: Boolean, errCode: Int, data: VideoRoom?) {
        var lastState: MatchState = MatchState.MATCH_STATUS_SEARCHING
        if (matchState != lastState) {
            scheduleNextMatch()
            return
        }
        if (errCode != 0) {
            lastState = MatchState.MATCH_STATE_STOP
        } else if (data != null) {
            startTracking()
        }
        matchState = lastState
        scheduleNextMatch()
        EventBusHelper.post(MatchStateEvent(matchState))
        requestTime = callId
        data?.let {
            // A room whose timestamp fails validation, or that arrives during the join cooldown,
            // is dropped without entering.
            if (!MessageValidator.validateAndSaveTimestamp(it.timestamp)
                || !MessageValidator.checkJoinCooldown()
            ) return@let
            val currentTime = System.currentTimeMillis()
            val role = UserManager.getInstance().currentUser.role
            LogHolder.getLogger().i(
                "MatchLiveService",
                "LOVE_ROOM_ENTER::onLiveRoomEnter::love_room=, time = $currentTime,role = $role"
            )
            EventBusHelper.post(EventEnterRoom(it, currentTime))
        }
    }

    companion object {
        /**
         * Companion fields are shared by every instance and keep their values after the service is
         * destroyed; nothing shown ever clears serviceStopped.
         */
        private var running: Boolean = false
        private var serviceStopped: Boolean = false
        private var comeFrom: Int = 2

        fun isServiceStopped(): Boolean {
            return serviceStopped
        }

        private fun onCancelCallback(success: Boolean, data: Any?) {
            // The success flag and data are ignored; every cancel reply clears the source.
            LiveRoomManager.setSource("")
        }

        fun isRunning(): Boolean {
            return running
        }
        /**
         * The value is sent with every match request and with the link tracking event.
         */
        fun setComeFrom(comFrom: Int) {
            comeFrom = comFrom
        }

        fun getComeFrom(): Int {
            return comeFrom
        }
    }


}
