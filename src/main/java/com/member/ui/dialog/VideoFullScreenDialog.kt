/*
 * Shows a full-screen video-call invitation for the member in an IMCustomMsg, lets the user start
 * a call or decline, and closes itself after a configured time. newInstance packs the message,
 * titles and pop type into the arguments. onCreate reads them back, reports the exposure and
 * schedules the timeout on the main-thread handler. initView then picks the layout for the pop
 * type, starts the animations and wires the two click targets. Every close path ends in
 * dismissEvent, which debounces and defers dismissal, while matchPop sends the closing report at
 * most once using the clickAction the listeners set.
 */
package com.member.ui.dialog

import image.ImageLoader
import image.ImageScaleType
import app.anchor.CallCardManager
import app.config3.ConfigManager
import app.databinding2.LiveRoomBinding
import app.fragment2.FragmentPopHelper
import app.live.LiveRoomHelper
import app.live.api.CallService
import app.live.track.LiveRoomManager
import res.DrawableRes
import app.log.StringRes
import app.log.StyleRes
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.task.MainThread
import analytics.EventTracker
import analytics2.Event
import com.core.common.event.EventDismissDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.SpannableUtils
import com.core.uikit.containers.BaseDialogFragment
import com.quararo.config.bean.AppConfiguration
import com.garsavo.bean.IMCustomMsg
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusHelper
import org.greenrobot.eventbus.ThreadMode
import router.Router
import logging.LogHolder
import text.StringUtils
import user.UserManager

/**
 * 视频弹窗
 */
class VideoFullScreenDialog : BaseDialogFragment()
{

    companion object
    {
        /**
         * 普通视频弹窗
         */
        const val DEFAULT_TYPE = "total_super_call_pop"

        /**
         * 刷卡成功弹窗
         */
        const val SWIPE_CARD_TYPE = "match_success_super_call_pop"

        /**
         * 常驻卡片
         */
        const val STEAD_TYPE = "total_msg_super_call_pop"

        /**
         * 时刻卡片弹窗
         */
        const val MOMENT_TYPE = "total_moment_super_call_pop"

        /**
         * 弹窗超时关闭消息
         */
        const val POP_TIME_OUT = 1

        /**
         * logger tag
         */
        private val TAG = VideoFullScreenDialog::class.java.simpleName

        // The int passed as string is stored under "isStead" and becomes pop_type. The callback
        // lives only in the field, not in the Bundle, so a copy of the fragment rebuilt from its
        // arguments has no callback.
        fun newInstance(msg: IMCustomMsg, title: String, titleCn: String, string: Int, callback: (mute: Boolean) -> Unit): VideoFullScreenDialog
        {
            val videoPop = VideoFullScreenDialog()
            val bundle = Bundle()
            bundle.putSerializable("msg", msg)
            bundle.putString("title", title)
            bundle.putString("titleCn", titleCn)
            bundle.putInt("isStead", string)
            videoPop.arguments = bundle
            videoPop.callback = callback
            return videoPop
        }
    }


    /**
     * Null before onCreateView and after onDestroyView. Every UI access goes through ?. so
     * animation, call or timeout callbacks that arrive after the view is gone do nothing.
     */
    private var mBinding: LiveRoomBinding? = null
    private var msg: IMCustomMsg? = null
    private var callback: ((mute: Boolean) -> Unit)? = null
    /**
     * 0 and 1 select the plain and resident variants. Any other value falls to the swipe-card
     * branch in getVideoPopType. initView and onResume treat only 2 specially.
     */
    private var pop_type = 0
    /**
     * Starts at 3 and stays there for timeout or event-driven closes. The call button sets it to 1
     * and the close button sets it to 2, and matchPop sends it as the action in its report.
     */
    private var clickAction = 3
    /**
     * matchPop is called from onDestroy, clickCancel and the call button. This flag keeps the
     * report to a single send per instance.
     */
    private var hasMatchPop = false
    /**
     * Set when dismissEvent could not dismiss at that moment, so that onResume finishes the job.
     */
    private var delayClose = false
    /**
     * Time of the last accepted dismiss attempt. It starts at 0, so the first attempt always
     * passes the 2-second check.
     */
    private var closeTime: Long = 0

    private var title: String? = null
    private var titleCn: String? = null

