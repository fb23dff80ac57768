/*
 * Shows one chat message as a floating banner that slides in from the right, stays on screen, then
 * slides out to the left and hides itself. startEnterAnimation resets the swipe state and stores
 * the caller's callback. It binds the avatar, the icon, a background bitmap and the message text,
 * then starts one AnimatorSet. While the banner is showing, onInterceptTouchEvent watches for a
 * swipe left or up; a swipe cancels the set and flings the banner away. Either path ends in
 * exit(), which hides the view and passes 2 to the callback.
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
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter
import app.databinding3.LiveFloatingScreenBinding
import app.permission.safeGetListItem
import image.ImageLoader
import app.party.room.DrawableIds
import app.fragment2.ScreenUtils
import app.task.MainThread
import user.UserManager
import app.util.DensityUtils

class LiveFloatingScreenView : RelativeLayout {
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Set once a swipe fling starts. Cancelling the set still fires its end listener, and this
     * flag stops that listener from calling exit a second time.
     */
    private var hasScroll = false
    private var mBinding: LiveFloatingScreenBinding? = LiveFloatingScreenBinding.inflate(LayoutInflater.from(context),this,true)
    private var animSet: AnimatorSet? = null

    // 1 点击 2 退出
    private var callback:((type:Int)->Unit)?=null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Time of the last startEnterAnimation call. A swipe counts only between 1200 and 8600 ms
     * after it, which is after the slide-in ends and before the slide-out starts.
     */
    private var initTime = 0L

    /**
     * Returns true only when a fling starts, which takes the rest of the gesture away from child
     * views such as the click area.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN->{
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE->{
                // These distances are positive when the finger moves left or up. For example, a
                // press at x=300 that moves to x=100 gives 200, which beats dp(50).
                val distanceX = lastX - ev.x
                val distanceY = lastY - ev.y
                val showTime = System.currentTimeMillis() - initTime
                if(!hasScroll && (showTime > 1200 && showTime < 8600) && (distanceX > DensityUtils.dp(50) || distanceY > DensityUtils.dp(50))){
                    hasScroll = true
                    animSet?.cancel()
                    // A larger leftward distance flings the banner off by the full screen width
                    // over 600 ms. Otherwise it flies up to -200dp over 400 ms, starting from the
                    // current y, or 65dp if the binding is gone.
                    val animatorUp = if(distanceX > distanceY)
                        ObjectAnimator.ofFloat(mBinding?.floatLayout,"translationX",0f,-ScreenUtils.screenWidth(context).toFloat()).setDuration(600)
                    else
                        ObjectAnimator.ofFloat(mBinding?.floatLayout,"translationY",mBinding?.floatLayout?.y?: DensityUtils.dp(65).toFloat(),-DensityUtils.dp(200).toFloat()).setDuration(400)
                    animatorUp.interpolator = AccelerateInterpolator()
                    animatorUp.start()
                    animatorUp.addListener(object :AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            exit()
                        }
                    })
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun exit(){
        visibility = View.GONE
        callback?.invoke(2)
    }

    fun startEnterAnimation(
        msgBean: NorviTraChatMsgBean,
        bitmap: Bitmap,
        itemHeight: Int,
        roomInfo: NorviTraRoomInfoBean?,
        end: (Int) -> Unit
    ) {
        // With no room info nothing is shown, and the previous callback stays stored.
        roomInfo ?: return
        hasScroll = false
        this.callback = end
        initTime = System.currentTimeMillis()
        visibility = View.VISIBLE
        ImageLoader.loadImage(mBinding?.avatarView, msgBean.sendMember?.avatar, DrawableIds.avatar_placeholder)
        ImageLoader.loadImage(mBinding?.iconView, msgBean.icon_url)
        mBinding?.clickArea?.setImageBitmap(bitmap)
        // With no banner, a click reports 1 only for a viewer who is not the owner and whose
        // message came from another live room. A banner click opens its URL action instead.
        val isOwner = roomInfo.owner_member?.id == UserManager.getInstance().getMember().id
        val isLocalLive = roomInfo.live_id == msgBean.live_room?.live_id
        mBinding?.clickArea?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                if(msgBean.banner != null)
                    CommonUtils.handleUrlAction(context,msgBean.banner?.jump_type,msgBean.banner?.jump_url,msgBean.banner?.half_or_full)
                else if(!isOwner && !isLocalLive)
                    end.invoke(1)
            }

        })
        // Clears any vertical offset left over from an earlier upward fling.
        mBinding?.floatLayout?.translationY = 0f
        val animatorIn = ObjectAnimator.ofFloat(mBinding?.floatLayout,"translationX",ScreenUtils.screenWidth(context).toFloat(),0f).setDuration(1200)
        animatorIn.interpolator = AccelerateDecelerateInterpolator()
        // The slide-out moves left by itemHeight pixels, not by the screen width.
        val animatorOut = ObjectAnimator.ofFloat(mBinding?.floatLayout,"translationX",0f,-itemHeight.toFloat()).setDuration(1200)
        animatorOut.interpolator = AccelerateInterpolator()
        animSet = AnimatorSet()
        animSet?.play(animatorIn)
        // The slide-in runs from 0 to 1200 ms, the slide-out starts at 8600 ms, and the set ends
        // at about 9800 ms.
        animSet?.play(animatorOut)?.after(8600L)
        animSet?.start()
        val builder = SpannableStringBuilder()
        // For example, "a(diamond icon)b" splits into ["a","b"], so size is 2 and the text becomes
        // "a", an icon, then "b". A size of 1 means there was no marker.
        val spilts = msgBean.text?.split("(diamond icon)")
        val size = spilts?.size ?: 0
        if (size > 1) {
            for (i in 0 until size) {
                builder.append(spilts.safeGetListItem(i))
                // An icon goes only between pieces, so n markers give n icons. If the drawable is
                // null, the marker is simply dropped.
                if (i < size - 1)
                    ContextCompat.getDrawable(context,SpannableUtils.getDefaultResId())?.let {
                        builder.append(ChatMessageFormatter.createDrawableSpan(it,14,14))
                    }
            }
        }
        if (size <= 1)
            mBinding?.contentText?.text = msgBean.text
        else
            try {
                mBinding?.contentText?.text = builder
            } catch (e: Exception) {
                mBinding?.contentText?.text = msgBean.text
            }
        // Marquee scrolling switches on once the 1200 ms slide-in has finished.
        MainThread.runDelayedOnMain(1200){
            mBinding?.contentText?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        // The listener is added to the new set made on this call, so it fires once per entry.
        animSet?.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                if(!hasScroll) {
                    exit()
                }
            }
        })
    }
}
