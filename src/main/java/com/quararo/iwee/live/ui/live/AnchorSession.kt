/*
 * Declares the view-side callbacks that LiveManager drives during a live session: loading and
 * thumbs-up display, remote video and speaker updates, channel joining, and leaving or finishing
 * the screen. LiveManager calls initializeOnce before joinAgoraChannel.
 */
package com.quararo.iwee.live.ui.live

import rtcmodel.AudioVolumeData
import com.core.common.bean.live.VideoRoom

interface AnchorSession {

    fun showLoading(isLoading: Boolean)
    /**
     * Set textview loading
     *
     * @param videoRoom current videoroom
     * @param time time
     * @param type type
     */
    fun setTextLoadingVisibility(videoRoom: VideoRoom?, time: String?, type: Int)
    fun remoteVideoChanged(uid: Int)
    fun showRemoteVideoFrame(uid: Long)
    fun handleSpeaks(speakers: Array<out AudioVolumeData?>?)
    fun onUserJoined()
    fun initializeOnce()
    fun joinAgoraChannel()
    fun anchorSpeak()
    /**
     * LiveManager passes count and status from the fetched thumbs-up data, and each is 0 when the
     * data is absent.
     */
    fun setThumbsCount(count: Int, status: Int)
    fun refreshStageVideoView(videoRoom: VideoRoom?)
    fun showThumbUp(isShow: Boolean)
    fun checkNetState()
    fun finishLiveFragment()
    fun leaveRoom(bundle: String = "")
    fun startLiveTimer()
    fun setTimeLayout(timer: Long)
}
