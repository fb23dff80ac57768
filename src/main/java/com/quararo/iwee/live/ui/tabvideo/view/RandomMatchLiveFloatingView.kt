/*
 * Shows a floating "matching in progress" panel and animates it in response to event-bus messages.
 * Each constructor inflates the layout and, in two app variants, restyles the match button.
 * bindData() then caches the child views, loads the user's own avatar, and builds a two-second
 * timer that swaps a random avatar from SvgaImageCache.avatars into the other slot. While the view
 * is attached, EventRefreshFloatView type 1 slides the panel in and starts the animation and
 * timer, type 2 pins a given avatar, and type 3 hides the panel. Until bindData() has run, every
 * event is ignored, because llCallFloat is still null.
 */
package com.quararo.iwee.live.ui.tabvideo.view

import user.UserManager
import analytics.EventTracker
import cache.SvgaImageCache
import eventbus.EventBusHelper
import app.util.DensityUtils
import image.ImageLoader
import liveres.R
import locale.LocaleUtils
import router.Router
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.greenrobot.eventbus.Subscribe
import com.core.common.event.EventRefreshFloatView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.view.UiKitSVGAImageView
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode

class RandomMatchLiveFloatingView : LinearLayout {
    private var mView: View? = null
    private var btnMatchCancel: ImageView? = null
    private var ivMatchCall: ImageView? = null
    private var ivMatchCallSelf: ImageView? = null
    private var llCallFloat: RelativeLayout? = null
    private var svgaMatchCall: UiKitSVGAImageView? = null
    /**
     * Stays null until bindData(), so the cancel and start calls in the event handler do nothing
     * before then.
     */
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        // View.inflate with this view as root attaches the layout as its children and returns this
        // view, so later findViewById calls on mView search the inflated children.
        this.mView = View.inflate(getContext(), R.layout.view_live_float_call, this)
        // Only these two app variants swap btnMatch's background and icon; every other build keeps
        // the layout's own drawables.
        if (CommonUtils.isAmigoLiveApp() || CommonUtils.isComLiveApp()) {
            val view = mView?.findViewById<ImageButton>(R.id.btnMatch)
            view?.setBackgroundResource(R.drawable.selector_btn_match_no_corner)
            val view2 = mView?.findViewById<ImageButton>(R.id.btnMatch)
            view2?.setImageResource(R.drawable.icon_no_match_live)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.mView = View.inflate(getContext(), R.layout.view_live_float_call, this)
        if (CommonUtils.isAmigoLiveApp() || CommonUtils.isComLiveApp()) {
            val view = mView?.findViewById<ImageButton>(R.id.btnMatch)
            view?.setBackgroundResource(R.drawable.selector_btn_match_no_corner)
            val view2 = mView?.findViewById<ImageButton>(R.id.btnMatch)
            view2?.setImageResource(R.drawable.icon_no_match_live)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.mView = View.inflate(getContext(), R.layout.view_live_float_call, this)
        if (CommonUtils.isAmigoLiveApp() || CommonUtils.isComLiveApp()) {
            val view = mView?.findViewById<ImageButton>(R.id.btnMatch)
            view?.setBackgroundResource(R.drawable.selector_btn_match_no_corner)
            val view2 = mView?.findViewById<ImageButton>(R.id.btnMatch)
            view2?.setImageResource(R.drawable.icon_no_match_live)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFloatViewEvent(event: EventRefreshFloatView) {
        // Acts as the "bindData() has run" check; events that arrive earlier are dropped without
        // any effect.
        if (llCallFloat != null) {
            when (event.type) {
                1 -> {
                    val systemLanguage =
                        LocaleUtils.getLanguageType(Locale.getDefault()) == 0
                    llCallFloat?.setVisibility(VISIBLE)
                    // Slide in from the side that matches the locale direction
                    val dp2 = DensityUtils.dp2px(145)
                    // Example: at density 2, 145dp is 290px, so the panel starts at -290 or +290
                    // and animates to 0 over 300 ms.
                    llCallFloat?.translationX = (if (systemLanguage) -dp2 else dp2).toFloat()
                    llCallFloat?.animate()?.translationX(0.0f)?.setDuration(300L)?.start()
                    // Picks from a list copy of the cache and skips an empty cache, because
                    // random() on an empty list throws NoSuchElementException.
                    if (!SvgaImageCache.avatars.isEmpty()) {
                        ImageLoader.load(
                            ivMatchCall,
                            SvgaImageCache.avatars.toList().random()
                        )
                    }
                    ImageLoader.load(ivMatchCallSelf, UserManager.instance.user.avatar)
                    svgaMatchCall?.let {
                        it.visibility = VISIBLE
                        // Stopping first means a repeated type 1 event restarts the effect instead
                        // of layering a second one.
                        it.stopEffect()
                        it.setmLoops(0)
                        it.showEffectTo("live_match_call_play.svga", null, null, null)
                    }
                    // cancel() then start() restarts the countdown, so the first tick fires at
                    // once and later ticks follow every two seconds.
                    countDownTimer?.cancel()
                    countDownTimer?.start()
                }

                2 -> {
                    // Stopping the timer keeps the supplied avatar in place; otherwise the next
                    // tick would overwrite it with a random one.
                    countDownTimer?.cancel()
                    ImageLoader.load(ivMatchCall, event.avatar)
                }

                3 -> {
                    // Hides the panel and stops the effect; the avatar timer is left as it is.
                    llCallFloat?.visibility = GONE
                    svgaMatchCall?.let {
                        it.visibility = GONE
                        it.stopEffect()
                    }
                }
            }
        }
    }

    fun bindData() {
        llCallFloat = mView?.findViewById<RelativeLayout>(R.id.llCallFloat)
        svgaMatchCall = mView?.findViewById<UiKitSVGAImageView>(R.id.svgaMatchCall)
        ivMatchCall = mView?.findViewById<ImageView>(R.id.ivMatchCall)
        ivMatchCallSelf = mView?.findViewById<ImageView>(R.id.ivMatchCallSelf)
        btnMatchCancel = mView?.findViewById<ImageButton>(R.id.btnMatch)
        ImageLoader.load(ivMatchCallSelf, UserManager.instance.user.avatar)
        // Rotates the matched-side avatar every two seconds while matching
        countDownTimer = object : CountDownTimer(86400000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!SvgaImageCache.avatars.isEmpty()) {
                    ImageLoader.load(
                        ivMatchCall,
                        SvgaImageCache.avatars.toList().random()
                    )
                }
            }

            override fun onFinish() {
            }
        }
        // Starts hidden and becomes visible only when a type 1 event arrives.
        llCallFloat?.setVisibility(GONE)
        btnMatchCancel?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Asks the router to stop matching, then logs the cancel click for the video list
                // page.
                Router.open("/live/match_service/stop")
                EventTracker.trackAppClick(
                    "video_list_page",
                    "视频列表页",
                    "cancel_matches",
                    "取消匹配"
                )
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means only an on-screen view receives
        // events, which are delivered on the main thread.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
        // Cancelling here stops ticks from loading images into a detached view.
        countDownTimer?.cancel()
    }
}
