/*
 * A carousel with at most two slides: a discount product offer and an operation entry.
 * setProductData and setOperationBean each store their input and rebuild the slide list, so either
 * may be called first, and the list reflects the latest value of both. The adapter binds each
 * slide by calling back into showProduct or showAdEntrance. Taps are routed by slide type, either
 * to a payment route and dialog or to the operation's URL. The host controls playback through
 * stopBanner and destroyBanner.
 */
package com.quararo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.BannerBinding
import app.binding.SvgTextBinding
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import com.core.common.bean.commom.OperationPositionBean.OperationBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.zaldanor.business.pay.api.bean.ProductWrapper
import analytics.EventTracker
import router.Router
import banner.BannerHolder

class MemberProductBannerView : FrameLayout {
    private val bannerList = ArrayList<Any>()
    private var operationBean: OperationBean? = null
    private var productWrapper: ProductWrapper? = null
    /**
     * Runs when the operation slide is tapped, before its URL is opened; it is set together with
     * operationBean.
     */
    private var callback: (() -> Unit)? = null
    private val binding = BannerBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * The product slide comes first and is added only when it has at least one product; the
     * operation slide comes second. For example, an empty product list plus an operation bean
     * gives one slide.
     */
    private fun checkTopBanner() {
        bannerList.clear()
        productWrapper?.let {
            if (!it.products.isNullOrEmpty() && productWrapper != null) {
                bannerList.add(productWrapper!!)
            }
        }
        if (operationBean != null) {
            bannerList.add(operationBean!!)
        }
        setWithdrawBanner()
    }

    private fun setWithdrawBanner() {
        // With no slides, the whole root is hidden and the adapter set earlier stays in place.
        if (bannerList.isEmpty()) {
            binding?.rootLayout?.visibility = GONE
            return
        } else {
            binding?.rootLayout?.visibility = VISIBLE
        }
        // Auto-play and the indicator are used only when there are two slides; a single slide
        // hides the indicator.
        if (bannerList.size > 1) {
            binding.bannerView?.setIntercept(false)
            binding.bannerView?.start()
            binding.indicatorView?.visibility = VISIBLE
        } else {
            binding.indicatorView?.visibility = GONE
        }
        // The adapter gets its own list, so the clear() in the next checkTopBanner does not empty
        // the list it was handed.
        val banners = ArrayList<Any>(bannerList)
        binding?.bannerView?.apply {
            setAdapter(ProductBannerAdapter(banners, this@MemberProductBannerView))
                .setIndicator(binding?.indicatorView, false)
                .setOnBannerListener { data: Any?, position: Int ->
                    if (data is ProductWrapper) {
                        // For a product tap, the payment scene route is opened with video-list
                        // parameters, then the common payment dialog is shown, then the click is
                        // recorded.
                        Router.navigate("/pay/sensors_scene/common") {
                            param(
                                "scene", ChatSourceType.VIDEO.value
                            )

                            param(
                                "referScene", PromptScene.DISCOUNT_BOX.value
                            )
                            param(
                                "title", "video_list_page"
                            )
                            param(
                                "titleCn", "视频列表页"
                            )
                        }
                        Router.showDialog(
                            "/pay/showCommonDialog", "action" to "coin_decoration"
                        )
                        EventTracker.trackAppClick(
                            "video_list_page", "视频列表页", "discount_box", "折扣宝箱"
                        )
                    } else if (data is OperationBean) {
                        callback?.invoke()
                        CommonUtils.handleUrlAction(
                            context, data.jump_type, data.jump_url, data.half_or_full, null, "会员产品Banner"
                        )
                        CustomEventTracker.trackEvent("h5_draw_entrance_click")
                    }
                }
        }
    }

    /**
     * Both slide types bind the same item layout, so this method sets the text's visibility
     * explicitly rather than relying on what a product bind left behind.
     */
    internal fun showAdEntrance(bean: OperationBean, holder: BannerHolder) {
        val viewBinding = SvgTextBinding.bind(holder.itemView)
        viewBinding.svgView.let {
            it.visibility = View.VISIBLE
            it.stopEffect()
            it.setmLoops(0)
            it.showEffectTo("bg_ad_entrance.svga", null, null, null)
        }
        viewBinding.textView.visibility = View.GONE
    }

    internal fun showProduct(wrapper: ProductWrapper?, holder: BannerHolder) {
        val viewBinding = SvgTextBinding.bind(holder.itemView)
        viewBinding.svgView.let {
            it.visibility = View.VISIBLE
            it.stopEffect()
            it.setmLoops(0)
            it.showEffectTo("bg_discount_product.svga", null, null, null)
        }

        viewBinding.textView.let {
            it.visibility = VISIBLE
            it.text = wrapper?.discount_desc ?: ""
            // Longer descriptions get a smaller font: 9 characters gives 10sp, while 8 or fewer
            // (or null) gives 14sp.
            if (wrapper?.discount_desc?.length ?: 0 > 8) {
                it.textSize = 10f
            } else {
                it.textSize = 14f
            }
        }
        // The exposure is recorded on every bind of a product slide, not once per view.
        EventTracker.trackPopupExpose(
            "video_list_page", "视频列表页", "discount_box", "折扣宝箱"
        )
    }

    fun destroyBanner() {
        binding?.bannerView?.destroy()
    }

    fun setOperationBean(operationBean: OperationBean?, callback: (() -> Unit)?) {
        this.operationBean = operationBean
        this.callback = callback
        checkTopBanner()
    }

    fun setProductData(productWrapper: ProductWrapper?) {
        this.productWrapper = productWrapper
        checkTopBanner()
    }

    fun stopBanner() {
        binding?.bannerView?.stop()
    }
}
