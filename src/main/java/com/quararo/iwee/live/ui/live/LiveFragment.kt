package com.quararo.iwee.live.ui.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.liveroom.VideoRoomUtils
import app.resources2.LayoutRes
import app.resources2.ResIdsPrimary
import app.util.MemberUidConverter
import app.util.NetworkUtils
import binding.LiveFragmentBinding
import com.business.gift.common.bean.GiftEnterAnimBean
import com.core.common.bean.live.VideoRoom
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.garsavo.event.EventEmptyBroadcast
import com.garsavo.event.EventNoCoin
import com.garsavo.event.EventRiskPorn
import com.garsavo.event.EventRoomHangUp
import com.garsavo.event.SendGiftEvent
import com.quararo.common.data.bean.IMCustomMessage
import com.quararo.iwee.live.data.event.EventQuitLiveRoom
import com.quararo.iwee.live.data.event.LiveMessage
import com.quararo.iwee.live.view.EvaluationDialog
import com.quararo.iwee.live.view.LoveVideoBottomView
import live.gift.GiftControllerImpl
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import logging.LogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rtcmodel.AudioVolumeData
import user.UserManager

/**
 * The 1v1 video room. VideoRoomEntry opens it (not on the back stack) once the checks and the
 * camera permission pass; its tag is this class's name, which the IM handler and the live pages
 * check. LiveManager talks to the server, LiveAgoraPresenter to the RTC engine; both report back
 * through [AnchorSession]. The page is built from the call's parts: the video stage (LoveVideoGuestView,
 * the other member full size, this member small), the panel (LoveVideoBottomView: the other member's
 * info, the timer, messages, gift, like, camera, beauty, buy coins, report), whose taps come back through
 * its callback codes, the gift controller (the gift panel for the other member and received gifts'
 * effects) with the gift banners (LiveFloatGiftView), and the mask over a broken-rule call
 * (LiveEmptyBroadcastMaskView). The hang-up button, like the mask's quit button, posts
 * EventQuitLiveRoom, which the panel hands back as its hang-up. The room closes on hang-up (either
 * side) or when the server says the call ended.
 */
class LiveFragment : BaseFragment(), AnchorSession {

    var action: Int? = null
    var extStatus: Int? = null
    var gameCode: Int? = null
    var videoRoom: VideoRoom? = null
    var roomId: String? = null
    var traceId: String? = null
    var liveCamVideoId: String? = null
    var showWaiting: Boolean? = null

    private var binding: LiveFragmentBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private var liveManager: LiveManager? = null
    private var presenter: LiveAgoraPresenter? = null
    private var giftController: GiftControllerImpl? = null
    private var liveSeconds = 0L
    private var finished = false
    private var anchorSpoke = false

