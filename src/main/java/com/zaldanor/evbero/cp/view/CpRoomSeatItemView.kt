/*
 * Renders one seat of a CP room, either as an empty placeholder or as a member's avatar with
 * frame, nickname, mic state and a speaking wave. Until setCallBack runs, the RTC calls are
 * skipped and clicks go nowhere. setSeatItemView maps each seat event code to RTC role and mute
 * calls for the local user, a redraw through showMember, or a partial update of the mic icon or
 * the wave. It then records which member a click will report. A main-looper Handler message stops
 * the wave two seconds after the last speaking event.
 */
package com.zaldanor.evbero.cp.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.core.common.bean.member.Member
import com.core.common.event.party.EventChangeRole
import com.core.common.listeners.NoDoubleClickListener
import com.core.rtc.service.IRtcService
import com.core.common.utils.CommonUtils
import evbero.DrawableRes
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.databinding3.PartyCpRoomSeatItemBinding

import app.fragment2.ScreenUtils
import eventbus.EventBusHelper
import rtc.AgoraRole
import text.StringUtils
import svga.SvgaResolver

class CpRoomSeatItemView : ConstraintLayout {

    companion object {
        const val TAG = "EvbeRoSeatItemView"

        // 停止麦位说话特效
        const val STOP_SPEAK_EFFECT = 100
    }

