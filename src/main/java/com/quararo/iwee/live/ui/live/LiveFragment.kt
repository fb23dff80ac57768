package com.quararo.iwee.live.ui.live

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.liveroom.VideoRoomUtils
import app.resources2.LayoutRes
import app.resources2.ResIdsPrimary
import app.util.MemberUidConverter
import app.util.NetworkUtils
import binding.LiveFragmentBinding
import com.core.common.bean.live.VideoRoom
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.garsavo.event.EventRoomHangUp
import com.quararo.iwee.live.data.event.LiveMessage
import com.quararo.iwee.live.view.EvaluationDialog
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
 * through [AnchorSession]. The room closes on hang-up (either side) or when the server says the
 * call ended.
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
    private var liveSeconds = 0L
    private var finished = false
    private var anchorSpoke = false
    private val messages = ArrayList<LiveMessage>()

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
        b.tvNickname.text = VideoRoomUtils.findOtherMember(videoRoom)?.nickname
        b.btnHangUp.setOnClickListener { leaveRoom("hang_up") }
        b.btnSwitchCamera.setOnClickListener { switchCamera() }
        b.rvMessages.layoutManager = LinearLayoutManager(context)
        b.rvMessages.adapter = LiveMessageAdapter(inflater.context, messages) { _, _ -> }
        b.btnSend.setOnClickListener { sendText() }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        val room = videoRoom
        LiveRoomManager.setCurrentLiveId(room?.live_id)
        val manager = LiveManager(this, context, room?.live_id, handler)
        manager.roomHolder?.room = room
        liveManager = manager
        presenter = LiveAgoraPresenter(this, manager, UserManager.getInstance().getCurrentMember())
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

    /** A typed text goes to the server (LiveManager.sendText, a text message) and then into the call's list. */
    private fun sendText() {
        val text = binding?.etMessage?.text?.toString()
        if (text.isNullOrBlank()) return
        liveManager?.sendText(text, 1, null) {
            messages.add(LiveMessage(remoteMsg = text, avatar = UserManager.getInstance().getCurrentMember().avatar, type = 1))
            binding?.rvMessages?.adapter?.notifyItemInserted(messages.size - 1)
            binding?.etMessage?.setText("")
        }
    }

    /** The other side hung up (the IM handler posts it). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHangUpEvent(event: EventRoomHangUp) {
        finishLiveFragment()
    }

    override fun showLoading(isLoading: Boolean) {
        binding?.btnHangUp?.isEnabled = !isLoading
    }

    override fun setTextLoadingVisibility(videoRoom: VideoRoom?, time: String?, type: Int) {
        // Only the other member's first frame hides the connecting text.
        if (time != null && time == VideoRoomUtils.findOtherMember(videoRoom)?.id) {
            binding?.tvLoading?.visibility = type
        }
    }

    override fun remoteVideoChanged(uid: Int) {
        LogHolder.logger.info(TAG, "remoteVideoChanged :: reason = $uid")
    }

    override fun showRemoteVideoFrame(uid: Long) {
        LogHolder.logger.info(TAG, "showRemoteVideoFrame :: delay = $uid")
    }

    /** The other member speaking (volume 70 or more, as the party rooms count it) marks the name with the voice dot. */
    override fun handleSpeaks(speakers: Array<out AudioVolumeData?>?) {
        val other = MemberUidConverter.toUid(VideoRoomUtils.findOtherMember(videoRoom)?.id, MemberUidConverter.IdType.MEMBER)
        val speaking = speakers?.any { it != null && it.uid == other && it.volume >= 70 } == true
        binding?.tvNickname?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (speaking) com.zaldanor.R.drawable.party_voice_label_icon else 0, 0)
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
        binding?.tvThumbs?.text = count.toString()
    }

    override fun refreshStageVideoView(videoRoom: VideoRoom?) {
        val b = binding ?: return
        val rtc = presenter?.rtcService ?: return
        val self = VideoRoomUtils.findSelfMember(videoRoom)
        val other = VideoRoomUtils.findOtherMember(videoRoom)
        b.localVideo.removeAllViews()
        rtc.getTextureView(MemberUidConverter.toUid(self?.id, MemberUidConverter.IdType.MEMBER))?.let { b.localVideo.addView(it) }
        b.remoteVideo.removeAllViews()
        rtc.getTextureView(MemberUidConverter.toUid(other?.id, MemberUidConverter.IdType.MEMBER))?.let { b.remoteVideo.addView(it) }
    }

    override fun showThumbUp(isShow: Boolean) {
        binding?.tvThumbs?.visibility = if (isShow) View.VISIBLE else View.GONE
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

    override fun setTimeLayout(timer: Long) {
        liveSeconds = timer
        binding?.tvTime?.text = String.format("%02d:%02d", timer / 60, timer % 60)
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
