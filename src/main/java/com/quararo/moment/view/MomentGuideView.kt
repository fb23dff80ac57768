/*
 * A self-hiding guide bubble. initView makes it visible and shows the remind text. It places the
 * arrow and the bottom container under one of several equal-width slots across the screen, starts
 * a looping SVGA effect and schedules the view to turn GONE after a delay. onDetachedFromWindow
 * stops that effect.
 */
package com.quararo.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.common.bean.member.HomePageBean
import com.core.common.utils.CommonUtils
import databinding.MomentGuideBinding
import moment.MomentLayouts
import app.fragment2.ScreenUtils
import app.task.MainThread
import app.util.DensityUtils

class MomentGuideView : ConstraintLayout {

    /**
     * Inflated in the property initializer, so the layout is attached to this view during
     * construction, before any constructor body runs.
     */
    private var binding: MomentGuideBinding? =
        MomentGuideBinding.bind(View.inflate(context, MomentLayouts.layoutMomentGuide, this))

    constructor (context: Context) : super(context)
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor (
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.svgaAnim?.stopEffect()
    }

    /**
     * When index is 1, 2 or 3, totalSize must be nonzero, since both margins divide the screen
     * width by it.
     */
    fun initView(momentBean: HomePageBean.MomentRemindBean?, index: Int, totalSize: Int) {
        visibility = View.VISIBLE
        binding?.apply {
            tvContent.text = momentBean?.desc
            val params = ivArrow.layoutParams as (ViewGroup.MarginLayoutParams)
            // Centers the arrow in slot index of totalSize equal slots. With width 1080, totalSize
            // 5 and index 2, it is 1080*3/5 - 1080/5/2 = 648 - 108 = 540. Every other index gets a
            // fixed 10dp.
            params.marginStart =
                if (index == 1 || index == 2 || index == 3) (ScreenUtils.getScreenWidth(
                    CommonUtils.getAppContext()
                ) * (index + 1) / totalSize - ScreenUtils.getScreenWidth(CommonUtils.getAppContext()) / totalSize / 2)
                else DensityUtils.dp2px(10)
            ivArrow.layoutParams = params
            val clBottomParams = clBottom.layoutParams as (ViewGroup.MarginLayoutParams)
            // Uses the same slot center shifted 20dp left, so the bottom container starts 20dp
            // before the arrow.
            clBottomParams.marginStart =
                if (index == 1 || index == 2 || index == 3) (ScreenUtils.getScreenWidth(
                    CommonUtils.getAppContext()
                ) * (index + 1) / totalSize - ScreenUtils.getScreenWidth(CommonUtils.getAppContext()) / totalSize / 2 - DensityUtils.dp2px(
                    20
                )) else DensityUtils.dp2px(10)
            clBottom.layoutParams = clBottomParams
            //播放svga
            svgaAnim.setmLoops(-1)
            svgaAnim.showEffect("svg_live_status.svga")
            //倒计时

            val time = ((momentBean?.time_of_duration ?: 3)).toLong()
            //默认3秒倒计时
            MainThread.runDelayedOnMain(
                time * 1000
            ) {
                visibility= View.GONE
            }
        }
    }
}
