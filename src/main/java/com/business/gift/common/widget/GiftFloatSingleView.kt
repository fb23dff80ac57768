/*
 * Shows one floating gift banner that slides in, pulses a combo count, and fades out after a quiet
 * period. startEnterAnimation fills in the sender, gift and message text, starts the slide-in and
 * sets two timers on a main-looper Handler: a count step and a hide step. Each count step shows
 * the head of a deque of (count, extra) pairs. When its pulse ends, NextCountListener polls that
 * head and schedules the next step, and each step resets the hide timer. updateAnimDuration feeds
 * new counts into the deque, and HideListener finishes by hiding the view, clearing the deque and
 * reporting END.
 */
package com.business.gift.common.widget

import app.util.DensityUtils
import app.task.MainThread
import image.ImageLoader
import app.util.JsonUtils
import app.gift.GiftManager
import gift.R
import databinding.GiftFloatSingleBinding
import com.business.gift.common.bean.GiftEnterAnimBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque

class GiftFloatSingleView : RelativeLayout {
    /**
     * Inflated and attached to this layout when the property is initialised, before the init block
     * builds the Handler.
     */
    private var mBinding: GiftFloatSingleBinding? = GiftFloatSingleBinding.inflate(LayoutInflater.from(context), this, true)
    private var mHandler: Handler
    /**
     * Receives CLICK when the avatar is tapped and END once the hide animation finishes.
     */
    private var callback: ((Int) -> Unit)? = null
    /**
     * Each entry is (combo count, extra times); the head stays in place until its pulse animation
     * ends.
     */
    private var giftCountDeque: ConcurrentLinkedDeque<Pair<Int, Int?>>? = null
    private var mGift: Gift? = null
    private var liveMembers: ArrayList<Member>? = null
    /**
     * Set when the hide animation starts; after that, updateAnimDuration accepts no more counts.
     */
    private var hasEnd = false
    /**
     * Highest combo count taken so far; updateAnimDuration only enqueues counts above it.
     */
    private var mCount: Int = 0
    /**
     * Time of the last message text update; showMessage uses it to drop updates that come less
     * than 2000 ms apart.
     */
    private var lastSetTextTime = 0L

    private fun handleAnimDuration(duration: Long) {
        // Removing the pending message first keeps at most one hide timer, so each call restarts
        // the countdown instead of adding a second one.
        mHandler.removeMessages(UPDATE_ANIM_DURATION)
        mHandler.sendEmptyMessageDelayed(UPDATE_ANIM_DURATION, duration)
    }

    private fun handlerGiftCount(duration: Long) {
        // Follows the same single-pending rule as handleAnimDuration, for the count step.
        mHandler.removeMessages(UPDATE_GIFT_COUNT)
        mHandler.sendEmptyMessageDelayed(UPDATE_GIFT_COUNT, duration)
    }

    /**
     * 把连击数加入队列，队列原本为空时立即开始处理
     */
    private fun setGiftCountDeque(count: Pair<Int, Int>) {
        // A non-empty deque means a count step is already running or scheduled, and it reaches the
        // new entry through NextCountListener, so only an empty deque needs a kick. When no deque
        // is set, the count is not stored.
        if (giftCountDeque?.isEmpty() == true) {
            giftCountDeque?.offer(count)
            handlerGiftCount(0)
        } else {
            giftCountDeque?.offer(count)
        }
    }

