/*
 * A layout that offers one suggested gift for a conversation. It fades in, pulses its send button,
 * and on click records analytics and sends the gift. After a successful send it fades out, and
 * HideThenNextGiftListener hides it and calls getNextGift, which passes the fetched gift back into
 * setGiftView. initView must run first, because it stores the source and conversation that every
 * later request reads. The loop stops, leaving the view GONE, when a fetch fails or returns no
 * gift.
 */
package com.quabevex.view

import analytics.AnalyticsReporter
import com.core.common.bean.gift.Gift
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils
import com.garsavo.database.bean.ConversationBean
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.GuideGiftViewBinding
import image.ImageLoader
import app.member2.MemberRepository
import router.Router
import res.LayoutIds
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import analytics.EventTracker
import user.UserManager

class GuideGiftView : ConstraintLayout {
    private var source: String? = null
    private var conversation: ConversationBean? = null
    /**
     * Inflated during property initialisation, so the layout is attached to this view before any
     * constructor body runs.
     */
    private var binding: GuideGiftViewBinding? =
        GuideGiftViewBinding.bind(inflate(context, LayoutIds.guideGiftView, this))
    /**
     * Created on the first completed fade-in and then reused for every later gift. It scales from
     * 1 to 1.1 around the centre, so one grow-and-shrink cycle takes 1000 ms.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500 // 动画持续时间(毫秒)
            repeatMode = ScaleAnimation.REVERSE // 重复模式
            repeatCount = ScaleAnimation.INFINITE // 无限循环
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Internal so the fade-out listener can call it. A failed fetch shows nothing, so the view
     * stays as the listener left it.
     */
    internal fun getNextGift() {
        MemberRepository.getGiftInfo(
            source,
            conversation?.conversation_id
        ) { success, it ->
            if (success) {
                setGiftView(it?.gift)
            }
        }
    }

    /**
     * Opens the tracking route first, then sends the gift. A null conversation makes both the
     * recipient list and the target ids null.
     */
    private fun sendGift(gift: Gift?) {
        Router.navigate("/pay/sensors_scene/common") {
            withParam(
                "scene",
                ChatSourceType.CHAT.value
            )
            withParam(
                "referScene",
                PromptScene.GUIDE_SEND_GIFT.value
            )
            withParam(
                "title",
                "msg_detail_page"
            )
            withParam(
                "titleCn",
                "私信详情页"
            )
            withParam(
                "targetId",
                conversation?.target_uid
            )
            withParam(
                "memberId",
                AnalyticsReporter.toMemberId(conversation?.target_uid)
            )
        }

        MemberRepository.sendGift(
            conversation?.target_uid?.let { arrayListOf(it) },
            gift?.id,
            conversation?.conversation_id,
            "gift_guide_chat",
            1,
            source = source
        ) { success: Boolean, msg, _ ->
            if (success) {
                // Fades only the root's alpha. Hiding the whole view and loading the next gift
                // happen in the listener after the fade ends.
                val transAnimator = ObjectAnimator.ofFloat(binding?.root, "alpha", 1f, 0f)
                transAnimator.duration = 500
                transAnimator.addListener(HideThenNextGiftListener(this@GuideGiftView))
                transAnimator.start()
            } else {
                // A failed send with no message shows no toast.
                msg?.let {
                    ToastUtils.showToast(it)
                }
            }
        }
    }

    private fun setGiftView(
        gift: Gift?
    ) {
        // A null gift leaves visibility and the current content unchanged.
        gift ?: return
        // Shown before the fade so the alpha animation from 0 is visible.
        visibility = VISIBLE
        binding?.apply {
            val transAnimator = ObjectAnimator.ofFloat(root, "alpha", 0f, 1f)
            transAnimator.duration = 500
            transAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@GuideGiftView.visibility = VISIBLE
                    // The pulse and the exposure event start only after the fade-in ends, so each
                    // shown gift is recorded once.
                    sendGift.startAnimation(scaleAnimation)

                    AnalyticsReporter.trackExpose(
                        conversation?.target_uid,
                        "msg_detail_page",
                        "私信详情页",
                        "guide_send_gift",
                        "引导送礼"
                    )
                }
            })
            transAnimator.start()

            // Price and icon are filled in while the fade-in is still running.
            giftPrice.text = String.format("%s", gift.price)
            ImageLoader.load(
                giftIcon,
                gift.icon_url
            )

            // Replaced on every call, so a click always sends the gift captured here, which is the
            // one currently displayed.
            root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    EventTracker.trackAppClick(
                        "msg_detail_page",
                        "私信详情页",
                        "guide_send_gift",
                        "引导送礼",
                        targetUserId = conversation?.target_uid,
                        targetMemberId = AnalyticsReporter.toMemberId(conversation?.target_uid),
                        relationshipId = MemberPairKeys.buildPairKey(
                            UserManager.getInstance().getCurrentMember().id,
                            conversation?.target_uid
                        ),
                        extraParams = {
                            it.put(
                                "gift_price",
                                gift.price.toString()
                            )
                            it.put(
                                "gift_name",
                                gift.name.toString()
                            )
                        }
                    )
                    // Runs after the click event is recorded, so the click is tracked even when
                    // the send fails.
                    sendGift(gift)
                }
            })
        }
    }

    /**
     * Without a conversation, the fetches and sends made from this view get null ids.
     */
    fun initView(gift: Gift?, source: String?, conversation: ConversationBean? = null) {
        this.source = source
        this.conversation = conversation
        setGiftView(gift)
    }
}
