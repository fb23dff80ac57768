/*
 * Holds the state of a waiting-for-live screen and turns its actions into CallService requests:
 * sending an invite, joining a room, sending a notice or entering a room. Each request reports
 * back through a callback that updates LiveData the screen observes. loading() is raised before
 * join, notice and enter requests and cleared when the reply arrives. A successful join posts an
 * EventEnterRoom, and several callbacks bump retryCount, which startPreview and stopPreview reset
 * to -1 so that the first bump after a reset lands on 0. resolveEncoderWidth stands apart and only
 * reads the room's own RTC server settings to pick a video width.
 */
package com.quararo.iwee.live.ui.waitlive

import android.text.TextUtils
import app.live.api.CallService
import base.BaseViewModel
import com.core.common.bean.live.VideoRoom
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.rtc.config.VideoEncoderConfig
import com.garsavo.bean.InviteMember
import com.garsavo.event.EventEnterRoom
import app.fragment2.ScreenUtils
import lifecycle.bus.VersionedLiveData
import app.live.track.LiveRoomManager
import app.resources2.ResIdsPrimary
import live.VideoEncoderFactory
import user.UserManager
import app.video.VideoConfig
import app.liveroom.VideoRoomUtils

class WaitLiveViewModel : BaseViewModel() {
    /**
     * Posted only when joinRoom gets a non-null room, together with the time the reply arrived.
     */
    var enterRoomEvent = VersionedLiveData<EventEnterRoom>()
    /**
     * Callbacks increment this with (value ?: 0) + 1, so an unset value counts up from 0.
     */
    val retryCount = VersionedLiveData<Int>()
    var inviteMember: InviteMember? = null
    /**
     * Passed unchanged to sendInviteMessage, joinLiveRoom and enterLiveRoom.
     */
    var scene = 0

    var liveType = 0
    /**
     * Forwarded to joinLiveRoom, sendNotice and enterLiveRoom, and stays empty until a caller sets
     * it.
     */
    var liveKey = ""
    var targetId = ""
    var toastMessage = VersionedLiveData<String>()

    /**
     * 开始预览
     */
    override fun startPreview() {
        super.startPreview()
        retryCount.value = -1
    }

    /**
     * 结束预览
     */
    override fun stopPreview() {
        super.stopPreview()
        retryCount.value = -1
    }

    /**
     * Sends the invite with type defaulting to 0 and the current LiveRoomManager source; a failed
     * send changes nothing.
     */
    fun sendInvite(message: String?, type: Int?, rtcType: Int) {
        CallService.sendInviteMessage(
            type ?: 0,
            scene,
            message,
            LiveRoomManager.getSource()
        ) { success, _ ->
            if (success) {
                // rtcType only picks the toast and whether the source is cleared, and only rtcType
                // 0 clears it. Any other value shows no toast but still bumps the counter.
                when (rtcType) {
                    0 -> {
                        LiveRoomManager.setSource("")
                        ToastUtils.showShortToastResId(ResIdsPrimary.inviteSentToast)
                    }
                    1 -> {
                        ToastUtils.showShortToastResId(ResIdsPrimary.inviteSentRtcToast)
                    }
                }
                retryCount.value = (retryCount.value ?: 0) + 1
            }
        }
    }

    /**
     * type must be non-null here. The second argument is fixed at 1, and loading stays on until
     * the callback runs.
     */
    fun joinRoom(id: String?, type: Int?, wallInfo: String?) {
        loading().value = true
        CallService.joinLiveRoom(type!!,
            1,
            id,
            scene,
            wallInfo = wallInfo,
            liveKey = liveKey
        ) { success, room, code ->
            loading().value = false
            if (success && room != null) {
                enterRoomEvent.value = EventEnterRoom(
                    room, System.currentTimeMillis()
                )
            } else if (code == 500100) {
                retryCount.value = (retryCount.value ?: 0) + 1
            }
        }
    }

