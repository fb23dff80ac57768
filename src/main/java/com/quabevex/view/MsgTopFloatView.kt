/*
 * Shows a short-lived banner at the top of the screen for an incoming chat message or a
 * friend-online push, then hides it. showMsg and showFriendOnline skip duplicate ids and windows
 * without focus, fill the bound card, and call show. show slides the banner in and posts two
 * delayed runnables on a main-thread handler: a slide-out at 3000 ms and a forced GONE at 3400 ms.
 * The banner can also end early through an up, left or right swipe, a tap on the card, or hide(),
 * and each of these paths first removes the pending slide-out runnable. The exit animations report
 * back through AnimationCallbacks and set the view GONE when they end.
 */
package com.quabevex.view

import resources.AnimRes
import res.BubbleDrawables
import resources.LayoutIds
import resources.StringRes
import image.ImageLoader
import logging.LogHolder
import analytics.EventTracker
import app.databinding.FeedCardBinding
import com.core.common.utils.StringResourceHelper
import com.core.common.utils.setOnNoDoubleClickListener
import com.garsavo.event.EventMsgItemClick
import com.garsavo.event.EventPush
import com.garsavo.event.EventPushFriendOnline
import dialog.NavigationDelegate
import message.util.ConversationFilter
import eventbus.EventBusHelper
import analytics.AnalyticsReporter
import router.Router
import user.UserManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import java.util.HashMap

class MsgTopFloatView : RelativeLayout {

