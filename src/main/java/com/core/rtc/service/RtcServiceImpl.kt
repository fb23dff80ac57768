/*
 * Wraps one RTC engine behind the service interface. The engine is created during construction for
 * the configured provider, and most calls are forwarded to it while small pieces of session state
 * are kept beside it. The constructor builds the engine, sets up a log directory for the provider
 * and hands the engine an hourly log file path. If the build fails, the engine stays null and
 * every later forwarded call does nothing. Each join method applies a fixed or config-driven
 * sequence of volume, profile and parameter-string calls before joinChannelWithCallback, using the
 * numeric uid derived from the uid property, and sets the invoked flags that leaveChannel clears.
 * Encoder sizes are derived from a width divided by 0.5625, and the last non-null config is cached
 * for reuse until leaveChannel.
 */
package com.core.rtc.service

import android.content.Context
import android.view.TextureView
import app.rtc.event.AgoraRtcService
import app.rtc.event2.RtcEngineApi
import app.rtc.event2.RtcEventDispatcher
import app.rtc.event2.RtcEventHandler
import app.rtc.event2.RtcEventListener
import app.task.MainThread.executeAsync
import app.util.FileUtils
import app.util.MemberUidConverter
import app.util.MemberUidConverter.UidType
import app.util.TimeUtils
import logging.LogHolder
import app.video.VideoConfig
import rtcmodel.ChannelOptions
import app.rtc.options.RtcOptions
import rtc.AgoraRole
import rtc.LiveMode
import rtc.RtcProvider
import com.ralnevan.core.ApmService
import com.core.rtc.RtcService
import com.core.rtc.config.VideoEncoderConfig
import com.faceunity.wrapper.faceunity
import java.io.File
import java.util.Date

/**
 * The dispatcher is both given to the engine as its event listener and edited by the register,
 * unregister and clear methods, so engine creation and handler registration share one object.
 */