    /**
     * 倒计时(默认 60 秒)结束后
     * 没有被主动操作 弹窗自动消失
     */
    private val handler = Handler(Looper.getMainLooper()) {
        // Other message codes are swallowed, because the callback returns true for every message.
        if (it.what == POP_TIME_OUT)
        {
            clickCancel()
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so an EventDismissDialog can close
        // the dialog even while it has no view.
        EventBusHelper.register(this)
        setStyle(STYLE_NO_TITLE, StyleRes.dialogTheme)
        msg = arguments?.getSerializable("msg") as IMCustomMsg?
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")

        // Missing arguments fall back to 0, the plain invitation type.
        pop_type = arguments?.getInt("isStead") ?: 0

        // The exposure report is sent only for types 0 and 1, and its fourth argument separates
        // them. Type 2 sends nothing here, and matchPop skips it in the same way.
        if (pop_type == 0)
        {
            CallService.reportPopAction(msg?.love_invite_member?.id, 1, 0, 0, msg?.msg_content?.pop_id)
        } else if (pop_type == 1)
        {
            CallService.reportPopAction(msg?.love_invite_member?.id, 1, 0, 1, msg?.msg_content?.pop_id)
        }

        val event = Event("inviting_popup_expose")
        event.putString("\$title", title)
        event.putString("title_cn", titleCn)
        event.putString("common_popup_position", "center")
        event.putString("common_popup_type", getVideoPopType())
        event.putString("target_user_id", msg?.love_invite_member?.id)
        event.putString("target_member_id", msg?.love_invite_member?.member_id)
        CustomEventTracker.trackEventFromJson(event)

        // If the config is absent or lacks the field, the popup lives 60 seconds. A configured 30
        // becomes a 30 000 ms delay.
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        val pop_time = config?.video_pop_config?.video_pop_show_duration ?: 60

        // Posted from onCreate, so the countdown runs from creation rather than from first
        // display.
        handler.sendEmptyMessageDelayed(POP_TIME_OUT, pop_time.toLong() * 1000)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Back presses and outside touches cannot close the popup. Only the close button, the
        // timeout, the dismiss event or the call flow can.
        isCancelable = false
        // The binding is rebuilt only after onDestroyView has cleared it, so initView runs once
        // per view.
        if (mBinding == null)
        {
            mBinding = LiveRoomBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // A dialog destroyed without any click still sends its final report, carrying whatever
        // clickAction was last set.
        matchPop()
        handler.removeMessages(POP_TIME_OUT)
        EventBusHelper.unregister(this)
    }

    /**
     * Runs on the main thread and goes through clickCancel, so the debounce and the once-only
     * report still apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: EventDismissDialog)
    {
        clickCancel()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume()
    {
        super.onResume()
        LogHolder.logger.i(TAG, "VideoPop :: onResume delayClose = $delayClose")
        // The swipe-card match animation replays on every resume.
        if (pop_type == 2)
        {
            showSvga()
        }
        // Completes a dismissal that dismissEvent had to put off while the fragment was not in an
        // operational state.
        if (delayClose && FragmentPopHelper.isOperationalState(this@VideoFullScreenDialog) && isAdded)
        {
            dismissAllowingStateLoss()
        }
    }

    private fun clickCancel()
    {
        LogHolder.logger.i(TAG, "VideoPop :: clickCancel")
        dismissEvent()
        matchPop()
    }

    /**
     * Attempts within 2 seconds of the last accepted one are dropped entirely and do not set
     * delayClose. With closeTime 10 000 and a call at 11 500, the 1 500 ms gap is at most 2 000,
     * so it returns early.
     */
    private fun dismissEvent()
    {
        if (System.currentTimeMillis() - closeTime <= 2000)
        {
            LogHolder.logger.i(TAG, "VideoPop :: dismissEvent time_limit")
            return
        }
        closeTime = System.currentTimeMillis()
        if (isAdded && FragmentPopHelper.isOperationalState(this@VideoFullScreenDialog))
        {
            dismissAllowingStateLoss()
        } else
        {
            delayClose = true
        }
        LogHolder.logger.i(TAG, "VideoPop :: dismissEvent delayClose = $delayClose")
    }

    /**
     * Type 0 splits on the message source: "ai_moment" gives MOMENT_TYPE, anything else gives
     * DEFAULT_TYPE. Type 1 gives STEAD_TYPE, and all other values give SWIPE_CARD_TYPE.
     */
    private fun getVideoPopType(): String = when (pop_type)
    {
        0    ->
        {
            if ("ai_moment" == msg?.msg_content?.source)
            {
                MOMENT_TYPE
            } else
            {
                DEFAULT_TYPE
            }
        }
        1    ->
        {
            STEAD_TYPE
        }
        else ->
        {
            SWIPE_CARD_TYPE
        }
    }

    private fun initListener()
    {
        mBinding?.apply {
            giftSvga.setOnClickListener(object : NoDoubleClickListener()
            {
                override fun onNoDoubleClick(v: View)
                {
                    // The action is recorded and reported before asking for camera permission, so
                    // a denied permission still counts as a call click.
                    clickAction = 1
                    matchPop()
                    PermissionHelper.requestPermissions(LiveRoomHelper.getActivity(), PermissionGroups.cameraPermissions) { isGranted, _ ->
                        if (!isGranted)
                        {
                            return@requestPermissions
                        }
                        // The permission prompt can outlast the fragment. If the fragment is
                        // detached or not operational, nothing further starts.
                        if (!isAdded || !FragmentPopHelper.isOperationalState(this@VideoFullScreenDialog))
                        {
                            return@requestPermissions
                        }
                        Router.openWithBuilder("/pay/sensors_scene/super_call_pop") { builder ->
                            builder.put("targetId", msg?.love_invite_member?.id)
                            builder.put("title", title)
                            builder.put("titleCn", titleCn)
                        }
                        val start = System.currentTimeMillis()
                        // Follows the same split as getVideoPopType, including the "ai_moment"
                        // check for the default branch. Each type gets its own value for the call
                        // request and the room extras.
                        val comeFrom = when (pop_type)
                        {
                            1    -> 16
                            2    -> 18
                            else -> {
                                if ("ai_moment" == msg?.msg_content?.source)
                                {
                                    28
                                } else
                                {
                                    11
                                }
                            }
                        }
                        // Stops the auto-close so the popup is not torn down while the call
                        // request is pending. The loading view covers the wait.
                        handler.removeMessages(POP_TIME_OUT)
                        mBinding?.loadingView?.show()
                        CallService.startVideoCall(start.toString(), 1, 0, comeFrom, msg?.love_invite_member?.id, 0, 0, null, msg?.love_invite_member?.member_id, popId = msg?.msg_content?.pop_id) { success, roomInfo, code ->

                            MainThread.runDelayedOnMain {
                                mBinding?.loadingView?.hide()
                                dismissEvent()
                                if (success)
                                {
                                    // Navigation happens only when a live fragment is not already
                                    // showing. Otherwise the attempt is only reported to the live
                                    // monitor.
                                    if (LiveRoomManager.isNotLiveFragment())
                                    {
                                        if (roomInfo?.join_directly == 1)
                                        {
                                            // 跳过等待页面
                                            LiveRoomHelper.saveRoomExtInfo(0, comeFrom, 0)
                                            Router.open("/live/live_service/start", Pair("videoroom", roomInfo), Pair("showWaiting", true))
                                        } else
                                        {
                                            Router.route("/live/waiting")
                                                .put("source", 0)
                                                .put("member", msg?.love_invite_member)
                                                .put("comefrom", comeFrom)
                                                .put("userType", 0)
                                                .put("roomInfo", roomInfo)
                                                .launch()
                                        }
                                    } else
                                    {
                                        LiveRoomManager.reportLiveMonitor("video_call_error", roomInfo?.live_id, msg?.love_invite_member?.member_id, comeFrom)
                                    }
                                }
                                // Checked independently of success. A Member copied from the
                                // invite is stored as the current member in LiveRoomManager, with
                                // a jump type derived from comeFrom.
                                if (code == "10004")
                                {
                                    val member = Member()
                                    member.id = msg?.love_invite_member?.id
                                    member.nickname = msg?.love_invite_member?.nickname
                                    member.avatar = msg?.love_invite_member?.avatar
                                    member.member_id = msg?.love_invite_member?.member_id
                                    member.jumpType = LiveRoomManager.getJumpTypeName(comeFrom)
                                    LiveRoomManager.setCurrentMember(member)
                                }
                                // The click event carries the call result code, so both successful
                                // and failed attempts are recorded.
                                EventTracker.trackAppClick(
                                    title,
                                    titleCn,
                                    "video_call",
                                    "\u53d1\u8d77\u89c6\u9891",
                                    getVideoPopType(),
                                    msg?.love_invite_member?.id,
                                    msg?.love_invite_member?.member_id,
                                    null,
                                    code
                                )
                            }
                        }
                    }
                }
            })

            // clickAction must be set before clickCancel, because clickCancel triggers matchPop,
            // which reads it.
            imageA.setOnClickListener {
                clickAction = 2
                clickCancel()
                EventTracker.trackAppClick(
                    title,
                    titleCn,
                    "close",
                    "\u62d2\u7edd",
                    getVideoPopType(),
                    msg?.love_invite_member?.id,
                    msg?.love_invite_member?.member_id
                )
            }
        }
    }


    private fun initView()
    {
        mBinding?.apply {
            // The top avatar is loaded for every pop type.
            ImageLoader.load(imageTop, msg?.love_invite_member?.avatar, DrawableRes.avatarPlaceholder, false, null, 100, ImageScaleType.CENTER_CROP)
            // Type 2 shows the match layout with the name and effect views. Every other type shows
            // the cover, nickname and nation views.
            if (pop_type == 2)
            {
                imageC.visibility = View.VISIBLE
                nameText.visibility = View.VISIBLE
                effectSvga.visibility = View.VISIBLE

                coverView.visibility = View.GONE
                timeText.visibility = View.GONE
                countText.visibility = View.GONE
                nameText.text = CommonUtils.getAppContext().getString(StringRes.videoMatchTitle, msg?.love_invite_member?.nickname)
            } else
            {
                imageC.visibility = View.GONE
                nameText.visibility = View.GONE
                effectSvga.visibility = View.GONE

                coverView.visibility = View.VISIBLE
                timeText.visibility = View.VISIBLE
                countText.visibility = View.VISIBLE
                val member = msg?.love_invite_member
                if (member != null)
                {
                    ImageLoader.load(coverView, member.avatar)
                    if (!StringUtils.isEmpty(member.nickname))
                    {
                        timeText.text = member.nickname
                    }
                    // The text is set only when nation is non-empty. Otherwise countText keeps its
                    // layout default.
                    if (!StringUtils.isEmpty(member.nation))
                    {
                        countText.text = member.national_flag + member.nation
                    }
                }
            }
        }
        // These run only when a binding has just been inflated, so listeners are not attached
        // twice to the same views.
        playVideoPopSvg()
        initListener()
    }

    /**
     * Sends the closing report with action code 3 for types 0 and 1, separated by the fourth
     * argument, as in onCreate. The flag is set even for other types, where nothing is sent.
     */
    private fun matchPop()
    {
        if (hasMatchPop)
        {
            return
        }
        LogHolder.logger.i(TAG, "VideoPop :: matchPop :: action=$clickAction")
        hasMatchPop = true
        if (pop_type == 0)
        {
            CallService.reportPopAction(msg?.love_invite_member?.id, 3, clickAction, 0, msg?.msg_content?.pop_id)
        } else if (pop_type == 1)
        {
            CallService.reportPopAction(msg?.love_invite_member?.id, 3, clickAction, 1, msg?.msg_content?.pop_id)
        }
    }

    /**
     * Starts the standard animation at once, then swaps it when the availability check answers. An
     * isOneCall of 1 gives the free variant plus the level icon in imageB. Any other value
     * restores the standard animation and hides imageB.
     */
    private fun playVideoPopSvg()
    {
        mBinding?.giftSvga?.stopEffect()
        mBinding?.giftSvga?.setmLoops(0)
        mBinding?.giftSvga?.showEffectTo("member_video_call.svga", null, null, null)
        CallCardManager.checkCallAvailability(msg?.love_invite_member?.id) { isOneCall, _ ->
            mBinding?.giftSvga?.stopEffect()
            if (isOneCall == 1) {
                mBinding?.giftSvga?.showEffectTo("member_video_call_free.svga", null, null, null)
                mBinding?.imageB?.visibility = View.VISIBLE
                val iconResId = SpannableUtils.getLevelResId()
                mBinding?.imageB?.setImageResource(iconResId)
            } else {
                mBinding?.giftSvga?.showEffectTo("member_video_call.svga", null, null, null)
                mBinding?.imageB?.visibility = View.GONE
            }
        }
    }

    /**
     * The match animation gets both avatars injected into its two named image slots only when both
     * URLs are non-empty. Otherwise it plays with its built-in images. The current user's null
     * avatar becomes an empty string first, so it takes the plain path.
     */
    private fun showSvga()
    {
        val my_icon = UserManager.getInstance().getCurrentUser().avatar ?: ""
        val other_icon = msg?.love_invite_member?.avatar ?: ""

        val success = !TextUtils.isEmpty(my_icon) && !TextUtils.isEmpty(other_icon)

        mBinding?.effectSvga?.apply {
            stopEffect()
            setmLoops(1)
            setmClearsAfterStop(false)
            if (success)
            {
                showEffectTo("video_pop_match.svga", arrayOf("img_2270", "img_2268"), arrayOf(my_icon, other_icon), null, true)
            } else
            {
                showEffectTo("video_pop_match.svga", null, null, null)
            }
        }
    }
}
