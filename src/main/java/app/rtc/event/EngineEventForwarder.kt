/*
 * Passes Agora engine callbacks on to the RtcEventListener given in the constructor. Most
 * overrides forward their arguments unchanged. A few first convert SDK types into app model
 * classes: volume entries, video source enums and stats objects. Face-position and last-mile
 * quality events are not forwarded; they update the shared VideoConfig instead, and the last-mile
 * case also posts a bus event.
 */
package app.rtc.event

import eventbus.EventBusHelper
import rtcmodel.AudioVolumeData
import rtcmodel.LocalVideoStats as LocalVideoStatsInfo
import rtcmodel.LocalAudioStats
import rtcmodel.RtcStats as RtcStatsInfo
import app.rtc.event2.RtcEventListener
import rtctypes.VideoSource
import app.video.VideoConfig
import com.core.common.event.live.EventNetStatusCallBack
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * The listener is a non-null property. Each forwarding override calls it synchronously inside the
 * engine callback, so a slow listener method delays that callback's return.
 */
class EngineEventForwarder(val engineAdapterEventHandler: RtcEventListener)
    : IRtcEngineEventHandler() {
    companion object {
        private const val TAG = "RtcEngineEventHandlerImpl"
    }

    /**
     * Calls the base implementation before forwarding, as do the face-position and last-mile
     * overrides; the other overrides skip it.
     */
    override fun onAudioEffectFinished(soundId: Int) {
        super.onAudioEffectFinished(soundId)
        engineAdapterEventHandler.onAudioEffectFinished(soundId)
    }

    override fun onAudioMixingStateChanged(reason: Int, errorCode: Int) {
        engineAdapterEventHandler.onAudioMixingStateChanged(reason, errorCode)
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        engineAdapterEventHandler.onAudioQuality(uid, quality, delay, lost)
    }

    override fun onAudioRouteChanged(routing: Int) {
        engineAdapterEventHandler.onAudioRouteChanged(routing)
    }

    /**
     * Builds one AudioVolumeData per speaker, copying uid, volume, vad and voicePitch and keeping
     * the array order. An empty speakers array yields an empty array, and totalVolume passes
     * through untouched.
     */
    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {
        val audioVolumes = speakers.map {
            AudioVolumeData(it.uid, it.volume, it.vad, it.voicePitch)
        }.toTypedArray()
        engineAdapterEventHandler.onAudioVolumeIndication(audioVolumes, totalVolume)
    }

    override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        engineAdapterEventHandler.onChannelMediaRelayStateChanged(state, code)
    }

    /**
     * Only the old and new role reach the listener; the options argument may be null and is not
     * read.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
        engineAdapterEventHandler.onClientRoleChanged(oldRole, newRole)
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        engineAdapterEventHandler.onConnectionStateChanged(state, reason)
    }

    override fun onError(err: Int) {
        engineAdapterEventHandler.onError(err)
    }

    /**
     * Not forwarded to the listener. Only the number of detected faces is stored, so an empty
     * faces array stores 0, and VideoConfig holds the count from the most recent callback.
     */
    override fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, faces: Array<out AgoraFacePositionInfo>) {
        super.onFacePositionChanged(imageWidth, imageHeight, faces)
        VideoConfig.setFaceCount(faces.size)
    }

    /**
     * The engine enum is converted through its integer value, so VideoSource.from must accept
     * every value reported here. The local video state and stats callbacks use the same
     * conversion.
     */
    override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType, width: Int, height: Int, elapsed: Int) {
        val videoSource = VideoSource.from(source.value)
        engineAdapterEventHandler.onFirstLocalVideoFrame(videoSource, width, height, elapsed)
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        engineAdapterEventHandler.onFirstRemoteVideoFrame(uid, width, height, elapsed)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        engineAdapterEventHandler.onJoinChannelSuccess(channel, uid, elapsed)
    }

    override fun onLastmileQuality(quality: Int) {
        super.onLastmileQuality(quality)
        AgoraLogs.logger.info(TAG, "videoConfig :: onLastmileQuality quality = $quality")
        // Values 0, 4, 5 and 6 set the bad-network flag, and any other value clears it. For
        // example, quality 2 gives false and quality 5 gives true.
        VideoConfig.setBadNetwork(quality == 4 || quality == 5 || quality == 6 || quality == 0)
        // Posted after the flag is written, so subscribers reacting to this event read the updated
        // VideoConfig value; the event itself carries no fields.
        EventBusHelper.post(EventNetStatusCallBack())
    }

    override fun onLeaveChannel(stats: RtcStats) {

    }

    override fun onLocalVideoStateChanged(source: Constants.VideoSourceType, state: Int, reason: Int) {
        val videoSource = VideoSource.Companion.from(source.value)
        engineAdapterEventHandler.onLocalVideoStateChanged(videoSource, state, reason)
    }

    override fun onLocalVideoStats(source: Constants.VideoSourceType, stats: LocalVideoStats) {
        val videoSource = VideoSource.Companion.from(source.value)
        // Copies eight engine fields into LocalVideoStatsInfo by position, so their order must
        // match that constructor; any other engine field is dropped.
        val otherStats = LocalVideoStatsInfo(
                stats.encodedFrameWidth,
                stats.encodedFrameHeight,
                stats.sentBitrate,
                stats.encodedBitrate,
                stats.sentFrameRate,
                stats.encoderOutputFrameRate,
                stats.captureFrameRate,
                stats.codecType
        )
        engineAdapterEventHandler.onLocalVideoStats(videoSource, otherStats)
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        engineAdapterEventHandler.onNetworkQuality(uid, txQuality, rxQuality)
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        engineAdapterEventHandler.onRejoinChannelSuccess(channel, uid, elapsed)
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        engineAdapterEventHandler.onRemoteVideoStateChanged(uid, state, reason, elapsed)
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
        val videoStats = LocalAudioStats(
                stats.uid,
                stats.delay,
                stats.width,
                stats.height,
                stats.receivedBitrate,
                stats.decoderOutputFrameRate,
                stats.packetLossRate,
                stats.frozenRate,
                stats.totalFrozenTime,
                stats.totalActiveTime
        )
        engineAdapterEventHandler.onLocalAudioStats(videoStats)
    }

    override fun onRequestToken() {
        engineAdapterEventHandler.onRequestToken()
    }

    override fun onRtcStats(stats: RtcStats) {
        // Keeps only the transmit and receive video bitrates and the two packet-loss rates. They
        // are passed by position, so reordering these arguments would mislabel the values the
        // listener receives.
        val otherVar = RtcStatsInfo (
                stats.txVideoKBitRate,
                stats.rxVideoKBitRate,
                stats.rxPacketLossRate,
                stats.txPacketLossRate
        )
        engineAdapterEventHandler.onRtcStats(otherVar)
    }

    override fun onRtmpStreamingStateChanged(url: String, state: Int, errCode: Int) {
        engineAdapterEventHandler.onRtmpStreamingStateChanged(url, state, errCode)
    }

    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray) {
        engineAdapterEventHandler.onStreamMessage(uid, streamId, data)
    }

    override fun onStreamMessageError(
            uid: Int,
            streamId: Int,
            error: Int,
            missed: Int,
            cached: Int
    ) {
        engineAdapterEventHandler.onStreamMessageError(uid, streamId, error, missed, cached)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        engineAdapterEventHandler.onUserJoined(uid, elapsed)
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        engineAdapterEventHandler.onUserOffline(uid, reason)
    }

}
