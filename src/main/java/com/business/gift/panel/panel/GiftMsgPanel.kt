/*
 * Hosts the gift message panel: it binds the layout, hands its views to the base panel through the
 * getter overrides, and fills them when the base panel calls the callback overrides for consume
 * level, lucky progress, banners, combo effects and sub-panel tabs. Gift counts from
 * EventSendGifts arrive on the main thread and are queued in giftCountDeque. The main-looper
 * handler shows the head count as scaled digit images, and GiftCountAnimatorListener removes that
 * count and posts to the handler again, so the queue drains one count at a time. A CountDownTimer
 * refreshes the lucky-progress time text and asks for new progress when it runs out. The timer and
 * any pending handler messages are cancelled in onDestroyView.
 */
package com.business.gift.panel.panel

import image.ImageLoader
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.business.gift.common.widget.GiftComboClickView
import com.business.gift.panel.bean.GiftResponse
import com.business.gift.panel.subpanel.GiftSubPClassicView
import com.business.gift.panel.view.GiftTabView
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.GiftProgressBarResponse
import com.core.common.bean.member.response.GiftSendResponse
import com.core.common.event.EventSendGifts
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftNumberImageUtils
import com.core.common.utils.SpannableUtils
import com.core.uikit.view.UiKitSVGAImageView
import com.core.uikit.view.room.UiKitAvatarView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.config3.ConfigManager
import giftpanel.GiftPanel
import giftpanel.GiftPanelCallback
import giftpanel.MemberListPanel
import giftpanel.MemberPanel
import chat.ChatPageType
import chat.RoomType
import org.greenrobot.eventbus.ThreadMode
import router.Router
import app.styles.DrawableRes
import app.styles.LayoutRes
import logging.LoggerFactory
import app.styles.StringRes
import app.storage.StorageInitializer
import com.business.gift.panel.databinding.GiftPanelBinding
import giftpanel.MemberListPanelDelegate
import giftpanel.MemberPanelDelegate
import java.util.concurrent.ConcurrentLinkedDeque

/**
 *  @Description: 礼物消息面板主页
 */
class GiftMsgPanel : GiftBasePanel(LayoutRes.gift_msg_panel), GiftPanelCallback {
    /**
     * Drives the single-member panel; showMemberPanel gives it the panel view through
     * setMemberPanel before calling show.
     */
    private val memberPanelDelegate = MemberPanelDelegate()
    /**
     * Drives the member-list panel; showMemberListPanel gives it the panel view through
     * setMemberListPanel before calling show.
     */
    private val memberListPanelDelegate = MemberListPanelDelegate()
    /**
     * At most one live timer: showLuckyProgress cancels the old one before it may create a new
     * one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Consumed diamonds from the last setConsumeLevel; setConsumeAddValue uses it as the base for
     * the secondary progress.
     */
    private var currentConsumeValue = 0
    /**
     * The progress info last drawn; refreshProgressBar compares record_id and send_num against it
     * to decide whether to redraw.
     */
    private var currentProgressBarInfo: GiftProgressBarResponse.ProgressBarInfo? = null

    //子面板 map
    private var tabsMap: MutableMap<String, View> = mutableMapOf()
    /**
     * Keyed by box id; a box without an id still gets its views added to the containers but has no
     * entry here or in tabsMap.
     */
    private var panelsMap: MutableMap<String, GiftPanel> = mutableMapOf()
    /**
     * The head is the count being animated; it stays in the deque until its animation ends and the
     * listener polls it, so an empty deque means nothing is running.
     */
    internal val giftCountDeque: ConcurrentLinkedDeque<Int> = ConcurrentLinkedDeque()
    /**
     * Null until bindView runs, which is why every view access goes through a null-safe call.
     */
    internal var binding: GiftPanelBinding? = null

    private val mHandler: Handler

