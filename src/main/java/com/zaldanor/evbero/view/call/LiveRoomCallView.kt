/*
 * Shows an incoming call invite with a 30 second countdown, driven by main-looper handler
 * messages. An EventEvbeRoCall event fills the view from the invite message, mutes the live room,
 * starts vibration and starts the countdown. The accept button asks for camera permission and then
 * accepts through CallService, opening the live room route on success. Reject either shows a
 * confirm dialog or rejects at once. An EventLoveRoomRefuse for the same invite closes the view.
 * Every exit goes through hideCallView, which undoes the ringing state and sends the matching
 * accept or reject request. initView must be called before the buttons react.
 */
package com.zaldanor.evbero.view.call

import user.UserManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import binding.LiveRoomCallViewBinding
import eventbus.EventBusHelper
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.garsavo.bean.IMCustomMsg
import com.garsavo.event.EventLoveRoomRefuse
import com.garsavo.event.EventEvbeRoCall
import org.greenrobot.eventbus.Subscribe
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import dialog.NavigationDelegate
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.StringRes
import router.Router
import text.StringUtils

/**
 * 通话邀请弹窗
 */
class LiveRoomCallView : ConstraintLayout {

    /**
     * Inflated and attached in init, and all UI access goes through it with safe calls.
     */
    var binding: LiveRoomCallViewBinding? = null

    /**
     * Seconds left on the countdown, reset to 30 each time an invite is shown and lowered by one
     * per tick.
     */
    var waitingTime: Int = 30 //设置30 秒

    companion object {
        /**
         * The "what" code of countdown messages; hideCallView removes messages with this code to
         * stop the countdown.
         */
        const val CALL_TIME = 100
        const val TAG = "EvbeRoCallView"
    }

    /**
     * Set when an invite is shown and read by the accept, reject and refuse paths; hiding does not
     * clear it, so it keeps the last invite.
     */
    var curMsg: IMCustomMsg? = null

    private var confirmDialog: ConfirmQuitDialog? = null

