/*
 * Engine-facing callback contract that RtcEventDispatcher implements in order to receive RTC
 * events. Every method except onAudioRouteChanged has an empty default body, so an implementer
 * only has to supply that one.
 */
package app.rtc.event2

import rtcmodel.AudioVolumeData
import rtcmodel.LocalAudioStats
import rtcmodel.LocalVideoStats
import rtcmodel.RtcStats
import rtctypes.VideoSource

interface RtcEventListener {

    fun onLocalVideoStats(source: VideoSource, stats: LocalVideoStats?) {

    }

    fun onClientRoleChanged(oldRole: Int, newRole: Int) {

    }

    fun onAudioVolumeIndication(speakers: Array<AudioVolumeData>?, totalVolume: Int) {

    }

    fun onRtcStats(stats: RtcStats) {

    }

    /**
     * Channel is non-null here, while RtcEventHandler declares the same parameter as String?.
     */
    fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

    }

    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

    }

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {

    }

    fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {

    }

    /**
     * Data may be null; the dispatcher logs its size and forwards it as is.
     */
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

    /**
     * Has no default body, so every implementation must override it; RtcEventDispatcher does so by
     * logging and forwarding the event.
     */
    fun onAudioRouteChanged(routing: Int)

    fun onChannelMediaRelayStateChanged(state: Int, error: Int) {

    }

    fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    fun onError(err: Int) {

    }

    fun onRequestToken() {

    }

    fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {

    }

    fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {

    }

    /**
     * Last event in the contract; the dispatcher logs it at verbose level before forwarding it.
     */
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {

    }
}