class RtcServiceImpl(
        private val context: Context,
        private val eventHandler: RtcEventDispatcher,
        private val rtcServiceType: RtcProvider,
        private val rtcConfig: RtcOptions) : IRtcService {

    private val TAG = RtcServiceImpl::class.java.simpleName


    /**
     * Only RtcProvider.AGORA builds an engine, and the SDK version is read only for the debug log.
     * Any other provider logs and throws; initRtcEngine catches the throw, so rtcEngine stays
     * null. Synchronized on this instance, so concurrent builds on the same service run one at a
     * time.
     */
    @Synchronized
    private fun createRtcEngineInstance(eventListener: RtcEventListener, rtcServiceType: RtcProvider): RtcEngineApi? {
        return when (rtcServiceType) {
            RtcProvider.AGORA -> {
                AgoraRtcService(context, RtcService.config.agoraAppId, eventListener).apply {
                    val sdkVersion = getSdkVersion3()
                    LogHolder.logger.debug(TAG, "createRtcEngineInstance :: type = $rtcServiceType, version = $sdkVersion")
                }
            }
            else -> {
                LogHolder.logger.error(TAG, "createRtcEngineInstance :: unSupport rtc service, type = $rtcServiceType")
                throw RuntimeException("UnSupport rtc type $rtcServiceType")
            }
        }
    }

    /**
     * Keep this declaration above the init block. Kotlin runs property initializers and init
     * blocks in source order, so an initializer placed after init would reset the engine that
     * initRtcEngine assigned back to null. Null means creation failed; every use goes through ?.
     * and becomes a no-op.
     */
    private var rtcEngine: RtcEngineApi? = null
    /**
     * These flags record that a join was requested, not that it succeeded: they are set even when
     * rtcEngine is null. The party flag is set by joinCpRoom, joinEvbeRo and joinVoiceRoom, the
     * channel flag by joinChannel, and leaveChannel clears both.
     */
    private var mIsJoinPartyInvoked: Boolean = false
    private var mIsJoinChannelInvoked: Boolean = false
    private var mUserId: String = ""
    /**
     * Derived from mUserId by the uid setter. It is the local uid in every join and decides the
     * local branch in getTextureView.
     */
    private var mRtcUid = 0 // 0 means unset uid
    /**
     * Last non-null config passed to setVideoEncoderConfig, reused when that method gets null.
     * leaveChannel clears it, so after leaving, a null call falls back to the built-in defaults.
     */
    private var mVideoEncoderConfig: VideoEncoderConfig? = null

    /**
     * Resolved on first use to filesDir/service/<provider name lowercased>, created if absent. If
     * building the path throws, it falls back to filesDir/agora without creating it. Logs are laid
     * out as yyyy-MM-dd directories holding MM-dd-HH.log files.
     */
    private val mLogRootDir: File by lazy {
        try {
            val root = FileUtils.joinPaths(context.filesDir.absolutePath, "service", rtcServiceType.toString().lowercase())
            val rootDir = File(root)
            if (!rootDir.exists()) {
                rootDir.mkdirs()
            }
            rootDir
        } catch (e: Exception) {
            e.printStackTrace()
            File(context.filesDir, "agora")
        }
    }

    /**
     * Runs after the properties declared above it, which initRtcEngine relies on. Properties
     * declared further down (mLiveMode, channelJoined, the joinChannelEx list) are set only after
     * this block returns.
     */
    init {
        initRtcEngine(context, eventHandler, rtcServiceType)
    }

    /**
     * Deletes every entry under the log root except the directory for the current date;
     * getLogDirBy creates that directory before the listing, so it is present and kept. An
     * exception while listing or deleting silently ends the loop, so some old entries can survive
     * until the next construction.
     */
    private fun cleanUpLog() {
        try {
            val sameDayDir = getLogDirBy(Date())
            val todayLogDir = getLogDirBy(Date())
            try {
                mLogRootDir.listFiles()?.forEach {
                    if (it == sameDayDir || it == todayLogDir) {
                        // skip special log
                    } else {
                        it.deleteRecursively()
                        LogHolder.logger.verbose(TAG, "cleanUpLoad :: log = $it")
                    }
                }
            } catch (e: Exception) {
                // force delete occur exception
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns root/yyyy-MM-dd for the given date, creating it when missing. Creation failures are
     * swallowed, so the returned directory may not exist.
     */
    private fun getLogDirBy(now: Date): File {
        val dayDir = File(mLogRootDir, TimeUtils.format(now, "yyyy-MM-dd"))
        try {
            if (!dayDir.exists()) {
                dayDir.mkdirs()
            }
        } catch (e: Exception) {
            // force make dir occur exception
        }
        return dayDir
    }

    /**
     * One file per hour: the name carries month, day and hour, so constructions within the same
     * hour reuse the same path inside that day's directory.
     */
    private fun getLogFile(now: Date): File {
        val fileName = "${TimeUtils.format(now, "MM-dd-HH")}.log"
        return File(getLogDirBy(now), fileName)
    }

    /**
     * The steps run in order. The engine is created, then given a mixing volume of 15, then old
     * logs are pruned and the hourly log path is handed to the engine through joinChannel. A
     * failure in the log step is only logged and the engine is kept. If creation throws, the error
     * is logged with persistence, tracked as an agora_error event with the exception message, and
     * rtcEngine stays null.
     */
    private fun initRtcEngine(context: Context, eventHandler: RtcEventListener, rtcServiceType: RtcProvider) {
        try {
            LogHolder.logger.debug(TAG, "initRtcEngine :: rtc type = $rtcServiceType")
            rtcEngine = createRtcEngineInstance(eventHandler, rtcServiceType)
            rtcEngine?.apply {
                setAudioMixingVolume(15)
                try {
                    cleanUpLog()
                    val logFile = getLogFile(Date())
                    joinChannel(logFile.absolutePath)
                    LogHolder.logger.debug(TAG, "initRtcEngine :: setLogFile = $logFile")
                } catch (e: Exception) {
                    LogHolder.logger.exception(TAG, e, "initRtcEngine :: setLogFile error")
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            LogHolder.logger.exceptionWithPersist(TAG, e, "initRtcEngine :: create rtcEngine fail", true)
            ApmService.getEventService().track("agora_error") {
                put("reason", "create rtcEngine fail")
                put("message", "${e.message}")
            }
        }

    }


    /**
     * Returns the root, not a dated subdirectory, so callers see every retained day.
     */
    override fun getLogDir(): File {
        return mLogRootDir
    }


    /**
     * Inside this class it is read only by setVideoEncoderConfig to choose the VIDEO_CALL height
     * rule. It stays null until setLiveMode is called.
     */
    private var mLiveMode: LiveMode? = null

    override fun setLiveMode(mode: LiveMode) {
        LogHolder.logger.debug(TAG, "setLiveMode :: liveMode = $mode")
        mLiveMode = mode
    }

    override fun getLiveMode(): LiveMode? = mLiveMode

    /**
     * A null handler is ignored; otherwise removal is delegated to the shared dispatcher.
     */
    override fun unRegisterEventHandler(eventHandler: RtcEventHandler?) {
        LogHolder.logger.debug(TAG, "unRegisterEventHandler :: handler = $eventHandler")
        eventHandler?.let { this.eventHandler.removeEventHandler(eventHandler) }
    }

    override fun clearEventHandler() {
        LogHolder.logger.debug(TAG, "clearEventHandler :: ")
        eventHandler.removeAllHandlers()
    }

    /**
     * A null handler is ignored; a non-null one is added to the same dispatcher the engine was
     * created with.
     */
    override fun registerEventHandler(eventHandler: RtcEventHandler?) {
        LogHolder.logger.debug(TAG, "registerEventHandler :: handler = $eventHandler")
        eventHandler?.let { this.eventHandler.addEventHandler(eventHandler) }
    }

    override fun pauseAudioMixing() {
        this.rtcEngine?.pauseAudioMixing()
    }

    override fun resumeAudioMixing() {
        this.rtcEngine?.resumeAudioMixing()
    }

    override fun enableFaceDetection(isBind: Boolean) {
        this.rtcEngine?.enableFaceDetection(isBind)
    }

    /**
     * Queries the face tracking library directly, so the result does not depend on rtcEngine
     * having been created.
     */
    override fun fuIsTracking(): Int {
        return faceunity.fuIsTracking()
    }

    override fun switchSpeakerPhone(flag: Boolean): Boolean {
        LogHolder.logger.verbose(TAG, "switchSpeakerPhone :: flag = $flag")
        this.rtcEngine?.enableLocalAudio(flag)
        return this.rtcEngine?.isSpeakerphoneEnabled() ?: false
    }

    /**
     * Returns false when no engine exists.
     */
    override fun isSpeakerphoneEnabled(): Boolean {
        return this.rtcEngine?.isSpeakerphoneEnabled() ?: false
    }

    /**
     * Within this class only leaveChannel writes it, resetting it to false. The setter logs every
     * write.
     */
    override var channelJoined = false
        set(value) {
            field = value
            LogHolder.logger.verbose(TAG, "setChannelJoined :: channelJoined = $field")
        }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, publish: Boolean) {
        LogHolder.logger.debug(TAG, "playEffect :: soundId = $soundId, filePath = $filePath, loopCount = $loopCount, publish = $publish")
        this.rtcEngine?.playEffect(soundId, filePath, loopCount, 1.0, 0.0, 100.0, publish)
    }

    override fun isJoinPartyInvoked(): Boolean {
        return mIsJoinPartyInvoked
    }

    override fun isJoinChannelInvoked(): Boolean {
        return mIsJoinChannelInvoked
    }

    /**
     * Setting the uid also recomputes mRtcUid: the converted member id is parsed as an Int. A null
     * conversion, or a value that is not a valid Int (non-numeric or out of range), gives 0. For
     * example, a conversion result of "123" gives 123 and "abc" gives 0.
     */
    override var uid: String
        get() = mUserId
        set(value) {
            mUserId = value
            mRtcUid = MemberUidConverter.convert(mUserId, UidType.MEMBER)?.toIntOrNull()
                    ?: 0
            LogHolder.logger.debug(TAG, "setUid :: mUserId = $mUserId, rtcUid = $mRtcUid")
        }

    override fun resetHeadSet(onComplete: ((Boolean) -> Unit)?) {
        LogHolder.logger.verbose(TAG, "resetHeadSet ::")
    }

    override fun adjustRecordingSignalVolume(volume: Int) {
        LogHolder.logger.verbose(TAG, "adjustRecordingSignalVolume :: volume = $volume")
        this.rtcEngine?.adjustRecordingSignalVolume(volume)
    }

    override fun setFacing(facing: Int) {
        this.rtcEngine?.switchCamera()
    }


    override fun startAudioMixing(filePath: String, loop: Boolean, cycle: Int, start: Int) {
        this.rtcEngine?.startAudioMixing(filePath, loop, cycle, start)
    }

    override fun stopAudioMixing() {
        this.rtcEngine?.stopAudioMixing()
    }

    override fun destroy() {
        LogHolder.logger.debug(TAG, "destroy ::")
        this.rtcEngine?.destroy()
    }

    override fun muteAllRemoteAudioStream(muted: Boolean) {
        this.rtcEngine?.enableVideo(muted)
    }

    override fun muteLocalAudioStream(muted: Boolean) {
        LogHolder.logger.verbose(TAG, "muteLocalAudioStream :: mute = $muted")
        this.rtcEngine?.muteLocalAudioStream(muted)
    }

    override fun muteLocalVideoStream(muted: Boolean) {
        LogHolder.logger.verbose(TAG, "muteLocalVideoStream :: mute = $muted")
        this.rtcEngine?.muteLocalVideoStream(muted)
    }

    override fun updateClientRoleType(agoraRole: AgoraRole) {
        LogHolder.logger.info(TAG, "updateClientRoleType :: clientRole = $agoraRole")
        rtcEngine?.updateClientRoleType(agoraRole)
    }

    /**
     * Each participation id appears at most once because of the contains check, and null is stored
     * like any other id. The id is recorded even when rtcEngine is null.
     */
    private var mJoinChannelExIdList: MutableList<String?> = ArrayList()
    override fun joinChannelEx(channelId: String?, participationId: String?, maxMicSeatNumber: Int) {
        rtcEngine?.joinChannelEx(channelId, participationId, maxMicSeatNumber)
        if (!mJoinChannelExIdList.contains(participationId)) {
            mJoinChannelExIdList.add(participationId)
        }
    }

    override fun isJoinChannelExInvoked(participationId: String?): Boolean {
        return mJoinChannelExIdList.contains(participationId)

    }

    override fun leaveChannelEx(channelId: String?, maxMicSeatNumber: Int) {
        rtcEngine?.leaveChannelEx(channelId, maxMicSeatNumber)
        mJoinChannelExIdList.remove(channelId)

    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean) {
        rtcEngine?.muteRemoteAudioStream(uid, muted)
    }

    override fun muteAllRemoteVideoStream(muted: Boolean) {
        rtcEngine?.setSpeakerphoneEnabled(muted)
    }

    /**
     * A non-null config replaces the cache; a null one reuses the cached config. A frame rate
     * outside 10..30, or missing, becomes 15 (60 → 15, 24 → 24). Width defaults to 480 and bitrate
     * to 450. The width becomes the encoder width, and the height is width / 0.5625 truncated,
     * e.g. 540 → 960 and 720 → 1280.
     */
    override fun setVideoEncoderConfig(config: VideoEncoderConfig?) {
        var videoEncoderConfig = config
        if (config != null) {
            mVideoEncoderConfig = config
        } else {
            videoEncoderConfig = mVideoEncoderConfig
        }
        val frameRate = videoEncoderConfig?.frame_rate?.takeIf { it in 10..30 } ?: 15
        val widthInt = (videoEncoderConfig?.width ?: 480)
        val height = widthInt
        val bitint = (videoEncoderConfig?.bitrate ?: 450)
        // In VIDEO_CALL mode a width of 480 maps to height 852, not the 853 that the division
        // gives (480 / 0.5625 = 853.33). prefer_software is read from the argument, so a null
        // argument yields false even when a cached config exists.
        if (mLiveMode == LiveMode.VIDEO_CALL) {
            var heightInt = height
            if (height == 480) {
                heightInt = 852
            } else {
                heightInt = (height.div(0.5625)).toInt()
            }
            LogHolder.logger.info(TAG, "videoConfig :: width = $height height = $heightInt bitrate = $bitint enableCapture = ${config?.enable_capture} prefer = ${config?.prefer_software}")
            setVideoEncoderConfigInternal(VideoEncoderConfig(
                    bitrate = bitint,
                    frame_rate = frameRate,
                    width = height,
                    height = heightInt,
                    prefer_software = config?.prefer_software ?: false
            ))
        } else {
            // Any other mode, including a null mode, always divides, so 480 → 853. Only bitrate,
            // frame rate and size are passed; the other fields take their VideoEncoderConfig
            // defaults.
            setVideoEncoderConfigInternal(VideoEncoderConfig(
                    bitrate = bitint,
                    frame_rate = frameRate,
                    width = height,
                    height = (height.div(0.5625)).toInt()
            ))
        }

    }

    /**
     * Uses width, height and bitrate exactly as given, with no default or range check, and forces
     * 15 fps. The remaining constructor fields are filled positionally. mVideoEncoderConfig is not
     * touched, so a later setVideoEncoderConfig(null) still reuses the last config given to that
     * method.
     */
    override fun setPartyVideoEncoderConfig(config: VideoEncoderConfig) {
        val frameRate = 15
        val width = config.width
        val height = config.height
        val bitint = config.bitrate
        setVideoEncoderConfigInternal(VideoEncoderConfig(
                bitint, frameRate, width, height, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                null, 0, 0, false, 0, 1
        ))
    }

    /**
     * The single path for pushing encoder settings from the two methods above. startLocalPreview
     * calls the engine directly and so skips this log line.
     */
    private fun setVideoEncoderConfigInternal(config: VideoEncoderConfig) {
        rtcEngine?.setVideoEncoderConfig(config)
        LogHolder.logger.verbose(TAG, "setVideoEncoderConfig :: config = $config")
    }

    override fun startPreview() {
        rtcEngine?.startPreview()
    }

    override fun stopPreview() {
        rtcEngine?.stopPreview()
    }

    /**
     * The flags and the cached encoder config are cleared at once on the calling thread, while the
     * engine calls are queued through executeAsync and may run later. The engine reference is
     * captured before queuing. Inside the task, preview stops, high quality audio is turned off
     * and then the channel is left, in that order.
     */
    override fun leaveChannel() {
        LogHolder.logger.infoWithPersist(TAG, "leaveChannel :: thread = ${Thread.currentThread().name}", true)
        channelJoined = false
        mIsJoinChannelInvoked = false
        mIsJoinPartyInvoked = false
        mVideoEncoderConfig = null
        val tmpRtcEngine = rtcEngine
        executeAsync {
            tmpRtcEngine?.stopPreview()
            tmpRtcEngine?.setHighQualityAudio(false)
            tmpRtcEngine?.leaveChannel()
        }
    }

    /**
     * A uid equal to mRtcUid is treated as the local user and bound for preview; any other uid
     * goes through setupLocalVideoView. While mRtcUid is unset (0), a uid of 0 also takes the
     * local branch. A new TextureView is returned on every call, even when the engine is null or
     * setup fails; the result is only logged.
     */
    override fun getTextureView(uid: Int, channelId: String?): TextureView {
        return if (uid == mRtcUid) {
            val textureView = TextureView(context)
            val result = this.rtcEngine?.setupLocalVideo(textureView, channelId, uid)
            LogHolder.logger.debug(TAG, "getTextureView :: uid = $uid, using for preview, result = $result")
            textureView
        } else {
            val textureView = TextureView(context)
            val result = this.rtcEngine?.setupLocalVideoView(textureView, channelId, uid)
            LogHolder.logger.debug(TAG, "getTextureView :: uid = $uid, using for pull, result = $result")
            textureView
        }
    }

    /**
     * Always binds remote video for the given room and local uid, without comparing against
     * mRtcUid. Like getTextureView, it returns a fresh view whatever the setup result.
     */
    override fun getTextureViewEx(uid: Int, roomId: String?, localUid: Int): TextureView {
        val textureView = TextureView(context)
        val result = this.rtcEngine?.setupRemoteVideo(textureView, roomId, uid, localUid)
        LogHolder.logger.debug(TAG, "getTextureViewEx :: uid = $uid, using for pull, result = ${result} channel=$roomId localUid=$localUid")
        return textureView
    }

    /**
     * Before preview, a set face processor flag is reset exactly as in resetFaceProcessor. If both
     * ratio and width are given, ratio is the width and width is the height. If only ratio is
     * given, it is raised to at least 360 and the height is derived as in setVideoEncoderConfig
     * (300 → 360x640, 480 → 480x852, 720 → 720x1280). A null ratio gives 720x1280 whatever width
     * is. Every branch uses 15 fps and bitrate 0 and bypasses mVideoEncoderConfig.
     */
    override fun startLocalPreview(textureView: TextureView, ratio: Int?, width: Int?) {
        LogHolder.logger.info(TAG, "videoConfig startLocalPreview width = $ratio")
        if (VideoConfig.isFaceProcessorEnabled()) {
            rtcEngine?.enableDualStream()
            rtcEngine?.disableVideo()
            VideoConfig.setFaceProcessorEnabled(false)
        }
        rtcEngine?.getConnectionState()
        rtcEngine?.setupLocalVideo(textureView, "", 0)
        if (ratio != null) {
            if (width != null) {
                rtcEngine?.setVideoEncoderConfig(
                        VideoEncoderConfig(
                                bitrate = 0,
                                frame_rate = 15,
                                width = ratio,
                                height = width,
                        )
                )
            } else {
                var ratioWidth = if (ratio < 360) 360 else ratio
                var ratioHeight = ratioWidth
                if (ratioHeight == 480) {
                    ratioHeight = 852
                } else {
                    ratioHeight = (ratioWidth.div(0.5625)).toInt()
                }
                rtcEngine?.setVideoEncoderConfig(
                        VideoEncoderConfig(
                                bitrate = 0,
                                frame_rate = 15,
                                width = ratioWidth,
                                height = ratioHeight,
                        )
                )
            }
        } else {
            rtcEngine?.setVideoEncoderConfig(
                    VideoEncoderConfig(
                            bitrate = 0, frame_rate = 15, width = 720, height = 1280
                    )
            )
        }
        // stopLocalPreview undoes these two calls in the same order.
        rtcEngine?.setHighQualityAudio(true)
        rtcEngine?.startPreview()
    }

    override fun stopLocalPreview() {
        rtcEngine?.setHighQualityAudio(false)
        rtcEngine?.stopPreview()
    }

    override fun skipFaceUnity(skipface: Boolean) {
        rtcEngine?.skipFaceUnity(skipface)
    }

    override fun adjustPlaybackSignalVolume(volume: Int) {
        rtcEngine?.adjustPlaybackSignalVolume(volume)
    }

    override fun adjustAudioMixingVolume(i: Int) {
        rtcEngine?.adjustAudioMixingVolume(i)
    }

    /**
     * Acts only while the global face processor flag is set and then clears it, so repeated calls
     * do nothing until the flag is set again.
     */
    override fun resetFaceProcessor() {
        if (VideoConfig.isFaceProcessorEnabled()) {
            rtcEngine?.enableDualStream()
            rtcEngine?.disableVideo()
            VideoConfig.setFaceProcessorEnabled(false)
        }
    }

    override fun updatePublishCameraTrack(b: Boolean) {
        rtcEngine?.updatePublishCameraTrack(b)
    }

    /**
     * The capture profile is applied first if enabled, then the encoder config (cached for later
     * null calls), then the flag-driven parameter strings. Each agora_config string follows in
     * list order, after all the flag-driven ones. A flag takes effect only when it equals 1.
     */
    override fun joinChannel(token: String?, optionalInfo: String?, channelId: String?, clientRole: AgoraRole, config: VideoEncoderConfig) {
        LogHolder.logger.info(TAG, "joinChannel :: channelId = $channelId")

        if (config.enable_capture == 1) {
            rtcEngine?.setAudioProfileScenario(720, 1280, 15)
        }
        rtcEngine?.getConnectionState()
        setVideoEncoderConfig(config)
        if(config.reduce_audio == 1){
            rtcEngine?.startRecordingService("""{"che.audio.custom_bitrate": 18000}""")
        }
        if(config.promote_first_frame == 1){
            rtcEngine?.startRecordingService("""{"rtc.video.quickIntraHighFec": true}""")
            rtcEngine?.startRecordingService("""{"rtc.enable_quick_rexfer_keyframe": true}""")
            rtcEngine?.startRecordingService("""{"rtc.lda_max_random_loss_rate": 50}""")
            rtcEngine?.startRecordingService("""{"rtc.remote_lda_max_random_loss_rate": 50}""")
        }
        if(config.auto_resolution == 1){
            rtcEngine?.startRecordingService("""{"rtc.video.degradation_preference": 2}""")
        }
        if(config.enable_h265 == 1){
            rtcEngine?.startRecordingService("""{"che.video.videoCodecIndex":2}""")
            rtcEngine?.startRecordingService("""{"che.video.h265_dec_enable":true}""")
        }
        if(config.upload_log == 1){
            rtcEngine?.startRecordingService("""{"rtc.enable_auto_log_upload": true}""")
        }
        if(config.enable_pvc == 1){
            rtcEngine?.startRecordingService("""{"rtc.video.enable_pvc":true}""")
        }
        // A null list sends nothing extra. Each entry is logged and passed to the engine
        // unchanged.
        val list = config.agora_config
        if(list != null){
            for (option in list){
                LogHolder.logger.info(TAG, "videoConfig :: ${option}" )
                rtcEngine?.startRecordingService(option)
            }
        }
        rtcEngine?.getSdkVersion2()

        // Recording and playback volume are both set to 200 before joining; playback goes through
        // adjustPlaybackSignalVolume, which forwards to the engine.
        rtcEngine?.adjustRecordingSignalVolume(200)
        rtcEngine?.configureVideoProfile(1000, 3, true)
        adjustPlaybackSignalVolume(200)
        rtcEngine?.muteLocalAudioStream(false);
        rtcEngine?.setHighQualityAudio(true)
        // The role's value is sent as clientRoleType, and the local uid is mRtcUid, so 0 is sent
        // if the uid property was never set.
        val isBroadcaster = clientRole.value
        resetFaceProcessor()
        rtcEngine?.joinChannelWithCallback(token, channelId, mRtcUid, ChannelOptions(
                autoSubscribeAudio = true,
                autoSubscribeVideo = false,
                autoSubscribeVideoLow = false,
                publishCameraTrack = true,
                publishMicrophoneTrack = true,
                enableAudience = true,
                clientRoleType = isBroadcaster,
                publishAudioTrack = true,
        ))
        // Set after the join call returns, and also when rtcEngine is null.
        mIsJoinChannelInvoked = true
    }

    /**
     * Unlike joinChannel, it applies no encoder config, no face processor reset and no high
     * quality audio. It joins without auto-subscribing audio and without publishing the microphone
     * track. mIsJoinPartyInvoked is set before the join call, so it is already true if that call
     * throws.
     */
    override fun joinCpRoom(token: String?, channelId: String?, clientRole: AgoraRole) {
        rtcEngine?.getMaxVolume()

        rtcEngine?.getSdkVersion2()

        rtcEngine?.adjustRecordingSignalVolume(200)
        adjustPlaybackSignalVolume(200)
        rtcEngine?.configureVideoProfile(1000, 3, true)
        rtcEngine?.setAudioRoute(2)
        rtcEngine?.setLogLevel(3)
        rtcEngine?.startRecordingService("""{"rtc.enable_auto_log_upload": true}""")
        mIsJoinPartyInvoked = true
        val isBroadcaster = clientRole.value
        rtcEngine?.joinChannelWithCallback(token, channelId, mRtcUid, ChannelOptions(
                autoSubscribeAudio = false,
                autoSubscribeVideo = false,
                autoSubscribeVideoLow = false,
                publishCameraTrack = true,
                publishMicrophoneTrack = false,
                enableAudience = true,
                clientRoleType = isBroadcaster,
                publishAudioTrack = true,
        ))
    }

    /**
     * Applies a fixed parameter set regardless of the config flags. The config only drives the
     * capture profile and the encoder settings, and its agora_config list is not sent. Local mute
     * changes only for AgoraRole.PRESENT: audioTrack true unmutes and false mutes; other roles
     * keep the previous mute state.
     */
    override fun joinEvbeRo(
            token: String?,
            channelId: String?,
            clientRole: AgoraRole,
            cameraTrack: Boolean,
            audioTrack: Boolean,
            config: VideoEncoderConfig
    ) {
        LogHolder.logger.info(TAG, "joinChannel :: channelId = $channelId clientRole = $clientRole")
        if (config.enable_capture == 1) {
            rtcEngine?.setAudioProfileScenario(720, 1280, 15)
        }
        rtcEngine?.getConnectionState()
        setVideoEncoderConfig(config)
        rtcEngine?.getSdkVersion2()

        rtcEngine?.adjustRecordingSignalVolume(200)
        adjustPlaybackSignalVolume(200)
        if (clientRole == AgoraRole.PRESENT) {
            rtcEngine?.muteLocalAudioStream(!audioTrack);
        }
        rtcEngine?.configureVideoProfile(1000, 3, true)
        rtcEngine?.startRecordingService("""{"rtc.video.quickIntraHighFec": true}""")
        rtcEngine?.startRecordingService("""{"rtc.enable_quick_rexfer_keyframe": true}""")
        rtcEngine?.startRecordingService("""{"rtc.lda_max_random_loss_rate": 50}""")
        rtcEngine?.startRecordingService("""{"rtc.remote_lda_max_random_loss_rate": 50}""")
        rtcEngine?.startRecordingService("""{"rtc.video.degradation_preference": 2}""");
        rtcEngine?.startRecordingService("""{"che.video.videoCodecIndex":2}""");
        rtcEngine?.startRecordingService("""{"che.video.h265_dec_enable":true}""");
        rtcEngine?.startRecordingService("""{"rtc.enable_auto_log_upload": true}""")
        rtcEngine?.startRecordingService("""{"rtc.video.enable_pvc":true}""");
        rtcEngine?.setAudioRoute(1)
        mIsJoinPartyInvoked = true
        rtcEngine?.setHighQualityAudio(true)
        val isBroadcaster = clientRole.value
        resetFaceProcessor()
        rtcEngine?.joinChannelWithCallback(token, channelId, mRtcUid, ChannelOptions(
                autoSubscribeAudio = cameraTrack,
                autoSubscribeVideo = false,
                autoSubscribeVideoLow = false,
                publishCameraTrack = true,
                publishMicrophoneTrack = true,
                enableAudience = true,
                clientRoleType = isBroadcaster,
                publishAudioTrack = true,
        ))
    }

    /**
     * With a videoConfig, the party encoder path is used and mVideoEncoderConfig is left
     * untouched; without one, no encoder config is sent at all. The parameter strings match
     * joinEvbeRo except that auto log upload is not enabled here. The face processor is not reset
     * before joining.
     */
    override fun joinVoiceRoom(token: String?, channelId: String?, clientRole: AgoraRole, videoConfig: VideoEncoderConfig?) {
        LogHolder.logger.info(TAG, "joinChannel :: channelId = $channelId clientRole = $clientRole")
        if (videoConfig != null) {
            rtcEngine?.getConnectionState()
            setPartyVideoEncoderConfig(videoConfig)
        } else {
            rtcEngine?.getMaxVolume()

        }
        rtcEngine?.getSdkVersion2()

        rtcEngine?.adjustRecordingSignalVolume(200)
        adjustPlaybackSignalVolume(200)
        rtcEngine?.configureVideoProfile(1000, 3, true)
        rtcEngine?.setAudioRoute(2)
        rtcEngine?.setLogLevel(3)
        rtcEngine?.startRecordingService("""{"rtc.video.quickIntraHighFec": true}""")
        rtcEngine?.startRecordingService("""{"rtc.enable_quick_rexfer_keyframe": true}""")
        rtcEngine?.startRecordingService("""{"rtc.lda_max_random_loss_rate": 50}""")
        rtcEngine?.startRecordingService("""{"rtc.remote_lda_max_random_loss_rate": 50}""")
        rtcEngine?.startRecordingService("""{"rtc.video.degradation_preference": 2}""");
        rtcEngine?.startRecordingService("""{"che.video.videoCodecIndex":2}""");
        rtcEngine?.startRecordingService("""{"che.video.h265_dec_enable":true}""");
        rtcEngine?.startRecordingService("""{"rtc.video.enable_pvc":true}""");
        mIsJoinPartyInvoked = true
        rtcEngine?.setHighQualityAudio(true)
        val isBroadcaster = clientRole.value
        rtcEngine?.joinChannelWithCallback(token, channelId, mRtcUid, ChannelOptions(
                autoSubscribeAudio = false,
                autoSubscribeVideo = false,
                autoSubscribeVideoLow = false,
                publishCameraTrack = true,
                publishMicrophoneTrack = true,
                enableAudience = true,
                clientRoleType = isBroadcaster,
                publishAudioTrack = true,
        ))
    }

}
