/*
 * Wraps the RTC service for a live video call: it gets and configures the service, joins the
 * channel with a video encoder profile, and later leaves it. The encoder profile is chosen from
 * the room's server options, the screen width and the remembered poor-network flag. One event
 * handler is registered in initRtcService and removed in leaveAgoraChannel. It turns SDK callbacks
 * into calls on the anchor session, mostly posted to the main thread, and into samples kept in
 * this class's counters and lists. reportLiveData averages those samples at the end, stops further
 * sampling through the released flag, updates the poor-network flag for the next join and sends
 * the monitor report, while a makeup listener forwards beauty panel changes to the media service's
 * beauty processor.
 */
package com.quararo.iwee.live.ui.live

import android.content.Context
import android.view.View
import app.task.MainThread
import app.rtc.event2.RtcEventHandler
import app.live.track.LiveRoomManager
import app.liveroom.VideoRoomUtils
import app.util.MemberUidConverter
import app.live.PlayerFlags
import live.VideoEncoderFactory
import app.video.VideoConfig
import app.resources2.ResIdsPrimary
import app.fragment2.ScreenUtils
import logging.LogHolder
import svga.SvgaCache
import a5.ServiceLocator
import rtcmodel.AudioVolumeData
import rtcmodel.LocalAudioStats
import rtcmodel.LocalVideoStats
import rtcmodel.RtcStats
import rtc.AgoraRole
import rtc.LiveMode
import rtc.RtcProvider
import rtctypes.VideoSource
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.rtc.RtcService
import com.core.rtc.config.VideoEncoderConfig
import com.core.rtc.service.IRtcService
import com.core.uikit.view.makeup.beautypanel.FilterType
import com.core.uikit.view.makeup.view.MakeupViewListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 直播房 Agora SDK 管理员。
 *
 * 处理的内容有：
 * 初始化 Agora SDK
 * 展示本端视频
 * Agora SDK 回调事件
 */
