/*
 * Shows a pulsing prompt that lets the viewer send one suggested gift to a target, then swaps in
 * the next suggestion. initView stores the source, live and target ids and calls setGiftView.
 * setGiftView fades the view in, starts the pulse and sets a click that invokes the callback,
 * tracks the click and calls sendGift. A successful send fades the root out, and
 * AnimationEndListener then hides the view and calls getNextGift, which fetches another gift and
 * passes it to setGiftView. initView must run first, because every request and tracking call reads
 * the fields it sets.
 */
package com.quararo.iwee.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.EventTracker
import app.member2.MemberRepository
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import app.resources2.LayoutRes
import binding.LiveGuideGiftBinding
import com.core.common.bean.gift.Gift
import image.ImageLoader
import com.core.common.listeners.NoDoubleClickListener
import router.Router
import user.UserManager
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils

class LiveGuideGiftView : ConstraintLayout {
    /**
     * Set by initView and read by the routing, request and tracking calls.
     */
    private var targetId: String? = null
    private var targetMemberId: String? = null
    private var liveId: String? = null
    private var source: String? = null
    /**
     * Invoked on each click, before tracking and sending.
     */
    private var callback: (() -> Unit)? = null

    private var binding: LiveGuideGiftBinding? =
        LiveGuideGiftBinding.bind(View.inflate(context, LayoutRes.live_guide_gift_view, this))

    /**
     * Pulses the gift body between 100% and 110% around its centre, 500 ms each way, with no end.
     * It is built on first use and reused for every gift.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    internal fun getNextGift() {
        // When the request fails or returns no gift, the view stays hidden, as
        // AnimationEndListener set it to GONE.
        MemberRepository.getGiftInfo(source, liveId) { success, response ->
            if (success) response?.gift?.let(::setGiftView)
        }
    }

    private fun sendGift(gift: Gift?) {
        // The pay tracking route receives the video scene, the guide-gift refer scene and the ids
        // before the gift request is made.
        Router.navigate("/pay/sensors_scene/common") {
            put("scene", ChatSourceType.VIDEO.value)
            put("referScene", PromptScene.GUIDE_SEND_GIFT.value)
            put("title", "1v1_link_page")
            put("titleCn", "1v1\u8fde\u9ea6\u9875")
            put("targetId", targetId)
            put("memberId", targetMemberId)
            put("liveId", liveId)
        }
        // Sends a single gift to a one-element recipient list built from targetId, or a null list
        // when targetId is null.
        MemberRepository.sendGift(targetId?.let { arrayListOf(it) }, gift?.id, liveId, "gift_guide_call", 1, source = source) { success, error, _ ->
            if (success) {
                // On success the root fades from 1 to 0 over 500 ms, and the listener then hides
                // the view and loads the next gift.
                ObjectAnimator.ofFloat(binding?.root, "alpha", 1f, 0f).apply {
                    duration = 500
                    addListener(AnimationEndListener(this@LiveGuideGiftView))
                    start()
                }
            } else {
                // A failed send with a null error shows nothing.
                error?.let { ToastUtils.showToast(it) }
            }
        }
    }

    private fun setGiftView(gift: Gift?) {
        // A null gift leaves the view unchanged.
        gift?.let {
            visibility = VISIBLE
            binding?.apply {
                // Starting from alpha 0 also restores the root, which a previous successful send
                // left at alpha 0.
                ObjectAnimator.ofFloat(root, "alpha", 0f, 1f).apply {
                    duration = 500
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // After the fade-in, the pulse starts and an exposure event is tracked
                            // with the pair key of the current member and the target.
                            this@LiveGuideGiftView.visibility = VISIBLE
                            giftBody.startAnimation(scaleAnimation)
                            EventTracker.trackNoop(
                                "1v1_link_page", "1v1\u8fde\u9ea6\u9875",
                                "guide_send_gift", "\u5f15\u5bfc\u9001\u793c",
                                targetId, targetMemberId,
                                MemberPairKeys.buildPairKey(UserManager.getInstance().currentMember.id, targetId)
                            )
                        }
                    })
                    start()
                }

                priceText.text = String.format("%s", gift.price)
                ImageLoader.loadInto(giftIcon, gift.icon_url)
                // The listener is replaced each time a gift is shown, so a click always sends the
                // gift on display, and NoDoubleClickListener filters repeated taps.
                root.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        callback?.invoke()
                        EventTracker.trackAppClick(
                            "1v1_link_page", "1v1\u8fde\u9ea6\u9875",
                            "guide_send_gift", "\u5f15\u5bfc\u9001\u793c",
                            targetUserId = targetId, targetMemberId = targetMemberId,
                            relationshipId = MemberPairKeys.buildPairKey(UserManager.getInstance().currentMember.id, targetId),
                            extraParams = {
                                it["gift_price"] = gift.price.toString()
                                it["gift_name"] = gift.name.toString()
                                it["live_id"] = liveId.toString()
                            }
                        )
                        sendGift(gift)
                    }
                })
            }
        }
    }

    /**
     * liveId and targetId default to null; targetMemberId has no default but may still be null.
     */
    fun initView(gift: Gift?,
                 source: String?,
                 liveId: String? = null,
                 targetId: String? = null,
                 targetMemberId: String?,
                 callback: (() -> Unit)?) {
        this.source = source
        this.liveId = liveId
        this.targetId = targetId
        this.targetMemberId = targetMemberId
        this.callback = callback

        setGiftView(gift)
    }
}