    /**
     * The close view opens the web dialog with the configured party URL and the selected gift's
     * id.
     */
    private fun initListener() {
        binding?.closeView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate(
                    "/party_web_dialog",
                    "url" to ConfigManager.requireConfigStore().partyWebUrl,
                    "gift_id" to selectedGift?.id
                )
            }
        })
        // A combo click hides the resend button and restores the normal send controls through
        // showResendBtn(false).
        if (binding != null && resendBtn != null) {
            resendBtn!!.setListener(object : GiftComboClickView.ComboClickListener {
                override fun onComboClick() {
                    showResendBtn(false)
                }
            })
        }
    }

    /**
     * Returns the live map, so tabs added later by setSubGiftPanelsAndTabs are seen by the caller.
     */
    override fun getSubGiftPanelTabs(): Map<String, View> {
        return tabsMap
    }

    override fun getSubGiftPanels(): Map<String, GiftPanel> {
        return panelsMap
    }

    /**
     * This getter and the ones below return null before bindView has run.
     */
    override fun getSendGiftBtn(): View? {
        return if (binding != null) binding!!.sendGiftBtn else null
    }

    override fun getResendBtn(): GiftComboClickView? {
        return if (binding != null) binding!!.resendBtn else null
    }

    override fun getSendAmountTextView(): TextView? {
        return if (binding != null) binding!!.sendAmountTextView else null
    }

    override fun getAvatarFrameView(): UiKitAvatarView? {
        return if (binding != null) binding!!.avatarFrameView else null
    }

    override fun getPanelTabScrollview(): HorizontalScrollView? {
        return if (binding != null) binding!!.panelTabScrollview else null
    }

    override fun getLuckyRecordBtn(): View? {
        return if (binding != null) binding!!.luckyRecordBtn else null
    }

    override fun getRoseAmountView(): TextView? {
        return if (binding != null) binding!!.roseAmountView else null
    }

    override fun getSendAmountRecyclerView(): RecyclerView? {
        return if (binding != null) binding!!.sendAmountRecyclerView else null
    }

    /**
     * Formats the next-level tip from a string resource with the remaining diamonds and the next
     * level, for example 700 and 5, and then decorates the text.
     */
    private fun replaceText(diamondsToNextLevel: Int, nextLevel: Int): SpannableStringBuilder {
        val srcText = CommonUtils.getAppContext().getString(StringRes.consume_level_next_tip, diamondsToNextLevel, nextLevel)
        val spannableStringBuilder = SpannableStringBuilder(srcText)
        // Colours the diamondsToNextLevel text. The "(icon_url)" marker in the string gets the default icon as a
        // 14×14 drawable span.
        SpannableUtils.setColorSpan(spannableStringBuilder, srcText, diamondsToNextLevel.toString(), "#FFEA61")
        SpannableUtils.setDrawableSpan(
            CommonUtils.getAppContext(),
            spannableStringBuilder,
            srcText,
            "(icon_url)",
            SpannableUtils.getDefaultResId(),
            14,
            14
        )
        return spannableStringBuilder
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        // The binding must be set before initListener, because the listeners are attached to its
        // views.
        binding = GiftPanelBinding.bind(view)
        initListener()
    }

    override fun refreshProgressBar(gift: Gift?, info: GiftProgressBarResponse.ProgressBarInfo?) {
        // The flash plays for a new bar, or when the same record has reached its target, for
        // example record 7 with send_num 10 and target_num 10.
        if (info?.is_new_bar == true || (info?.record_id == currentProgressBarInfo?.record_id && (info?.send_num ?: 0) == (info?.target_num
                ?: 0))
        ) {
            showProgressSvga()
        }
        // Missing ids count as 0. A larger record_id is a new record and is always redrawn, while
        // the same record is redrawn only when send_num grows. For example, with current (7, 3),
        // the info (7, 5) redraws, (7, 3) does nothing and (6, 9) is ignored.
        if ((info?.record_id ?: 0L) > (currentProgressBarInfo?.record_id ?: 0L)) {
            showLuckyProgress(true, gift, info)
        } else if (info?.record_id == currentProgressBarInfo?.record_id && (info?.send_num
                ?: 0) > (currentProgressBarInfo?.send_num ?: 0)
        ) {
            showLuckyProgress(true, gift, info)
        }
    }

    /**
     * Shows "+N" and previews the total as secondary progress; a null value counts as 0. For
     * example, a current 300 plus 50 gives 350 against the bar's max.
     */
    override fun setConsumeAddValue(integer: Int?) {
        binding?.consumeAddView?.text = String.format("+" + (integer ?: 0))
        binding?.progressBar?.secondaryProgress = currentConsumeValue + (integer ?: 0)
    }

    override fun setConsumeLevel(intimacy: LevelIntimacy?) {
        if (intimacy == null) {
            return
        }
        // Stored so a later setConsumeAddValue can add on top of it.
        currentConsumeValue = intimacy.consume_diamonds ?: 0
        binding?.levelLayout?.visibility = View.VISIBLE
        ImageLoader.load(binding?.levelIconView, intimacy.level_icon)
        // The bar's max is the diamonds needed for the next level, or 0 if that is missing.
        binding?.progressBar?.max =
            intimacy.next_level_diamonds ?: 0
        binding?.progressBar?.progress = currentConsumeValue
        intimacy.run {
            binding?.nextLevelView?.text =
                replaceText(
                    intimacy.next_level_diamonds?.let { it - (intimacy.consume_diamonds ?: 0) } ?: 0,
                    intimacy.next_level ?: 0
                )
        }
        binding?.levelLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // room_id is added as a further query parameter when the URL already has "?" and
                // starts the query otherwise, for example ".../level?x=1" becomes
                // ".../level?x=1&room_id=...".
                val suffix = if (intimacy.level_h5?.contains("?") == true) "&" else "?"
                Router.navigate(
                    "/party_web_dialog",
                    "url" to intimacy.level_h5 + suffix + "room_id=" + roomId
                )
            }
        })
    }

    override fun setOperationBanner(bean: OperationPositionBean?) {
        // The banner is hidden when the list is null or empty, but the adapter below is still set.
        binding?.banner?.visibility =
            if (bean?.banner_list?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding?.banner?.let { banner ->
            val firstBanner = bean?.banner_list?.firstOrNull()
            banner.setAdapter(
                OperationBannerAdapter(
                    bean?.banner_list
                )
            )
                .setIndicator(CircleIndicator(banner.context))
                .setOnBannerListener({ data, _ ->
                    val operationBean = data as? OperationPositionBean.OperationBean
                    CommonUtils.handleUrlAction(
                        banner.context,
                        operationBean?.jump_type,
                        operationBean?.jump_url,
                        operationBean?.half_or_full,
                        operationBean?.checkRecharge()
                    )
                })
                .addOnPageChangeListener(BannerPageChangeListener())
        }
    }

    override fun setSubGiftPanelsAndTabs(list: List<GiftResponse.Box>?) {
        // Each box adds one tab and one classic sub-panel in list order, so the n-th tab and the
        // n-th panel in their containers belong to the same box. Views are appended and never
        // cleared here. Nothing is added while context is null.
        list?.forEach { box ->
            context?.let {
                val panelTab = GiftTabView(it).apply {
                    setTabText(box.name)
                    // The flag defaults to true and is cleared by the first box of type 2, so only
                    // that one tab ever shows the red dot until the storage is reset.
                    if (StorageInitializer.getStorage().getBoolean("show_gift_box_tab_red_dot", true) && box.box_type == 2) {
                        StorageInitializer.getStorage().put("show_gift_box_tab_red_dot", false)
                        showRedDot(true)
                    } else {
                        showRedDot(false)
                    }
                }
                box.id?.let { id ->
                    tabsMap[id] = panelTab
                }
                binding?.tabsContainer?.addView(panelTab)
                /*need notice when box style change to else*/
                val subGiftPanel = GiftSubPClassicView(it)
                box.id?.let { id ->
                    panelsMap[id] = subGiftPanel
                }
                binding?.panelsContainer?.addView(subGiftPanel)
            }
        }
    }

    /**
     * A null banner hides the image view, and a non-null one shows and loads its preview.
     */
    override fun showBanner(banner: OperationPositionBean.OperationBean?) {
        if (banner == null) {
            binding?.bannerImage?.visibility =
                View.GONE
            return
        }
        binding?.bannerImage?.visibility =
            View.VISIBLE
        ImageLoader.load(binding?.bannerImage, banner.preview_url)
        binding?.bannerImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The panel hides before the banner's URL action runs.
                hide()
                CommonUtils.handleUrlAction(context, banner.jump_type, banner.jump_url, banner.half_or_full)
            }
        })
    }

    override fun showComboEffect(value: GiftSendResponse.ContinuousInfo?) {
        // Only a positive vision_level changes the combo button's style, and 0 or null leaves it
        // unchanged.
        value?.vision_level?.let {
            if (it > 0) {
                binding?.resendBtn?.refreshComboType(it)
            }
        }
        if (value?.need_vibrate == true) {
            // The pattern waits 0 ms and then vibrates for 800 ms.
            CommonUtils.vibrate(pattern = longArrayOf(0L, 800L))
        }
    }

    override fun showLuckyProgress(
        show: Boolean,
        gift: Gift?,
        info: GiftProgressBarResponse.ProgressBarInfo?
    ) {
        if (show) {
            // Recorded so that the next refreshProgressBar call compares against this info.
            currentProgressBarInfo = info
            binding?.closeView?.visibility = View.VISIBLE
            ImageLoader.load(binding?.giftIconView, gift?.icon_url, DrawableRes.gift_icon_placeholder)
            binding?.giftProgressBar?.max = info?.target_num ?: 0
            binding?.giftProgressBar?.progress = info?.send_num ?: 0
            binding?.progressCountView?.text = String.format(
                "%d/%d",
                info?.send_num ?: 0,
                info?.target_num ?: 0
            )
            // Shows the description at once, before the first timer tick, using the full
            // last_seconds.
            showProgressDesc(info?.target_num ?: 0, info?.last_seconds ?: 0L)
            countDownTimer?.cancel()
            // The countdown starts only when time remains and at least one gift has been sent.
            // Otherwise the old timer stays cancelled and the text is not updated again.
            if ((info?.last_seconds
                    ?: 0L) > 0L && (info?.send_num ?: 0) > 0
            ) {
                // The total runs for last_seconds × 1000 ms and ticks every 60 000 ms. For
                // example, last_seconds 5400 runs 90 minutes and rewrites the text about once a
                // minute.
                countDownTimer = object : CountDownTimer(
                    1000 * (info?.last_seconds
                        ?: 0L),
                    60 * 1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        showProgressDesc(
                            info?.target_num
                                ?: 0, millisUntilFinished / 1000
                        )
                    }

                    override fun onFinish() {
                        // When time runs out, new progress is requested through the base panel's
                        // getProgressBarInfo.
                        getProgressBarInfo()
                    }
                }
                countDownTimer?.start()
            }
        } else {
            // Hiding keeps currentProgressBarInfo, so later refreshes still compare against the
            // last shown record.
            binding?.closeView?.visibility = View.GONE
            countDownTimer?.cancel()
        }
    }

    fun <T : MutableList<Member>?> showMemberListPanel(
        list: T,
        sceneType: RoomType?,
        roomId: String?
    ) {
        memberListPanelDelegate.show(list, sceneType, roomId)
    }

    /**
     * Swaps the member list view for the tips view; showMemberListPanel() swaps them back.
     */
    override fun showMemberListTips() {
        binding?.memberListPanelView?.visibility = View.GONE
        binding?.memberTipsView?.visibility = View.VISIBLE
    }

    fun <T : Member?> showMemberPanel(member: T) {
        memberPanelDelegate.show(member)
    }

    /**
     * Posts UPDATE_GIFT_COUNT after delial milliseconds, and the handler ignores the message when
     * the deque is empty.
     */
    internal fun handlerGiftCount(delial: Long) {
        mHandler.sendEmptyMessageDelayed(UPDATE_GIFT_COUNT, delial)
    }

    override fun showResendBtn(show: Boolean) {
        if (show) {
            // Showing the combo button hides every other send control. Hiding it restores the send
            // button plus either the amount text or the alternate resend button, chosen by
            // CommonUtils.isSendAmountVisible.
            binding?.resendBtn?.showComboClick(1, 5000L)
            binding?.altResendBtn?.visibility = View.GONE
            binding?.sendAmountTextView?.visibility = View.GONE
            binding?.sendGiftBtn?.visibility = View.GONE
        } else {
            binding?.resendBtn?.visibility = View.GONE
            if (CommonUtils.isSendAmountVisible()) {
                binding?.sendAmountTextView?.visibility = View.VISIBLE
            } else {
                binding?.altResendBtn?.visibility = View.VISIBLE
            }
            binding?.sendGiftBtn?.visibility = View.VISIBLE
        }
    }

    override fun showSendBtnGuide(show: Boolean) {
        if (show) {
            binding?.sendBtnGuideSvga?.visibility = View.VISIBLE
            // The running effect is stopped first so the guide restarts from its beginning.
            binding?.sendBtnGuideSvga?.stopEffect()
            binding?.sendBtnGuideSvga?.setmLoops(0)
            binding?.sendBtnGuideSvga?.showEffectTo("thumb_guide.svga", null, null, null)
        } else {
            binding?.sendBtnGuideSvga?.visibility = View.GONE
        }
    }

    override fun showMemberListPanel() {
        LoggerFactory.getLogger().info(TAG, "showMemberListPanel:: ")
        // The delegate must get the panel view before show is called, or it has nothing to fill.
        setMemberListPanel(binding?.memberListPanelView)
        showMemberListPanel(
            targetMemberList?.toMutableList(), sceneType, roomId
        )
        binding?.memberListPanelView?.visibility = View.VISIBLE
        binding?.memberTipsView?.visibility = View.GONE
    }

    override fun showMemberPanel() {
        LoggerFactory.getLogger().info(TAG, "showMemberPanel:: ")
        setMemberPanel(binding?.memberPanelView)
        showMemberPanel(targetMember)
    }

    private fun showProgressDesc(targetNum: Int, lastSeconds: Long) {
        // Seconds below a minute are dropped. For example, 5400 gives 1 hour and 30 minutes and
        // uses the hours text, while 1799 gives 0 hours and 29 minutes and uses the minutes text.
        val hours = lastSeconds / 3600
        val minutes = (lastSeconds / 60) % 60
        binding?.progressDescView?.text = (if (hours > 0) CommonUtils.getAppContext().getString(
            StringRes.lucky_progress_desc_hours,
            targetNum,
            hours.toString(),
            minutes.toString()
        ) else CommonUtils.getAppContext().getString(StringRes.lucky_progress_desc_minutes, targetNum, minutes.toString()))
    }

    private fun showProgressSvga() {
        binding?.progressSvga?.visibility = View.VISIBLE
        // The flash plays once, after stopping any run still in progress.
        binding?.progressSvga?.stopEffect()
        binding?.progressSvga?.setmLoops(1)
        binding?.progressSvga?.showEffect("gift_progress_flash.svga")
    }

    fun setMemberListPanel(panel: MemberListPanel?) {
        memberListPanelDelegate.setPanel(panel)
    }

    fun setMemberListPanelType(type: ChatPageType?) {
        memberListPanelDelegate.setPanelType(type)
    }

    fun setMemberPanel(panel: MemberPanel?) {
        memberPanelDelegate.setPanel(panel)
    }

    fun setMemberPanelType(type: ChatPageType?) {
        memberPanelDelegate.setPanelType(type)
    }

    fun hideMemberListPanel() {
        memberListPanelDelegate.hide()
    }

    fun hideMemberPanel() {
        memberPanelDelegate.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGifts(eventSendGifts: EventSendGifts) {
        val msgContent = eventSendGifts.msgContent
        val count = msgContent.award_count ?: 0
        //礼物数量
        if (giftCountDeque.isEmpty()) {
            this.giftCountDeque.offer(count)
            handlerGiftCount(0L)
        } else {
            this.giftCountDeque.offer(count)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer and any queued count message are cancelled so neither touches the panel after
        // its view is gone.
        countDownTimer?.cancel()
        mHandler.removeMessages(UPDATE_GIFT_COUNT)
    }

    companion object {
        private val TAG = GiftMsgPanel::class.java.simpleName
        const val UPDATE_GIFT_COUNT = 2
    }

    init {
        // Runs on the main looper, so deque reads here and the listener's poll happen on the same
        // thread as sendGifts.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == UPDATE_GIFT_COUNT) {
                    if (!giftCountDeque.isEmpty()) {
                        // The count is read with peek, not poll, so it stays at the head while
                        // animating and the deque is non-empty during that time.
                        val count = giftCountDeque.peek() ?: 0
                        val views = GiftNumberImageUtils.createGiftViews(
                            count,
                            CommonUtils.getAppContext(),
                            GiftNumberImageUtils.GiftImageType.GOLD,
                            40,
                            size = 1.7f
                        )
                        binding?.giftContainer?.removeAllViews()
                        for (view in views) {
                            binding?.giftContainer?.addView(view)
                        }
                        // Counts above 999 animate for 700 ms and others for 300 ms, for example
                        // 1000 gives 700 ms and 999 gives 300 ms.
                        val duration = if (count > 999) 700L else 300L

                        // The digits pop in from 0.4 to an overshoot of 1.6 and settle at 1.0 on
                        // both axes together.
                        val scaleX = ObjectAnimator.ofFloat(binding?.giftContainer, "scaleX", 0.4f, 1.6f, 1.0f).setDuration(duration)
                        val scaleY = ObjectAnimator.ofFloat(binding?.giftContainer, "scaleY", 0.4f, 1.6f, 1.0f).setDuration(duration)
                        val set = AnimatorSet()
                        set.play(scaleX)
                        set.play(scaleY)
                        // Only the last queued count gets an extra 500 ms hold at scale 1.0, so
                        // the final number stays on screen before the listener clears it. With
                        // more counts queued, the next one follows 100 ms after the end.
                        if (giftCountDeque.size == 1) {
                            val disappearScaleX = ObjectAnimator.ofFloat(binding?.giftContainer, "scaleX", 1.0f, 1.0f).setDuration(500L)
                            val disappearScaleY = ObjectAnimator.ofFloat(binding?.giftContainer, "scaleY", 1.0f, 1.0f).setDuration(500L)
                            set.play(disappearScaleX).after(scaleX)
                            set.play(disappearScaleY).after(scaleY)
                        }
                        set.start()
                        // The listener's onAnimationEnd clears these views, polls this count and
                        // posts the next message, which keeps the chain going.
                        set.addListener(GiftCountAnimatorListener(this@GiftMsgPanel))
                    }
                }
            }
        }
    }
}