class LiveAgoraPresenter(
    anchor: AnchorSession,
    liveManager: LiveManager,
    member: Member
) : PreviewRoomContext(anchor, liveManager, member) {
    /** 用于匹配耗时上报  */
    var frozenCount: Long = 0

    /** 用于匹配耗时上报  */
    var agoraLeaveTime: Long = 0
    /**
     * 是否使用扬声器
     */
    private var connectionState: Boolean? = null
    /**
     * rtc service
     */
    var rtcService: IRtcService? = null

    /**
     * 记录自己加入本次直播的时间-请求房间后收到的第一个agora回调才进行赋值
     */
    var joinTime: Long? = null

    /**
     * 记录本次直播第一次有用户加入频道的时间
     */
    var userJoinTime: Long? = null

    /**
     * Set when the first local video frame arrives.
     */
    var localVideoShown = false
    /**
     * Becomes true on the first remote video frame; from then on onRtcStats collects receive rates
     * and receive packet loss.
     */
    var remoteVideoShown = false

    /**
     * Hold the latest frozenTime and activeTime from local audio stats, taken only while the
     * channel is joined; calcFrozenRate divides the first by the second.
     */
    var frozenTime = 0
    var activeTime: Long = 0
    /**
     * remoteFrozenCount counts runs of four consecutive reports with send loss above 30,
     * frozenCount2 counts the same for receive loss; both go into reportPerformance.
     */
    var remoteFrozenCount = 0
    var frozenCount2 = 0

    /**
     * Consecutive send-loss reports above 30 so far; it returns to 0 after reaching four or on any
     * report at or below 30.
     */
    var remoteFrozenStreak = 0

    /**
     * Same streak as remoteFrozenStreak, but for receive loss, and only counted once remote video
     * is shown.
     */
    var frozenStreak = 0

    /**
     * 摄像头状态
     */
    var cameraStatus = 0
    /**
     * Set once, on the main thread, when the first remote user joins; anchor speech detection in
     * onAudioVolumeIndication also waits for it.
     */
    var userJoined = false
    /**
     * Set when the connection state callback reports state 3; nothing in this class resets it.
     */
    var connected = false
    /**
     * Once reportLiveData sets this, the RTC stats, network quality and local audio stats
     * callbacks stop recording samples.
     */
    private var released = false

    /**
     * Set when the anchor's local volume entry exceeds 70; it is never cleared here.
     */
    var anchorSpeaking = false

    /**
     * Keeps the SDK timing report to one per presenter, even if leaveAgoraChannel runs again.
     */
    private var leaveReported = false

    /**
     * Copy-on-write lists, so reportLiveData iterates a snapshot while callbacks may still append;
     * zero rates are skipped before adding, loss values are always added.
     */
    val rxRates = CopyOnWriteArrayList<Int>()
    val txRates = CopyOnWriteArrayList<Int>()
    val rxPacLossRates = CopyOnWriteArrayList<Int>()
    val txPacLossRates = CopyOnWriteArrayList<Int>()

    /**
     * Network quality samples for the local uid; reportLiveData drops the first one before
     * averaging.
     */
    val netQualities = CopyOnWriteArrayList<Int>()

    var connectionStateValue: Int? = 0


    // 初始化场景直播RTC
    fun initRtcService(context: Context?) {
        // A null context leaves rtcService null, so every later rtcService?. call in this class
        // does nothing.
        rtcService = if (context != null) RtcService.getInstance(context, RtcProvider.AGORA.value) else null

        rtcService?.run {
            // A service still in a channel or party from earlier is reported and made to leave
            // before this presenter's handler is attached.
            if (isJoinChannelInvoked() || isJoinPartyInvoked()) {
                // 退出频道
                LiveRoomManager.reportLiveMonitor("join_1v1_leave_channel", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id })
                leaveChannel()
            }
        }
        LogHolder.logger.info(TAG, "unRegisterEventHandler :: init")
        // Removing before adding keeps the same handler from being registered twice when this
        // method runs again.
        rtcService?.unRegisterEventHandler(eventHandler)
        rtcService?.registerEventHandler(eventHandler)
        rtcService?.setLiveMode(LiveMode.VIDEO_CALL)
        // The stage view is refreshed at once with the current room, before any join has happened.
        anchor?.refreshStageVideoView(room)
    }

    fun joinAgoraChannel(room: VideoRoom?, clientRole: AgoraRole) {
        // 视频编码配置
        val videoConfig: VideoEncoderConfig = room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.let { VideoEncoderFactory.create(it) } ?: VideoEncoderConfig()

        // A width of 0 from the factory, or from the default config, means the size is picked
        // here. For example, an anchor on a 1080-wide screen with a normal network and hd_switch 1
        // gets width 720 and bitrate 1200, unless an option of width 720 names its own bitrate. A
        // non-anchor stays at 480.
        if (videoConfig.width == 0) {
            val videoOptions = room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.video_options
            val rtcClientWidth = 480
            var rtcClientBitrate = 450
            // Any option of width 480 replaces the 450 default bitrate; if several match, the last
            // one wins.
            videoOptions?.forEach {
                if (it.width == 480) {
                    rtcClientBitrate = it.bitrate
                }
            }
            val screenWidth: Int = ScreenUtils.getScreenWidth(CommonUtils.getAppContext())
            var specWidth = rtcClientWidth
            if (!VideoConfig.isPoorNetQuality()) {
                // Only anchors with a screen at least 540 wide go above 480; everyone else keeps
                // width 480.
                if (member?.isAnchor() == true && screenWidth >= 540) {
                    var width_2 = 540
                    rtcClientBitrate = 600
                    if (videoOptions != null) {
                        for (videoOption in videoOptions) {
                            if (videoOption.width == width_2) {
                                rtcClientBitrate = videoOption.bitrate
                            }
                        }
                    }
                    // Width 720 also needs the room's own RTC server to have hd_switch 1;
                    // otherwise the anchor stays at 540.
                    if (screenWidth >= 720) {
                        if (room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.hd_switch == 1) {
                            width_2 = 720
                            rtcClientBitrate = 1200
                            videoOptions?.forEach {
                                if (it.width == width_2) {
                                    rtcClientBitrate = it.bitrate
                                }
                            }
                        }
                    }
                    specWidth = width_2
                }
            } else {
                // On a poor network a toast is shown, and the last option typed weak_net sets both
                // width and bitrate; with no such option, 480 and its bitrate stay.
                ToastUtils.showToast(CommonUtils.getAppContext().getString(ResIdsPrimary.tipSelfNetworkPoor))
                videoOptions?.forEach {
                    if (!it.video_type.isNullOrEmpty() && it.video_type == "weak_net") {
                        specWidth = it.width
                        rtcClientBitrate = it.bitrate
                    }
                }
            }
            videoConfig.width = specWidth
            videoConfig.bitrate = rtcClientBitrate
        }

        LogHolder.logger.debug(TAG, "joinAgoraChannel:: channel_id = " + this.room?.channel_id + " videoConfig width = " + videoConfig.width + ", bitrate = " + videoConfig.bitrate + " poorNetQuality=" + VideoConfig.isPoorNetQuality() + " hdSwitch=" + room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.hd_switch + " audio=" + videoConfig.reduce_audio + " first_frame=" + videoConfig.promote_first_frame + " resolution=" + videoConfig.auto_resolution + ", h265 = " + videoConfig.enable_h265 + " log_upload = " + videoConfig.upload_log + " netQualityNorm=" + VideoRoomUtils.findSelfRtcServer(room)?.net_quality_norm + " pvc=" + videoConfig.enable_pvc + " sr=" + videoConfig.enable_sr)
        // The chosen width, bitrate, network flag and codec switches are sent with the
        // join_channel monitor event.
        val extendParams = HashMap<String, String?>()
        extendParams["width"] = videoConfig.width.toString()
        extendParams["bitrate"] = java.lang.String.valueOf(videoConfig.bitrate)
        extendParams["poor_net_quality"] = VideoConfig.isPoorNetQuality().toString()
        extendParams["h265"] = if (videoConfig.enable_h265 == 1) "h265_open" else "h265_close"
        extendParams["pvc"] = if (videoConfig.enable_pvc == 1) "pvc_open" else "pvc_close"
        extendParams["sr"] = if (videoConfig.enable_sr == 1) "sr_open" else "sr_close"
        LiveRoomManager.reportLiveMonitor("join_channel", this.room?.live_id, this.room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = extendParams)
        // Falls back to 1 when the room has no entry for the own member.
        VideoConfig.setFaceSwitch(room?.let { VideoRoomUtils.findSelfMember(it) }?.face_switch ?: 1)
        anchor?.checkNetState()
        // The wall-clock join start is stored on the duration record, if one exists.
        LiveRoomManager.getLiveDuration()?.joinAgoraTime = System.currentTimeMillis()
        // The join runs in the block given to MainThread.executeAsync. frozenCount is used as a
        // stopwatch around joinChannel, so it ends up holding the milliseconds the call took,
        // which leaveAgoraChannel later sends as agora_join_time.
        MainThread.executeAsync {
            frozenCount = System.currentTimeMillis()
            rtcService?.joinChannel(room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.access_token
                ?: "", room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.push_url
                ?: "", room?.channel_id ?: "", clientRole, videoConfig)
            frozenCount = System.currentTimeMillis() - frozenCount
            // Empty hook, called only after joinChannel has returned.
            onStartHook()
        }
    }

    fun joinVideoLiveRoom(room: VideoRoom, clientRole: AgoraRole) {
        val channelId = if (!room.channel_id.isNullOrEmpty()) {
            room.channel_id
        } else {
            room.channel_id
        }

        LogHolder.logger.debug(TAG, "joinVideoLiveRoom-成功进入房间，房间id : " + room.room_id + ", status =" + room.status + " rtcServer = " + VideoRoomUtils.findSelfRtcServer(room))
        // Only logs the room, then passes the same role on to joinAgoraChannel.
        joinAgoraChannel(room, clientRole)
    }

    /**
     * 加入 Agora 频道，开始通话。
     */
    fun joinLiveRoom(videoRoom: VideoRoom) {
        // For non-owners, member must be non-null, or the !! below throws; the role depends only
        // on whether the room lists this member.
        if (isRoomOwner) {
            // 房主固定为发言人
            joinVideoLiveRoom(videoRoom, AgoraRole.PRESENT)
        } else {
            // 普通成员根据情况变动角色
            if (VideoRoomUtils.findMemberById(videoRoom, member!!.id) != null) {
                // 本用户为发言人
                joinVideoLiveRoom(videoRoom, AgoraRole.MIC_SPEAKER)
            } else {
                // 本用户为普通听众
                joinVideoLiveRoom(videoRoom, AgoraRole.AUDIENCE)
            }
        }
    }

    fun leaveAgoraChannel() {
        // Unregistering first stops further callbacks from changing counters or the UI during and
        // after the leave.
        rtcService?.unRegisterEventHandler(eventHandler)
        // agoraLeaveTime works as a stopwatch around leaveChannel, the same way frozenCount does
        // around joinChannel.
        agoraLeaveTime = System.currentTimeMillis()
        rtcService?.leaveChannel()
        agoraLeaveTime = System.currentTimeMillis() - agoraLeaveTime
        if (!leaveReported) {
            leaveReported = true
            val keyValue = HashMap<String, String?>()
            keyValue["agora_join_time"] = frozenCount.toString()
            keyValue["agora_leave_time"] = agoraLeaveTime.toString()
            LiveRoomManager.reportLiveMonitor("agora_sdk_time", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = keyValue)
        }
    }

    /**
     * 通话结束，最后汇报一次数据。
     * @param errorOccasion: 错误标识。（如果当前直播被异常中断。）
     */
    fun reportLiveData(firstFrameTime: Float, errorOccasion: String) {
        // Setting released first stops the stats callbacks from appending while the averages below
        // are computed.
        released = true
        val avgRxRateStr = calcAverageInt(rxRates)
        val avgTxRateStr = calcAverageInt(txRates)
        val frozenRateStr = calcFrozenRate()
        val avgTxPacLossRate = calcAverageFloat(txPacLossRates)
        val avgRxPacLossRate = calcAverageFloat(rxPacLossRates)
        // 丢弃第一个网络质量数据后再求平均
        if (netQualities.size > 0) {
            netQualities.removeAt(0)
        }
        // For example, samples [2, 1, 2] left after the drop average 5/3, which is taken as 1.67.
        val netQuality = calcAverageFloat(netQualities)
        LogHolder.logger.info(TAG, "videoConfig :: avgRxRate = " + avgRxRateStr
                + " avgTxRate = " + avgTxRateStr
                + " frozenTime=" + frozenTime
                + " activeTIme = " + activeTime
                + " avgFrozenRate = " + frozenRateStr
                + " avgTxPacLossRate = " + avgTxPacLossRate
                + " avgRxPacLossRate = " + avgRxPacLossRate
                + "， mFirstFrameTime = " + firstFrameTime
                + ", mErrorOccasion = " + errorOccasion
                + "， cameraStatus = " + cameraStatus + ", netQuality = " + netQuality)
        // Sends the averages, both freeze counters, the camera status and the averaged network
        // quality for this live id.
        previewState?.reportPerformance(room?.live_id, avgTxRateStr, avgRxRateStr, frozenRateStr, remoteFrozenCount, frozenCount2, avgTxPacLossRate, avgRxPacLossRate, firstFrameTime, errorOccasion, cameraStatus, netQuality)
        // Falls back to a norm of 3 when the room's own RTC server has no value.
        val mNetQualityNorm: Float = room?.let { VideoRoomUtils.findSelfRtcServer(it) }?.net_quality_norm ?: 3f
        // An average of 0, meaning no samples, leaves the poor-network flag unchanged. Otherwise
        // an average above the norm, such as 3.5 against 3, marks the network poor, and the next
        // joinAgoraChannel then takes the weak_net path.
        if (netQuality > 0) {
            VideoConfig.setPoorNetQuality(netQuality > mNetQualityNorm)
        }
        val extendParams = HashMap<String, String?>()
        extendParams["frozen_time"] = java.lang.String.valueOf(frozenTime)
        extendParams["net_quality"] = java.lang.String.valueOf(netQuality)
        extendParams["could_camera_capture"] = (cameraStatus == 1).toString()
        extendParams["mode"] = "mode_normal"
        // Durations are taken only when the record belongs to this live, and each is measured from
        // the record's startTime; inside run, joinTime and userJoinTime are the record's own
        // fields. For example, start 1000, user join 3000 and remote frame 3500 give
        // user_join_duration 2000 and first_frame_duration 500.
        LiveRoomManager.getLiveDuration()?.run {
            if (liveId == room?.live_id) {
                userType?.let { extendParams["user_type"] = it }
                if (acceptTime != 0L) {
                    extendParams["accept_duration"] = java.lang.String.valueOf(acceptTime - startTime)
                }
                if (joinTime != 0L) {
                    extendParams["self_join_duration"] = java.lang.String.valueOf(joinTime - startTime)
                }
                if (userJoinTime != 0L) {
                    extendParams["user_join_duration"] = java.lang.String.valueOf(userJoinTime - startTime)
                }
                if (remoteFrameTime != 0L) {
                    extendParams["first_frame_duration"] = java.lang.String.valueOf(remoteFrameTime - userJoinTime)
                }
            }
        }
        // After clearing, getLiveDuration returns nothing, so the callbacks in this class stop
        // writing times to any record.
        LiveRoomManager.setLiveDuration(null)
        LiveRoomManager.reportLiveMonitor("live_data", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = extendParams)
    }

    /**
     * 直播房 Agora SDK 事件监听器
     */
    private val eventHandler: RtcEventHandler = object : RtcEventHandler {
        /**
         * 本地视频流的统计信息回调
         */
        override fun onLocalVideoStats(source: VideoSource, stats: LocalVideoStats?) {
            // cameraStatus only ever moves to 1, here, when stats are missing or their state is
            // not 0; reportLiveData sends could_camera_capture as cameraStatus == 1.
            super.onLocalVideoStats(source, stats)
            if (stats == null || stats.state != 0) {
                cameraStatus = 1
            }
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            super.onClientRoleChanged(oldRole, newRole)
            LogHolder.logger.debug(TAG, "onClientRoleChanged::角色发生变化-onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole")
        }

        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeData>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            // Runs on the main thread. Only for anchors, and only after the first remote user
            // joined, an entry with uid 0 louder than 70 sets anchorSpeaking and calls
            // anchorSpeak, once for each such report. The whole array is passed to handleSpeaks in
            // any case.
            MainThread.runDelayedOnMain {
                if (member?.isAnchor() == true && userJoined) {
                    if (speakers != null) {
                        for (audioVolumeData in speakers) {
                            if (audioVolumeData.uid == 0 && audioVolumeData.volume > 70) {
                                LogHolder.logger.info(TAG, "onAudioVolumeIndication :: checkAnchorSound = " + audioVolumeData.volume)
                                anchorSpeaking = true
                                anchor?.anchorSpeak()
                            }
                        }
                    }
                }
                speakers?.let { anchor?.handleSpeaks(it) }
            }
        }

        override fun onRtcStats(stats: RtcStats) {
            super.onRtcStats(stats)
            if (released) return
            // For example, receive loss above 30 in four reports in a row raises frozenCount2 to
            // 1; the next such run makes it 2 and shows the peer-network toast, so the toast
            // appears on every even count.
            if (remoteVideoShown) {
                if (stats.rxRate != 0) {
                    rxRates.add(stats.rxRate)
                }
                rxPacLossRates.add(stats.rxPacLossRate)
                if (stats.rxPacLossRate > 30) {
                    if (++frozenStreak == 4) {
                        frozenStreak = 0
                        ++frozenCount2
                        if (frozenCount2 % 2 == 0) {
                            ToastUtils.showToast(CommonUtils.getAppContext().getString(ResIdsPrimary.tipPeerNetworkPoor))
                        }
                    }
                } else {
                    frozenStreak = 0
                }
            }
            // Send figures are counted only after onJoinChannelSuccess has set channelJoined, and
            // the same four-in-a-row rule drives remoteFrozenCount and the self-network toast.
            if (rtcService != null && rtcService!!.channelJoined) {
                if (stats.txRate != 0) {
                    txRates.add(stats.txRate)
                }
                txPacLossRates.add(stats.txPacLossRate)
                if (stats.txPacLossRate > 30) {
                    if (++remoteFrozenStreak == 4) {
                        remoteFrozenStreak = 0
                        ++remoteFrozenCount
                        if (remoteFrozenCount % 2 == 0) {
                            ToastUtils.showToast(CommonUtils.getAppContext().getString(ResIdsPrimary.tipSelfNetworkPoor))
                        }
                    }
                } else {
                    remoteFrozenStreak = 0
                }
            }
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            if (released) return
            if (rtcService != null && rtcService!!.channelJoined) {
                // Only the report for uid 0 is kept: anchors store the send quality, other members
                // the receive quality, and zeros are skipped.
                if (uid == 0) {
                    if (member?.isAnchor() == true) {
                        if (txQuality != 0) {
                            netQualities.add(txQuality)
                        }
                    } else {
                        if (rxQuality != 0) {
                            netQualities.add(rxQuality)
                        }
                    }
                }
            }
        }

        override fun onFirstLocalVideoFrame(source: VideoSource, width: Int, height: Int, elapsed: Int) {
            super.onFirstLocalVideoFrame(source, width, height, elapsed)
            LogHolder.logger.debug(TAG, "onFirstLocalVideoFrame:: width = $width, height = $height, elapsed = $elapsed")
            // Hides the loading text over the own member's view once the first local frame exists.
            MainThread.runDelayedOnMain {
                LogHolder.logger.debug(TAG, "本地视频第一帧已显示-onFirstLocalVideoFrame ::")
                anchor?.setTextLoadingVisibility(room, member?.id, View.GONE)
            }
            localVideoShown = true
            LiveRoomManager.reportLiveMonitor("agora_on_first_local_video_frame", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id })
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LogHolder.logger.debug(TAG, "onJoinChannelSuccess:: channel :: $channel, uid = $uid, elapsed = $elapsed")
            // Plays the alert on every join success, not only the first.
            playGoLiveAlert()
            // Only the first join success of this presenter sets joinTime, so rejoins do not move
            // it; the value is copied to the duration record when that record belongs to this
            // live.
            if (joinTime == null) {
                joinTime = System.currentTimeMillis()
                LiveRoomManager.getLiveDuration()?.run {
                    if (liveId == room?.live_id) {
                        this.joinTime = this@LiveAgoraPresenter.joinTime ?: 0L
                    }
                }
            }
            MainThread.runDelayedOnMain {
                LogHolder.logger.debug(TAG, "客户端登录成功-onJoinChannelSuccess :: uid = $uid")
                // channelJoined is set inside the main-thread post, so stats arriving before that
                // post runs are not sampled.
                rtcService?.channelJoined = true
                anchor?.refreshStageVideoView(room)
                anchor?.startLiveTimer()
            }
            val extendParams = HashMap<String, String?>()
            // The user is reported as sender when the room id equals the own member_id.
            extendParams["user_type"] = if (room?.room_id == member?.member_id) "sender" else "receiver"
            extendParams["match_type"] = if (LiveRoomManager.isVideoCallType(room?.come_from)) "match" else "1v1_video"
            extendParams["role_des"] = if (member?.isAnchor() == true) "role_anchor" else "role_user"
            LiveRoomManager.reportLiveMonitor("agora_on_join_channel_success", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = extendParams)
        }

        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            LogHolder.logger.debug(TAG, "onRejoinChannelSuccess::channel = $channel, uid = $uid, elapsed = $elapsed")
        }

        override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
            LogHolder.logger.debug(TAG, "onFirstRemoteVideoFrame:: width = $width height = $height")
            remoteVideoShown = true
            // Latency from the first user join to this frame; it is skipped when no user join has
            // been seen yet.
            userJoinTime?.let {
                val remoteFrameTime = System.currentTimeMillis() - it
                anchor?.showRemoteVideoFrame(remoteFrameTime)
            }
            MainThread.runDelayedOnMain {
                // The SDK uid is converted to a member id so that the loading text over that
                // member's view can be hidden.
                val memberId = MemberUidConverter.convert("" + uid, MemberUidConverter.UidType.MEMBER)
                anchor?.setTextLoadingVisibility(room, memberId, View.GONE)
            }
            // The remote frame time is stored only when the duration record belongs to this live,
            // and it is overwritten on each first-frame callback.
            if (LiveRoomManager.getLiveDuration()?.liveId == room?.live_id) {
                LiveRoomManager.getLiveDuration()?.remoteFrameTime = System.currentTimeMillis()
            }
            val extendParams = HashMap<String, String?>()
            extendParams["user_type"] = if (room?.room_id == member?.member_id) "sender" else "receiver"
            extendParams["match_type"] = if (LiveRoomManager.isVideoCallType(room?.come_from)) "match" else "1v1_video"
            extendParams["role_des"] = if (member?.isAnchor() == true) "role_anchor" else "role_user"
            LiveRoomManager.reportLiveMonitor("agora_on_first_remote_video_frame", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = extendParams)
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            // Only the first remote join sets userJoinTime; it is the base for both the
            // first-frame latency and first_frame_duration.
            if (userJoinTime == null) {
                userJoinTime = System.currentTimeMillis()
                LiveRoomManager.getLiveDuration()?.run {
                    if (liveId == room?.live_id) {
                        this.userJoinTime = this@LiveAgoraPresenter.userJoinTime ?: 0L
                    }
                }
            }
            MainThread.runDelayedOnMain {
                LogHolder.logger.debug(TAG, "onUserJoined::有主播加入了频道-onUserJoined :: uid = $uid")
                // The timer reset and onUserJoined run only for the first user; later joins only
                // log and report.
                if (!userJoined) {
                    anchor?.setTimeLayout(0)
                    anchor?.onUserJoined()
                    userJoined = true
                }
            }
            val extendParams = HashMap<String, String?>()
            extendParams["user_type"] = if (room?.room_id == member?.member_id) "sender" else "receiver"
            extendParams["match_type"] = if (LiveRoomManager.isVideoCallType(room?.come_from)) "match" else "1v1_video"
            extendParams["role_des"] = if (member?.isAnchor() == true) "role_anchor" else "role_user"
            LiveRoomManager.reportLiveMonitor("agora_on_user_joined", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = extendParams)
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            MainThread.runDelayedOnMain {
                LogHolder.logger.error(TAG, "onUserOffline::有主播离开频道-onUserOffline :: uid = $uid")
                // The toast appears only when the room marks abnormal_exit as 1; the offline event
                // is reported either way.
                if (room != null && room?.abnormal_exit != null && room?.abnormal_exit == 1) {
                    ToastUtils.showToastById(ResIdsPrimary.tipPeerAbnormalExit)
                }
            }
            LiveRoomManager.reportLiveMonitor("agora_on_user_offline", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id })
        }

        override fun onLocalAudioStats(stats: LocalAudioStats) {
            super.onLocalAudioStats(stats)
            if (released) return
            if (rtcService != null && rtcService!!.channelJoined) {
                // Each report overwrites the previous values instead of adding to them.
                frozenTime = stats.frozenTime
                activeTime = stats.activeTime.toLong()
            }
        }

        override fun onAudioEffectFinished(i: Int) {
            super.onAudioEffectFinished(i)
            // Sets both volumes to 200 after any effect finishes, which undoes the 0 that
            // playGoLiveAlert sets before playing.
            rtcService?.adjustPlaybackSignalVolume(200)
            rtcService?.adjustRecordingSignalVolume(200)
        }

        override fun onAudioRouteChanged(routing: Int) {
            super.onAudioRouteChanged(routing)

            // 3 表示扬声器
            connectionState = routing == 3
            LogHolder.logger.debug(TAG, "onAudioRouteChanged::routing =$routing, loudSpeaker = $connectionState")
        }

        /**
         * 监听到当前的网络连接状态。
         * 状态发生变化或者状态变化原因发生变化时调用。
         * @param state
         * @param reason
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            LogHolder.logger.info(TAG, "onConnectionStateChanged state == $state  reason == $reason")
            MainThread.runDelayedOnMain {
                // 连接异常时结束直播并上报日志
                if (reason == 3) {
                    anchor?.finishLiveFragment()
                    val extendParams = HashMap<String, String?>()
                    extendParams["state"] = state.toString()
                    extendParams["reason"] = reason.toString()
                    LiveRoomManager.reportLiveMonitor("agora_on_connection_state_changed", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, extraParams = extendParams)
                }
                // State 3 sets connected independently of the reason check above.
                if (state == 3) {
                    connected = true
                }
            }
        }

        /**
         * agora sdk捕获到的错误事件
         * @param err
         */
        override fun onError(err: Int) {
            super.onError(err)
            LogHolder.logger.error(TAG, "onError :: err = $err")
            // Only logs and reports the error code; the live is not ended here.
            LiveRoomManager.reportLiveMonitor("agora_on_error", room?.live_id, room?.let { VideoRoomUtils.findOtherMember(it)?.member_id }, errorCode = err.toString())
        }

        /**
         * 对端视频状态改变的回调
         * @param uid
         * @param state
         * @param reason
         * @param elapsed
         */
        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            LogHolder.logger.info(TAG, "onRemoteVideoStateChanged :: uid=$uid state=$state reason=$reason")
            // Members for whom isUser() is true get only the log; the UI is updated for everyone
            // else.
            if (member?.isUser() == true) return
            MainThread.runDelayedOnMain { anchor?.remoteVideoChanged(reason) }
        }
    }

    /**
     * Each callback passes the level as a Double to the beauty processor setter called in its
     * body, which does not always match the callback's name; for example, onSkinLevelChanged sets
     * the chin level. Nothing happens when the media service or the processor is absent.
     */
    val filterListener: MakeupViewListener = object : MakeupViewListener {
        override fun onBeautyPanelSelected(filterType: FilterType) {
            LogHolder.logger.verbose(TAG, "onFilterNameSelected :: name = " + filterType?.filterName)
            if (filterType != null) {
                ServiceLocator.getMediaService()?.getBeautyProcessor()?.setFilterName(filterType.filterName)
            }
        }

        override fun onSkinLevelChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onIntensityChinSelected :: level = $level")

            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setChinLevel(level.toDouble())
        }

        override fun onSkinToneChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onColorLevelSelected :: level = $level")

            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setColorLevel(level.toDouble())
        }

        override fun onEyeSizeChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onEyeEnlargeSelected :: level = $level")
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setEyeEnlargingLevel(level.toDouble())
        }

        override fun onFaceSlimChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onIntensityForeheadSelected :: level = $level")
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setForeHeadLevel(level.toDouble())
        }

        override fun onNoseChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onCheekThinningSelected :: level = $level")
            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setCheekThinLevel(level.toDouble())
        }

        override fun onMouthChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onFilterLevelSelected :: level = $level")

            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setFilterLevel(level.toDouble())
        }

        override fun onFilterStrengthChanged(level: Float) {
            LogHolder.logger.verbose(TAG, "onBlurLevelSelected :: level = $level")

            ServiceLocator.getMediaService()?.getBeautyProcessor()?.setBlurLevel(level.toDouble())
        }
    }

    fun releaseBeauty() {
        // Only the SVGA cache is cleared; the beauty processor settings are left as they are.
        SvgaCache.getInstance().clear()
    }

    /**
     * A null or empty list gives 0. Otherwise the sum is divided by the size and rounded half-up
     * to two decimals, so [1, 2, 2] gives 1.67.
     */
    fun calcAverageFloat(list: CopyOnWriteArrayList<Int>?): Float {
        var total = 0
        list ?: return 0f
        var average = 0f
        return if (list.size > 0) {
            for (rate in list) {
                total += rate
            }
            LogHolder.logger.info(TAG, "getAvgFloat :: total = " + total + " size = " + list.size)
            BigDecimal(total * 1.0 / list.size).setScale(2, RoundingMode.HALF_UP).toFloat()
        } else {
            average
        }
    }

    /**
     * Integer division truncates, so [450, 451] gives 450; a null or empty list gives 0.
     */
    fun calcAverageInt(list: CopyOnWriteArrayList<Int>?): Int {
        var total = 0
        list ?: return 0
        var average = 0
        return if (list.size > 0) {
            for (rate in list) {
                total += rate
            }
            total / list.size
        } else {
            average
        }
    }

    /**
     * frozenTime over activeTime, rounded half-up to two decimals, so 5 over 40 gives 0.13; the
     * result is 0 when no active time has been recorded.
     */
    fun calcFrozenRate(): Float {
        var frozenRate = 0F
        if (activeTime > 0L) {
            frozenRate = BigDecimal(frozenTime * 1.0 / activeTime).setScale(2, RoundingMode.HALF_UP).toFloat()
        }
        return frozenRate
    }

    fun setPublishCamera(msg: String?) {
        // Only the exact string camera_open publishes the camera track; any other value, null
        // included, stops publishing it.
        if (msg == "camera_open") {
            rtcService?.updatePublishCameraTrack(true)
        } else {
            rtcService?.updatePublishCameraTrack(false)
        }
    }

    /**
     * Passes the value straight to the service, and does nothing when no service was created.
     */
    fun setCameraFacing(facing: Int) {
        rtcService?.setFacing(facing)
    }

    fun onStartHook() {}

    /**
     * Acts only when PlayerFlags.isMuted is set and the room's go_live_alert_sound is 1. In that
     * case both signal volumes drop to 0 and effect id 100 plays the bundled tip sound;
     * onAudioEffectFinished raises the volumes to 200 afterwards.
     */
    fun playGoLiveAlert() {
        if (PlayerFlags.isMuted) {
            room?.go_live_alert_sound?.let {
                if (it == 1) {
                    rtcService?.adjustPlaybackSignalVolume(0)
                    rtcService?.adjustRecordingSignalVolume(0)
                    rtcService?.playEffect(100, "/assets/live_video_tip.mp3", 0, false)
                }
            }
        }
    }

    companion object {
        protected const val TAG = "LiveAgoraPresenter"
    }
}