    companion object {
        /**
         * CLICK and END are the codes passed to callback; UPDATE_ANIM_DURATION and
         * UPDATE_GIFT_COUNT are Handler message codes.
         */
        const val CLICK = 1
        const val END = 2
        const val COUNT_ANIM_DURATION = 300L
        const val TAG = "GiftFloatSingleView"
        const val UPDATE_ANIM_DURATION = 3
        const val UPDATE_GIFT_COUNT = 4
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Runs on the main thread, so views and animators are touched directly; returning true
        // marks each message handled.
        mHandler = Handler(Looper.getMainLooper()) {
            when (it.what) {
                UPDATE_ANIM_DURATION -> {
                    // Set before the fade starts, so counts arriving during the 300 ms fade are
                    // ignored.
                    hasEnd = true
                    //消失动画
                    val translationX = ObjectAnimator.ofFloat(mBinding?.contentLayout, "translationY", 0f, DensityUtils.dpToPx(15f))
                        .setDuration(300)
                    // The fade runs alongside a 15 dp downward slide; both animators play together
                    // for 300 ms.
                    val alpha = ObjectAnimator.ofFloat(mBinding?.contentLayout, "alpha", 1f, 0f)
                        .setDuration(300)
                    alpha.interpolator = DecelerateInterpolator()
                    val animSet = AnimatorSet()
                    animSet.play(translationX)
                    animSet.play(alpha)
                    animSet.start()
                    // The listener is added after start, but the end callback still comes later,
                    // when the 300 ms set finishes.
                    animSet.addListener(HideListener(this))
                }
                UPDATE_GIFT_COUNT -> {
                    // With nothing queued, no step is scheduled, so the chain stops until
                    // setGiftCountDeque offers into an empty deque.
                    if (giftCountDeque.isNullOrEmpty()) {
                    } else {
                        // Peek, not poll: the entry stays at the head until NextCountListener
                        // removes it, which keeps the deque non-empty while this step runs.
                        val peek = giftCountDeque?.peek()
                        showMessage(peek?.first ?: 1)
                        // A head of (5, 0) shows "x5"; a missing entry falls back to 1.
                        mBinding?.tvCount?.text = String.format("x%d", peek?.first ?: 1)
                        // Scales from 0.4 up to 1.6 and settles at 1 over 300 ms, on both axes.
                        val scaleXAnimator = ObjectAnimator.ofFloat(
                            mBinding?.tvCount,
                            "scaleX",
                            0.4f,
                            1.6f,
                            1f
                        ).setDuration(COUNT_ANIM_DURATION)
                        val scaleYAnimator = ObjectAnimator.ofFloat(
                            mBinding?.tvCount,
                            "scaleY",
                            0.4f,
                            1.6f,
                            1f
                        ).setDuration(COUNT_ANIM_DURATION)
                        val animSet = AnimatorSet()
                        animSet.play(scaleXAnimator)
                        animSet.play(scaleYAnimator)
                        animSet.start()
                        // When this pulse ends, the head is polled and the next step runs 100 ms
                        // later.
                        animSet.addListener(NextCountListener(this))

                        val giftExtraTimes = peek?.second ?: 0
                        // Extra times of zero or less hide the extra badge; a positive value such
                        // as 2 shows "2" with a smaller 0.5 to 1.2 to 1 pop.
                        if (giftExtraTimes > 0) {
                            mBinding?.extraContainer?.visibility = VISIBLE
                            mBinding?.tvExtraCount?.text = giftExtraTimes.toString()
                            val extraAnim1 = ObjectAnimator.ofFloat(
                                mBinding?.extraContainer, "scaleX", 0.5f, 1.2f, 1f
                            ).setDuration(COUNT_ANIM_DURATION)
                            val extraAnim2 = ObjectAnimator.ofFloat(
                                mBinding?.extraContainer, "scaleY", 0.5f, 1.2f, 1f
                            ).setDuration(COUNT_ANIM_DURATION)
                            val extraSet = AnimatorSet()
                            extraSet.play(extraAnim1)
                            extraSet.play(extraAnim2)
                            extraSet.start()
                        } else {
                            mBinding?.extraContainer?.visibility = GONE
                        }
                        // 300 + 2200 = 2500 ms, so the banner fades 2.5 s after the latest count
                        // step, replacing the 3000 ms timer set on entry.
                        val delay = COUNT_ANIM_DURATION + 2200
                        handleAnimDuration(delay)
                    }
                }
            }
            true
        }

    }

    private fun showMessage(count: Int) {
        // Throttled: a call within 2000 ms of the last text update leaves the old text in place.
        if (System.currentTimeMillis() - lastSetTextTime < 2000) {
            return
        }
        lastSetTextTime = System.currentTimeMillis()
        val builder = SpannableStringBuilder()
        builder.append(CommonUtils.getAppContext().getString(R.string.gift_call_you_bro))
        builder.append(" ")
        liveMembers?.forEachIndexed { index, member ->
            val userName = member.nickname
            if (userName != null) {
                builder.append(" ")
                // Nicknames longer than 8 characters are cut to their first 8 plus "..."; null
                // nicknames are skipped.
                if (userName.length > 8) {
                    builder.append("${userName.substring(0, 8)}...")
                } else {
                    builder.append(userName)
                }
                // Commas go by position in the full list, so none follows the last member.
                if (index != liveMembers?.size!! - 1) {
                    builder.append(",")
                }
            }
        }
        builder.append("(")
        builder.append(
            SpannableUtils.createSpacedIcon(
                CommonUtils.getAppContext(),
                SpannableUtils.getDefaultResId(),
                10,
                10
            )
        )
        // The shown total is unit price times count, e.g. price 10 and count 3 give 30; a missing
        // gift counts as price 1.
        builder.append("${(mGift?.price ?: 1) * count}")
        builder.append(")")
        mBinding?.tvMessage?.text = builder
    }

