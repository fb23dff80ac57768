/*
 * Shows a banner that announces a live room when a member enters it, driven by enter-room messages
 * from the event bus. The view subscribes only while it is attached to a window. A closed message
 * hides the banner. An open message is ignored if the banner is already visible or the gate is not
 * met: the current page must be outside a fixed list, the app visible and no recharge in progress.
 * Otherwise the banner slides and fades in and is filled from the message. A click hides it and
 * then either opens the room or the member's profile, and a token-checked timer hides it later.
 */
package com.zaldanor.evbero.view.enter

import app.anchor.RechargeState
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.MemberPairKeys
import com.garsavo.event.EventEnterRoomMsg
import databinding.EnterRoomBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.resources.ProfileRouter
import router.Router
import app.task.MainThread
import user.UserManager
import app.util.DensityUtils

class LiveEnterRoomView : ConstraintLayout {
    /**
     * Both constructors inflate the layout, so binding is set before the view can be attached or
     * receive events.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        init(context)
    }

    /**
     * Null only until init has run; the handlers still null-check it before every view access.
     */
    var binding: EnterRoomBinding? = null

    /**
     * Counts accepted shows. Each delayed hide keeps the value it saw and acts only if no newer
     * show has happened since, so an older timer cannot cut short a newer banner.
     */
    private var hideToken: Int = 0


