/*
 * Shows progress toward a timed reward box held in LiveRoomManager and lets the reward be claimed
 * once it is earned. refreshTime reads the current box and switches between a progress bar with a
 * description and a pulsing claim button, and it hides the view when the reward duration is not
 * positive. Clicking the button sends the reward id to LiveRoomApi. On success it shows the reward
 * image, then either loads the next reward into LiveRoomManager and redraws, or clears the box and
 * hides the view. The titles used for click tracking stay null until refreshTime has run.
 */
package com.quararo.iwee.live.ui.anchorBox

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import analytics.EventTracker
import app.live.api.LiveRoomApi
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.quararo.common.ui.dialog.LiveTimeRewardCoinDialog
import com.garsavo.event.EventRefreshAnchorLivingCount
import databinding.HomeAnchorBoxBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import network.RetrofitClient
import app.live.track.LiveRoomManager
import request.enqueue
import res.DrawableRes
import app.resources2.ResIdsPrimary
import app.task.MainThread.runDelayedOnMain
import analytics2.Event
import app.util.DensityUtils

class HomeAnchorBoxView : ConstraintLayout {
    /**
     * Inflated and attached by the property initializer, which runs before any constructor body,
     * so initView can already reach its views.
     */
    var binding: HomeAnchorBoxBinding? = HomeAnchorBoxBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * title and titleCn are written by refreshTime and read when the claim button is clicked.
     */
    private var title: String? = null
    private var titleCn: String? = null

