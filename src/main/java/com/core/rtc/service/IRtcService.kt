/*
 * Defines the contract for a real-time audio and video service. It covers joining and leaving
 * channels and rooms, publishing and muting local and remote audio and video, local preview and
 * remote TextureView lookup, audio mixing and sound effects, face-processing switches, and
 * event-handler registration. Callers such as a video view work only against this interface, and
 * the implementation decides how each call reaches the underlying engine. Only the single-argument
 * getTextureView has a body, and it forwards to the two-argument overload.
 */
package com.core.rtc.service

import rtc.AgoraRole
import rtc.LiveMode
import android.view.TextureView
import app.rtc.event2.RtcEventHandler
import com.core.rtc.config.VideoEncoderConfig
import java.io.File

interface IRtcService {

    fun clearEventHandler()

    fun destroy()

    /**
     * Takes a nullable config, unlike setPartyVideoEncoderConfig, so implementations must handle a
     * null argument.
     */
    fun setVideoEncoderConfig(config: VideoEncoderConfig?)

    fun setPartyVideoEncoderConfig(config: VideoEncoderConfig)

    fun enableFaceDetection(enable: Boolean)

    /**
     * The callback is optional and defaults to null, so implementations must tolerate being called
     * without one.
     */
    fun resetHeadSet(callback: ((Boolean) -> Unit)? = null)

    fun getTextureView(uid: Int, channelId: String?): TextureView?

    fun getTextureViewEx(uid: Int, channelId: String?, type: Int): TextureView?

    fun getTextureView(uid: Int): TextureView? {
        // Passes a null channelId, so the uid alone identifies the requested view.
        return getTextureView(uid = uid, null)
    }

    fun startLocalPreview(view: TextureView, width: Int? = null, height: Int? = null)

    fun stopLocalPreview()

    /**
     * The config default is evaluated on each call, so every caller that omits it gets a fresh
     * VideoEncoderConfig; uid is a String here, while the Ex variants take an Int.
     */
    fun joinChannel(
        token: String?,
        channelId: String?,
        uid: String?,
        role: AgoraRole,
        config: VideoEncoderConfig = VideoEncoderConfig())

    fun joinChannelEx(token: String?, channelId: String?, uid: Int)

    fun leaveChannel()

    fun leaveChannelEx(channelId: String?, uid: Int)

    fun muteLocalVideoStream(mute: Boolean)

    fun muteAllRemoteVideoStream(mute: Boolean)

    fun muteLocalAudioStream(mute: Boolean)

    fun muteAllRemoteAudioStream(mute: Boolean)

    fun muteRemoteAudioStream(uid: Int, mute: Boolean)

    fun adjustRecordingSignalVolume(volume: Int)

    fun adjustPlaybackSignalVolume(volume: Int)

    fun switchSpeakerPhone(enable: Boolean): Boolean

    /**
     * Declared as var, so every implementation must expose a setter as well as a getter.
     */
    var channelJoined: Boolean

    fun isSpeakerphoneEnabled(): Boolean

    fun startPreview()

    fun stopPreview()

    fun updateClientRoleType(role: AgoraRole)

    fun setLiveMode(mode: LiveMode)

    fun getLiveMode(): LiveMode?

    fun updatePublishCameraTrack(publish: Boolean)

    var uid: String

    fun setFacing(facing: Int)

    fun isJoinChannelInvoked(): Boolean

    fun isJoinChannelExInvoked(channelId: String?): Boolean

    fun getLogDir(): File?

    fun startAudioMixing(filePath: String, loopback: Boolean, cycle: Int, startPos: Int)

    fun pauseAudioMixing()

    fun resumeAudioMixing()
    fun adjustAudioMixingVolume(volume: Int)

    fun stopAudioMixing()

    fun registerEventHandler(handler: RtcEventHandler?)

    fun unRegisterEventHandler(handler: RtcEventHandler?)

    fun skipFaceUnity(skip: Boolean)

    fun resetFaceProcessor()

    fun fuIsTracking(): Int

    fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        publish: Boolean)

    fun isJoinPartyInvoked(): Boolean

    fun joinEvbeRo(
        token: String?,
        channelId: String?,
        role: AgoraRole,
        publishVideo: Boolean,
        publishAudio: Boolean,
        config: VideoEncoderConfig)

    fun joinCpRoom(
        token: String?,
        channelId: String?,
        role: AgoraRole)

    fun joinVoiceRoom(
        token: String?,
        channelId: String?,
        role: AgoraRole,
        config: VideoEncoderConfig?)

}
