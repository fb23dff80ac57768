/*
 * Shows a friend-footprint strip: initView stores the title and name, restarts the live animation,
 * fetches footprints for the scene and fills the flipper with one PartyFootPrintViewItem per
 * friend. The strip hides itself when the fetch fails or returns no friends. mTitle and mName are
 * shared by the fetch callback, which hands them to every item, and by the click listener, which
 * opens the footprint dialog and logs the click.
 */
package com.quararo.iwee.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.FlipperBannerBinding
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import app.norvitra.NorviTraRepository
import app.resources2.LayoutRes
import app.resources2.ResIdsPrimary
import router.Router
import analytics2.Event

/**
 * 外显处好友脚印
 */

class PartyFootPrintView : ConstraintLayout {
    private var mTitle: String? = null
    private var mName: String? = null
    /**
     * Set to true after a non-empty fetch fills the flipper, and to false whenever the strip is
     * hidden.
     */
    private var isFlipping = false
    var binding: FlipperBannerBinding? = FlipperBannerBinding.bind(inflate(context, LayoutRes.party_foot_print_view, this))

    companion object {
        const val TAG = "PartyFootPrintView"
    }
    /**
     * Only type 2 calls are throttled against this, but every call that passes the throttle
     * updates it.
     */
    private var lastUpdateTime = 0L//上次刷新时间戳

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun getPartyFootList(scene: String, type: Int) {
        // Runs before the throttle check, so the animation restarts even when no fetch follows.
        startLiveEffect()
        val currentTimeMillis = System.currentTimeMillis()
        // Type 2 refetches at most once per 30 seconds. Last fetch at 100000 ms and a call at
        // 125000 gives 25000 ≤ 30000, so it returns; a call at 131000 fetches. Other types always
        // fetch.
        if (type == 2 && currentTimeMillis - lastUpdateTime <= 30 * 1000) {
            return
        }
        lastUpdateTime = currentTimeMillis

        NorviTraRepository.fetchFootPrints(scene) { isSuccess, data ->
            if (isSuccess) {
                // A null result or a null friends list counts as 0 and hides the strip.
                if ((data?.friends?.size ?: 0) > 0) {
                    //有数据展示控件
                    visibility = VISIBLE
                    // The label shows total_num from the server, not the number of friend views,
                    // with "0" when it is missing.
                    binding?.marqueeView?.text = CommonUtils.getAppContext().getString(ResIdsPrimary.foot_print_count,data?.total_num?.toString()?:"0")
                    binding?.flipper?.setFlipInterval(3 * 1000)
                    // Clears the previous fetch's items, so repeated refreshes replace the avatars
                    // instead of adding to them.
                    binding?.flipper?.removeAllViews()
                    binding?.flipper?.stopFlipping()
                    data?.friends?.forEach {
                        PartyFootPrintViewItem(context).apply {
                            initView(it, scene,mTitle,mName)
                        }.let { element ->
                            binding?.flipper?.addView(element)
                        }
                    }

                    // With exactly one friend the flipper stays on that avatar and does not
                    // rotate.
                    if ((data?.friends?.size ?: 0) > 1) {
                        binding?.flipper?.startFlipping()
                    }
                    isFlipping = true
                } else {
                    //没数据 不展示控件
                    isFlipping = false
                    visibility = GONE
                }
            } else {
                isFlipping = false
                // A failed fetch hides the strip the same way an empty list does.
                visibility = GONE
            }
        }
    }

    private fun startLiveEffect() {
        binding?.svgImageView?.stopEffect()
        binding?.svgImageView?.apply {
            setmLoops(-1)
            showEffect("svg_live_white.svga")
        }
    }


    /**
     * The click listener is replaced on each call, so the dialog always opens for the latest
     * scene.
     */
    @JvmOverloads
    fun initView(scene: String,title: String,cnName: String,type:Int) {
        mTitle = title
        mName = cnName
        getPartyFootList(scene,type)
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // mTitle and mName are read at click time, with "" when they are null.
                Router.build("/party/FootPrintDialog")
                    .withParam("scene", scene)
                    .withParam("title", mTitle?:"")
                    .withParam("name", mName?:"")
                    .navigate()
                CustomEventTracker.trackEventFromJson(
                    Event("AppClickEvent")
                        .putString("\$title", mTitle)
                        .putString("title_cn", mName)
                        .putString("\$element_content", "friend_footage_list")
                        .putString("element_content_cn", "好友脚印列表")
                )
            }
        })
    }


}
