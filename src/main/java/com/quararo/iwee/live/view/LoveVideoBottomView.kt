/*
 * Runs the bottom control panel of a one-to-one video call room. It inflates a data-binding layout
 * and registers on the event bus during construction, and it unregisters when detached. The host
 * calls refreshView with a VideoRoom and a callback; button clicks go back through that callback
 * as an integer code plus an optional string. The panel itself opens and closes the message input
 * panel and the beauty panel, and closes one before opening the other. Elapsed-time setters round
 * milliseconds to seconds to switch between free and private call texts. For anchors,
 * showLiveTimeReward starts a staged reward countdown that each reward event advances, and income
 * events fill fields that updateAnchorIncome renders.
 */
package com.quararo.iwee.live.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.liveroom.VideoRoomUtils
import app.live.LiveRoomHelper
import app.live.TextFormatter
import app.live.track.LiveRoomManager
import app.permission.ViewAlphaAnimator
import app.resources2.AnimRes
import res.DrawableRes
import app.resources2.LayoutRes
import app.resources2.ResIdsPrimary
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.fragment2.ScreenUtils
import app.util.TimeUtils
import analytics.EventTracker
import binding.MainScreenBinding

import org.greenrobot.eventbus.Subscribe

import com.core.common.bean.gift.Gift
import com.core.common.bean.live.AnchorAward
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.event.EventFaceunityDownload
import com.core.common.event.live.EventLiveRoomGetReward
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.view.MaxHeightLayoutManager
import com.core.uikit.view.TextStyleSpan
import com.core.uikit.view.makeup.view.MakeupViewListener
import com.quararo.common.ui.dialog.LiveTimeRewardCoinDialog
import com.quararo.iwee.live.data.event.EventQuitLiveRoom
import com.quararo.iwee.live.data.event.LiveMessage
import com.quararo.iwee.live.ui.live.LiveMessageAdapter
import com.garsavo.event.EventConsumeChange
import com.garsavo.event.EventRiskPorn
import com.garsavo.event.EventVideoCallIncome

import dialog.NavigationDelegate

import org.greenrobot.eventbus.ThreadMode

import router.Router

import logging.LogHolder

import text.StringUtils

import user.UserManager

import eventbus.EventBusHelper

import java.util.Locale

/**
 * Both constructors run init, so the binding exists and the view is subscribed to events before
 * any public setter can be called.
 */
class LoveVideoBottomView : RelativeLayout {

    /**
     * The integer codes below are the first argument passed to the refreshView callback. They are
     * not contiguous, so a host has to match them one by one rather than by range.
     */
    companion object {
        const val TAG = "LoveVideoBottomView"

        //点击事件
        const val CLICK_TYPE_HANG_UP = 1

        const val CLICK_TYPE_SEND_GIFT = 4
        const val CLICK_TPYE_SEND_MSG = 8

        const val CLICK_TYPE_THUMB_UP = 6

        //翻转摄像头
        const val SWITCH_CAMERA = 12
        const val SET_CAMERA = 13
        const val SHOW_PUNISH_TIPS = 14

        /**
         * Sent as the second callback argument together with SET_CAMERA; the more button flips
         * between these two strings.
         */
        const val CAMERA_OPEN = "camera_open"
        const val CAMERA_CLOSE = "camera_close"


        const val PREF_KEY_LIVE_SWITCH_CAMERA = "PREF_KEY_LIVE_SWITCH_CAMERA"

        /**
         * Cache flag that showMatchTips reads before showing anything and writes once its tip has
         * been hidden, so the tip appears once until the cache loses the flag.
         */
        const val PREF_KEY_LIVE_FF_MSG = "PREF_KEY_LIVE_FF_MSG"
    }


    /**
     * Null until init inflates the layout; every access in this class goes through a safe call.
     */
    var binding: MainScreenBinding? = null

    /**
     * Starts open; only the more button listener changes it, and it sends the new value with
     * SET_CAMERA.
     */
    private var cameraStatus = CAMERA_OPEN

    private var videoRoom: VideoRoom? = null
    var mSource: Int? = 0

    /**
     * setTimeLayout sets this to true when it switches to a private badge; nothing in this class
     * sets it back to false.
     */
    var isPrivateCall = false

    /**
     * Backing list shared with msgAdapter; showNextMsg appends to it and it is never cleared here,
     * so a new adapter made by a later refreshView still shows earlier messages.
     */
    private val msgs = ArrayList<LiveMessage>()
    private var msgAdapter: LiveMessageAdapter? = null
    /**
     * Replaced on every refreshView call, even when the room is null. quitLiveRoom and
     * showPunishTips use this field, while the button listeners capture the callback parameter of
     * the refreshView call that created them.
     */
    private var callback: ((Int?, String?) -> Unit)? = null

    private var hasAnchorGuide = false

    /**
     * Written by videoCallIncome and read by updateAnchorIncome; nextCountdown is also decremented
     * by every updateAnchorIncome call that renders.
     */
    var currentIncome = 0;
    var nextCountdown = 0;
    var reachIncome = 0;

    /**
     * Reward stages. Their income_time values are treated as seconds counted from initTime, so
     * consecutive values give each stage's length.
     */
    var anchor_award: List<AnchorAward>? = null
    /**
     * Stage that is currently counting down; showLiveTimeReward resets it to 0 and every reward
     * event increments it.
     */
    var rewardIndex = 0;
    /**
     * Wall-clock milliseconds when showLiveTimeReward last ran; while it is 0,
     * showRewardDialogEvent hides the reward box instead of starting a stage.
     */
    private var initTime: Long = 0;

    /**
     * Set by showThumbUp; the share button reads it to choose which string it sends with
     * CLICK_TYPE_THUMB_UP.
     */
    private var mHasThumbsUp = false

