package com.quararo.iwee.live.ui.waitlive

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.fragment2.FragmentPopHelper
import app.live.LiveRoomHelper
import app.live.api.CallService
import app.resources2.LayoutRes
import binding.LiveWaitingFragmentBinding
import com.core.common.bean.live.VideoRoom
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseFragment
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.garsavo.event.EventEnterRoom
import com.garsavo.event.EventLoveRoomRefuse
import com.garsavo.event.EventRoomHangUp
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

/**
 * The ringing page of a 1v1 video call (route /live/waiting). With userType 0 this member has
 * called [member] and waits for the answer; with userType 1 [member] invites this member ([msg]) to
 * answer or refuse; the caller can send a message with the ringing invitation. [roomInfo] is the
 * call's room. The page closes when the call is answered (the room's live service starts), refused,
 * hung up, or not answered by [endTime] (30 seconds when no end time is given).
 */
class WaitingForLiveFragment : BaseFragment() {

    var member: InviteMember? = null
    var comefrom: Int = 0
    var source: Int = 0
    var userType: Int = 0
    var traceId: String? = null
    var endTime: Long = 0
    var roomInfo: VideoRoom? = null
    var msg: IMCustomMsg? = null

    private var binding: LiveWaitingFragmentBinding? = null
    private val viewModel by lazy { ViewModelProvider(this)[WaitLiveViewModel::class.java] }
    private val handler = Handler(Looper.getMainLooper())
    private val noAnswer = Runnable {
        ToastUtils.showToastResId(com.zaldanor.R.string.waiting_no_answer)
        hangUp("time_out")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills member, comefrom, roomInfo ... from the route's parameters (WaitingForLiveFragmentInjection).
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = DataBindingUtil.inflate<LiveWaitingFragmentBinding>(inflater, LayoutRes.LIVE_WAITING_FRAGMENT, container, false)
        binding = b
        b.waitingAvatar.showAvatarWithUrl(member?.avatar, null, null, true)
        b.waitingName.text = member?.nickname
        b.waitingStatus.setText(if (userType == 1) com.zaldanor.R.string.waiting_invited else com.zaldanor.R.string.waiting_calling)
        b.waitingAccept.visibility = if (userType == 1) View.VISIBLE else View.GONE
        b.waitingAccept.setOnClickListener { accept() }
        b.waitingHangUp.setOnClickListener { hangUp("hang_up") }
        b.waitingInviteMessage.visibility = if (userType == 0) View.VISIBLE else View.GONE
        b.waitingInviteSend.visibility = b.waitingInviteMessage.visibility
        b.waitingInviteSend.setOnClickListener { sendInvite() }
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        viewModel.enterRoomEvent.observe(viewLifecycleOwner) { event -> event?.let { enterRoom(it.room) } }
        viewModel.toastMessage.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) ToastUtils.showToast(it) }
        val left = endTime - System.currentTimeMillis()
        handler.postDelayed(noAnswer, if (left > 0) left else RING_MILLIS)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(noAnswer)
        EventBusHelper.unregister(this)
        binding = null
        super.onDestroyView()
    }

    /** The called member answers: joins the call (WaitLiveViewModel), whose room then opens. */
    private fun accept() {
        viewModel.joinRoom(member?.id, roomInfo?.mode ?: 0, null)
    }

    /** The caller sends the typed message with the ringing invitation (WaitLiveViewModel), whose toast says it went. */
    private fun sendInvite() {
        val message = binding?.waitingInviteMessage?.text?.toString()?.trim()
        if (message.isNullOrEmpty()) return
        viewModel.sendInvite(message, roomInfo?.mode, source)
        binding?.waitingInviteMessage?.setText("")
    }

    /** Ends the ringing call: the caller cancels it, the called member refuses it. */
    private fun hangUp(reason: String) {
        if (userType == 1) {
            CallService.rejectInvite(roomInfo?.mode ?: 0, comefrom, member?.id, traceId, roomInfo?.live_id, reason)
        } else {
            CallService.hangUpVideoCall(roomInfo?.room_id, roomInfo?.live_id, member?.id, reason, null)
        }
        close()
    }

    private fun enterRoom(room: VideoRoom?) {
        close()
        LiveRoomHelper.saveRoomExtInfo(source, comefrom, userType)
        Router.openWithParam("/live/live_service/start", "videoroom" to room)
    }

    private fun close() {
        handler.removeCallbacks(noAnswer)
        FragmentPopHelper.safePopBack(this)
    }

    /** The other side answered (ImMessageHandler posts it for LOVE_ROOM_JOIN). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoomEvent(event: EventEnterRoom) {
        enterRoom(event.room)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuseEvent(event: EventLoveRoomRefuse) {
        if (!event.content.isNullOrEmpty()) ToastUtils.showToast(event.content)
        close()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHangUpEvent(event: EventRoomHangUp) {
        close()
    }

    companion object {
        private const val RING_MILLIS = 30_000L
    }
}
