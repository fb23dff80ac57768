/*
 * Shows a floating banner announcing that a member entered a room. It fills in the avatar and
 * frame, the entry bar, an optional car effect, the shortened nickname with a tip string and a
 * wealth badge, then slides the content across the screen. `startEnterAnimation` is the entry
 * point. `showCarEffect` and `stopCarEffect` share `carVideoView` and `exoVideoView`, so the video
 * stub is inflated once and reused across later calls. When the animation ends the banner hides
 * itself and reports 2 to the caller's callback, while an avatar click reports 1.
 */
package com.zaldanor.evbero.view.floatview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import databinding.LiveFloatEnterRoomBinding
import app.fragment2.ScreenUtils
import app.party.room.DrawableIds
import app.party.room.StringRes
import app.party.room.ViewIds
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.uikit.effect.mp4.ExoVideoView
import com.core.uikit.effect.mp4.VideoRes
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import svga.SvgaResolver

class LiveFloatEnterRoomView : RelativeLayout {

  /**
   * Runs for every constructor and attaches the inflated layout to this view, so all `mBinding`
   * lookups below resolve to children of this banner.
   */
  private var mBinding: LiveFloatEnterRoomBinding? = LiveFloatEnterRoomBinding.inflate(LayoutInflater.from(context), this, true)
  private var exoVideoView: ExoVideoView? = null
  /**
   * Keeps the inflated stub because a `ViewStub` can be inflated only once, so later mp4 effects
   * must reuse this view.
   */
  private var carVideoView: View? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  private fun hideCarEffect() {
    mBinding?.svgaCarEffect?.visibility = View.GONE
  }

  private fun showCarEffect(bean: NorviTraChatMsgBean) {
    val context = CommonUtils.getAppContext()
    val carDynamicUrl = bean.sendMember?.enter_bar?.car_dynamic_url
    val path = SvgaResolver.resolve(context, "svga_res/$carDynamicUrl")
    // Only resolved paths ending in mp4 or svga are played: "a.mp4" goes to the video branch,
    // "a.svga" to the svga view, and anything else (or null) hides the effect.
    if (!path.isNullOrEmpty() && (path.endsWith("mp4") || path.endsWith("svga"))) {
      if (path.endsWith("mp4")) {
        mBinding?.svgaCarEffect?.visibility = View.GONE
        // The stub is inflated only on the first mp4 effect, and later calls reuse the cached
        // view.
        var videoView = carVideoView ?: mBinding?.stubCarVideo?.inflate()
        carVideoView = videoView
        videoView?.visibility = View.VISIBLE
        exoVideoView = videoView?.findViewById(ViewIds.exoVideoView)
        exoVideoView?.setDataRes(VideoRes(path))
      } else {
        mBinding?.svgaCarEffect?.visibility = View.VISIBLE
        // Stops any running effect before playing once, so a new entry does not overlap the
        // previous car animation.
        mBinding?.svgaCarEffect?.stopEffect()
        mBinding?.svgaCarEffect?.setmLoops(1)
        mBinding?.svgaCarEffect?.showEffectWithPathTo(path, null, null, null, null)
      }
    } else {
      hideCarEffect()
    }
  }