    /**
     * Receives the stored member and 1002 on each click of clickArea.
     */
    private var mCallback: ((member: Any?, type: Int) -> Unit)? = null // 麦位动作反馈回调
    private var mAgoraManager: IRtcService? = null
    var binding: PartyCpRoomSeatItemBinding? = null
    /**
     * Member that a click reports. Leave codes 1 and 20002 clear it; any other code replaces it
     * with the member passed in.
     */
    private var mPartyMember: Member? = null

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context)
    }

    /**
     * Bound to the main looper so the delayed stop can touch views. Only STOP_SPEAK_EFFECT is
     * acted on, and every message is reported as handled.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            STOP_SPEAK_EFFECT -> {
                // 停止布局动画
                binding?.waveView?.stop()
                binding?.waveView?.visibility = View.INVISIBLE
            }
        }
        true
    }

    /**
     * Inflates with attachToRoot true, so the binding's root becomes this view's child.
     */
    private fun init(context: Context) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                LayoutRes.cp_room_seat_item,
                this,
                true
            )
    }

    /**
     * Seats 2 and 3 get larger sizes than the rest: a 68dp seat icon against 48dp, an 80dp avatar
     * against 60dp, a 92dp wave against 72dp and a 25dp mic status against 20dp.
     */
    private fun showMember(member: Member?, seatIndex: Int) {
        binding?.run {
            // 麦位图标大小
            val ivLayoutParams = this@run.ivSeat.layoutParams
            ivLayoutParams?.width = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 68f else 48f)
            ivLayoutParams?.height = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 68f else 48f)
            // 头像视图大小
            val avatarLayoutParams = this@run.avatarView.layoutParams
            avatarLayoutParams?.width = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 80f else 60f)
            avatarLayoutParams?.height = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 80f else 60f)
            // 特效视图大小
            val waveViewLayoutParams = this@run.waveView.layoutParams
            waveViewLayoutParams?.width = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 92f else 72f)
            waveViewLayoutParams?.height = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 92f else 72f)
            // 麦位状态视图大小
            val statusLayoutParams = this@run.ivMicStatus.layoutParams
            statusLayoutParams?.width = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 25f else 20f)
            statusLayoutParams?.height = ScreenUtils.dpToPx(if (seatIndex == 2 || seatIndex == 3) 25f else 20f)

            // A null member, or one with an empty id, is drawn as an empty seat.
            if (member == null || StringUtils.isEmpty(member.id)) {
                this@run.ivMicIcon.visibility = View.GONE
                this@run.ivSeat.visibility = View.VISIBLE
                this@run.tvNickname.visibility = View.VISIBLE
                when (seatIndex) {
                    // Seat 1 hides the nickname and sets no image, so ivSeat keeps whatever image
                    // the layout or an earlier call gave it.
                    1 -> {
                        this@run.tvNickname.visibility = View.GONE
                    }
                    2, 3 -> {
                        if (seatIndex == 2) {
                            this@run.ivSeat.setImageResource(DrawableRes.ic_seat_empty_second)
                        } else {
                            this@run.ivSeat.setImageResource(DrawableRes.ic_seat_empty_third)
                        }
                        this@run.tvNickname.text = CommonUtils.getAppContext().getText(StringRes.seat_empty_text)
                    }
                    else -> {
                        this@run.ivSeat.setImageResource(DrawableRes.ic_seat_empty)
                        this@run.tvNickname.text = CommonUtils.getAppContext().getText(StringRes.seat_empty_text)
                    }
                }
                this@run.avatarView.visibility = View.GONE
                this@run.ivMicStatus.visibility = View.GONE
                this@run.waveView.visibility = View.INVISIBLE
            } else {
                // mic_id 1 shows the mic icon in place of the nickname. The name text is written
                // only for other values, so a hidden label may still hold an older name.
                this@run.ivMicIcon.visibility =
                    if (member.mic_id == 1) View.VISIBLE else View.GONE
                this@run.ivSeat.visibility = View.INVISIBLE
                this@run.tvNickname.visibility = if (member.mic_id == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (member.mic_id != 1) {
                    this@run.tvNickname.text = member.nickname
                }
                this@run.avatarView.visibility = View.VISIBLE
                // A non-empty dynamic frame is resolved through SvgaResolver from svga_res/ plus
                // its url and played; otherwise only the static frame is shown.
                member.avatar_frame?.dynamic_url?.takeIf { it.isNotEmpty() }?.let {
                    val svgaUrl = "svga_res/${member.avatar_frame?.dynamic_url}"
                    this@run.avatarView.showAvatarWithUrl(
                        member.avatar,
                        member.avatar_frame?.static_url,
                        SvgaResolver.resolve(CommonUtils.getAppContext(), svgaUrl),
                        true,
                        0.8f
                    )
                } ?: this@run.avatarView.showAvatarStatesWithUrl(
                    member.avatar,
                    member.avatar_frame?.static_url,
                    true,
                    0.8f
                )
                // 没有麦克风的显示关麦麦位
                if (member.mic_status == null || member.mic_status != 1) {
                    this@run.ivMicStatus.visibility = View.VISIBLE
                    this@run.ivMicStatus.setImageResource(DrawableRes.ic_mic_off)
                } else {
                    this@run.ivMicStatus.visibility = View.GONE
                    this@run.ivMicStatus.setImageResource(DrawableRes.ic_mic_on)
                }
                this@run.waveView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 设置回调
     * @param mAgoraManager [IRtcService] 声网管理实例
     * @param callback [Function2<Any?, Int, Unit>] 回调
     */
    fun setCallBack(mAgoraManager: IRtcService?, callback: (member: Any?, seatIndex: Int) -> Unit) {
        this.mAgoraManager = mAgoraManager
        mCallback = callback
        binding?.run {
            // The listener reads mPartyMember when the click happens, so it reports the member
            // stored last, not the one present when it was wired.
            clickArea.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mCallback?.invoke(mPartyMember, 1002)
                }
            })
            // Autoplay is off, so the wave runs only when a 1004 event starts it; the fill is a
            // translucent white.
            waveView.setAutoPlay(false)
            waveView.setColor(Color.parseColor("#33FFFFFF"))
            waveView.speed = 500
            waveView.style = Paint.Style.FILL
        }
    }

    /**
     * allInfo is an event code: 0 joins, 1 or 20002 leaves, 3 mutes, 2 unmutes, 1004 marks
     * speaking and 999 redraws. Any other code changes only the stored member.
     */
    fun setSeatItemView(seatIndex: Int, member: Member?, allInfo: Int) {
        binding?.run {
            when (allInfo) {
                // 上麦
                0 -> {
                    // 如果是当前用户则切换角色并按麦位状态开关麦克风
                    if (EvbeRoHelper.isSelf(member)) {
                        // The local user becomes a broadcaster and then mutes or unmutes to match
                        // the seat: any mic_status other than 1 starts muted.
                        mAgoraManager?.updateClientRoleType(AgoraRole.PRESENT)
                        mAgoraManager?.muteLocalAudioStream(member?.mic_status != 1)
                        // 改变自身角色
                        EventBusHelper.post(EventChangeRole(1))
                    }
                    showMember(member, seatIndex)
                }
                // 禁言
                3 -> {
                    // 如果是当前用户则关闭麦克风
                    if (EvbeRoHelper.isSelf(member)) {
                        mAgoraManager?.muteLocalAudioStream(true)
                    }
                    // Mute and unmute change only the mic icon, not the avatar or the nickname.
                    ivMicStatus.visibility = View.VISIBLE
                    ivMicStatus.setImageResource(DrawableRes.ic_mic_off)
                }
                // 解禁
                2 -> {
                    // 如果是当前用户则打开麦克风
                    if (EvbeRoHelper.isSelf(member)) {
                        mAgoraManager?.muteLocalAudioStream(false)
                    }
                    ivMicStatus.visibility = View.GONE
                }
                // 下麦
                1, 20002 -> {
                    // 如果是当前用户则切换角色
                    if (EvbeRoHelper.isSelf(member)) {
                        mAgoraManager?.updateClientRoleType(AgoraRole.AUDIENCE)
                        // 改变自身角色
                        EventBusHelper.post(EventChangeRole(2))
                    }
                    // Here the member only decides whether the local user is the one leaving; the
                    // seat is always redrawn as empty.
                    showMember(null, seatIndex)
                }
                // 对麦位说话
                1004 -> {
                    waveView.visibility = View.VISIBLE
                    waveView.start()
                    // Each speaking event cancels the pending stop and schedules a new one, so a
                    // run of events keeps the wave going until 2000 ms after the last one.
                    mHandler.removeMessages(STOP_SPEAK_EFFECT)
                    mHandler.sendEmptyMessageDelayed(STOP_SPEAK_EFFECT, 2000)
                }
                999 -> {
                    showMember(member, seatIndex)
                }
                else -> {

                }
            }
            // This runs after every code, including ignored ones. A null member sent with a mute,
            // unmute or speaking code therefore also clears the click target.
            mPartyMember = if (allInfo == 1 || allInfo == 20002) null else member
        }
    }
}
