/*
 * Shows a small live preview. It joins an extra RTC channel for a party, puts that channel's
 * TextureView in its container and offers two click targets. The owner calls setCallback to wire
 * the enter-room and video-call clicks, then setTextureView to show a party and
 * setLeaveChannelView to hide it. mPartyInfo and mAnchorStatus hold the shown party: they drive
 * channel switching and fill the click handlers' tracking fields and navigation parameters at
 * click time. The RTC service is fetched and set to video-call mode during construction, before
 * any join.
 */
package com.quararo.common.ui

import rtc.LiveMode
import rtc.RtcProvider
import analytics2.Event
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.LiveSmallPreviewBinding
import app.live.track.BindingIds
import app.live.track.LiveRoomManager
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.member.PartyInfo
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.rtc.RtcService
import com.core.rtc.service.IRtcService
import router.Router
import user.UserManager

class LiveSmallPreviewView : ConstraintLayout {

    companion object {
        const val TAG = "LiveSmallPreviewView"
        /**
         * Type code passed to the setCallback callback when the video-call target is clicked.
         */
        const val VIDEO_CALL = 1
    }

    var binding: LiveSmallPreviewBinding? = null
    /**
     * Set once during construction, and every join, leave and texture lookup goes through it.
     */
    var agoraManager: IRtcService? = null
    private var mTitle: String? = null
    private var mTitleCn: String? = null
    /**
     * The party whose extra channel is currently joined. It is null when nothing is shown, so the
     * next setTextureView joins without leaving first.
     */
    private var mPartyInfo: PartyInfo? = null
    /**
     * Anchor of the shown party, read at click time for the tracking fields.
     */
    private var mAnchorStatus: LiveAnchorStatus? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Inflates the layout attached to this view, then prepares the RTC service so that later
     * setTextureView calls can join.
     */
    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), BindingIds.liveSmallPreview, this, true
        )

        initAgoraManager(context)
    }

    private fun initAgoraManager(context: Context) {
        LiveRoomManager.instance.logger.info(TAG, "initAgoraManager :: ")
        agoraManager = RtcService.getInstance(context, RtcProvider.AGORA.value)
        agoraManager?.setLiveMode(LiveMode.VIDEO_CALL)
    }

    /**
     * Joins the party's extra channel unless a join for that channel id was already invoked, so
     * repeated calls don't join twice. A missing rtc_uid falls back to 0.
     */
    private fun joinEvbeRo(info: PartyInfo?) {
        if (agoraManager?.isJoinChannelExInvoked(info?.rtc_server?.channel_id) == true) return
        LiveRoomManager.instance.logger.info(TAG, "joinEvbeRo :: channelId = ${info?.rtc_server?.channel_id}")
        agoraManager?.joinChannelEx(info?.rtc_server?.access_token, info?.rtc_server?.channel_id, info?.rtc_server?.rtc_uid?: 0)
    }

    /**
     * Leaves the party's extra channel, but does nothing while the main channel join was invoked.
     * The log line is written either way.
     */
    private fun leaveChannel(info: PartyInfo?) {
        LiveRoomManager.instance.logger.info(TAG, "leaveChannel :: channelId = ${info?.rtc_server?.channel_id}")
        if (agoraManager?.isJoinChannelInvoked() == true) {
            return
        }
        agoraManager?.leaveChannelEx(info?.rtc_server?.channel_id, info?.rtc_server?.rtc_uid?: 0)
    }

    /**
     * The listeners capture source, title and titleCn, while party and anchor details are read
     * when the click happens, so they follow the latest setTextureView.
     */
    fun setCallback(source: Int, title: String, titleCn: String, callback: (type: Int) -> Unit) {
        mTitle = title
        mTitleCn = titleCn

        binding?.viewEnterRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                Router.navigate("/pay/sensors_scene/common") {
                    addParam("scene", ChatSourceType.LIVE.value)
                    addParam(
                        "referScene",
                        PromptScene.LIVE_HATCH.value
                    )
                    addParam("title", title)
                    addParam("titleCn", titleCn)
                }
                Event("AppClickEvent").apply {
                    putString("\$title", title)
                    putString("title_cn", titleCn)
                    putString("\$element_content", "live_hatch")
                    putString("element_content_cn", "直播小窗")
                    putString("target_user_id", mAnchorStatus?.member_uid)
                    putString("target_member_id", mAnchorStatus?.member_id)
                    putString(
                        "relationship_id",
                        MemberPairKeys.buildPairKey(
                            memberId1 = mAnchorStatus?.member_uid,
                            memberId2 = UserManager.getInstance().getCurrentUser().id
                        )
                    )
                    putString(
                        "target_user_status",
                        when (mAnchorStatus?.online_status) {
                            1 -> "online"
                            4 -> "busy"
                            else -> "offline"
                        }
                    )
                }.run { CustomEventTracker.trackEventFromJson(this) }
                // Enters the room with the ids of the party shown at click time. If none is shown,
                // these values are null.
                Router.navigateTo(
                    "/join/evbeRo",
                    "live_id" to mPartyInfo?.live_id,
                    "room_id" to mPartyInfo?.room_id,
                    "room_mode" to mPartyInfo?.mode,
                    "source" to source,
                    "page" to "live_hatch"
                )
            }
        })

        binding?.viewVideoCall?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                Event("AppClickEvent").apply {
                    putString("\$title", title)
                    putString("title_cn", titleCn)
                    putString("\$element_content", "video_call")
                    putString("element_content_cn", "发起视频")
                    putString("common_popup_type", "live_hatch")
                    putString("target_user_id", mAnchorStatus?.member_uid)
                    putString("target_member_id", mAnchorStatus?.member_id)
                    putString(
                        "relationship_id",
                        MemberPairKeys.buildPairKey(
                            memberId1 = mAnchorStatus?.member_uid,
                            memberId2 = UserManager.getInstance().getCurrentUser().id
                        )
                    )
                    putString(
                        "target_user_status",
                        when (mAnchorStatus?.online_status) {
                            1 -> "online"
                            4 -> "busy"
                            else -> "offline"
                        }
                    )
                }.run {
                    CustomEventTracker.trackEventFromJson(this)
                }
                // Hands the video-call request to the owner with code 1 after the click is
                // tracked.
                callback(VIDEO_CALL)
            }
        })
    }

    fun setCard(show: Boolean) {
        binding?.ivCard?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Makes the view visible, then switches channels only when the party changed. If live_id 5 is
     * shown and this is called again with 5, it returns at once and keeps the old anchor status.
     * If it is called with 7, it leaves 5's channel, stores the new party and anchor, joins 7 and
     * swaps in its TextureView. Two null live_id values also count as the same party.
     */
    fun setTextureView(partyInfo: PartyInfo, anchorStatus: LiveAnchorStatus) {
        visibility = View.VISIBLE
        if (mPartyInfo != null && mPartyInfo?.live_id == partyInfo.live_id) return
        if (mPartyInfo != null) leaveChannel(mPartyInfo)
        mPartyInfo = partyInfo
        mAnchorStatus = anchorStatus
        joinEvbeRo(partyInfo)
        // room_id and rtc_uid fall back to 0 when missing.
        val view: TextureView? = agoraManager?.getTextureViewEx(
            partyInfo.room_id?: 0,
            partyInfo.rtc_server?.channel_id,
            partyInfo.rtc_server?.rtc_uid?: 0
        )

        // A null TextureView leaves the container's current content in place.
        if (null != view) {
            binding?.videoContainer?.removeAllViews()
            binding?.videoContainer?.addView(view)
        }
    }

    /**
     * Always hides the view, but only leaves and clears when a party is shown. Clearing mPartyInfo
     * lets a later setTextureView rejoin even the same live_id.
     */
    fun setLeaveChannelView() {
        visibility = View.GONE
        if (mPartyInfo != null) {
            leaveChannel(mPartyInfo)
            mPartyInfo = null
            (binding?.videoContainer as ViewGroup?)?.removeAllViews()
        }
    }
}