    private val ticker = object : Runnable {
        override fun run() {
            liveSeconds++
            setTimeLayout(liveSeconds)
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<LiveFragmentBinding>(inflater, LayoutRes.LIVE_FRAGMENT, container, false)
        binding = b
        val room = videoRoom
        VideoRoomUtils.findOtherMember(room)?.let {
            b.bottomView.binding?.targetInfoView?.setData(it, it.nickname, null, it.nation, it.national_flag, it.member_intimacy)
        }
        b.bottomView.refreshView(room, LiveRoomManager.isVideoCallType(room?.come_from), ::onPanelClick)
        b.bottomView.showSwitchCamera()
        b.btnHangUp.setOnClickListener { EventBusHelper.post(EventQuitLiveRoom()) }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        val room = videoRoom
        LiveRoomManager.setCurrentLiveId(room?.live_id)
        giftController = GiftControllerImpl(context, room, childFragmentManager)
        val manager = LiveManager(this, context, room?.live_id, handler)
        manager.roomHolder?.room = room
        liveManager = manager
        presenter = LiveAgoraPresenter(this, manager, UserManager.getInstance().getCurrentMember())
        binding?.bottomView?.setOnFUControlListener(presenter?.filterListener)
        manager.initialize()
        manager.fetchThumbsUp()
        manager.checkRoomInfo(room)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        EventBusHelper.unregister(this)
        if (!finished) {
            finished = true
            presenter?.leaveAgoraChannel()
        }
        binding = null
        super.onDestroyView()
    }

    private var facing = 0

    private fun switchCamera() {
        facing = 1 - facing
        presenter?.setCameraFacing(facing)
    }

    /**
     * The panel's taps, by its click codes: hang-up, the gift panel for the other member, a typed text,
     * a like ("give_like" when this member already likes her: the tap takes it back), switching and
     * turning the camera.
     */
    private fun onPanelClick(type: Int?, payload: String?) {
        when (type) {
            LoveVideoBottomView.CLICK_TYPE_HANG_UP -> leaveRoom("hang_up")
            LoveVideoBottomView.CLICK_TYPE_SEND_GIFT -> giftController?.showGiftPanel(0)
            LoveVideoBottomView.CLICK_TPYE_SEND_MSG -> sendText(payload)
            LoveVideoBottomView.CLICK_TYPE_THUMB_UP -> liveManager?.thumbsUp(if (payload == "give_like") 0 else 1)
            LoveVideoBottomView.SWITCH_CAMERA -> switchCamera()
            LoveVideoBottomView.SET_CAMERA -> presenter?.setPublishCamera(payload)
        }
    }

    /** A typed text goes to the server (LiveManager.sendText, a text message) and then into the panel's list. */
    private fun sendText(text: String?) {
        if (text.isNullOrBlank()) return
        liveManager?.sendText(text, 1, null) {
            binding?.bottomView?.showNextMsg(LiveMessage(remoteMsg = text, avatar = UserManager.getInstance().getCurrentMember().avatar, type = 1))
        }
    }

    /** The other side hung up (the IM handler posts it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHangUpEvent(event: EventRoomHangUp) {
        finishLiveFragment()
    }

    /** This member's coins run low in the call (MEMBER_REMAIN_COIN): the panel's no-coin view counts down. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoCoinEvent(event: EventNoCoin) {
        val room = videoRoom
        binding?.bottomView?.binding?.noCoinView?.apply {
            visibility = View.VISIBLE
            initData(event.msg.count_down ?: 60, VideoRoomUtils.findOtherMember(room)?.id,
                LiveRoomManager.isVideoCallType(room?.come_from), room?.live_id, event.msg.discount_desc)
        }
    }

    /** A risk found in the call (LOVE_ROOM_RISK_PORN): the panel's punish tips. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRiskPornEvent(event: EventRiskPorn) {
        binding?.bottomView?.showPunishTips(event)
    }

    /** The anchor broke the rules (VIDEO_ROOM_BREAK_THE_ROLE, VIDEO_ROOM_ANCHOR_PORNOGRAPHIC): the mask covers the call. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmptyBroadcastEvent(event: EventEmptyBroadcast) {
        binding?.emptyBroadcastMask?.apply {
            visibility = View.VISIBLE
            refreshMaskView(videoRoom)
        }
    }

    /** A gift sent in this call (SEND_GIFT): its effect through the gift controller and its banner. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: SendGiftEvent) {
        val content = event.msgContent ?: return
        if (content.live_id != videoRoom?.live_id) return
        giftController?.onGiftMessage(IMCustomMessage(content))
        binding?.floatGiftView?.addEnterGiftMessage(GiftEnterAnimBean().apply {
            gift = content.gift
            sendMember = content.member
            acceptMember = content.target
            liveMembers = content.target?.let { arrayListOf(it) }
        })
    }

    override fun showLoading(isLoading: Boolean) {
        binding?.btnHangUp?.isEnabled = !isLoading
    }

    /** A member's first frame (time: the member's id) hides the loading of that member's video. */
    override fun setTextLoadingVisibility(videoRoom: VideoRoom?, time: String?, type: Int) {
        if (time == null) return
        when (time) {
            VideoRoomUtils.findOtherMember(videoRoom)?.id -> binding?.guestVideo?.setTextLoadingView(type)
            VideoRoomUtils.findSelfMember(videoRoom)?.id -> binding?.selfVideo?.setTextLoadingView(type)
        }
    }

    override fun remoteVideoChanged(uid: Int) {
        LogHolder.logger.info(TAG, "remoteVideoChanged :: reason = $uid")
    }

    override fun showRemoteVideoFrame(uid: Long) {
        LogHolder.logger.info(TAG, "showRemoteVideoFrame :: delay = $uid")
    }

    /** The other member speaking (volume 70 or more, as the party rooms count it) shows the voice wave on her video. */
    override fun handleSpeaks(speakers: Array<out AudioVolumeData?>?) {
        val other = MemberUidConverter.toUid(VideoRoomUtils.findOtherMember(videoRoom)?.id, MemberUidConverter.IdType.MEMBER)
        if (speakers?.any { it != null && it.uid == other && it.volume >= 70 } == true) binding?.guestVideo?.showSoundView()
    }

    override fun onUserJoined() {
        LogHolder.logger.info(TAG, "onUserJoined")
    }

    override fun initializeOnce() {
        presenter?.initRtcService(context)
    }

    override fun joinAgoraChannel() {
        videoRoom?.let { presenter?.joinLiveRoom(it) }
    }

    /** The anchor's first words in this call are told to the server once (a live event). */
    override fun anchorSpeak() {
        if (anchorSpoke) return
        anchorSpoke = true
        videoRoom?.room_id?.toIntOrNull()?.let { liveManager?.sendEvent("anchor_speak", it) }
    }

    override fun setThumbsCount(count: Int, status: Int) {
        binding?.bottomView?.binding?.targetInfoView?.refreshThumbsUpCount(count, status)
    }

    /** The other member's video fills the stage, this member's own is the small one. */
    override fun refreshStageVideoView(videoRoom: VideoRoom?) {
        val b = binding ?: return
        val rtc = presenter?.rtcService ?: return
        VideoRoomUtils.findOtherMember(videoRoom)?.let { b.guestVideo.refreshVideo(false, it, rtc, null, null, null) }
        VideoRoomUtils.findSelfMember(videoRoom)?.let { b.selfVideo.refreshVideo(false, it, rtc, null, null, null) }
    }

    override fun showThumbUp(isShow: Boolean) {
        binding?.bottomView?.showThumbUp(isShow)
    }

    /** Joining without a network shows the own-network tip. */
    override fun checkNetState() {
        if (!NetworkUtils.isNetworkAvailable(context)) ToastUtils.showToast(getString(ResIdsPrimary.tipSelfNetworkPoor))
    }

    override fun finishLiveFragment() {
        if (finished) return
        finished = true
        handler.removeCallbacks(ticker)
        presenter?.leaveAgoraChannel()
        presenter?.reportLiveData(0f, "")
        LiveRoomManager.setCurrentLiveId("")
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun leaveRoom(bundle: String) {
        val room = videoRoom
        liveManager?.hangUp(room?.live_id, room?.room_id, VideoRoomUtils.findOtherMember(room)?.id, bundle, 0) {
            finishLiveFragment()
            checkEvaluation(room)
        }
    }

    /** After this side hung up, the server says whether the call wants a rating; if so the rating sheet opens. */
    private fun checkEvaluation(room: VideoRoom?) {
        val liveId = room?.live_id ?: return
        CallService.getEvaluationReview(liveId) { success, review ->
            val sides = review?.list
            if (success && review?.switch == "on" && sides != null) NavigationDelegate.showDialog(EvaluationDialog().apply {
                arguments = bundleOf("title" to "live_room", "titleCn" to "直播间", "comeFrom" to (room.come_from ?: 0),
                    "liveId" to liveId, "member" to VideoRoomUtils.findOtherMember(room), "list" to sides)
            })
        }
    }

    override fun startLiveTimer() {
        handler.removeCallbacks(ticker)
        handler.postDelayed(ticker, 1000L)
    }

    /** The panel's timer and charge tip take the call's time in milliseconds. */
    override fun setTimeLayout(timer: Long) {
        liveSeconds = timer
        binding?.bottomView?.setTimeLayout(timer * 1000, videoRoom?.come_from)
        binding?.bottomView?.setCallChargeTip(timer * 1000)
    }

    companion object {
        private const val TAG = "LiveFragment"

        fun createInstance(
            action: Int?,
            extStatus: Int?,
            gameCode: Int?,
            videoRoom: VideoRoom,
            roomId: String?,
            traceId: String?,
            liveCamVideoId: String?,
            showWaiting: Boolean?
        ): LiveFragment = LiveFragment().also {
            it.action = action
            it.extStatus = extStatus
            it.gameCode = gameCode
            it.videoRoom = videoRoom
            it.roomId = roomId
            it.traceId = traceId
            it.liveCamVideoId = liveCamVideoId
            it.showWaiting = showWaiting
        }
    }
}
