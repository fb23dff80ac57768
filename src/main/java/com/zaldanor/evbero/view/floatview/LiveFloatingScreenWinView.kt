/*
 * Shows a gift-award banner that slides in from the right, holds for several seconds over a
 * background SVGA effect, and then slides out to the left. startEnterAnimation fills the views,
 * records the start time and runs an AnimatorSet. onInterceptTouchEvent reads that time and
 * hasScroll so that a swipe can cancel the set and play its own dismiss animation instead. Both
 * paths end in exit, which hides the view and reports 2 through the stored callback. A tap on the
 * banner by a non-owner reports 1.
 */
package com.zaldanor.evbero.view.floatview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftNumberImageUtils
import com.core.common.utils.SpannableUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import databinding.LayoutFloatingScreenWinBinding
import app.util.DensityUtils
import app.fragment2.ScreenUtils
import image.ImageLoader
import app.party.room.DrawableIds
import app.task.MainThread
import user.UserManager

class LiveFloatingScreenWinView : RelativeLayout {
    /**
     * Set once a swipe dismissal begins and cleared by each startEnterAnimation; it blocks a
     * second swipe and stops the set's end listener from calling exit again.
     */
    private var hasScroll = false
    private var animSet: AnimatorSet? = null
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Wall-clock millis at the last startEnterAnimation; the swipe window is measured from it.
     */
    private var initTime: Long = 0
    private var mBinding: LayoutFloatingScreenWinBinding? =
        LayoutFloatingScreenWinBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured from the inflated layout before any message changes it, so the margin can be
     * restored for messages without the fish marker. It depends on mBinding being declared, and so
     * initialised, first.
     */
    private val messageBottomMargin: Int =
        (mBinding?.messageText?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    /**
     * Stores the end callback from startEnterAnimation; exit sends 2 through it.
     */
    private var callback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Reached either from the dismiss animator's end or from the main set's end listener.
     */
    private fun exit() {
        mBinding?.effectSvga?.stopEffect()
        visibility = GONE
        callback?.invoke(2)
    }

    /**
     * Only a qualifying move is intercepted; all other events go to super, so the banner's click
     * listener still receives taps.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = lastX - ev.x
                val deltaY = lastY - ev.y
                // The window runs from 1200 ms, when the enter slide finishes, to 8600 ms, when
                // the exit slide starts. For example, a 60dp leftward drag at 5000 ms qualifies,
                // while the same drag at 900 ms does not.
                val moveTime = System.currentTimeMillis() - initTime
                // Swiping left or up while the banner is shown dismisses it early
                if (!hasScroll && moveTime > 1200 && moveTime < 8600 && (deltaX > DensityUtils.dp(
                        50
                    ) || deltaY > DensityUtils.dp(50))
                ) {
                    hasScroll = true
                    if (animSet != null) {
                        animSet!!.cancel()
                    }
                    // The axis with the larger drag wins. For instance, deltaX 80dp against deltaY
                    // 20dp slides left off-screen over 600 ms; otherwise the content moves up to
                    // -200dp over 400 ms, starting from its current y (or 65dp if the binding is
                    // gone).
                    val dismissAnimator: ObjectAnimator = if (deltaX > deltaY) {
                        ObjectAnimator.ofFloat(
                            mBinding?.contentLayout,
                            "translationX",
                            0f,
                            -ScreenUtils.getScreenWidth(context).toFloat()
                        ).setDuration(600)
                    } else {
                        ObjectAnimator.ofFloat(
                            mBinding?.contentLayout,
                            "translationY",
                            (mBinding?.contentLayout?.y ?: DensityUtils.dp(65)).toFloat(),
                            -DensityUtils.dp(200).toFloat()
                        ).setDuration(400)
                    }
                    dismissAnimator.interpolator = AccelerateInterpolator()
                    dismissAnimator.start()
                    // The listener is added after start, which still works because the end arrives
                    // in a later frame.
                    dismissAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            exit()
                        }
                    })
                    // Returning true takes the rest of the gesture away from the children.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Does nothing when bean is null. A view may be shown repeatedly, so each call resets the
     * swipe state, the digits and the margins.
     */
    fun startEnterAnimation(msgBean : NorviTraChatMsgBean, bitmap: Bitmap, mParentViewWidth : Int,bean: NorviTraRoomInfoBean?, end :(typeInt:Int? ) -> Unit) {
        if (bean == null ) {
            return
        }
        callback = end
        hasScroll = false
        initTime = System.currentTimeMillis()

        visibility = VISIBLE
        ImageLoader.load(mBinding?.avatarImage, msgBean.sendMember?.avatar, DrawableIds.uikit_default_avatar)
        ImageLoader.load(mBinding?.giftIconImage, msgBean.icon_url)

        if (msgBean.small_mete_type == "lucky_gift_award") {
            mBinding?.bannerImage?.setImageResource(DrawableIds.party_icon_lucky_gift_award_banner)
        } else {
            mBinding?.bannerImage?.setImageResource(DrawableIds.party_icon_normal_gift_award_banner)
        }

        // A null award_count is drawn as 0.
        val giftNumber: ArrayList<ImageView> = GiftNumberImageUtils.createGiftViews(
            msgBean.award_count ?: 0, context, GiftNumberImageUtils.GiftImageType.GOLD,
            20, false, 1.7f
        )

        // Clears the digit images left from the previous show before adding the new ones.
        mBinding?.giftCountLayout?.removeAllViews()

        for (i in 0 until giftNumber.size) {
            mBinding?.giftCountLayout?.addView(giftNumber[i])
        }

        val isOwner = bean.owner_member?.id == UserManager.instance.currentUser.id

        val isMine = (bean.live_id == msgBean.live_room?.live_id)

        mBinding?.bannerImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Taps by the room owner are ignored.
                if (!isOwner) {
                    end(1)
                }
            }
        })

        // Slide in, stay on screen, then slide out
        val screenWidthPx = ScreenUtils.getScreenWidth(context)
        // An upward swipe dismissal leaves translationY at -200dp, so it is reset before the next
        // entry.
        mBinding?.contentLayout?.translationY = 0f
        val enterAnim = ObjectAnimator.ofFloat(
            mBinding?.contentLayout,
            "translationX",
            screenWidthPx.toFloat(),
            0f

        ).setDuration(1200)
        enterAnim.interpolator = AccelerateDecelerateInterpolator()
        val outAnim = ObjectAnimator.ofFloat(mBinding?.contentLayout,"translationX",0f,-mParentViewWidth.toFloat()).setDuration(1200)
        outAnim.interpolator = AccelerateInterpolator()
        // Timeline: the enter slide moves from screen width to 0 during 0–1200 ms; the out slide
        // starts at 8600 ms and moves left by the parent's width until 9800 ms.
        animSet = AnimatorSet()
        animSet?.play(enterAnim)
        animSet?.play(outAnim)?.after(8600)
        animSet?.start()


        var text = msgBean.text
        if (text != null) {
            try {
                val builder = SpannableStringBuilder()
                builder.append(text)
                // The fish marker becomes the passed bitmap at 70x56 and needs a 40dp bottom
                // margin; otherwise the captured margin is restored.
                if (text.contains("(fish icon)")) {
                    SpannableUtils.setBitmapSpan(
                        CommonUtils.appContext, builder, text, "(fish icon)", bitmap, 70, 56
                    )
                    val lp = mBinding?.messageText?.layoutParams as? ViewGroup.MarginLayoutParams
                    lp?.bottomMargin = DensityUtils.dp(40)
                } else {
                    (mBinding?.messageText?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = messageBottomMargin
                }
                // The diamond marker is replaced by the default drawable at 14x14.
                SpannableUtils.setDrawableSpan(
                    CommonUtils.appContext,
                    builder,
                    text,
                    "(diamond icon)",
                    SpannableUtils.getDefaultResId(),
                    14,
                    14
                )
                mBinding?.messageText?.setText(builder)
            } catch (e: java.lang.Exception) {
                mBinding?.messageText?.setText(msgBean.text)
            }
        }

        // The marquee starts only after the enter slide has finished.
        MainThread.runDelayedOnMain(1200L) {
            mBinding?.messageText?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }

        // The effect is sized to a square with the screen's width on each side.
        val lp = mBinding?.effectSvga?.layoutParams
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(context)
            lp.height = ScreenUtils.getScreenWidth(context)
        }
        // The effect starts once the banner has arrived, matching the 1200 ms enter duration.
        MainThread.runDelayedOnMain(1200L) {
            mBinding?.effectSvga?.setmLoops(-1)
            mBinding?.effectSvga?.showEffectDrawable("party_bg_banner_win.svga", null, null, null)
        }
        // Fires on the set's natural end and also when a swipe cancels it; in the cancelled case
        // hasScroll is true, so only the dismiss animator calls exit.
        if ((animSet != null)) {
            animSet?.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    if (hasScroll) {
                        return
                    }
                    exit()
                }
            })
        }
    }


}
