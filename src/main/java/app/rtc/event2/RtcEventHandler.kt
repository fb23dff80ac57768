/*
 * Callback interface that code registers with RtcEventDispatcher to be told about RTC engine
 * events. Every method has an empty default body, so an implementer overrides only the events it
 * cares about and silently ignores the rest. Each handler is called in registration order, with
 * the same arguments the dispatcher received.
 */
package app.rtc.event2

import rtcmodel.AudioVolumeData
import rtcmodel.LocalAudioStats
import rtcmodel.LocalVideoStats
import rtcmodel.RtcStats
import rtctypes.VideoSource

interface RtcEventHandler {

    /**
     * Stats may be null, so overrides must handle a call that carries no data.
     */
    fun onLocalVideoStats(source: VideoSource, stats: LocalVideoStats?) {
    }

    fun onClientRoleChanged(oldRole: Int, newRole: Int) {

    }

    fun onAudioVolumeIndication(speakers: Array<AudioVolumeData>?, totalVolume: Int) {

    }

    fun onRtcStats(stats: RtcStats) {

    }

    /**
     * Channel is declared nullable here, unlike the listener's non-null parameter, so overrides
     * must also declare String?.
     */
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {

    }

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

    }

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {

    }

    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {

    }

    fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {

    }

    fun onUserOffline(uid: Int, reason: Int) {

    }

    fun onUserJoined(uid: Int, elapsed: Int) {

    }

    fun onFirstLocalVideoFrame(source: VideoSource, width: Int, height: Int, elapsed: Int) {

    }

    fun onLocalVideoStateChanged(source: VideoSource, localVideoState: Int, error: Int) {

    }

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {

    }

    fun onLocalAudioStats(stats: LocalAudioStats) {

    }

    fun onAudioEffectFinished(soundId: Int) {

    }

    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {

    }

    fun onAudioRouteChanged(routing: Int) {

    }

    fun onChannelMediaRelayStateChanged(state: Int, error: Int) {

    }

    fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    fun onError(err: Int) {

    }

    fun onRequestToken() {

    }

    /**
     * The url may be null; the dispatcher passes it through unchanged.
     */
    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {

    }

    fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {

    }

    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {

    }

}
