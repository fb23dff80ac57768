/*
 * A floating, draggable badge that shows progress in an intimacy activity and opens the activity's
 * web page. While the badge is attached to a window, it listens on the event bus. Each
 * EventIntimacyActivity is turned into a CpIntimacyBean and passed to initView, which restyles the
 * view for the bean's status and installs a drag listener that builds the link. The target id is
 * read only when the link is built, so setTargetId may be called before or after initView.
 */
package com.quararo.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.IntimacyBinding
import app.live.track.DrawableResources
import app.navigation.AppLinkType
import com.core.common.bean.msg.response.CpIntimacyBean
import com.core.common.event.msg.EventIntimacyActivity
import com.core.common.utils.CommonUtils
import com.core.uikit.view.floatview.FloatingMagnetView
import eventbus.EventBusHelper
import floatwindow.MagnetViewListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntimacyActivityView : FloatingMagnetView {
    private var targetId: String? = null
    /**
     * Holds the time in milliseconds of the last drag end that was accepted; its starting value of
     * 0 lets the first one through.
     */
    private var lastSmallWindowClick: Long = 0
    private val binding: IntimacyBinding = IntimacyBinding.inflate(LayoutInflater.from(context),this,true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs on the main thread, so it can touch the views directly. It is reached only between
     * attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventIntimacyActivity(event: EventIntimacyActivity) {
        val cpIntimacyBean = event.msgContent.toCpIntimacyBean()
        this.initView(cpIntimacyBean)
    }

    fun initView(cpIntimacyBean: CpIntimacyBean) {

        // A null status counts as 0. Status 0 shows "current/limit" message counts, such as
        // "3/10", with each null shown as 0. Status 1 shows the intimacy value. Any other status
        // keeps the previous styling but still replaces the listener below.
        when (cpIntimacyBean.status ?: 0) {
            0 -> {
                binding?.intimacyText?.text =
                    String.format("%s/%s", cpIntimacyBean.current_msg_num ?: 0, cpIntimacyBean.limit_msg_num ?: 0)
                binding?.intimacyText?.setTextColor(Color.parseColor("#6E415B"))
                binding?.intimacyText?.setBackgroundResource(DrawableResources.INTIMACY_GRAY_BG)
                binding?.statusButton?.setNormalBackgroundColor(Color.parseColor("#957387"))
            }

            1 -> {
                binding?.intimacyText?.text = String.format("%s", cpIntimacyBean.intimacy_val ?: 0)
                binding?.intimacyText?.setTextColor(Color.parseColor("#FF0064"))
                binding?.intimacyText?.setBackgroundResource(DrawableResources.INTIMACY_PINK_BG)
                binding?.statusButton?.setNormalBackgroundColor(Color.parseColor("#FF2DA0"))
            }
        }
        // The listener is replaced on every call, so the link always uses the most recent bean.
        magnetViewListener = object :MagnetViewListener{
            override fun onClick(magnetView: FloatingMagnetView) {
            }

            override fun onDragEnd(magnetView: FloatingMagnetView) {
                // If the last accepted drag was at t=1000 ms, a drag at t=2500 is ignored (1500 <
                // 2000) and does not reset the timer, while one at t=3100 passes.
                if (System.currentTimeMillis() - lastSmallWindowClick < 2000) {
                    return // 防重点击逻辑
                }
                lastSmallWindowClick = System.currentTimeMillis()
                // The link is null when h5_url is null. Otherwise it carries activity_id and the
                // current targetId, with an empty string when no target id is set.
                val link: String? = cpIntimacyBean.h5_url?.let {
                    CommonUtils.buildUrlWithParams(
                        it, mapOf(
                            "activity_id" to cpIntimacyBean.activity_id.toString(),
                            "target_id" to (targetId ?: ""),
                        )
                    )
                }
                CommonUtils.handleUrlAction(
                    CommonUtils.getAppContext(),
                    AppLinkType.APP_URL.type,
                    link,
                    "half_full",
                    null,
                    "亲密度活动"
                )
            }

        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister in onDetachedFromWindow, so the bus stops delivering to a
        // detached view.
        EventBusHelper.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister(this)
    }

    fun setTargetId(targetId: String?) {
        this.targetId = targetId
    }
}