    /**
     * Set in init from the layout inflated into this view. It holds the card, image, badge, label,
     * state, caption and text views that showMsg and showFriendOnline fill.
     */
    private var binding: FeedCardBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Main-looper handler, so the timed hide runnables always touch the view on the UI thread.
     */
    private val mHandler= Handler(Looper.getMainLooper())
    private var animationHideViewRunnable: Runnable? = null
    private var hideViewRunnable: Runnable? = null
    /**
     * Touch coordinates in pixels relative to the card: x1/y1 come from ACTION_DOWN, and x2/y2
     * from the latest MOVE or UP.
     */
    private var x1 = 0f
    private var y1 = 0f
    private var x2 = 0f
    private var y2 = 0f
    /**
     * Latest exit animation started by gotoConversation. It is kept so onDetachedFromWindow can
     * cancel it and detach its navigation callback.
     */
    private var out: Animation? = null
    companion object {
        /**
         * Swipe threshold in pixels. A displacement must exceed it, so a move of exactly 50 does
         * not count.
         */
        private const val distance = 50
        const val TAG = "TopFloatView"
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimRes.SLIDE_IN)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.SLIDE_OUT)
        val view = LayoutInflater.from(context).inflate(LayoutIds.MSG_TOP_FLOAT_VIEW, this)
        binding = FeedCardBinding.bind( view)
        visibility = GONE
        // The second positional argument is onStart, so the banner turns visible as soon as the
        // slide-in begins.
        animationListenerAndCallBack(slideInAnim, { visibility = VISIBLE })
        animationListenerAndCallBack(slideOutAnim, onEnd = { visibility = GONE })
        // show posts this runnable for 3000 ms. It re-attaches its own end listener because
        // onDetachedFromWindow may have cleared the slide-out listener, and it reloads the
        // animation if none is held.
        animationHideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, AnimRes.SLIDE_OUT)
            }
            animationListenerAndCallBack(slideOutAnim, onEnd = {
                visibility = GONE
                LogHolder.logger().debug(TAG,"animationHideViewRunnable onAnimationEnd")
            })
            startAnimation(slideOutAnim)
            LogHolder.logger().debug(TAG,"animationHideViewRunnable")
        }
        // Posted 400 ms after the slide-out runnable. It is a fallback that forces GONE if the
        // slide-out end callback has not already done so.
        hideViewRunnable = Runnable {
            LogHolder.logger().debug(TAG,"hideViewRunnable")
            if (visibility != GONE) {
                LogHolder.logger().debug(TAG,"hideViewRunnable GONE")
                visibility = GONE
            }
        }
        // Swipe checks run in order: up first, then left, then right. Example: DOWN at (100, 200)
        // and MOVE to (30, 120) give y1 - y2 = 80 > 50, so the banner slides out upward even
        // though x1 - x2 = 70 also passes.
        binding?.card?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                x1 = event.x
                y1 = event.y
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) {
                x2 = event.x
                y2 = event.y
                if (y1 - y2 > distance) {
                    LogHolder.logger().info(TAG,"onTouchEvent  向上")
                    moveView(AnimRes.SLIDE_OUT)
                    return@setOnTouchListener true
                } else if (x1 - x2 > distance) {
                    LogHolder.logger().info(TAG,"onTouchEvent  向左")
                    moveView(AnimRes.MOVE_LEFT)
                    return@setOnTouchListener true
                } else if (x2 - x1 > distance) {
                    LogHolder.logger().info(TAG,"onTouchEvent  向右")
                    moveView(AnimRes.MOVE_RIGHT)
                    return@setOnTouchListener true
                }
            }
            // No swipe passed the threshold, so this RelativeLayout's own onTouchEvent decides the
            // result. When it returns false, the card's normal touch handling, including its click
            // listener, still runs.
            super.onTouchEvent(event)
        }
    }

    /**
     * Cancels the three stored animations and removes their listeners, so their callbacks do not
     * change visibility or navigate after the view leaves the window.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    private fun stopAnimation(animation: Animation?) {
        animation?.also { anim ->
            anim.cancel()
            anim.setAnimationListener(null)
        }
    }

    /**
     * Hides the banner at once with no animation. Both pending runnables are removed so a later
     * show starts a fresh timeline.
     */
    fun hide() {
        clearAnimation()
        visibility = GONE
        animationHideViewRunnable?.also {
            mHandler.removeCallbacks(it)
        }
        hideViewRunnable?.also {
            mHandler.removeCallbacks(it)
        }

    }
    /**
     * Resetting both animations makes a banner that is already sliding start again from its first
     * frame. Each runnable is removed before it is posted again, so a second message within 3 s
     * extends the display instead of leaving an earlier hide queued.
     */
    private fun show(){
        slideOutAnim?.also {
            it.reset()
        }
        slideInAnim?.also {
            it.reset()
        }
        startAnimation(slideInAnim)
        visibility = VISIBLE
        animationHideViewRunnable?.also {
            mHandler.removeCallbacks(it)
            mHandler.postDelayed(it, 3000)
        }
        hideViewRunnable?.also {
            mHandler.removeCallbacks(it)
            mHandler.postDelayed(it, 3400)
        }
    }

    /**
     * Keys are the msgIds already handled, and the values are always 0. Nothing in this class
     * removes an entry, so each id is handled at most once for the life of this view.
     */
    private val msgIdMap: HashMap<String?,Int> =HashMap()

    fun showMsg(msg: EventPush) {
        LogHolder.logger().info(TAG,"msg = $msg")
        if (TextUtils.isEmpty(msg.msgId)){
            return
        }
        if (msgIdMap.containsKey(msg.msgId)){
            return
        }
        // The id is recorded before the focus check. A message that arrives while the Activity
        // lacks window focus is therefore dropped and never shown later.
        msgIdMap[msg.msgId] = 0
        // Requires that the view was inflated with an Activity context; any other context makes
        // this cast throw.
        if (!(context as Activity).hasWindowFocus()){
            return
        }
        // Customer-service, system and team senders get a fixed icon and title, with the state
        // view hidden. Any other sender shows its avatar, nickname and state view.
        if (ConversationFilter.isCustomerService(msg.userId)){
            binding?.image?.setImageResource(BubbleDrawables.CUSTOMER_SERVICE_ICON)
            binding?.badge?.visibility = GONE
            binding?.label?.text = StringResourceHelper.getResourceString(StringRes.CUSTOMER_SERVICE_TITLE)
            binding?.state?.visibility  = GONE
        }else if (ConversationFilter.isSystem(msg.userId)){
            binding?.image?.setImageResource(BubbleDrawables.SYSTEM_ICON)
            binding?.badge?.visibility = GONE
            binding?.label?.text = StringResourceHelper.getResourceString(StringRes.SYSTEM_TITLE)
            binding?.state?.visibility = GONE
        }else if (ConversationFilter.isTeam(msg.userId)){
            binding?.image?.setImageResource(BubbleDrawables.TEAM_ICON)
            binding?.badge?.visibility = GONE
            binding?.label?.text = StringResourceHelper.getResourceString(StringRes.TEAM_TITLE)
            binding?.state?.visibility = GONE
            //receive 上报
            AnalyticsReporter.report("other_acquire_coins", "receive", msg.msgId)
        }else{
            ImageLoader.load(binding?.image, msg.avatar_url, BubbleDrawables.DEFAULT_AVATAR, true)
            binding?.badge?.visibility = GONE
            binding?.label?.text = msg.nickname
            binding?.state?.visibility = VISIBLE
        }
        binding?.card?.setBackgroundResource(BubbleDrawables.NORMAL_BG)
        binding?.caption?.visibility = GONE
        binding?.text?.text = msg.content
        if (ConversationFilter.isTeam(msg.userId)) {
            //show 上报
            AnalyticsReporter.report("other_acquire_coins", "show", msg.msgId)
        }
        //自己发的消息不弹toast了
        if (msg.userId!=UserManager.current().userInfo().id) {
            // Messages from the current user still bind the card and its click handler, but they
            // are not tracked and the banner is not shown.
            AnalyticsReporter.track(msg.userId, null, null, "inner_msg_push", "站内消息push")
            show()
        }
        // On click, the conversation opens after the OUT animation, then EventMsgItemClick is
        // posted with the same conversation and user ids. Team senders also report a click.
        binding?.card?.setOnNoDoubleClickListener {
            EventTracker.trackAppClick(null, null, "inner_msg_push", "站内消息push")
            gotoConversation(msg.conversationId, ConversationFilter.isCustomerService(msg.userId))
            EventBusHelper.post(EventMsgItemClick(msg.conversationId, msg.userId))
            if (ConversationFilter.isTeam(msg.userId)) {
                //click 上报
                AnalyticsReporter.report("other_acquire_coins", "click", msg.msgId)
            }
        }

    }

    /**
     * Unlike showMsg, this has no empty-id check and no own-sender check. It shows the badge and
     * caption instead of the state view.
     */
    fun showFriendOnline(msg: EventPushFriendOnline) {
        LogHolder.logger().info(TAG,"msg = $msg")
        if (msgIdMap.containsKey(msg.msgId)){
            return
        }
        msgIdMap[msg.msgId] = 0
        if (!(context as Activity).hasWindowFocus()){
            return
        }
        ImageLoader.load(binding?.image, msg.avatarUrl, BubbleDrawables.DEFAULT_AVATAR, true)
        binding?.badge?.visibility = VISIBLE
        binding?.label?.text = msg.title
        binding?.text?.text = msg.content
        binding?.state?.visibility = GONE
        binding?.caption?.visibility = VISIBLE
        show()
        binding?.card?.setBackgroundResource(BubbleDrawables.FRIEND_ONLINE_BG)
        // A plain click listener that always opens a regular conversation and never the
        // customer-service route.
        binding?.card?.setOnClickListener {
            gotoConversation(msg.conversationId, false)
        }
    }

    /**
     * Navigation waits for the OUT animation's end callback. The pending slide-out runnable is
     * removed so it cannot start the slide-out over OUT, and clearAnimation stops whatever is
     * playing before OUT starts.
     */
    private fun gotoConversation(conversationId: String?, checkIsCustomServer: Boolean = false) {
        out = AnimationUtils.loadAnimation(context, AnimRes.OUT)
        animationListenerAndCallBack(out, onEnd = {
            visibility= GONE
            //这里先永无止境的pop回会话列表，再跳会话
            NavigationDelegate.instance.popBackStackTo("com.quabevex.conversation.ConversationFragment")
            if (checkIsCustomServer) {
                Router.navigate("/msg/conversation/customer_server")
            } else {
                Router.build("/msg/conversation_detail").withString("conversation_id", conversationId).navigate()
            }
        })
        animationHideViewRunnable?.also {
            mHandler.removeCallbacks(it)
        }
        clearAnimation()
        startAnimation(out)

    }

    /**
     * Swipe exit: plays the given animation resource and hides the view when it ends. The pending
     * slide-out is removed first so it cannot interrupt this animation.
     */
    private fun moveView(animRes: Int) {
        val anim = AnimationUtils.loadAnimation(context, animRes)
        animationListenerAndCallBack(anim, onEnd = { visibility = GONE })
        animationHideViewRunnable?.also {
            mHandler.removeCallbacks(it)
        }
        clearAnimation()
        startAnimation(anim)
    }


    /**
     * An Animation holds one listener, so each call replaces the listener set before. A null
     * animation is ignored.
     */
    private fun animationListenerAndCallBack(anim: Animation?, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null,
                                             onRepeat: (() -> Unit)? = null) {
        anim?.setAnimationListener(AnimationCallbacks(onStart, onEnd, onRepeat))
    }
}
