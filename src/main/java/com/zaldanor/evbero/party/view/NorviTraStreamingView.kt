/*
 * A layout view that shows a room owner's live video from the RTC service or, in blurred mode, a
 * banner of the owner's album pictures with user swiping turned off. setPreview stores the room
 * and puts the owner's texture view into the video container. setBlur switches between that
 * container and the blur view with the banner. The banner is configured on the first blur only,
 * then refilled when the stored room changes, so setPreview must run before setBlur(true) for the
 * banner to show the current room's pictures.
 */
package com.zaldanor.evbero.party.view

import analytics.AnalyticsReporter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.utils.CommonUtils
import com.core.rtc.service.IRtcService
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.databinding3.NorviTraStreamingViewBinding
import app.party.room.LayoutRes

class NorviTraStreamingView : ConstraintLayout {

    /**
     * Both constructors inflate this through init with attachToRoot true, so the layout's views
     * become children of this view.
     */
    var binding: NorviTraStreamingViewBinding? = null

    private var mEvbeRo: NorviTraRoomInfoBean? = null

    /**
     * Together with bannerRo, this records whether the banner has been configured and which room
     * last filled it.
     */
    private var bannerInit = false

    private var bannerRo: NorviTraRoomInfoBean? = null

    private var callback: ((Int, Any?, Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutRes.norviTraStreamingView, this, true
        )
    }

    private fun setBanner() {
        // Configures the banner once; later calls only replace the adapter when the stored room
        // has changed since the banner was last filled.
        if (bannerInit) {
            // The rooms are compared with equals, so passing an equal room to setPreview again
            // skips rebuilding the adapter.
            if (bannerRo != mEvbeRo) {
                bannerRo = mEvbeRo
                binding?.banner?.setAdapter(PictureBannerAdapter(mEvbeRo?.owner_member?.album?.pictures))
            }
            return
        }
        bannerInit = true
        bannerRo = mEvbeRo
        binding?.banner?.apply {
            // Both branches give null when no room is stored, so the banner then gets an adapter
            // with a null list.
            val pictures = if (mEvbeRo == null) {
                null
            } else {
                mEvbeRo?.owner_member?.album?.pictures
            }
            this@apply.setAdapter(PictureBannerAdapter(pictures))
                .setIndicator(CircleIndicator(this@apply.context))
                .setOnBannerListener { data, _ ->
                    val bean = data as? OperationPositionBean.OperationBean
                    CommonUtils.handleUrlAction(
                        this@apply.context,
                        bean?.jump_type,
                        bean?.jump_url,
                        bean?.half_or_full,
                        bean?.checkRecharge(),
                        "派对直播Banner"
                    )
                    // When the clicked item is not an OperationBean, bean is null and
                    // banner_id.toString() sends the text "null".
                    AnalyticsReporter.trackEvent("AppClickEvent", bean?.banner_id.toString(), bean?.checkRecharge() == true)
                }
                .setUserInputEnabled(false)
                .addOnPageChangeListener(PageChangeListener())
            this@apply.setUserInputEnabled(false)
        }
    }

    fun clearVideos(){
        // Only the video is removed; the container's visibility is left as setBlur last set it.
        binding?.videoContainer?.removeAllViews()
    }

    // Blurred mode shows the owner's album banner instead of the live video.
    fun setBlur(status: Boolean?) {
        // A null status is treated like false, so the live video is shown.
        if (status == true) {
            binding?.blurView?.visibility = View.VISIBLE
            // The banner is configured or refilled before start so that it starts with the current
            // room's pictures.
            setBanner()
            binding?.banner?.start()
            binding?.videoContainer?.visibility = View.GONE
        } else {
            binding?.blurView?.visibility = View.GONE
            binding?.banner?.stop()
            binding?.videoContainer?.visibility = View.VISIBLE
        }
    }

    fun setPreview(mEvbeRo: NorviTraRoomInfoBean?, rtcBinder: IRtcService?) {
        this.mEvbeRo = mEvbeRo
        val owner_member_id = this.mEvbeRo?.owner_member?.member_id
        // Without an owner id the container is left as it is, so any earlier video stays.
        if (owner_member_id != null) {
            // Clearing first keeps at most one texture view here and detaches a reused view before
            // it is added again.
            binding?.videoContainer?.removeAllViews()
            val previewTextureView = rtcBinder?.getTextureView(owner_member_id.toInt())
            // If rtcBinder is null or has no view for this member, the container stays empty.
            if (previewTextureView != null) {
                binding?.videoContainer?.addView(previewTextureView)
            }
        }
    }

    companion object {
        const val TAG = "NorviTraStreamingView"
    }

    /**
     * Registered on the owner's album banner. Every callback is empty.
     */
    class PageChangeListener : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
