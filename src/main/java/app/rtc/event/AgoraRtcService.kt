/*
 * Wraps one Agora RtcEngineEx behind RtcEngineApi. The constructor creates the engine with a
 * handler that forwards engine callbacks to the given listener, sets the live-broadcast profile
 * and prepares a frame observer. Each override then makes one engine or observer call. When the
 * engine is null, most calls return 0, while effects, mixing and encoder config return -1. The
 * observer's processor is initialized at construction, attached or detached through
 * setHighQualityAudio, and released in destroy before the SDK engine is torn down.
 */
package app.rtc.event

import android.content.Context
import android.view.TextureView
import app.rtc.event2.RtcEngineApi
import app.rtc.event2.RtcEventListener
import rtcmodel.ChannelOptions
import rtc.AgoraRole
import com.ralnevan.core.ApmService
import com.core.rtc.config.VideoEncoderConfig
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class AgoraRtcService(context: Context, appId: String?, listener: RtcEventListener) : RtcEngineApi {

    private val tag = AgoraRtcService::class.java.simpleName

    /**
     * This is null when creation failed in init. Every method then skips the engine call and
     * returns its default.
     */
    private var engine: RtcEngineEx?

    private val eventHandler: IRtcEngineEventHandler = EngineEventForwarder(listener)

    /**
     * This observer is handed to registerVideoFrameObserver by setHighQualityAudio. Its processor
     * is prepared by disableVideo and released by enableDualStream.
     */
    private var frameObserver: FaceVideoObserver? = null

    init {
        // A failed create, including a failed cast to RtcEngineEx, is logged and tracked as an
        // agora_error event with the exception message. The engine is then left null instead of
        // the constructor throwing.
        engine = try {
            AgoraLogs.logger.info(tag, "RtcServiceImpl RtcEngine create :: thread = ${Thread.currentThread().name}")
            RtcEngine.create(context, appId,
                eventHandler
            ) as RtcEngineEx
        } catch (e: Exception) {
            AgoraLogs.logger.exception(tag, e, "init :: unable to create rtc")
            ApmService.getEventService().track("agora_error") {
                put("reason", "NEED TO check rtc sdk init fatal error")
                put("message", e.message.toString())
            }
            null
        }

        engine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)

        // turn off Android texture copy
        engine?.setParameters("{\"che.video.android_texture.copy_enable\":false}")

        // The observer is created even when the engine is null. The disableVideo call here runs
        // its initProcessor, so a constructed service holds an initialized processor.
        if(frameObserver == null) {
            frameObserver = FaceVideoObserver()
            disableVideo()
        }
    }

    /**
     * Binds the view to a remote uid on the connection named by channelId and localUid, which is
     * the form used for streams joined through joinChannelEx.
     */
    override fun setupRemoteVideo(textureView: TextureView, channelId: String?, uid: Int, localUid: Int): Int {
        val canvas = VideoCanvas(textureView, 1, uid)
        val connection = RtcConnection().apply {
            this.channelId = channelId
            this.localUid = localUid
        }
        return engine?.setupRemoteVideoEx(canvas, connection) ?: 0
    }

    override fun adjustAudioMixingVolume(volume: Int) {
        engine?.adjustAudioMixingVolume(volume)
    }

    override fun adjustPlaybackSignalVolume(volume: Int): Int {
        return engine?.adjustPlaybackSignalVolume(volume) ?: 0
    }

    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return engine?.adjustRecordingSignalVolume(volume) ?: 0
    }

    /**
     * Applies level as the engine's log filter.
     */
    override fun setAudioMixingVolume(level: Int): Int {
        return engine?.setLogFilter(level) ?: 0
    }

    /**
     * Turns the speakerphone on or off according to enabled.
     */
    override fun enableLocalAudio(enabled: Boolean): Int {
        return engine?.setEnableSpeakerphone(enabled) ?: 0
    }

    override fun setAudioRoute(profile: Int) {
        engine?.setAudioProfile(profile)
    }

    /**
     * Releases the processor, detaches the observer, then destroys the engine through the static
     * RtcEngine.destroy. That last call runs even when engine is null.
     */
    override fun destroy() {
        AgoraLogs.logger.verbose(tag, "destroy ::")
        enableDualStream()
        engine?.registerVideoFrameObserver(null)
        RtcEngine.destroy()
    }

    /**
     * Sets the engine's log file to path.
     */
    override fun joinChannel(path: String?): Int {
        return engine?.setLogFile(path) ?: 0
    }

    override fun enableFaceDetection(enabled: Boolean) {
        engine?.enableFaceDetection(enabled)
    }

    fun getSdkVersion3(): String {
        return RtcEngine.getSdkVersion()
    }

    /**
     * Applies level as the engine's audio scenario.
     */
    override fun setLogLevel(level: Int) {
        engine?.setAudioScenario(level)
    }

    /**
     * Returns -1 when config is null, and also when engine is null, because the let block then
     * yields null. Otherwise it returns the engine's result code.
     */
    override fun setVideoEncoderConfig(config: VideoEncoderConfig?): Int {
        AgoraLogs.logger.info(tag, "videoConfig :: setVideoEncoderConfiguration prefer=${config?.prefer_software} width = ${config?.width}")
        return config?.let {
            val configuration = VideoEncoderConfiguration().apply {
                orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                dimensions = VideoEncoderConfiguration.VideoDimensions(it.width, it.height)
                bitrate = it.bitrate
                frameRate = it.frame_rate
                // Only mirrorMode 1 enables mirroring. A value of 0, 2 or any other value disables
                // it.
                if (it.mirrorMode == 1) {
                    mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED
                } else {
                    mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED
                }
                val options = VideoEncoderConfiguration.AdvanceOptions()
                options.encodingPreference = if (it.prefer_software) {
                    VideoEncoderConfiguration.ENCODING_PREFERENCE.PREFER_SOFTWARE
                } else {
                    VideoEncoderConfiguration.ENCODING_PREFERENCE.PREFER_HARDWARE
                }
                advanceOptions = options
            }

            engine?.setVideoEncoderConfiguration(configuration)
        } ?: -1
    }

    /**
     * Turns on audio volume indication, passing interval, smooth and vad through unchanged.
     */
    override fun configureVideoProfile(interval: Int, smooth: Int, vad: Boolean): Int {
        return engine?.enableAudioVolumeIndication(interval, smooth, vad) ?: 0
    }

    /**
     * Binds the view to uid on the main connection. The channelId argument is not used.
     */
    override fun setupLocalVideo(textureView: TextureView, channelId: String?, uid: Int): Int {
        val canvas = VideoCanvas(textureView, 1, uid)
        return engine?.setupLocalVideo(canvas) ?: 0
    }

    override fun isSpeakerphoneEnabled(): Boolean {
        return engine?.isSpeakerphoneEnabled ?: false
    }

    /**
     * Mutes or unmutes all remote audio streams according to muted.
     */
    override fun enableVideo(muted: Boolean): Int {
        return engine?.muteAllRemoteAudioStreams(muted) ?: 0
    }

    /**
     * Joins a second connection as audience. It subscribes to video only and publishes nothing,
     * and audio recording and playout are off.
     */
    override fun joinChannelEx(token: String?, channelId: String?, uid: Int) {
        val connection = RtcConnection().apply {
            this.channelId = channelId
            this.localUid = uid
        }
        val options = ChannelMediaOptions().apply {
            publishCameraTrack = false
            publishScreenCaptureVideo = false
            publishScreenCaptureAudio = false
            autoSubscribeAudio = false
            autoSubscribeVideo = true
            publishMicrophoneTrack = false
            enableAudioRecordingOrPlayout = false
            clientRoleType = AgoraRole.AUDIENCE.value
            audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY // 低延时模式
        }
        // Callbacks for this connection go to a new LoggingEventHandler rather than eventHandler.
        // The engine's result is discarded.
        engine?.joinChannelEx(token, connection, options, LoggingEventHandler())
    }
    
    /**
     * Copies every ChannelOptions field into a ChannelMediaOptions and joins on the engine's main
     * connection.
     */
    override fun joinChannelWithCallback(token: String?, channelName: String?, uid: Int, options: ChannelOptions) {
        val options2 = ChannelMediaOptions().apply {
            publishCameraTrack = options.publishCameraTrack
            publishScreenCaptureVideo = options.publishScreenCaptureVideo
            publishScreenCaptureAudio = options.publishScreenCaptureAudio
            autoSubscribeAudio = options.autoSubscribeAudio
            autoSubscribeVideo = options.autoSubscribeVideo
            publishMicrophoneTrack = options.publishMicrophoneTrack
            enableAudioRecordingOrPlayout = options.enableAudioRecordingOrPlayout
            clientRoleType = options.clientRoleType
            // Low latency is requested only for the audience role. Other roles leave
            // audienceLatencyLevel unset.
            if (options.clientRoleType == Constants.CLIENT_ROLE_AUDIENCE) audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY // 低延时模式
        }
        // The join result is discarded, so failures are visible only through engine callbacks.
        engine?.joinChannel(token, channelName, uid, options2)
    }

    /**
     * Mutes or unmutes all remote video streams according to muted.
     */
    override fun setSpeakerphoneEnabled(muted: Boolean): Int {
        return engine?.muteAllRemoteVideoStreams(muted) ?: 0
    }

    override fun leaveChannel(): Int {
        return engine?.leaveChannel() ?: 0
    }

    /**
     * The connection is identified by the channelId and uid pair, so these must match the values
     * passed to joinChannelEx.
     */
    override fun leaveChannelEx(channelId: String?, uid: Int) {
        val connection = RtcConnection().apply {
            this.channelId = channelId
            this.localUid = uid
        }
        engine?.leaveChannelEx(connection)
    }

    /**
     * Calls the engine's enableVideo and returns its result code.
     */
    override fun getConnectionState(): Int {
        return engine?.enableVideo() ?: 0
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return engine?.muteLocalAudioStream(muted) ?: 0
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return engine?.muteLocalVideoStream(muted) ?: 0
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        return engine?.muteRemoteAudioStream(uid, muted) ?: 0
    }

    /**
     * When enabling, the processor is checked before the observer is attached. Disabling detaches
     * it by registering null.
     */
    override fun setHighQualityAudio(enabled: Boolean) {
        if (enabled) {
            frameObserver?.checkProcessor()
            engine?.registerVideoFrameObserver(frameObserver)
        } else {
            engine?.registerVideoFrameObserver(null)
        }
    }

    /**
     * Applies a front-camera capture format with the given width, height and fps.
     */
    override fun setAudioProfileScenario(width: Int, height: Int, fps: Int) {
        val configuration = CameraCapturerConfiguration(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT)
        val format = configuration.captureFormat
        format.width = width
        format.height = height
        format.fps = fps
        engine?.setCameraCapturerConfiguration(configuration)
    }

    /**
     * Passes parameters to the engine as a raw parameter string.
     */
    override fun startRecordingService(parameters: String?): Int {
        return engine?.setParameters(parameters) ?: 0
    }

    override fun pauseAudioMixing() {
        engine?.pauseAudioMixing()
    }

    /**
     * Returns -1 rather than 0 when there is no engine.
     */
    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean): Int {
        return engine?.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish) ?: -1
    }

    /**
     * Binds the view to uid through setupRemoteVideo on the main connection. The channelId
     * argument is not used.
     */
    override fun setupLocalVideoView(textureView: TextureView, channelId: String?, uid: Int): Int {
        val canvas = VideoCanvas(textureView, 1, uid)
        return engine?.setupRemoteVideo(canvas) ?: 0
    }

    /**
     * Calls the engine's disableVideo, not this class's disableVideo override, and returns its
     * code.
     */
    override fun getMaxVolume(): Int {
        return engine?.disableVideo() ?: 0
    }

    override fun resumeAudioMixing() {
        engine?.resumeAudioMixing()
    }

    /**
     * Calls the engine's enableAudio and returns its code.
     */
    override fun getSdkVersion2(): Int {
        return engine?.enableAudio() ?: 0
    }

    /**
     * Sets the observer's mirror flag to enabled.
     */
    override fun skipFaceUnity(enabled: Boolean) {
        frameObserver?.mirror = enabled
    }

    override fun startAudioMixing(filePath: String, loopback: Boolean, cycle: Int, loops: Int): Int {
        return engine?.startAudioMixing(filePath, loopback, cycle, loops) ?: -1
    }

    override fun startPreview(): Int {
        return engine?.startPreview() ?: 0
    }

    override fun stopAudioMixing() {
        engine?.stopAudioMixing()
    }

    override fun stopPreview(): Int {
        return engine?.stopPreview() ?: 0
    }

    override fun switchCamera() {
        engine?.switchCamera()
    }

    /**
     * Runs the observer's initProcessor, and init relies on this to prepare the processor.
     */
    override fun disableVideo() {
        frameObserver?.let {
            it.initProcessor()
        }
    }

    /**
     * Runs the observer's releaseProcessor, and destroy calls this before detaching the observer.
     */
    override fun enableDualStream() {
        frameObserver?.let {
            it.releaseProcessor()
        }
    }

    /**
     * Audience gets low latency. Any other role also gets publishMicrophoneTrack set to true, and
     * other options are left unset.
     */
    override fun updateClientRoleType(agoraRole: AgoraRole) {
        val options = ChannelMediaOptions().apply {
            clientRoleType = agoraRole.value
            if (agoraRole == AgoraRole.AUDIENCE) {
                audienceLatencyLevel = Constants.AUDIENCE_LATENCY_LEVEL_LOW_LATENCY // 低延时模式
            } else {
                publishMicrophoneTrack = true
            }
        }
        engine?.updateChannelMediaOptions(options)
    }

    /**
     * Only publishCameraTrack is given a value in the options sent to the engine.
     */
    override fun updatePublishCameraTrack(publish: Boolean) {
        val options = ChannelMediaOptions().apply {
            publishCameraTrack = publish
        }
        engine?.updateChannelMediaOptions(options)
    }
}