    /**
     * Returns null when the room has no own RTC server or its preview_optimize is not 1. Otherwise
     * it returns the width of the VideoEncoderFactory config, or, when that width is 0, a width
     * chosen from screen size, role, weak-net mode and the server's video_options. The chosen
     * bitrate is written into the config, but only the width is returned.
     */
    fun resolveEncoderWidth(videoRoom: VideoRoom?): Int? {
        val encoderConfig =
            VideoRoomUtils.findSelfRtcServer(videoRoom)?.let {
                if (it.preview_optimize == 1) {
                    val config =
                        VideoRoomUtils.findSelfRtcServer(videoRoom)?.let { VideoEncoderFactory.create(it) }
                            ?: VideoEncoderConfig()
                    // Fallback path: start at width 480 with bitrate 450, and take the bitrate of
                    // a 480-wide option if the server lists one.
                    if (config.width == 0) {
                        val videoOptions =
                            VideoRoomUtils.findSelfRtcServer(videoRoom)?.video_options
                        var encoderWidth = 480
                        var bitrate = 450
                        // If several options share a width, the last one wins, because forEach
                        // keeps overwriting.
                        videoOptions?.forEach {
                            if (it.width == 480) {
                                bitrate = it.bitrate
                            }
                        }
                        val screenWidth = ScreenUtils.getScreenWidth(CommonUtils.getAppContext())
                        if (!VideoConfig.isWeakNetMode) {
                            // Example: an anchor on a 1080-wide screen with hd_switch 1 goes from
                            // 480 to 540 to 720, ending with bitrate 1200 or the 720 option's
                            // bitrate. A non-anchor stays at 480.
                            if (UserManager.getCurrentUser().isAnchor() && screenWidth >= 540) {
                                encoderWidth = 540
                                bitrate = 600
                                videoOptions?.forEach {
                                    if (it.width == 540) {
                                        bitrate = it.bitrate
                                    }
                                }
                                if (screenWidth >= 720 && VideoRoomUtils.findSelfRtcServer(videoRoom)?.hd_switch == 1) {
                                    encoderWidth = 720
                                    bitrate = 1200
                                    videoOptions?.forEach {
                                        if (it.width == 720) {
                                            bitrate = it.bitrate
                                        }
                                    }
                                }
                            }
                        } else {
                            // In weak-net mode, screen and role are ignored. The last option whose
                            // video_type is weak_net supplies both width and bitrate, and when
                            // there is no such option the 480/450 defaults stand.
                            videoOptions?.forEach {
                                if (!TextUtils.isEmpty(it.video_type)) {
                                    if (it.video_type == "weak_net") {
                                        encoderWidth = it.width
                                        bitrate = it.bitrate
                                    }
                                }
                            }
                        }
                        config.width = encoderWidth
                        config.bitrate = bitrate
                    }
                    config.width
                } else {
                    null
                }
            }
        return encoderConfig
    }

    fun updateState(id: Int) {
        CallService.updateLiveState(id = id)
    }


    /**
     * type 0 sends a notice instead of entering, type 1 enters the room by id, and any other type
     * does nothing.
     */
    fun enterRoom(
        id: Int,
        type: Int,
        message: String?,
        wallInfo: String?,
        isAuto: Boolean = false
    ) {
        when (type) {
            0 -> {
                loading().value = true
                CallService.sendNotice(
                    message,
                    0,
                    liveKey
                ) { success, _ ->
                    loading().value = false
                    // An automatic notice only clears loading: it neither clears the source nor
                    // bumps the counter.
                    if (isAuto) return@sendNotice
                    if (success) {
                        LiveRoomManager.setSource("")
                        retryCount.value =
                            (retryCount.value ?: 0) + 1
                    }
                }
            }
            1 -> {
                loading().value = true
                CallService.enterLiveRoom(
                    id,
                    scene,
                    message,
                    wallInfo,
                    liveKey
                ) { _, _, _ ->
                    loading().value = false
                    // The reply is ignored, so the counter is bumped whether or not entering
                    // succeeded.
                    retryCount.value =
                        (retryCount.value ?: 0) + 1
                }
            }
        }
    }

    companion object
}