    /**
     * 初始化
     *
     * @param context 上下文
     */
    private fun init(context: Context) {
        // Attaching to this view makes the inflated layout its child, so the binding's views are
        // drawn inside this ConstraintLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutRes.liveEnterRoomView, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with unregistration on detach, so messages are handled only while
        // the view is on screen.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    /**
     * Delivered on the main thread because the handler changes views and starts animators.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showFloatView(event: EventEnterRoomMsg) {
        // A closed message hides the banner at once, even if it is mid-animation or waiting for
        // its timer, and does not touch hideToken.
        if (!event.isOpen) {
            if (null != binding && null != binding!!.enterRoomLayout) {
                binding!!.enterRoomLayout.setVisibility(GONE)
            }
            return
        }
        //已显示 直接丢弃本次显示
        if (null != binding && null != binding!!.enterRoomLayout && binding!!.enterRoomLayout.getVisibility() == VISIBLE) {
            return
        }
        // With no current fragment the tag stays null, and the null case passes the page check
        // below.
        val currentFragment = NavigationDelegate.getCurrentFragment()
        var tag: String? = null
        if (null != currentFragment) {
            tag = currentFragment.getTag()
        }
        // All three gates must hold: the tag is null or contains none of the seven listed names,
        // the app is visible, and both recharge flags are false. For example, a tag containing the
        // live fragment's name leaves the banner hidden and starts no timer.
        if ((null == tag
            || (!tag.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment")
                    && !tag.contains("com.quararo.iwee.live.ui.live.LiveFragment")
                    && !tag.contains("com.quararo.webview.ui.FullGameWebViewFragment")
                    && !tag.contains("com.zaldanor.evbero.party.NorviTraFragment")
                    && !tag.contains("com.zaldanor.evbero.party.PartyCloseFragment")
                    && !tag.contains("com.zaldanor.evbero.cp.CpLiveFragment")
                    && !tag.contains("com.quararo.webview.ui.WebViewFragment")))
            && CommonUtils.isAppVisible() && RechargeState.isChatRecharging == false && RechargeState.isPendingRecharge == false
        ) {
            // The banner moves from 70 dp above its place down to 0 while its alpha goes from 0 to
            // 1, both over 400 ms.
            val objectAnimator: ObjectAnimator =
                ObjectAnimator.ofFloat(binding?.enterRoomLayout, "translationY", -DensityUtils.dpToPx(70)
                    .toFloat(), DensityUtils.dpToPx(0).toFloat())
                    .setDuration(400)
            val animator: ObjectAnimator =
                ObjectAnimator.ofFloat(binding?.enterRoomLayout, "alpha", 0.0f, 1f).setDuration(400)
            // Each play call adds an animator with no ordering, so the slide and the fade run at
            // the same time.
            val set: AnimatorSet = AnimatorSet()
            set.play(objectAnimator)
            set.play(animator)
            set.start()

            if (null != binding && null != binding!!.enterRoomLayout) {
                binding!!.enterRoomLayout.setVisibility(VISIBLE)
            }

            //头像
            if (null != binding && null != binding!!.headView) {
                binding!!.headView.setVisibility(VISIBLE)
                val headUrl = event.msgContent?.member?.avatar
                binding!!.headView.setHeadUrl(headUrl)

                //直播中状态
                val liveRoom = event.msgContent?.live_room
                // Stays null when the message has no live_room, and showLiveStatus then receives
                // null.
                var mode: Int? = null
                if (null != liveRoom) {
                    mode = liveRoom.mode
                }
                binding!!.headView.showLiveStatus(mode)
            }

            //背景
            if (event.msgContent?.live_room?.mode == 2
                || event.msgContent?.live_room?.mode == 3
            ) {
                if (null != binding && null != binding!!.titleText) {
                    binding!!.titleText.setBackgroundResource(DrawableIds.enterRoomBgAlt)
                }
            } else {
                if (null != binding && null != binding!!.titleText) {
                    binding!!.titleText.setBackgroundResource(DrawableIds.enterRoomBgDefault)
                }
            }

            //标题
            if (null != binding && null != binding!!.titleText) {
                // The title is the localized string with a fixed suffix appended, and it is the
                // same for every message.
                binding!!.titleText.setText(CommonUtils.getAppContext().getString(StringRes.liveEnterRoomTitle) + "\uD83D\uDE18")
            }

            //弹幕消息 标题
            val content = event.msgContent?.content
            // Only a null content hides the text line; an empty string still shows it, empty.
            if (null != content) {
                if (null != binding && null != binding!!.contentText) {
                    binding!!.contentText.setVisibility(VISIBLE)
                }
                if (null != binding && null != binding!!.contentText) {
                    binding!!.contentText.setText(content)
                }
            } else {
                if (null != binding && null != binding!!.contentText) {
                    binding!!.contentText.setVisibility(GONE)
                }
            }

            //点击事件
            if (null != binding) {
                // Each accepted show installs a new listener that replaces the old one, so a click
                // always uses the data of the latest shown message.
                binding!!.enterRoomLayout.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        if (null != binding && null != binding!!.enterRoomLayout) {
                            binding!!.enterRoomLayout.setVisibility(GONE)
                        }

                        //点击埋点
                         EvbeRoHelper
                        .norviTraSensors(
                            "live_room_banner",
                            "直播房间banner",
                            event.msgContent?.live_room?.live_id,
                            event.msgContent?.live_room?.room_id.toString(),
                            event.msgContent?.member?.id,
                            event.msgContent?.member?.member_id
                        ) {
                            put(
                                "relationship_id", MemberPairKeys.buildPairKey(
                                    UserManager.userInfo().id,
                                    event.msgContent?.member?.id
                                ) ?: ""
                            )
                        }

                        //跳转
                        if (!EvbeRoHelper
                                .isLiveRoomMode(event.msgContent?.live_room?.mode)
                        || event.msgContent?.live_room?.join_directly == 1
                        ) {
                            Router.open(
                                "/evbeRo/live",
                            "live_id" to event.msgContent?.live_room?.live_id,
                            "room_id" to event.msgContent?.live_room?.room_id,
                            "room_mode" to event.msgContent?.live_room?.mode,
                            "source" to 12,
                            "page" to "live_room_banner"
                            )
                        } else {
                            ProfileRouter.openProfile(
                                event.msgContent?.member?.id,
                            source = "live_room_banner"
                            )
                        }
                    }
                })
            }
            // Auto-hide runs 4000 ms after the latest accepted show, even if a click already hid the
            // banner.
            val token = ++hideToken
            MainThread.runDelayedOnMain(4000L) {
                                            // A newer show makes the token stale, so its own timer
                                            // does the hiding instead.
                                            if (token == hideToken && null != binding && null != binding!!.enterRoomLayout) {
                                                binding!!.enterRoomLayout.setVisibility(GONE)
                                            }
                                        }
        }
    }

    companion object {
        const val TAG: String = "EvbeRoCallView"
    }
}
