/*
 * Shows a slide-in call invitation card over the current screen and handles how it ends. While
 * attached, it listens on the event bus. showVideoPop fills the card from an EventVideoPopTop,
 * resets per-pop state, reports exposure, arms an auto-close timer and, when the coin count is
 * above 80, starts polling the invited anchor's status. Swipe-up, timeout, an EventDismissDialog
 * or a busy anchor all go through clickCancel, whose slide-out end reports the outcome once via
 * matchPop and hides the card in dismissEvent; tapping the left image starts a video call instead.
 * One main-looper handler carries both the timeout and the polling messages.
 */
package com.member.ui.dialog

import analytics.EventTracker
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.anchor.CallCardManager
import app.live.api.CallService
import eventbus.EventBusHelper
import com.core.common.bean.member.Member
import com.core.common.event.EventDismissDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.SpannableUtils
import com.quararo.config.bean.AppConfiguration
import com.garsavo.bean.IMCustomMsg
import com.garsavo.event.EventVideoPopTop
import app.config3.ConfigManager
import app.databinding2.UserCardBinding
import app.live.track.LiveRoomManager
import member.R
import logging.LogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.member2.MemberRepository
import app.live.LiveRoomHelper
import router.Router
import svga.SvgaResolver
import app.task.MainThread
import analytics2.Event
import app.util.DensityUtils

class VideoPopTopView : RelativeLayout {
    /**
     * Binding for the inflated card; set in init.
     */
    private var mBinding: UserCardBinding? = null
    /**
     * Y of the last ACTION_DOWN, the origin for measuring an upward swipe.
     */
    private var lastY = 0f

    /**
     * 弹层类型：0 视频弹层，1 消息弹层，2 匹配成功弹层
     */
    private var pop_type = 0
    /**
     * 行为埋点：1发起视频 2上滑关闭 3超时 4主播通话中
     */
    private var clickAction = 3

    /**
     * 关闭时间
     */
    private var closeTime: Long = 0

    /**
     * 是否上滑
     */
    private var hasScroll = false

    /**
     * 是否已上报匹配弹层
     */
    private var hasMatchPop = false
    /**
     * Invitation currently shown; replaced on each showVideoPop and read by the reports, the call
     * and the routes for target ids and pop_id.
     */
    private var msg: IMCustomMsg? = null

    /**
     * Seconds between anchor status polls; overwritten from config in checkCoin, falling back to
     * 3.
     */
    private var checkAnchorInterval = 3

    /**
     * Tracking titles from the last show event, passed unchanged to the pay route and the
     * analytics calls.
     */
    private var title: String? = null
    private var titleCn: String? = null

    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null

    /**
     * Runs on the main looper, so timeout and poll callbacks touch views on the UI thread. A poll
     * message reschedules itself before checking, so polling repeats every checkAnchorInterval
     * seconds until the queue is cleared by dismissEvent or detach.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        when (it.what) {
            POP_TIME_OUT -> {
                clickCancel()
            }
            CHECK_ANCHOR_INTERVAL -> {
                checkAnchorInterval(checkAnchorInterval * 1000L)
                checkAnchorStatus()
            }
        }
        true
    })

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Drops any pending poll first, so at most one CHECK_ANCHOR_INTERVAL message is queued at a
     * time.
     */
    private fun checkAnchorInterval(time: Long) {
        handler.removeMessages(CHECK_ANCHOR_INTERVAL)
        handler.sendEmptyMessageDelayed(CHECK_ANCHOR_INTERVAL, time)
    }