    /**
     * Taken from the room in refreshView and from matching EventConsumeChange events, with null
     * treated as 0; values above 0 enable the income texts and setAnchorPrice.
     */
    private var videoIncome = 0;
    /**
     * Only tested for null, in setAnchorPrice, to decide whether tipText becomes visible.
     */
    private var originalVideoCost: Int? = null

    /**
     * Read once in init, so role checks across the class see the member that was current when the
     * view was built.
     */
    private var currentMember: Member? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set){
        init(context)
    }

    /**
     * Registration comes before inflation, and the layout is attached to this view as root, so its
     * views become children of this RelativeLayout.
     */
    private fun init(context: Context) {
        EventBusHelper.register(this)
        LogHolder.logger().d(TAG, "init::")
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.LIVE_LAYOUT_ROOM_BOTTOM_PANEL, this, true)
        currentMember = UserManager.getInstance().getCurrent()
    }

    /**
     * Posted to the main thread; stopping the running effect first and setting one loop makes each
     * call replay the like animation once from the start.
     */
    private fun playCamLikeBtnSvga() {
        MainThread.runOnMain {
            LogHolder.logger().i(TAG, "playGiveLikeBtnSvga :: ")
            binding?.svgAnimView?.let {
                it.visibility = View.VISIBLE
                it.stopEffect()
                it.setmLoops(1)
                it.showEffectTo("live_give_like_btn.svga", null, null, null)
            }
        }
    }

    /**
     * Closes an open beauty panel and input panel before reporting hang-up through the stored
     * callback. If the beauty panel is mid-animation, toggleBeantyPanel returns at once and the
     * panel is left as it is.
     */
    private fun quitLiveRoom() {
        if (hasShowBeautyPanel) {
            toggleBeantyPanel()
        }

        if (showMessageInputPanel) {
            showEtMsgPanel(false)
        }

        this.callback?.invoke(CLICK_TYPE_HANG_UP, null)
    }

    /**
     * Wires every button of the panel. A null room returns right after the callback field is
     * stored, so listeners from an earlier call stay in place and keep that call's callback.
     */
    fun refreshView(videoRoom: VideoRoom?, isFromMatch: Boolean, callback: ((Int?, String?) -> Unit)? = null) {
        LogHolder.logger().d(TAG, "refreshView::")
        this.callback = callback
        if (videoRoom == null) {
            return
        }

        this.videoRoom = videoRoom

        this.videoIncome = videoRoom.getVideo_income() ?: 0
        originalVideoCost = videoRoom.getOriginal_video_cost()

        // Closes the input panel and any open beauty panel before reporting the gift click, so the
        // gift UI does not open on top of them.
        val giftClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                showEtMsgPanel(false)
                if (hasShowBeautyPanel) {
                    toggleBeantyPanel()
                }
                callback?.invoke(CLICK_TYPE_SEND_GIFT, null)
            }
        }
        binding?.giftButton?.setOnClickListener(giftClickListener)

        // Anchors lose closeButton and moreButton. For other members moreButton is set visible
        // only outside the com-live app; otherwise its visibility stays as the layout or an
        // earlier call left it.
        if (currentMember != null && currentMember!!.isAnchor()) {
            binding?.closeButton?.visibility = View.GONE
            binding?.moreButton?.visibility = View.GONE
        } else {
            binding?.closeButton?.visibility = View.VISIBLE
            
            if(!CommonUtils.isComLiveApp()){
                binding?.moreButton?.visibility = View.VISIBLE

            }
        }


        binding?.moreButton?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Flips the stored status, reports the new value, then swaps icon and background
                // to match it, so the button shows the state that was just sent.
                cameraStatus = if (cameraStatus == CAMERA_OPEN) CAMERA_CLOSE else CAMERA_OPEN
                callback?.invoke(SET_CAMERA, cameraStatus)

                if (cameraStatus == CAMERA_OPEN) {
                    binding?.moreButton?.setImageResource(DrawableRes.ic_camera_open)
                    binding?.moreButton?.background = ContextCompat.getDrawable(CommonUtils.appContext, DrawableRes.bg_camera_open)
                } else {
                    binding?.moreButton?.setImageResource(DrawableRes.ic_camera_close)
                    binding?.moreButton?.background = ContextCompat.getDrawable(CommonUtils.appContext, DrawableRes.bg_camera_close)
                }
            }

        })

        // Attached to closeButton. It tracks the click under a match or link page title chosen by
        // isFromMatch, navigates to the coin purchase scene with the room's live id, and then
        // opens a common dialog with the press_coin action.
        val sensorsCoinsClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val title = if (isFromMatch) "1v1_match_page" else "1v1_link_page"
                val titleCn = if (isFromMatch) "1v1匹配页" else "1v1连麦页"
                EventTracker.trackAppClick(title, titleCn,
                    "buy_coins",
                    "购买金币")
                Router.navigate("/pay/sensors_scene/video_bottom_coins") {
                    withValue("title", title)
                    withValue("titleCn", titleCn)
                    withValue("liveId", videoRoom.live_id)
                }

                //弹出一个插屏
                Router.open(
                    "/pay/showCommonDialog",
                    "action" to "press_coin"
                )
            }
        }
        binding?.closeButton?.setOnClickListener(sensorsCoinsClickListener)

        // Nothing happens when VideoRoomUtils finds no other member; otherwise it opens the report
        // center with that member's id and nickname and tracks the click.
        binding?.reportButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val member = VideoRoomUtils.findOtherMember(videoRoom)
                if (member != null) {
                    Router.build("/feedback/report_center")
                        .withValue("member_id", member.id)
                        .withValue("report_source", "6")
                        .withValue("nick_name", member.nickname)
                        .go()

                    EventTracker.trackAppClick("1v1_link_page", "1v1连麦页",
                        "report", "举报", null, member.id,
                        member.member_id)
                }
            }
        })

        // helpButton works as the send button here. It is shown only while the trimmed text is
        // non-empty, so whitespace-only input keeps it hidden.
        binding?.inputEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.trim().isNotEmpty()) {
                    binding?.helpButton?.visibility = View.VISIBLE
                } else {
                    binding?.helpButton?.visibility = View.GONE
                }
            }

        })

        // Opens the message input panel, closing the beauty panel first so both are never open
        // together.
        binding?.cameraButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (hasShowBeautyPanel) {
                    toggleBeantyPanel()
                }
                showEtMsgPanel(true)
            }
        })


        // Sends the text with spaces removed through TextFormatter, then clears the field;
        // clearing fires afterTextChanged, which hides this button again.
        binding?.helpButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                val msg = TextFormatter.removeSpaces(binding?.inputEditText?.text.toString())
                callback?.invoke(CLICK_TPYE_SEND_MSG, msg)
                binding?.inputEditText?.setText("")
            }
        })

        val findSelfMember = VideoRoomUtils.findSelfMember(videoRoom)
        // A face_switch value of 2 hides the beauty panel button; any other value, or a null
        // member, leaves its visibility unchanged.
        findSelfMember?.face_switch?.let {
            if (it == 2) {
                binding?.backButton?.visibility = View.GONE
            }
        }

        // Closes the input panel if it is open, then toggles the beauty panel.
        binding?.backButton?.let {
            it.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    if (showMessageInputPanel) {
                        showEtMsgPanel(false)
                    }
                    toggleBeantyPanel()
                }
            })
        }

        // Unlike the other listeners, this one is built with a 3000L argument; it reports
        // SWITCH_CAMERA, and showSwitchCamera decides whether the button is visible.
        binding?.emojiButton?.setOnClickListener(object : NoDoubleClickListener(3000L) {
            override fun onNoDoubleClick(view: View) {
                callback?.invoke(SWITCH_CAMERA, null)
            }
        })

        // The click does not change mHasThumbsUp; the host is expected to report the new state
        // back through showThumbUp. The animation plays only when no like has been recorded yet.
        binding?.shareButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (mHasThumbsUp) {
                    callback?.invoke(CLICK_TYPE_THUMB_UP, "give_like")
                } else {
                    playCamLikeBtnSvga()
                    callback?.invoke(CLICK_TYPE_THUMB_UP, "no_give_like")
                }
            }

        })

        // The adapter's item callback does nothing, so taps on messages have no effect in this
        // panel.
        msgAdapter = LiveMessageAdapter(context, msgs) { _, _ -> }
        binding?.messageList?.adapter = msgAdapter

        binding?.messageList?.isVerticalFadingEdgeEnabled = true;
        //设置边距高度
        binding?.messageList?.setFadingEdgeLength(ScreenUtils.dpToPx(30))

        // The message list grows up to 300 dp for anchors and 100 dp for everyone else.
        val linearLayoutManager = MaxHeightLayoutManager(context)
        linearLayoutManager.setMaxHeight(DensityUtils.dp2px(if(currentMember != null && currentMember!!.isAnchor()) 300 else 100))

        binding?.messageList?.setLayoutManager(linearLayoutManager)
    }

    /**
     * Takes elapsed call time in milliseconds. Anchors return at once and stateTextView keeps its
     * current state. The remaining free seconds are shown only when delay_cost_remind is 1,
     * free_duration is above 0, and the no-coin view is not visible.
     */
    fun setCallChargeTip(l: Long) {
        if (currentMember != null && currentMember!!.isAnchor()) {
            return
        }
        var free_duration = videoRoom?.free_duration ?: 0
        if (videoRoom != null && videoRoom?.delay_cost_remind == 1 && free_duration > 0) {
            var noCoinDialog = binding?.noCoinView?.visibility == View.VISIBLE;
            // 毫秒四舍五入为秒
            var time = (l / 1000.0 + 0.5).toInt();

            if (time < free_duration && !noCoinDialog) {
                binding?.stateTextView?.visibility = View.VISIBLE
                binding?.stateTextView?.text = CommonUtils.appContext.getString(ResIdsPrimary.free_call_remaining, free_duration - time);
            } else {
                binding?.stateTextView?.visibility = View.GONE
            }
        } else {
            binding?.stateTextView?.visibility = View.GONE
        }

    }

    /**
     * True from an animation's start until its end or cancel; toggleBeantyPanel returns without
     * acting while it is set.
     */
    private var isAniming = false

    /**
     * Stores the source and returns this view so the call can be chained.
     */
    fun setLiveType(mSource: Int?): LoveVideoBottomView {
        this.mSource = mSource

        return this
    }

    /**
     * A null listener is ignored and any earlier listener stays attached to the beauty control
     * view.
     */
    fun setOnFUControlListener(listener: MakeupViewListener?) {
        listener?.let {
            binding?.beautyControlView?.setOnFUControlListener(it)
        }
    }

    /**
     * Takes elapsed call time in milliseconds and a call type, and makes the time layout visible.
     * For video-call types the free phase lasts while the rounded seconds are at most
     * free_duration, which defaults to 30 when missing. After that the badge turns private and the
     * timer restarts from the end of the free time: with 30 s free and l of 45000, the hint shows
     * the duration of 15000 ms.
     */
    fun setTimeLayout(l: Long, type: Int?) {
        binding?.timeLayout?.visibility = View.VISIBLE
        if(LiveRoomManager.isVideoCallType(type)){
            var time = (l / 1000.0 + 0.5).toInt();
            
            val max_time = videoRoom?.free_duration ?: 30
            if(time <= max_time){
                binding?.badgeText?.text = CommonUtils.appContext.getString(ResIdsPrimary.badge_free_call)
                binding?.badgeText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_badge_free)
                binding?.hintText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_time_free)
                binding?.hintText?.text = TimeUtils.formatDuration(l)
                // Only members with role 1 and a positive videoIncome see the free-time income
                // line. At the last free second, for example 30 of 30, the remaining value shown
                // is 0.
                if(currentMember != null && currentMember!!.role != null && currentMember!!.role == 1 && videoIncome > 0){
                    binding?.nameText?.visibility = View.VISIBLE

                    if(videoRoom != null && videoRoom!!.getFree_duration() != null){
                        binding?.nameText?.text = Html.fromHtml(CommonUtils.appContext.getString(ResIdsPrimary.anchor_free_time_income, videoRoom!!.getFree_duration() - time, videoIncome))
                    }else{
                        binding?.nameText?.text = Html.fromHtml(CommonUtils.appContext.getString(ResIdsPrimary.anchor_free_time_income, 30 - time, videoIncome))
                    }
                }
            }else{

                isPrivateCall = true
                binding?.badgeText?.text = CommonUtils.appContext.getString(ResIdsPrimary.badge_private_call)
                binding?.badgeText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_badge_private)

                setAnchorPrice()

                binding?.hintText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_time_private)

                // Subtracts the free duration in milliseconds, with the same default of 30 s, so
                // the private timer starts near zero at the switch.
                binding?.hintText?.text = TimeUtils.formatDuration(l- ((if(videoRoom != null && videoRoom!!.getFree_duration() != null){videoRoom!!.getFree_duration()}else{ 30}) * 1000) )
                binding?.nameText?.visibility = View.GONE
            }
        }else{
            // For other call types, members with role 1 get a public phase that lasts
            // turn_to_private_sec seconds; everyone else goes straight to the private badge with
            // the full elapsed time.
            if(currentMember != null && currentMember!!.role != null && currentMember!!.role == 1){
                //主播
                val max_time = videoRoom?.turn_to_private_sec ?: 0
                var time = (l / 1000.0 + 0.5).toInt();
                if (time < max_time) {
                    binding?.badgeText?.text = CommonUtils.appContext.getString(ResIdsPrimary.badge_public_call)
                    binding?.badgeText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_badge_free)

                    binding?.hintText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_time_free)

                    binding?.hintText?.text = TimeUtils.formatDuration(l)
                    if(videoIncome > 0){
                        binding?.nameText?.visibility = View.VISIBLE
                        // The remaining value is max_time minus 1 minus the rounded seconds: with
                        // max_time 60 and 20 s elapsed it shows 39.
                        binding?.nameText?.text = Html.fromHtml(CommonUtils.appContext.getString(ResIdsPrimary.anchor_free_time_income, max_time -1 - time, videoIncome))
                    }else{
                        binding?.nameText?.visibility = View.GONE
                    }

                }else{
                    isPrivateCall = true
                    binding?.badgeText?.text = CommonUtils.appContext.getString(ResIdsPrimary.badge_private_call)
                    binding?.badgeText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_badge_private)

                    setAnchorPrice()

                    binding?.hintText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_time_private)

                    // A max_time of 0 means there was no public phase, so the whole elapsed time
                    // is shown. Otherwise (max_time - 1) seconds are removed: with 60 and l of
                    // 70000, the hint shows the duration of 11000 ms.
                    if(max_time == 0){
                        binding?.hintText?.text = TimeUtils.formatDuration(l)
                    }else{
                        binding?.hintText?.text = TimeUtils.formatDuration(l- (max_time-1 ) * 1000 )
                    }
                    binding?.nameText?.visibility = View.GONE
                }
            }else{
                isPrivateCall = true
                binding?.badgeText?.text = CommonUtils.appContext.getString(ResIdsPrimary.badge_private_call)
                binding?.badgeText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_badge_private)


                binding?.hintText?.background = CommonUtils.appContext.getDrawable(DrawableRes.bg_time_private)

                binding?.hintText?.text = TimeUtils.formatDuration(l)
                binding?.nameText?.visibility = View.GONE
            }
        }
    }

    /**
     * After 500 ms it marks the marquee text selected, which a TextView needs in order to scroll a
     * marquee, but only if the reward overlay is visible at that moment.
     */
    fun setTipsFocus() {
        MainThread.runDelayedOnMain(500){
            binding?.let {
                if (it.overlayLayout.visibility == View.VISIBLE) {
                    it.marqueeView.isSelected = true
                }
            }
        }
    }

    /**
     * Forwards everything to the guide gift view with an empty completion block.
     */
    fun showGuideGift(gift: Gift?, sourceType: String?, liveMessageId: String?, avatar: String?, nameText: String?) {
        binding?.guideGiftView?.initView(gift, sourceType, liveMessageId, avatar, nameText) { }
    }

    /**
     * Mirrors what showEtMsgPanel last applied; quitLiveRoom, hideKeyboard and several click
     * handlers read it.
     */
    private var showMessageInputPanel = false
    /**
     * Remembers whether the reward overlay should be shown, so closing the input panel can bring
     * it back after opening the panel hid it.
     */
    private var showAnchorBox = false

    /**
     * i is treated as a keyboard height in pixels. Zero or less counts as a hidden keyboard: the
     * input panel is closed. A positive value resizes dividerTop to i. Both branches are posted to
     * dividerTop, so they run after the current message has been handled.
     */
    fun showKeyboard(i: Int) {
        if (i <= 0) {
            binding?.let {
                it.dividerTop.post {
                    ViewAlphaAnimator.changeAlpha(it.dividerTop, 0.5f)
                    LogHolder.logger().d(TAG, "showKeyboard :: changeViewHeight 0.5")
                    // Reads the field again when the posted block runs rather than using the
                    // binding captured by let.
                    val binding = this.binding
                    KeyboardUtils.hideKeyboard(binding?.inputEditText)
                    showEtMsgPanel(false)
                }
            }
        } else {
            binding?.let {
                it.dividerTop.post {
                    it.dividerTop.visibility = View.VISIBLE
                    ViewAlphaAnimator.changeHeight(it.dividerTop, i)
                    LogHolder.logger().d(TAG, "showKeyboard :: changeViewHeight px $i")
                }
            }
        }
    }

    /**
     * Restarts the reward stages from index 0 and records initTime. The box is hidden unless the
     * member's role is 1 and the list has at least one stage. The first stage's income_time is
     * shown in seconds, then converted to milliseconds for the timer.
     */
    fun showLiveTimeReward(anchor_award: List<AnchorAward>?) {
        initTime = System.currentTimeMillis()
        this.anchor_award = anchor_award;
        rewardIndex = 0;
        if (currentMember == null || currentMember?.role == null || currentMember?.role != 1 || anchor_award == null || anchor_award.size <= rewardIndex) {
            setAnchorBox(false)
            return
        }

        var time = anchor_award.get(rewardIndex).income_time
        binding?.marqueeView?.text = context.getString(ResIdsPrimary.reward_countdown, time.toString())
        time *= 1000L
        setAnchorBox(true)

        binding?.descText?.text = anchor_award.get(rewardIndex).income_count.toString()
        binding?.loadingBar?.progress = 0

        binding?.rewardBoxImage?.setImageResource(DrawableRes.ic_reward_box_counting)
        // Cancels any running timer so that two timers never drive the same progress bar.
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }

        // Ticks every 16 ms. Progress is the elapsed share of the stage, with a floor of 4: with
        // time 60000 and 45000 ms left, it shows 25. When the timer finishes, the bar is full and
        // the box shows the ready image until a reward event arrives.
        mCountDownTimer = object : CountDownTimer(time, 16) {

            override fun onFinish() {

                MainThread.runOnMain {
                    binding?.loadingBar?.progress = 100

                    binding?.rewardBoxImage?.setImageResource(DrawableRes.ic_reward_box_ready)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                MainThread.runOnMain {
                    // time above 0 keeps the division safe for a stage whose income_time is 0.
                    if(time > 0){
                        var currentTime = ((time - millisUntilFinished) * 100 / time).toInt()
                        // 进度最少显示 4
                        binding?.loadingBar?.progress = if(currentTime < 4) 4 else currentTime
                    }
                }
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Holds at most one countdown at a time; it is replaced by each new stage and cancelled and
     * cleared on detach.
     */
    private var mCountDownTimer: CountDownTimer? = null


    /**
     * Shows the match tip only for anchors, on video-call types, and while the cache flag is
     * unset. A revenueCoins of 0 or less leaves priceText as it was. The panel hides after 3000
     * ms, and the flag is written only when that delayed block runs.
     */
    fun showMatchTips(type: Int?, revenueCoins: Int) {
        if (currentMember == null || !currentMember!!.isAnchor() || !LiveRoomManager.isVideoCallType(type) || StorageInitializer.cache.getBoolean(PREF_KEY_LIVE_FF_MSG, false)) {
            return;
        }
        if(revenueCoins > 0){
            binding?.priceText?.text = CommonUtils.appContext.getString(ResIdsPrimary.match_tips_income, revenueCoins)
        }
        binding?.topPanel?.visibility = View.VISIBLE

        //播放动画然后消失
        val animation: Animation = AnimationUtils.loadAnimation(context, AnimRes.match_tips_in)
        binding?.topPanel?.setAnimation(animation)
        MainThread.runDelayedOnMain(3000){
            binding?.topPanel?.visibility = View.GONE
            StorageInitializer.cache.put(PREF_KEY_LIVE_FF_MSG, true)
        }
    }

    /**
     * Coin text is hidden for a null or empty value and for the exact string "0"; the mic button's
     * visibility follows isShow on its own.
     */
    fun showMicCard(isShow: Boolean,coin: String?) {
        if (StringUtils.isEmpty(coin) || coin == "0") {
            binding?.coinText?.visibility = View.GONE
        } else {
            binding?.coinText?.visibility = View.VISIBLE
            binding?.coinText?.text = coin
        }
        if (isShow) {
            binding?.micButton?.visibility = View.VISIBLE
        } else {
            binding?.micButton?.visibility = View.GONE
        }
    }

    /**
     * The rank text and spacer appear only for members whose isUser is true, during video-call
     * types.
     */
    fun showNextMatch(type: Int?) {
        if (LiveRoomManager.isVideoCallType(type) && currentMember != null && currentMember!!.isUser()) {
            //显示下一位
            binding?.rankText?.visibility = View.VISIBLE
            binding?.spacer?.visibility = View.VISIBLE
        } else {
            binding?.rankText?.visibility = View.GONE
            binding?.spacer?.visibility = View.GONE
        }
    }


    /**
     * Appends, refreshes the whole adapter and scrolls to the newest item, so the list follows the
     * latest message.
     */
    fun showNextMsg(msg: LiveMessage) {
        LogHolder.logger().d(TAG, "showNextMsg :: msg = $msg")
        msgs.add(msg);
        msgAdapter?.notifyDataSetChanged()

        binding?.messageList?.scrollToPosition(msgs.size - 1)

    }

    /**
     * Does nothing when show_msg is empty, so neither the panel nor the callback fires.
     */
    fun showPunishTips(eventRiskPorn: EventRiskPorn) {
        if (!StringUtils.isEmpty(eventRiskPorn.getMsgContent().getShow_msg())) {

            val msg = eventRiskPorn.getMsgContent().getShow_msg() ?: ""
            val spanString = SpannableStringBuilder()

            // The message is split on the literal "(beans icon)" marker. words[0] comes first,
            // then change_num in yellow (0 when null), a space, a 12 by 12 bean icon, and words[1]
            // when present. Text after a second marker is not used. For example, "Lost (beans
            // icon) today" with a change of 50 renders "Lost 50", the icon, then " today".
            if (msg.contains("(beans icon)")) {
                val words: List<String> = msg.split("(beans icon)")
                spanString.append(words[0])

                val text =
                    (eventRiskPorn.getMsgContent().getChange_num() ?: 0).toString()
                val numText = SpannableString(text)
                numText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FCE45D")),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanString.append(numText)

                spanString.append(" ")
                spanString.append(
                    SpannableUtils.createLetterIcon(
                        CommonUtils.appContext,
                        DrawableRes.ic_bean,
                        12,
                        12
                    )
                )

                if (words.size > 1) {
                    spanString.append(" ")
                    spanString.append(words[1])
                }
            } else {
                spanString.append(msg)
            }

            binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.titleText?.setText(spanString, TextView.BufferType.SPANNABLE)

            binding?.leftPanel?.visibility = View.VISIBLE

            // Reported only after the panel has become visible, with an empty string as the
            // argument.
            callback?.invoke(SHOW_PUNISH_TIPS, "")
        }
    }

    fun hidePunishTips() {
        binding?.leftPanel?.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHolder.logger().d(TAG, "onAttachedToWindow()")
    }

    private var liveTimeRewardCoinDialog: LiveTimeRewardCoinDialog? = null

    /**
     * Runs on the main thread. A positive asset_count replaces any shown reward dialog with a new
     * one. rewardIndex advances on every event, whatever the asset count, so each event ends one
     * stage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRewardDialogEvent(eventLiveRoomGetReward: EventLiveRoomGetReward) {
        if (eventLiveRoomGetReward.asset_count > 0) {

            if (liveTimeRewardCoinDialog != null) {
                liveTimeRewardCoinDialog?.dismissAllowingStateLoss()
            }
            liveTimeRewardCoinDialog = LiveTimeRewardCoinDialog.newInstance(eventLiveRoomGetReward.asset_img, 1, callback = { })

            liveTimeRewardCoinDialog?.let{
                NavigationDelegate.showDialog(it)
            }
        }

        rewardIndex++;
        //开始下一个长龙计时动画的时候，需要重新计算结束时间
        if (currentMember == null || currentMember?.role == null || currentMember?.role != 1 || anchor_award == null || anchor_award?.size!! <= rewardIndex || initTime <= 0) {
            setAnchorBox(false)
            return
        }

        // The next stage lasts the difference between consecutive income_time values: marks of 60
        // and 180 give a 120 s stage.
        val start = (anchor_award?.get(rewardIndex)!!.income_time - anchor_award?.get(rewardIndex - 1)!!.income_time)
        binding?.marqueeView?.text = context.getString(ResIdsPrimary.reward_countdown, start.toString())

        var time = start * 1000L;
        setAnchorBox(true)

        binding?.descText?.text = anchor_award?.get(rewardIndex)!!.income_count.toString()
        binding?.loadingBar?.progress = 0


        // This is how far the time elapsed since initTime already runs past the finished stage's
        // mark. It is clamped to 0. For example, 65 s elapsed against a mark of 60 gives 5 s, so
        // the new stage runs 5 s shorter.
        var diffTime = (System.currentTimeMillis() - initTime - anchor_award?.get(rewardIndex - 1)!!.income_time * 1000)
        if (diffTime <= 0) {
            diffTime = 0
        }

        // When the overshoot already covers the whole stage, the timer is skipped and the box is
        // hidden.
        if (diffTime in 0 until time) {
            binding?.rewardBoxImage?.setImageResource(DrawableRes.ic_reward_box_counting)
            if (mCountDownTimer != null) {
                mCountDownTimer?.cancel()
            }

            // The timer runs only for what is left of the stage, and progress is measured against
            // that shorter span, so the bar starts again from its floor of 4.
            mCountDownTimer = object : CountDownTimer(time - diffTime, 16) {

                override fun onFinish() {

                    MainThread.runOnMain {
                        // If a later event has moved rewardIndex to the list size without
                        // replacing this timer, finishing hides the box; otherwise the box shows
                        // its ready state.
                        if (anchor_award?.size == rewardIndex) {
                            setAnchorBox(false)
                        } else {
                            binding?.loadingBar?.progress = 100

                            binding?.rewardBoxImage?.setImageResource(DrawableRes.ic_reward_box_ready)

                        }
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    MainThread.runOnMain {
                        if(time > 0){
                            var currentTime = ((time - diffTime - millisUntilFinished) * 100 / (time - diffTime)).toInt()
                            binding?.loadingBar?.progress = if(currentTime < 4) 4 else currentTime
                        }
                    }
                }
            }

            mCountDownTimer?.start()
        } else {
            setAnchorBox(false)
        }


    }


    /**
     * The camera switch button is shown only for role 0; for other roles its visibility is not
     * touched.
     */
    fun showSwitchCamera() {
        if (currentMember != null && currentMember!!.role != null && currentMember!!.role == 0) {
            binding?.emojiButton?.visibility = View.VISIBLE
        }
    }

    /**
     * In the com-live app a recorded like keeps the plain thumb icon; only the stored flag
     * changes.
     */
    fun showThumbUp(hasThumbsUp: Boolean) {
        LogHolder.logger().d(TAG, "showThumbUp ::  :: thumbUp :: hasThumbsUp = $hasThumbsUp")
        mHasThumbsUp = hasThumbsUp
        if (hasThumbsUp) {
            if(CommonUtils.isComLiveApp()){
                binding?.shareButton?.setImageResource(DrawableRes.ic_thumb_up)
            }else{
                binding?.shareButton?.setImageResource(DrawableRes.ic_thumb_up_done)

            }
        } else {
            binding?.shareButton?.setImageResource(DrawableRes.ic_thumb_up)
        }
    }

    /**
     * Cancels the reward timer so it cannot tick on a detached view, then unregisters.
     * Registration happens only in init, so after a detach this view gets no more events, even if
     * it is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHolder.logger().d(TAG, "onDetachedFromWindow()")

        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
        }

        mCountDownTimer = null
        EventBusHelper.unregister(this)
    }

    /**
     * Does nothing unless the input panel is open.
     */
    fun hideKeyboard() {
        if (showMessageInputPanel) {
            val binding = this.binding
            KeyboardUtils.hideKeyboard(binding?.inputEditText)
            showEtMsgPanel(false)
        }
    }

    /**
     * Keeps showAnchorBox in step with the overlay, so showEtMsgPanel can restore the overlay
     * after hiding it.
     */
    private fun setAnchorBox(show: Boolean) {
        binding?.overlayLayout?.visibility = if (show) View.VISIBLE else View.GONE
        showAnchorBox = show
    }

    /**
     * Opening the panel shows the input, hides bottomPanel and the reward overlay, makes
     * dividerBottom close the panel on tap, and shows the keyboard only if LiveRoomHelper returns
     * an activity. Closing restores bottomPanel, and the overlay only when showAnchorBox is set.
     */
    private fun showEtMsgPanel(show: Boolean) {
        showMessageInputPanel = show
        val visibleOrGone = if (show) View.VISIBLE else View.GONE

        binding?.inputEditText?.visibility = visibleOrGone

        // When the panel opens, the send button reflects text already in the field; when it
        // closes, the button is hidden.
        binding?.helpButton?.visibility = if (show) {
            if (!StringUtils.isEmpty(binding?.inputEditText?.text?.toString())) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        binding?.dividerTop?.visibility = visibleOrGone
        ViewAlphaAnimator.changeAlpha(binding?.dividerTop, 0.5f)

        if (show) {
            binding?.dividerBottom?.visibility = View.VISIBLE
            binding?.dividerBottom?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    val binding = this@LoveVideoBottomView.binding

                    KeyboardUtils.hideKeyboard(binding?.inputEditText)
                    showEtMsgPanel(false)
                }
            })

            binding?.inputEditText?.requestFocus()
            LiveRoomHelper.getActivity()?.let {
                KeyboardUtils.showKeyboard(it, binding?.inputEditText)
            }

            binding?.bottomPanel?.visibility = View.GONE
            binding?.overlayLayout?.visibility = View.GONE
        } else {
            binding?.dividerBottom?.visibility = View.GONE
            binding?.dividerBottom?.setOnClickListener(null)
            binding?.bottomPanel?.visibility = View.VISIBLE
            if (showAnchorBox) {
                binding?.overlayLayout?.visibility = View.VISIBLE
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitLiveRoomEvent(eventQuitLiveRoom: EventQuitLiveRoom) {

        quitLiveRoom()
    }

    /**
     * Multiplied by the animated fraction to form the value passed to
     * ViewAlphaAnimator.changeAlpha on each frame: 0 to 300 while opening, 300 back to 0 while
     * closing.
     */
    val PANEL_HEIGHT = 300f
    /**
     * Changes only in onAnimationEnd, so during an animation it still holds the old state;
     * isAniming stops a second toggle in that window.
     */
    private var hasShowBeautyPanel = false

    /**
     * Opening sets alpha to 0, animates over 300 ms, then resets the control view (an exception
     * there is only logged), resumes it, and makes dividerMiddle close the panel on tap. The
     * download event is posted right away, without waiting for the animation. Closing runs the
     * reverse. A cancelled animation clears isAniming but leaves hasShowBeautyPanel as it was.
     */
    fun toggleBeantyPanel() {
        if (isAniming) {
            return
        }

        if (!hasShowBeautyPanel) {
            binding?.beautyControlView?.setAlpha(0f)

            ViewAlphaAnimator.changeAlpha(binding?.beautyControlView, 1f)
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    // Skips the call while the fraction is still 0, at the start of the opening
                    // animation.
                    if ((it.getAnimatedFraction() > 0f)) {
                        ViewAlphaAnimator.changeAlpha(binding?.beautyControlView, it.getAnimatedFraction() * PANEL_HEIGHT)
                    }

                    binding?.beautyControlView?.setAlpha(it.getAnimatedFraction() * 1)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        isAniming = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        LogHolder.logger().d(TAG, "toggleBeantyPanel :: anim end")
                        isAniming = false
                        hasShowBeautyPanel = true
                        try {
                            binding?.beautyControlView?.reset()
                        } catch (e: Exception) {
                            LogHolder.logger().d(TAG, "FuBeauty :: anim error")
                        }
                        binding?.beautyControlView?.onResume()
                        binding?.dividerMiddle?.visibility = View.VISIBLE
                        binding?.dividerMiddle?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(view: View) {
                                toggleBeantyPanel()
                            }
                        })
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        LogHolder.logger().d(TAG, "toggleBeantyPanel :: anim start")
                        isAniming = true
                    }
                })
            }.start()

            EventBusHelper.post(EventFaceunityDownload())
        } else {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    // Skips the call at fraction 1; onAnimationEnd then sets the final value of 1f
                    // itself.
                    if ((it.getAnimatedFraction() < 1f)) {
                        ViewAlphaAnimator.changeAlpha(binding?.beautyControlView, (1 - it.getAnimatedFraction()) * PANEL_HEIGHT)
                    }
                    binding?.beautyControlView?.setAlpha(((1 - it.getAnimatedFraction()) * 1))
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                        isAniming = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        LogHolder.logger().d(TAG, "toggleBeantyPanel :: anim end")
                        isAniming = false
                        ViewAlphaAnimator.changeAlpha(binding?.beautyControlView, 1f)
                        binding?.beautyControlView?.setAlpha(0f)
                        hasShowBeautyPanel = false

                        binding?.dividerMiddle?.visibility = View.GONE
                        binding?.dividerMiddle?.setOnClickListener(null)
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        LogHolder.logger().d(TAG, "toggleBeantyPanel :: anim start")
                        isAniming = true
                    }
                })
            }.start()


        }
    }

    /**
     * Returns for users and renders only while incomeLayout is visible. Every render decrements
     * nextCountdown first: a stored 5 is shown as 4. At 0 or below the number is left out.
     * English, Portuguese and Spanish add an "s" after it, and Hindi and Turkish add a suffix
     * string after the target amount.
     */
    @Subscribe
    fun updateAnchorIncome() {
        if(currentMember != null && currentMember!!.isUser()){
            return
        }
        if(binding != null && binding?.incomeLayout != null && binding?.incomeLayout?.visibility == View.VISIBLE){
            val locale = context.resources.configuration.locale
            val spanString = SpannableStringBuilder()
            spanString.append(CommonUtils.appContext.getString(ResIdsPrimary.current_income))

            spanString.append(" ")

            val text = currentIncome.toString()
            val numText = SpannableString(text)
            numText.setSpan(TextStyleSpan(DensityUtils.dp2px(16), Color.parseColor("#FFCC00")), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            numText.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.append(numText)

            spanString.append(" ")
            spanString.append(SpannableUtils.createLetterIcon(CommonUtils.appContext, DrawableRes.ic_bean, 12, 12))

            binding?.countText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.countText?.setText(spanString, TextView.BufferType.SPANNABLE)

            val freeSpanString = SpannableStringBuilder()
            freeSpanString.append(CommonUtils.appContext.getString(ResIdsPrimary.next_income_countdown))

            freeSpanString.append(" ")

            nextCountdown--;
            if (nextCountdown > 0) {
                val text = nextCountdown.toString()
                val numText = SpannableString(text)
                numText.setSpan(ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                freeSpanString.append(numText)

                if (locale.language == Locale("en").language || locale.language == Locale("pt").language || locale.language == Locale("es").language) {
                    freeSpanString.append("s")
                }
                freeSpanString.append(" ")
            }
            freeSpanString.append(CommonUtils.appContext.getString(ResIdsPrimary.reach_income))

            freeSpanString.append(" ")
            val text2 = reachIncome.toString()
            val numText2 = SpannableString(text2)
            numText2.setSpan(TextStyleSpan(DensityUtils.dp2px(16), Color.parseColor("#FFCC00")), 0, text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            numText2.setSpan(StyleSpan(Typeface.BOLD), 0, text2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            freeSpanString.append(numText2)
            freeSpanString.append(" ")
            freeSpanString.append(SpannableUtils.createLetterIcon(CommonUtils.appContext, DrawableRes.ic_bean, 12, 12))

            if (locale.language == Locale("hi").language || locale.language == Locale("tr").language) {
                freeSpanString.append(" ")
                freeSpanString.append(CommonUtils.appContext.getString(ResIdsPrimary.reach_income_suffix))

            }

            binding?.timeText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.timeText?.setText(freeSpanString, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Applies only when the event's live id matches this room's; a null video_income becomes 0.
     */
    @Subscribe
    fun updateAnchorPrice(eventConsumeChange: EventConsumeChange) {
        if(videoRoom?.getLive_id() == eventConsumeChange.getMsgContent().getLive_id()){
            this.videoIncome = eventConsumeChange.getMsgContent().getVideo_income() ?: 0
            originalVideoCost = eventConsumeChange.getMsgContent().getOriginal_video_cost()
        }
    }

    /**
     * Ignored for users. Makes incomeLayout visible the first time and stores the current income.
     * Countdown and next income are updated only for the "video_call" type; other types keep the
     * previous values. Nothing is rendered here, because updateAnchorIncome draws these fields.
     */
    @Subscribe
    fun videoCallIncome(eventVideoCallIncome: EventVideoCallIncome) {
        if(currentMember != null && currentMember!!.isUser()){
            return
        }
        if(binding != null && binding?.incomeLayout != null && binding?.incomeLayout?.visibility == View.GONE){
            binding?.let{
                if(binding?.incomeLayout != null && binding?.incomeLayout?.visibility == View.GONE){
                    binding?.incomeLayout?.visibility = View.VISIBLE
                }
            }
        }
        this.currentIncome = eventVideoCallIncome.getMsgContent().getCurrent_income() ?: 0
        if(eventVideoCallIncome.getMsgContent().getType() == "video_call"){
            this.nextCountdown = eventVideoCallIncome.getMsgContent().getCountdown()?.toInt() ?: 0
            this.reachIncome = eventVideoCallIncome.getMsgContent().getNext_income() ?: 0
        }



    }

    /**
     * Anchors with a positive videoIncome see it as an amount per price unit. tipText is shown
     * when originalVideoCost is present and is never hidden by this method.
     */
    private fun setAnchorPrice(){
        if(currentMember != null && currentMember!!.isAnchor()){
            binding?.let{
                if(videoIncome > 0){
                    it.emptyPanel.visibility = View.VISIBLE
                    it.statusText.text = "$videoIncome/${CommonUtils.appContext.getString(ResIdsPrimary.price_unit)}"

                    if(originalVideoCost != null){
                        it.tipText.visibility = View.VISIBLE
                    }
                }else{
                    it.emptyPanel.visibility = View.GONE
                }
            }
        }
    }
}