    /**
     * Moves the combo chain forward: when the pulse ends, it drops the entry just shown and
     * schedules the next count step.
     */
    class NextCountListener(private val view: GiftFloatSingleView) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.giftCountDeque?.poll()
            view.handlerGiftCount(100)

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

    /**
     * 开始进入动画
     */
    fun startEnterAnimation(
        msgBean: GiftEnterAnimBean,
        bitMap: Bitmap,
        translateWidth: Int,
        end: (Int) -> Unit
    ) {
        this.callback = end
        // Counts added later through updateAnimDuration go into this deque taken from the bean.
        giftCountDeque = msgBean.giftCountDeque
        liveMembers = msgBean.liveMembers
        mGift = msgBean.gift
        visibility = VISIBLE
        mBinding?.contentLayout?.visibility = VISIBLE
        ImageLoader.loadAvatar(mBinding?.ivAvatar, msgBean.sendMember?.avatar, R.drawable.gift_avatar_default)
        mBinding?.svgaFlash?.visibility = VISIBLE
        mBinding?.ivGift?.setImageBitmap(bitMap)
        mBinding?.tvNickname?.text = msgBean.sendMember?.nickname
        val giftCount = msgBean.gift?.continuous_num ?: 1
        // The first message text uses the gift's continuous_num, or 1 when it is missing.
        showMessage(giftCount)
        mBinding?.svgaFlash?.setmLoops(-1)
        mBinding?.svgaFlash?.showEffectTo("gift_flash_bar.svga", null, null, null)
        // Sender ranks 1 to 3 get the gold background; a null rank counts as 0 and falls through
        // to the partner-type and blue cases.
        if ((msgBean.sendMember?.audience_list_rank ?: 0) in 1..3) {
            mBinding?.countdownBg?.setBackgroundResource(R.drawable.gift_countdown_gold_bg)
        } else if (msgBean.gift?.gift_type == Gift.getPartnerType()) {
            mBinding?.countdownBg?.setBackgroundResource(R.drawable.gift_countdown_pink_bg)
        } else {
            mBinding?.countdownBg?.setBackgroundResource(R.drawable.gift_countdown_blue_bg)
        }
        //入场动画
        val enterAnimSet = AnimatorSet()
        // Slides in from one translateWidth off to the left to 8 px past its resting place,
        // overshooting slightly over 500 ms.
        val enterTranslateX = ObjectAnimator.ofFloat(mBinding?.contentLayout, "translationX", -translateWidth.toFloat(), 8f)
            .setDuration(500)
        enterTranslateX.interpolator = OvershootInterpolator(1.2f)
        enterAnimSet.play(enterTranslateX)
        enterAnimSet.start()

        mBinding?.ivAvatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@GiftFloatSingleView.callback?.invoke(CLICK)
            }
        })

        // Only a non-null continuous_num starts the count chain, 500 ms in, and sets mCount so
        // later updates must exceed it.
        msgBean.gift?.continuous_num?.let {
            mCount = it
            handlerGiftCount(500)
        }

        // Default hide after 3 s; each count step resets it to 2.5 s from that step.
        handleAnimDuration(3000L)
    }
    



    /**
     * 更新消失动画
     */
    fun updateAnimDuration(giftCount: Pair<Int, Int>) {
        // Counts not above mCount, and any count after the hide has begun, are dropped, so
        // repeated or stale combo numbers never replay.
        if (mCount < giftCount.first && !hasEnd) {
            mCount = giftCount.first
            setGiftCountDeque(giftCount)
            GiftManager.getLogger().i(TAG, "updateAnimDuration :: count=$mCount")
        }
    }

    /**
     * Runs when the fade ends: stops the flash effect, hides the banner and the whole view, and
     * empties the deque so no queued count replays, then reports END.
     */
    class HideListener(private val view: GiftFloatSingleView) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.mBinding?.svgaFlash?.stopEffect()
            view.mBinding?.contentLayout?.visibility = View.GONE
            view.visibility = View.GONE
            view.giftCountDeque?.clear()
            view.callback?.invoke(END)

        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {

        }
    }
}