    /**
     * 更新主播状态
     */
    private fun checkAnchorStatus(type: Int? = null) {
        LogHolder.logger().i(TAG, "checkAnchorStatus :: $type")
        msg?.let {
            // Without an invited member id no request is made.
            val memberId = it.love_invite_member?.id ?: return
            // Pop types 1 and 2 both report as "msg_pop".
            val popTypeStr = if (pop_type == 0) "video_pop" else "msg_pop"
            MemberRepository.loadAnchorStatus(
                listOf(memberId), source = popTypeStr, type = type
            ) { response, data ->
                response.let {
                    if (it) {
                        // Only the polling call passes no type; the type 0 and type 1 calls from
                        // showVideoPop and matchPop send the request but their result is not acted
                        // on here.
                        if (null == type) {
                            data?.let {
                                val liveAnchorStatus = it.firstOrNull()
                                liveAnchorStatus?.let {
                                    // Status 4 is treated as the anchor being in a call: the
                                    // outcome is recorded as action 4 and the card closes through
                                    // the normal cancel path.
                                    if (it.online_status != null && it.online_status == 4) {
                                        //通话中狀態
                                        clickAction = 4
                                        clickCancel()
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Polling starts only when the coin request succeeds with a count above 80; 80 coins or a
     * failed request leave it off. The first poll waits 5000 ms, later ones use the configured
     * interval, e.g. 5 s, 8 s, 11 s with the default 3.
     */
    private fun checkCoin() {
        MemberRepository.getCoinCount { response, data ->
            if (response) {
                val count = data?.coin ?: 0L
                if (count > 80L) {
                    val configuration = ConfigManager.getModuleConfig()
                        .get() as AppConfiguration?
                    checkAnchorInterval =
                        configuration?.video_pop_config?.check_anchor_status_interval ?: 3
                    checkAnchorInterval(5000L)
                }
            }
        }
    }

    /**
     * 关闭弹层：有退出动画则播放动画，否则直接上报并关闭
     */
    private fun clickCancel() {
        LogHolder.logger().i(TAG, "VideoPop :: clickCancel")
        // Local copy so the nullable property can be used after the null check.
        val slideOutAnim = this.slideOutAnim
        if (slideOutAnim != null) {
            startAnimation(slideOutAnim);
        } else {
            // Without an exit animation the card is reported and hidden at once; otherwise
            // onAnimationEnd does both after the slide.
            matchPop()
            dismissEvent()
        }
    }

    /**
     * 关闭弹层事件
     */
    private fun dismissEvent() {
        // Hiding first also makes later matchPop and closeDialog calls return early.
        mBinding?.popLayout?.visibility = GONE
        LiveRoomManager.setSpeaking(false)
        // A second dismissal within 2000 ms of the last one still hides the layout, clears
        // speaking and clears the handler. It does not move closeTime.
        handler.removeCallbacksAndMessages(null)
        if (System.currentTimeMillis() - closeTime <= 2000L) {
            LogHolder.logger().i(TAG, "VideoPop :: dismissEvent time_limit")
            return;
        }
        closeTime = System.currentTimeMillis()
        handler.removeCallbacksAndMessages(null)
        LogHolder.logger().i(TAG, "VideoPop :: dismissEvent ")
    }

    /**
     * Type 0 splits on whether the message source is "ai_moment", type 1 is fixed, and any other
     * value counts as a match-success pop.
     */
    private fun getVideoPopType(): String {
        return when (pop_type) {
            0 -> {
                var msgContent = msg?.msg_content
                if (msgContent?.source == "ai_moment") {
                    "total_moment_super_call_pop"
                } else {
                    DEFAULT_TYPE
                }
            }
            1 -> {
                STEAD_TYPE
            }
            else -> {
                "match_success_super_call_pop"
            }
        }
    }

    /**
     * Inflates the card as a child of this layout before listeners are bound, since initListener
     * reads the binding.
     */
    private fun init(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_video_pop_top, this, true)
        initListener()
    }

    private fun initListener() {
        mBinding?.imageLeft?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Recorded before matchPop so the one-time report carries action 1 even if
                // permission is then denied.
                clickAction = 1
                matchPop()
                val activity = LiveRoomHelper.getActivity()
                val permissions = PermissionGroups.cameraPermissions
                PermissionHelper.requestPermissions(
                    activity,
                    permissions
                ) { reslut, negativePermissions ->
                    if (reslut) {
                        // The pay scene route opens before the call request and does not depend on
                        // its result.
                        Router.navigate("/pay/sensors_scene/super_call_pop") {
                            put(
                                "targetId",
                                msg?.love_invite_member?.id
                            )
                            put("title", title)
                            put("titleCn", titleCn)
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        // Call source: type 1 gives 16, type 2 gives 18, otherwise 28 for an
                        // "ai_moment" message and 11 for anything else, e.g. a type 0 pop with no
                        // source gives 11.
                        val comefrom: Int = when (pop_type) {
                            1 -> {
                                16
                            }
                            2 -> {
                                18
                            }
                            else -> {
                                val source = msg?.msg_content?.source
                                if (source == "ai_moment") {
                                    28
                                } else {
                                    11
                                }
                            }
                        }

                        // Stops the auto-close so the card is not cancelled while the call request
                        // is in flight.
                        handler.removeMessages(POP_TIME_OUT)
                        CallService.startVideoCall(
                            currentTimeMillis.toString(),
                            1,
                            0,
                            comefrom,
                            msg?.love_invite_member?.id,
                            trackTarget = msg?.love_invite_member?.member_id,
                            popId = msg?.msg_content?.pop_id
                        ) { result, data, code ->
                            MainThread.runDelayedOnMain {
                                // The card is hidden whatever the outcome. On success, when
                                // isNotLiveFragment() is true it opens the live room directly if
                                // join_directly is 1, else the waiting page; otherwise it reports
                                // a monitor error.
                                dismissEvent()
                                if (result) {
                                    if (LiveRoomManager.isNotLiveFragment()) {
                                        if (data?.join_directly == 1) {
                                            LiveRoomHelper.saveRoomExtInfo(
                                                0,
                                                comefrom,
                                                0
                                            )
                                            Router.start(
                                                "/live/live_service/start",
                                                "videoroom" to data,
                                                "showWaiting" to true
                                            )
                                        } else {
                                            Router.build("/live/waiting")
                                                .put("source", 0)
                                                .put("member", msg?.love_invite_member)
                                                .put("comefrom", comefrom)
                                                .put("userType", 0)
                                                .put("roomInfo", data)
                                                .open()
                                        }
                                    } else {
                                        LiveRoomManager.reportLiveMonitor(
                                            "video_call_error",
                                            data?.live_id,
                                            msg?.love_invite_member?.member_id,
                                            comefrom
                                        )
                                    }
                                }
                                // For this error code the invited member is stored as the current
                                // member, with a jump type derived from comefrom.
                                if (code == "10004") {
                                    val currentMember = Member()
                                    currentMember.id = msg?.love_invite_member?.id
                                    currentMember.nickname = msg?.love_invite_member?.nickname
                                    currentMember.avatar = msg?.love_invite_member?.avatar
                                    currentMember.member_id = msg?.love_invite_member?.member_id
                                    currentMember.jumpType = LiveRoomManager.getJumpTypeName(comefrom)
                                    LiveRoomManager.setCurrentMember(currentMember)
                                }

                                //发起视频点击埋点
                                EventTracker.trackAppClick(
                                    title,
                                    titleCn,
                                    "video_call",
                                    "发起视频",
                                    getVideoPopType(),
                                    msg?.love_invite_member?.id,
                                    msg?.love_invite_member?.member_id,
                                    errorCode = code
                                )
                            }
                        }
                    }
                }
            }
        })
        // 拦截点击，避免穿透到下层
        mBinding?.popLayout?.setOnClickListener {

        }
        // Loaded once and reused for every show; the slide-out listener is where an animated
        // dismissal is reported and finished.
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // 在动画结束后移除视图
                if (hasScroll) {
                    // A swipe-up close overrides any earlier action with 2 and is tracked as a
                    // refusal.
                    clickAction = 2
                    EventTracker.trackAppClick(
                        title,
                        titleCn,
                        "close",
                        "拒绝",
                        getVideoPopType(),
                        msg?.love_invite_member?.id,
                        msg?.love_invite_member?.member_id
                    )
                }
                // Report comes before dismissEvent because matchPop returns early once the card is
                // GONE.
                matchPop()
                dismissEvent()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

    }

    /**
     * Fills avatar, title and call buttons from msg; the avatar block is skipped when there is no
     * invited member.
     */
    private fun initView() {
        msg?.let {
            if (it.love_invite_member == null) return@let
            // An animated frame is looked up under the "svga_res/" prefix; without one, only the
            // avatar with its static frame is shown.
            if (!it.love_invite_member?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
                var dynamicUrl = "svga_res/${it.love_invite_member?.avatar_frame?.dynamic_url}"
                val svgaUrl = SvgaResolver.resolve(CommonUtils.getAppContext(), dynamicUrl)
                mBinding?.avatarView?.showAvatarWithUrl(
                    it.love_invite_member?.avatar,
                    it.love_invite_member?.avatar_frame?.static_url,
                    svgaUrl,
                    true
                )
            } else {
                mBinding?.avatarView?.showAvatarStatesWithUrl(
                    it.love_invite_member?.avatar,
                    it.love_invite_member?.avatar_frame?.static_url,
                    true
                )
            }
        }
        msg?.let {
            // The title is rewritten only when flag and nation are both present, e.g. nickname
            // Ann, flag F, nation N gives "Ann(F N)"; otherwise the previous text stays.
            if (it.love_invite_member != null && !TextUtils.isEmpty(it.love_invite_member?.national_flag) && !TextUtils.isEmpty(
                    it.love_invite_member?.nation
                )
            ) {
                val text = StringBuilder()
                    .append(msg?.love_invite_member?.nickname)
                    .append("(")
                    .append("${it.love_invite_member?.national_flag} ${it.love_invite_member?.nation}")
                    .append(")")
                mBinding?.titleText?.text = text
            }
        }
        playVideoPopSvg()
    }

    /**
     * 埋点：匹配弹层 只上报一次
     */
    private fun matchPop() {
        // At most one report per show, since hasMatchPop is cleared only by resetParams.
        if (hasMatchPop) {
            return
        }
        // A hidden card has already been reported or never shown, so nothing is sent.
        if (mBinding?.popLayout?.visibility == GONE) {
            return
        }
        LogHolder.logger()
            .i(TAG, "VideoPop :: matchPop :: action=$clickAction")
        hasMatchPop = true
        // Only types 0 and 1 report an action; type 2 still sets the flag and triggers the status
        // request below.
        if (pop_type == 0) {
            CallService.reportPopAction(
                msg?.love_invite_member?.id,
                3,
                clickAction,
                popId = msg?.msg_content?.pop_id
            )
        } else if (pop_type == 1) {
            CallService.reportPopAction(
                msg?.love_invite_member?.id,
                3,
                clickAction,
                1,
                msg?.msg_content?.pop_id
            )
        }
        checkAnchorStatus(1)
    }

    /**
     * Availability status 1 shows the match icon and the right image; any other status shows the
     * default icon and hides the right image.
     */
    private fun playVideoPopSvg() {
        CallCardManager.checkCallAvailability(
            msg?.love_invite_member?.id
        ) { status, liveAnchorStatus ->
            if (status == 1) {
                mBinding?.imageLeft?.setImageResource(R.drawable.nav_video_match_icon)
                mBinding?.imageRight?.visibility = VISIBLE
                mBinding?.imageRight?.setImageResource(SpannableUtils.getDefaultResId())
            } else {
                mBinding?.imageLeft?.setImageResource(R.drawable.nav_video_default_icon)
                mBinding?.imageRight?.visibility = GONE
            }
        }
    }

    /**
     * 重置参数
     */
    private fun resetParams() {
        // Action 3 is the default, so a pop that ends with no recorded action is reported as a
        // timeout.
        hasMatchPop = false
        clickAction = 3
        hasScroll = false
        lastY = 0f
    }

    /**
     * 收到关闭弹窗事件时关闭弹层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(dismissDialog: EventDismissDialog) {
        // Ignored when no pop is showing, so no animation or report starts.
        if (mBinding?.popLayout?.visibility == GONE) {
            return
        }
        clickCancel()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows attachment, so show and dismiss events reach this view only while
        // it is in a window.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
        // Clears the timeout and any poll so no callback runs against a detached view.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Watches gestures before children see them; dy is positive when the finger moves up.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = ev.y
                val dy: Float = lastY - currentY
                if (!hasScroll) {
                    // Threshold is 50 dp in pixels; hasScroll blocks a second trigger until the
                    // next show, e.g. a 60 dp upward drag closes the card once.
                    if (dy > DensityUtils.dpToPx(50)) {
                        hasScroll = true
                        clickCancel()
                        // Returning true takes the rest of the gesture from the child views.
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 展示外呼弹层
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showVideoPop(eventVideoPop: EventVideoPopTop) {
        // Runs before msg is replaced, so a card still visible from the previous pop is reported
        // with that pop's member and action.
        matchPop()
        msg = eventVideoPop.msg
        title = eventVideoPop.title
        titleCn = eventVideoPop.titleCn
        // A missing popType is treated as 0.
        pop_type = eventVideoPop.popType ?: 0
        //重置参数
        resetParams()
        // Must follow the msg assignment since it reads the new member.
        initView()
        // Exposure goes to the call service only for types 0 and 1; the analytics event below is
        // sent for every type.
        if (pop_type == 0) {
            //弹层展示上报
            CallService.reportPopAction(msg?.love_invite_member?.id, 1, popId = msg?.msg_content?.pop_id)
        } else if (pop_type == 1) {
            CallService.reportPopAction(msg?.love_invite_member?.id, 1, popType = 1, popId = msg?.msg_content?.pop_id)
        }
        val event = Event("inviting_popup_expose");
        event.putString("\$title", title);
        event.putString("title_cn", titleCn);
        event.putString("common_popup_position", "center");
        event.putString("common_popup_type", getVideoPopType());
        event.putString("target_user_id", msg?.love_invite_member?.id);
        event.putString("target_member_id", msg?.love_invite_member?.member_id);
        CustomEventTracker.trackEventFromJson(event);
        // Auto-close delay in seconds from config, 60 if absent, giving a default timeout of 60000
        // ms.
        var configuration = ConfigManager.getModuleConfig().get() as AppConfiguration?
        var showDuration = configuration?.video_pop_config?.video_pop_show_duration ?: 60
        handler.removeMessages(POP_TIME_OUT)
        handler.sendEmptyMessageDelayed(
            POP_TIME_OUT,
            showDuration * 1000L
        )
        // Busy detection itself is left to the polling started by checkCoin.
        checkAnchorStatus(0)
        checkCoin()
        //播放动画
        slideInAnim?.let {
            startAnimation(it)
        }
        mBinding?.popLayout?.visibility = VISIBLE
        // Speaking stays on until dismissEvent clears it.
        LiveRoomManager.setSpeaking(true)
    }

    /**
     * POP_TIME_OUT and CHECK_ANCHOR_INTERVAL are the two message codes the handler dispatches on,
     * so they must stay distinct.
     */
    companion object {
        private val TAG = VideoPopTopView::class.java.simpleName
        const val DEFAULT_TYPE = "total_super_call_pop"
        const val STEAD_TYPE = "total_msg_super_call_pop"

        /**
         * 延迟自动关闭弹层
         */
        const val POP_TIME_OUT = 1

        /**
         * 检查主播是否通话中
         */
        const val CHECK_ANCHOR_INTERVAL = 2
    }
}