    /**
     * Runs on the main looper so ticks can touch views, and the callback returns true so every
     * message counts as handled.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg -> handleMessage(msg) }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutRes.live_room_call_view, this, true
        )
    }

    private fun handleMessage(msg: Message): Boolean {
        // Starting from 30 the ticks show "30S" down to "1S" one second apart, then a tick at 0
        // shows an empty text and hides the view, about 30 seconds after showing.
        if (msg.what == CALL_TIME) {
            val curTime = if (waitingTime > 0) {
                waitingTime.toString() + "S"
            } else {
                ""
            }
            binding?.tvCountdown?.text = curTime
            if (waitingTime > 0) {
                setWaitingTime(1000L)
                waitingTime--
            } else {
                // The dialog is dismissed only when it is added and FragmentPopHelper reports it
                // can still be changed.
                if (confirmDialog?.isAdded == true
                    && FragmentPopHelper.isOperationalState(confirmDialog)
                ) {
                    confirmDialog?.dismissAllowingStateLoss()
                }
                // A timeout hides the view with no action code, so neither rejectInvite nor
                // acceptInvite is sent.
                hideCallView()
            }
        }
        return true
    }

    /**
     * Called separately, not from the constructors, so the owner must call it to wire up the
     * buttons.
     */
    fun initView() {
        binding?.ivAccept?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The call is accepted only if permission is granted; on denial the view stays up
                // and the countdown keeps running.
                PermissionHelper.requestPermissions(
                    context, PermissionGroups.getCameraPermissions(),
                    17
                ) { action: Boolean, any: Any? -> if (action) hideCallView(1) }
            }

        })
        binding?.ivReject?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                rejectCall()
            }
        })
        if (CommonUtils.isAlternateApp()) {
            binding?.ivAccept?.setImageResource(DrawableIds.ic_call_accept)
        }
    }

    private fun rejectCall() {
        // Only an anchor whose invite has a notice_title gets a confirm dialog; everyone else
        // rejects straight away.
        if (UserManager.getCurrentUser().isAnchor()) {
            if (curMsg != null && !TextUtils.isEmpty(curMsg!!.notice_title)) {
                //弹通知
                if (confirmDialog?.isAdded == true
                    && FragmentPopHelper.isOperationalState(confirmDialog)
                ) {
                    confirmDialog?.dismissAllowingStateLoss()
                }
                confirmDialog = ConfirmQuitDialog.newInstance(
                    curMsg?.notice_title,
                    if (curMsg != null) curMsg!!.notice_description else null,
                    CommonUtils.getAppContext().getString(StringRes.call_confirm),
                    CommonUtils.getAppContext().getString(StringRes.call_cancel),
                    cancellable = true
                ) { flag: Boolean ->
                    if (flag) {
                        PermissionHelper.requestPermissions(
                            LiveRoomHelper.getActivity(),
                            PermissionGroups.getCameraPermissions(),
                            curMsg?.come_from
                        ) { action: Boolean, any: Any? -> if (action) hideCallView(1) }
                    } else {
                        hideCallView(2)
                    }
                }
                confirmDialog?.let { NavigationDelegate.instance.showDialog(it) }
            } else {
                hideCallView(2)
            }
        } else {
            hideCallView(2)
        }
    }

    /**
     * 设置倒计时
     */
    private fun setWaitingTime(delayTime: Long) {
        mHandler.sendEmptyMessageDelayed(CALL_TIME, delayTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomRefuse(event: EventLoveRoomRefuse) {
        // Refusals for any other invited member are ignored.
        if (curMsg?.love_invite_member?.id != event.id) return
        // When the invite has a live_id that differs from the event's, the mismatch is reported as
        // "refuse_error" and the view stays shown.
        if (!StringUtils.isEmpty(curMsg?.live_id) &&
            curMsg?.live_id != event.liveId
        ) {
            LiveRoomManager.reportLiveMonitor(
                "refuse_error",
                curMsg?.live_id,
                curMsg?.love_invite_member?.member_id,
                extraParams = hashMapOf("source" to "call_view")
            )
            return
        }
        if (confirmDialog?.isAdded == true
            && FragmentPopHelper.isOperationalState(confirmDialog)
        ) {
            confirmDialog?.dismissAllowingStateLoss()
        }

        // The view hides without an action code, since the refusal came from the other side and no
        // request is sent back.
        hideCallView()
        if (!TextUtils.isEmpty(event.content)) {
            ToastUtils.showToast(event.content)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFloatCallView(event: EventEvbeRoCall) {
        // A new invite that arrives while one is on screen is dropped, so curMsg and the countdown
        // keep the current invite.
        if (binding?.callLayout?.visibility == VISIBLE) return
        waitingTime = 30
        // A delay of 0 makes the first tick show "30S" at once.
        setWaitingTime(0L)
        // The room stays muted until hideCallView unmutes it.
        LiveRoomManager.setMuted(true)
        if (binding != null) {
            LiveRoomManager.reportLiveMonitor(
                "page_waiting_party",
                event.msg.live_id,
                event.msg.love_invite_member?.member_id
            )
            LiveRoomHelper.vibrate(true, longArrayOf(500, 300, 1000, 1000))
            binding?.callLayout?.visibility = VISIBLE
            curMsg = event.msg
            val user = event.msg.love_invite_member
            if (user != null) {
                //加载用户头像
                ImageLoader.load(binding?.ivAvatar!!, user.avatar)
                binding?.tvNickname!!.text = user.nickname

                if (UserManager.getCurrentUser().isAnchor()) {
                    //主播资源
                    try {
                        // Any exception while building the income text is swallowed, and the
                        // income line is still made visible below.
                        val spannableStringBuilder = SpannableStringBuilder()
                        spannableStringBuilder.append(CommonUtils.getAppContext().getString(StringRes.call_income_label))
                        spannableStringBuilder.append(SpannableUtils.createSpacedIcon(CommonUtils.getAppContext(), DrawableIds.ic_income, 12, 12))
                        spannableStringBuilder.append(event.msg.love_room?.video_income.toString())
                        spannableStringBuilder.append("/")
                        spannableStringBuilder.append(CommonUtils.getAppContext().getString(StringRes.call_income_unit))
                        binding?.tvIncome?.movementMethod = LinkMovementMethod.getInstance()
                        binding?.tvIncome?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                    } catch (e: Exception) {
                    }
                    binding?.tvIncome?.visibility = VISIBLE
                    binding?.tvNickname?.gravity = Gravity.BOTTOM
                } else {
                    binding?.tvIncome?.visibility = GONE
                    binding?.tvNickname?.gravity = Gravity.CENTER_VERTICAL
                }
            }
        }
    }

    /**
     * Every exit path stops vibration, unmutes, hides the layout and cancels pending ticks. Then
     * null only hides, 2 rejects the invite and 1 accepts it, all using the fields of curMsg.
     */
    private fun hideCallView(action: Int? = null) {
        LiveRoomHelper.cancelVibration()
        LiveRoomManager.setMuted(false)
        binding?.callLayout?.visibility = GONE
        mHandler.removeMessages(CALL_TIME)
        when (action) {
            2 -> {
                // The result of the reject request is ignored.
                CallService.rejectInvite(
                    0,
                    curMsg?.come_from,
                    curMsg?.love_invite_member?.id,
                    curMsg?.trace_id,
                    curMsg?.live_id
                ) { _: Boolean, _: VideoRoom?, _: Int? -> }
                LiveRoomManager.reportLiveMonitor(
                    "waiting_reject_party",
                    curMsg?.live_id,
                    curMsg?.love_invite_member?.member_id
                )
            }
            1 -> {
                // This event is posted before the accept request is sent, whatever its result.
                EventBusHelper.post(NorviTraAcceptCloseEvent(3))
                CallService.acceptInvite(
                    0,
                    1,
                    curMsg?.love_invite_member?.id,
                    curMsg?.come_from,
                    traceId = curMsg?.trace_id,
                    liveId = curMsg?.live_id,
                ) { b: Boolean, videoRoom: VideoRoom?, integer: Int? ->
                    if (b && videoRoom != null) {
                        LiveRoomHelper.saveRoomExtInfo(0, curMsg?.come_from, 1)
                        Router.open(
                            "/live/live_service/start",
                            "videoroom" to videoRoom,
                            "traceId" to curMsg?.trace_id
                        )
                    }
                }
                LiveRoomManager.reportLiveMonitor(
                    "waiting_accept_party",
                    curMsg?.live_id,
                    curMsg?.love_invite_member?.member_id
                )
            }
        }
    }
}