    /**
     * Built on first use. It pulses the claim button around its own centre, reversing each cycle
     * without end until it is cancelled after a successful claim.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            0.95f, 1.05f,  // 横向从0.95倍到1.05倍
            0.95f, 1.05f,  // 纵向从0.95倍到1.05倍
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            setDuration(500)  // 动画持续500毫秒
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Returns a five-character placeholder string whose whole text is drawn as the drawable. Both
     * sizes pass through DensityUtils.toPx, and the bounds of the given drawable itself are
     * changed.
     */
    fun drawRes(drawableRes: Drawable, width: Int, height: Int): SpannableString {
        val imgTag = "<res>"
        val spanStr = SpannableString(imgTag)
        drawableRes.setBounds(0, 0, DensityUtils.toPx(width), DensityUtils.toPx(height))
        val span = ImageSpan(drawableRes)
        spanStr.setSpan(span, 0, imgTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    /**
     * Only wires the claim click, and every constructor calls it. A click does nothing unless the
     * current box has a reward_id.
     */
    fun initView() {
        binding?.boxButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                LiveRoomManager.getAnchorTimeBox()?.reward_id?.let {
                    val eventTitle = title
                    val eventTitleCn = titleCn
                    // reward_type 1 selects the go-live wording; any other value, or null, selects
                    // the online wording.
                    val action = if (LiveRoomManager.getAnchorTimeBox()?.reward_type == 1) {
                        "take_it_go_live_bonus"
                    } else {
                        "take_it_online_bonus"
                    }
                    val actionCn = if (LiveRoomManager.getAnchorTimeBox()?.reward_type == 1) {
                        "领取实时态时长奖励"
                    } else {
                        "领取在线时长奖励"
                    }
                    EventTracker.trackAppClick(
                        eventTitle,
                        eventTitleCn,
                        action,
                        actionCn
                    )
                    val params = HashMap<String, String>().apply {
                        put("reward_id", it)
                    }
                    RetrofitClient.create(LiveRoomApi::class.java).takeDurationReward(params).enqueue {
                        onSuccess { _, response ->
                            if (response.isSuccessful) {
                                runDelayedOnMain {
                                    scaleAnimation?.cancel()
                                    val dataBean = response.body()?.data
                                    dataBean?.reward_img?.let {
                                        NavigationDelegate.showDialog(
                                            LiveTimeRewardCoinDialog.newInstance(it, 1) { }
                                        )
                                    }
                                    // With a next reward, the box advances and refreshTime redraws
                                    // it with the stored titles. Without one, the refresh event is
                                    // posted with 2, the box is cleared and the whole view is
                                    // hidden.
                                    dataBean?.next_reward?.let {
                                        LiveRoomManager.setAnchorTimeBox(dataBean?.next_reward)
                                        refreshTime(title, titleCn)
                                    } ?: run {
                                        EventBusHelper.post(EventRefreshAnchorLivingCount(2))
                                        LiveRoomManager.setAnchorTimeBox(null)
                                        visibility = View.GONE
                                    }

                                }
                            }
                        }
                        onFailure { _, _ -> }
                    }
                }
            }
        })
    }

    fun refreshTime(title: String?, titleCn: String?) {
        this.title = title
        this.titleCn = titleCn

        val bean = LiveRoomManager.getAnchorTimeBox() ?: return
        // A null reward_duration counts as 0, so a box without one hides the view.
        if (bean.reward_duration ?: 0 > 0) {
            visibility = View.VISIBLE
            // Still earning while reward_duration is above current_duration, with each null read
            // as 0; an equal or larger current switches to the claim button.
            if (bean.reward_duration ?: 0 > bean.current_duration ?: 0) {
                context?.let {
                    val builder = SpannableStringBuilder()
                    builder.append(bean.reward_desc ?: "")
                    val coinDrawable = ContextCompat.getDrawable(it, DrawableRes.coinIcon)
                    coinDrawable?.let { drawable ->
                        builder.append(" ")
                        builder.append(drawRes(drawable, 10, 10))
                    }
                    binding?.tvDesc?.movementMethod = LinkMovementMethod.getInstance()
                    binding?.tvDesc?.setText(builder, TextView.BufferType.SPANNABLE)
                }

                // The bar takes the durations raw; the 100 default is not reached here, because
                // reward_duration is already above 0.
                binding?.progressBar?.max = bean.reward_duration ?: 100
                binding?.progressBar?.progress = bean.current_duration ?: 0
                binding?.ivBox?.setImageResource(DrawableRes.boxIcon)
                binding?.boxButton?.visibility = View.GONE
                binding?.progressLayout?.visibility = View.VISIBLE
                // Both durations are divided by 60 with integer division, so a current of 150 and
                // a reward of 600 show as 2 / 10 followed by the unit string.
                binding?.tvProgress?.text =
                    "${(bean.current_duration ?: 0) / 60} / ${(bean.reward_duration ?: 0) / 60} ${
                        CommonUtils.getAppContext().getString(
                            ResIdsPrimary.durationUnit
                        )
                    }"
            } else {
                binding?.boxButton?.visibility = View.VISIBLE
                binding?.progressLayout?.visibility = View.GONE
                binding?.boxButton?.startAnimation(scaleAnimation)

                // task_compete is sent once per reward_id for as long as LiveRoomManager keeps
                // this history list. The id is added first, so later refreshes skip it, and a null
                // id is stored as an empty string, so all null ids share one entry.
                val list = LiveRoomManager.getHistoryList()
                if (!list.contains(LiveRoomManager.getAnchorTimeBox()?.reward_id ?: "")) {
                    LiveRoomManager.getHistoryList().add(LiveRoomManager.getAnchorTimeBox()?.reward_id ?: "")

                    val eventData = Event("task_compete")
                    eventData.putString("task_type", if (LiveRoomManager.getAnchorTimeBox()?.reward_type == 1) "go_live_task" else "online_task")
                    eventData.putString("uniq_id", LiveRoomManager.getAnchorTimeBox()?.reward_id ?: "")
                    CustomEventTracker.trackEventFromJson(eventData)
                }
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Hides the whole view without changing the box in LiveRoomManager or stopping the animation.
     */
    fun showGone() {
        visibility = View.GONE
    }

    companion object {
        const val TAG = "HomeAnchorBoxView"
    }

}
