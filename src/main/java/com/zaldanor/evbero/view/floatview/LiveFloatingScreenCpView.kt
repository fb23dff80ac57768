/*
 * Shows a floating pairing banner with the sender's and receiver's avatars, a background chosen by
 * small_mete_type and a message with highlighted nicknames. The content slides in from the right
 * edge to 15dp, waits, then slides out to the left, while the message moves from the first text
 * view to the second after 2.4 s. Clicks on the background go to ScreenCpClickListener, and when
 * the animator set ends the view hides and end gets 2.
 */
package com.zaldanor.evbero.view.floatview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import databinding.ScreenCpBinding
import app.ui.DisplayTextUtils
import image.ImageLoader
import app.party.room.DrawableIds
import app.fragment2.ScreenUtils
import app.task.MainThread.runDelayedOnMain
import user.UserManager
import app.util.DensityUtils

class LiveFloatingScreenCpView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mBinding: ScreenCpBinding? =
        ScreenCpBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * A null roomInfo returns at once, leaving the view as it was and never calling end; time is
     * the pixel distance the content slides out to the left.
     */
    fun startEnterAnimation(
        msgBean: NorviTraChatMsgBean, time: Int, roomInfo: NorviTraRoomInfoBean?,
        end: ((Int) -> Unit)
    ) {
        if (roomInfo == null) {
            return
        }
        visibility = VISIBLE
        //头像
        ImageLoader.loadImage(
            mBinding?.ivSendAvatar,
            msgBean.sendMember?.avatar,
            DrawableIds.avatarPlaceholder
        )
        ImageLoader.loadImage(
            mBinding?.ivAcceptAvatar,
            msgBean.acceptMember?.avatar,
            DrawableIds.avatarPlaceholder
        )

        //背景图
        if (msgBean.small_mete_type == "sweetie") {
            mBinding?.layoutBackground?.setBackgroundResource(DrawableIds.sweetieBackground)
        } else if (msgBean.small_mete_type == "chum") {
            mBinding?.layoutBackground?.setBackgroundResource(DrawableIds.chumBackground)
        }

        //点击事件
        val isOwner =
            (roomInfo.owner_member?.id == UserManager.getInstance().userInfo.id)
        val isLiveRoom = (roomInfo.room_id == msgBean.live_room?.room_id)
        mBinding?.layoutBackground?.setOnClickListener(ScreenCpClickListener(isOwner, isLiveRoom, end))

        // Slides in from the right screen edge to 15dp over 1200 ms.
        val aIn = ObjectAnimator.ofFloat(mBinding?.layoutContent, "translationX", ScreenUtils.getScreenWidth(context).toFloat(), DensityUtils.dp(15).toFloat())
            .setDuration((1 * 1000 + 200).toLong())
        aIn.interpolator = AccelerateDecelerateInterpolator()
        val aOut = ObjectAnimator.ofFloat(mBinding?.layoutContent, "translationX", DensityUtils.dp(15).toFloat(), -time.toFloat())
            .setDuration((1 * 1000 + 200).toLong())
        aOut.interpolator = AccelerateInterpolator()

        val set = AnimatorSet()
        set.play(aIn)
        // The slide-out starts 8600 ms after the set starts, so the banner stays still for 7400 ms
        // and leaves by 9800 ms.
        set.play(aOut).after(((8 * 1 + 0.6) * 1000).toLong())
        set.start()
        // Both message views use the same text, names and highlight color.
        DisplayTextUtils.bindHighlightedText(
            msgBean.text, msgBean.sendMember?.nickname,
            msgBean.acceptMember?.nickname, mBinding?.tvMessageFirst, "#FEF858"
        )
        mBinding?.tvMessageFirst?.visibility = View.VISIBLE
        mBinding?.tvMessageSecond?.visibility = View.GONE
        // At 2400 ms the first view hides and the second is bound and shown.
        runDelayedOnMain((2.4 * 1000).toLong()) {
            mBinding?.tvMessageFirst?.visibility = View.GONE
            mBinding?.tvMessageSecond?.visibility = View.VISIBLE
            DisplayTextUtils.bindHighlightedText(
                msgBean.text, msgBean.sendMember?.nickname,
                msgBean.acceptMember?.nickname, mBinding?.tvMessageSecond, "#FEF858"
            )
        }
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Runs whether or not the banner was clicked, so end gets 2 on every finished show.
            override fun onAnimationEnd(animation: Animator) {
                this@LiveFloatingScreenCpView.visibility = View.GONE
                end.invoke(2)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

    }
}