  private fun stopCarEffect() {
    // Runs at animation end and on detach, so the video is stopped and released after each banner
    // and reloaded via `setDataRes` on the next mp4 effect.
    exoVideoView?.stop()
    exoVideoView?.release()

    if (mBinding?.svgaCarEffect?.visibility == View.VISIBLE) {
      mBinding?.svgaCarEffect?.stopEffect()
      mBinding?.svgaCarEffect?.visibility = View.GONE
    }
  }


  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopCarEffect()
  }

  /**
   * `distance` is how far left the content travels on exit. If `bean` is null the method returns
   * before showing anything, and `end` is never called.
   */
  fun startEnterAnimation(msgBean: NorviTraChatMsgBean, bitMap: Bitmap, distance: Int,
                          bean: NorviTraRoomInfoBean?,
                          end: ((showType: Int) -> Unit)) {
    bean ?: return

    if (!msgBean.sendMember?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
      val svgPathUrl = "svga_res/${msgBean.sendMember?.avatar_frame?.dynamic_url}"
      val svgPath = SvgaResolver.resolve(CommonUtils.getAppContext(), svgPathUrl)
      mBinding?.avatarView?.showAvatarWithUrl(msgBean.sendMember?.avatar, msgBean.sendMember?.avatar_frame?.static_url, svgPath)
    } else {
      mBinding?.avatarView?.showAvatarStatesWithUrl(msgBean.sendMember?.avatar, msgBean.sendMember?.avatar_frame?.static_url)
    }

    // Falls back in order: the resolved svga enter bar, then the given bitmap when resolution
    // fails. Without a dynamic URL it uses the car drawable or the bitmap.
    if (!msgBean.sendMember?.enter_bar?.dynamic_url.isNullOrEmpty()) {
      val svgPathUrl = "svga_res/${msgBean.sendMember?.enter_bar?.dynamic_url}"
      val svgPath = SvgaResolver.resolve(CommonUtils.getAppContext(), svgPathUrl)
      if (!svgPath.isNullOrEmpty()) {
        mBinding?.svgaEnterBar?.setmLoops(-1)
        mBinding?.svgaEnterBar?.showEffectWithPathTo(svgPath, null, null, null, null)
        mBinding?.ivEnterBar?.visibility = View.GONE
        mBinding?.svgaEnterBar?.visibility = View.VISIBLE
      } else {
        mBinding?.ivEnterBar?.setImageBitmap(bitMap)
        mBinding?.ivEnterBar?.visibility = View.VISIBLE
        mBinding?.svgaEnterBar?.visibility = View.GONE
      }
    } else {
      // A null `is_car` counts as false, so the bitmap is shown.
      val isCar = msgBean.sendMember?.enter_bar?.is_car == true
      if (isCar) {
        mBinding?.ivEnterBar?.setImageResource(DrawableIds.enterBarCar)
      } else {
        mBinding?.ivEnterBar?.setImageBitmap(bitMap)
      }
      mBinding?.ivEnterBar?.visibility = View.VISIBLE
      mBinding?.svgaEnterBar?.visibility = View.GONE
    }

    showCarEffect(msgBean)

    visibility = View.VISIBLE
    mBinding?.enterContainer?.visibility = View.VISIBLE
    // Long nicknames are cut to 10 characters
    msgBean.sendMember?.nickname?.let {
      // A 12-character name "abcdefghijkl" becomes "abcdefghij..."; names of 10 or fewer
      // characters stay unchanged.
      val name = if (it.length > 10) "${it.substring(0, 10)}..." else it
      mBinding?.tvEnterTip?.text = "$name ${CommonUtils.getAppContext().getString(StringRes.enterRoomTip)}"
    }

    msgBean.sendMember?.wealth_level?.let {
      // Level 0 hides the badge, and a null `wealth_level` hides it too through the `run` branch
      // below.
      if (it.level == 0) {
        mBinding?.ivWealthLevel?.visibility = View.GONE
      } else {
        mBinding?.ivWealthLevel?.setBackgroundResource(GiftDrawableMapper.getPackageStyleResId(it.level))
        mBinding?.ivWealthLevel?.visibility = View.VISIBLE
      }
    } ?: run {
      mBinding?.ivWealthLevel?.visibility = View.GONE
    }

    // Slide in from the right edge, hold, then slide out to the left
    val animatorStart = ObjectAnimator.ofFloat(mBinding?.layoutContent, "translationX", ScreenUtils.getScreenWidth(context).toFloat(), 8f)
    // Slides from the screen width to 8 px. The overshoot interpolator briefly passes 8 px before
    // settling there.
    animatorStart.duration = 1000
    animatorStart.interpolator = OvershootInterpolator(1.2f)

    val animatorEnd = ObjectAnimator.ofFloat(mBinding?.layoutContent, "translationX", 8f, -distance.toFloat())
    animatorEnd.duration = 600
    animatorEnd.interpolator = AccelerateInterpolator()

    val animatorSet = AnimatorSet()
    animatorSet.play(animatorStart)
    // The delay counts from the set's start: 1000 ms entry, 3400 ms hold, then a 600 ms exit,
    // about 5000 ms in total.
    animatorSet.play(animatorEnd).after(4400)
    animatorSet.start()

    // Added after `start()`, so `onAnimationStart` may already have passed, but the end callback
    // still arrives.
    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {
      }

      // Clears the car effect and hides the banner before `end(2)` tells the caller the banner has
      // finished.
      override fun onAnimationEnd(animation: Animator) {
        stopCarEffect()
        mBinding?.enterContainer?.visibility = View.GONE
        visibility = View.GONE
        end(2)
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationStart(animation: Animator) {
      }
    })

    // `end(1)` does not stop the animator set, so `end(2)` still follows when the animation
    // finishes.
    mBinding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View) {
        end(1)
      }
    })
  }
}
