/*
 * Shows a banner that cycles through games fetched by NorviTraRepository in a view flipper. When
 * the fetch succeeds with at least one item, it rebuilds the flipper pages and starts flipping.
 * Otherwise it hides the whole view. Whenever the flipper's in-animation starts, the page coming
 * into view gets setBannerView.
 */
package com.core.common.norvitra

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.common.norvitra.bean.NorviTraBannerGameDesc
import app.logging.CommonLogs
import commonlayout.CoreCommonResourceIds
import databinding.PartyRoomGameBannerBinding
import app.norvitra.NorviTraRepository

class EvbeRoGameBannerView : ConstraintLayout {

    companion object {
        const val TAG = "EvbeRoGameBannerView"
    }

    private var isFlipping = false
    var binding: PartyRoomGameBannerBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) :
            super(context, attr, defStyleAttr)

    /**
     * Runs for every constructor, inflating the banner layout into this view and binding it.
     */
    init {
        binding = PartyRoomGameBannerBinding.bind(
            View.inflate(
                context, CoreCommonResourceIds.core_common_party_room_game_banner_flipper, this
            )
        )
    }

    /**
     * Skips null entries. Only the page at index 0 gets initView when it is created, while later
     * pages get only setBannerView from the animation listener.
     */
    private fun addFlipperView(data: NorviTraBannerGameDesc?, index: Int) {
        //添加数据，更新页面
        if (data == null) {
            return
        }
        val item = EvbeRoGameBannerViewItem(context)
        item.setData(data)

        if (index == 0) {
            item.initView()
        }
        binding?.flipper?.addView(item)
    }

    fun initView() {
        NorviTraRepository.fetchBannerGames { success, data ->
            if (success) {
                val dataSize = data?.items?.size ?: 0
                if (dataSize > 0) {
                    visibility = View.VISIBLE
                    binding?.flipper?.flipInterval = 10000
                    // Clears the old pages before rebuilding, so repeated initView calls do not
                    // add duplicate pages.
                    binding?.flipper?.removeAllViews()
                    binding?.flipper?.stopFlipping()
                    // The !! holds because a dataSize above 0 implies that items is non-null.
                    for (i in data?.items?.indices!!) {
                        addFlipperView(data?.items!![i], i)
                    }
                    binding?.flipper?.startFlipping()
                    isFlipping = true
                } else {
                    isFlipping = false
                    visibility = View.GONE
                }
            } else {
                isFlipping = false
                visibility = View.GONE
            }
        }
        // Attached whatever the fetch result is. Each call replaces the listener from any earlier
        // initView call, and nothing is attached if the flipper has no in-animation.
        binding?.flipper?.inAnimation?.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) { }

            override fun onAnimationStart(animation: Animation?) {
                val v: View? = binding?.flipper?.currentView
                CommonLogs.getLogger().i(TAG, "onAnimationStart :: current ${binding?.flipper?.currentView}")
                (v as? EvbeRoGameBannerViewItem)?.setBannerView()
            }
        })
    }

}
