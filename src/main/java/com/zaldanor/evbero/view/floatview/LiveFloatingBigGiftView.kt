/*
 * Shows a floating banner for a large gift, with the sender's avatar and nickname, the gift bitmap
 * and the message text, which slides in from the right edge, rests, then slides out to the left.
 * startEnterAnimation fills the views, starts an AnimatorSet and records initTime.
 * onInterceptTouchEvent uses that time and the touch-down point to let a swipe left or up cancel
 * the set and fly the container out early. Both the timed end and a swipe end in exit(), which
 * hides the view and reports 2 to the callback; a tap on the click area reports 1 instead.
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
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.permission.safeGetListItem
import app.databinding3.FloatingBigGiftBinding
import app.fragment2.ScreenUtils
import image.ImageLoader
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.task.MainThread
import user.UserManager
import app.util.DensityUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter

class LiveFloatingBigGiftView : RelativeLayout {

    companion object {
        const val TAG = "LiveFloatingBigGiftView"
    }

    private var mBinding: FloatingBigGiftBinding? = FloatingBigGiftBinding.inflate(LayoutInflater.from(context), this, true)
    private var animSet: AnimatorSet? = null
    private var lastX = 0f
    private var lastY = 0f
    private var hasScroll: Boolean = false
    /**
     * Set only by startEnterAnimation when the room info is non-null; exit() passes it 2.
     */
    private var callback: ((type: Int) -> Unit)? = null
    /**
     * Wall-clock milliseconds when the current enter animation started; the swipe time window is
     * measured from it.
     */
    private var initTime = 0L

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun exit() {
        this.visibility = View.GONE
        callback?.let {
            it(2)
        }
    }

    /**
     * Claims the gesture only when a qualifying swipe happens; otherwise it defers to the default,
     * so taps still reach the click area.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Logs the previous down position before it is overwritten.
                EvbeRoHelper.logger.i(TAG, "action down :: ${lastX}")
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are positive when the finger moves left or up from the down point; a down
                // at x=300 and a move at x=150 give moveX 150.
                val moveX = lastX - ev.x
                val moveY = lastY - ev.y
                val dt = System.currentTimeMillis() - initTime
                // Swipe-to-dismiss only while the gift rests between the enter and exit animations
                if (!hasScroll && dt > 1200 && dt < 8600 && (moveX > DensityUtils.dpToPx(50) || moveY > DensityUtils.dpToPx(50))) {
                    EvbeRoHelper.logger.i(TAG, "has scroll :: moveX = $moveX moveY = $moveY")
                    // Set before cancel, because cancelling the set also fires its end listener,
                    // which must then skip its own exit().
                    hasScroll = true
                    animSet?.cancel()
                    // The larger delta picks the direction, and a tie goes vertical; for example,
                    // moveX 60 and moveY 80 fly the banner upward.
                    val exitAni = if (moveX > moveY) {
                        ObjectAnimator.ofFloat(mBinding?.giftContainer, "translationX", 0f, -ScreenUtils.getScreenWidth(context).toFloat())
                            .setDuration(600)
                    } else {
                        // Starts from the container's current y, or 65dp when the binding is null,
                        // and ends 200dp above the top.
                        ObjectAnimator.ofFloat(
                            mBinding?.giftContainer,
                            "translationY",
                            (mBinding?.giftContainer?.y ?: DensityUtils.dpToPx(65)).toFloat(),
                            -DensityUtils.dpToPx(200).toFloat()
                        ).setDuration(400)
                    }
                    exitAni.interpolator = AccelerateInterpolator()
                    exitAni.start()
                    exitAni.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            exit()
                        }
                    })
                    // Returning true takes the rest of the gesture away from the child views.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun startEnterAnimation(
        msgBean: NorviTraChatMsgBean, bitmap: Bitmap, distance: Int, info: NorviTraRoomInfoBean?, end: (type: Int) -> Unit
    ) {
        // With null room info the view stays as it is, and the callback is neither stored nor
        // called.
        info?.let { liveInfo ->
            this.callback = end
            // Reset on every call so that a reused view accepts a swipe for the next gift.
            hasScroll = false
            initTime = System.currentTimeMillis()
            this.visibility = View.VISIBLE
            ImageLoader.loadImage(mBinding?.avatar, msgBean.sendMember?.avatar, DrawableIds.avatarPlaceholder)
            mBinding?.giftImage?.setImageBitmap(bitmap)
            val nickname = msgBean.sendMember?.nickname
            // Names longer than 10 characters keep their first 10 and gain ".."; a 12-character
            // name shows 10 characters plus "..".
            if ((nickname?.length ?: 0) > 10) {
                mBinding?.nickname?.text = "${nickname?.substring(0, 10)}.."
            } else {
                mBinding?.nickname?.text = msgBean.sendMember?.nickname ?: ""
            }

            // The tap reports 1 only when the current user does not own the room and the gift came
            // from a different live room.
            val isOwner = liveInfo.owner_member?.id == UserManager.getInstance().user.id
            val isLocalLive = liveInfo.live_id == msgBean.live_room?.live_id
            mBinding?.clickArea?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    EvbeRoHelper.logger.i(TAG, "onNoDoubleClick ::")
                    if (!isOwner && !isLocalLive) {
                        end(1)
                    }
                }
            })

            // Clears any vertical offset left by an earlier upward swipe.
            mBinding?.giftContainer?.translationY = 0f
            val enterAni =
                ObjectAnimator.ofFloat(mBinding?.giftContainer, "translationX", ScreenUtils.getScreenWidth(context).toFloat(), 0f)
                    .setDuration(1200)
            enterAni.interpolator = AccelerateDecelerateInterpolator()

            val exitAni = ObjectAnimator.ofFloat(mBinding?.giftContainer, "translationX", 0f, -distance.toFloat()).setDuration(1200)
            exitAni.interpolator = AccelerateInterpolator()

            // Timeline: the enter animation runs from 0 to 1200 ms, and the exit starts at 8600 ms
            // and moves the banner left by distance pixels, so the set ends near 9800 ms.
            animSet = AnimatorSet()
            animSet?.play(enterAni)
            animSet?.play(exitAni)?.after(8600)
            animSet?.start()

            val giftContentBuilder = SpannableStringBuilder()
            // The text is split on the marker string, and a 14x14 diamond span goes between each
            // pair of pieces; text with one marker gives two pieces and one span.
            val giftContent = msgBean.text?.split("(diamond icon)")
            val containgDiamond = giftContent?.size ?: 0
            if (containgDiamond > 1) {
                for (i in 0 until containgDiamond) {
                    giftContentBuilder.append(giftContent.safeGetListItem(i))
                    if (i < (containgDiamond - 1)) {
                        val diamondDrawable = ContextCompat.getDrawable(context, SpannableUtils.getDefaultResId())
                        diamondDrawable?.let {
                            val span = ChatMessageFormatter.createDrawableSpan(it, 14, 14)
                            giftContentBuilder.append(span)
                        }
                    }
                }
            }
            // Zero or one piece means the text has no marker, so the raw text is shown.
            if (containgDiamond <= 1) mBinding?.content?.text = msgBean.text
            else {
                try {
                    mBinding?.content?.text = giftContentBuilder
                } catch (e: Exception) {
                    mBinding?.content?.text = msgBean.text
                }
            }

            // The marquee is switched on after 1200 ms, once the enter slide has finished.
            MainThread.runDelayedOnMain(1200) {
                mBinding?.content?.ellipsize = TextUtils.TruncateAt.MARQUEE
            }

            // This fires on a natural end and also when the swipe cancels the set; hasScroll tells
            // the two cases apart.
            animSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    EvbeRoHelper.logger.i(TAG, "onAnimationEnd end $hasScroll")
                    if (!hasScroll) {
                        exit()
                    }
                }
            })
        }
    }
}
