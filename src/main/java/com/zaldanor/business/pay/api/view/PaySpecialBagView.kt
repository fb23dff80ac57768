/*
 * A floating bag badge that queries products for the "garden_decoration" action and shows itself
 * only when products come back. It fills a banner with a fixed VoiceRoomBag entry, followed by the
 * latest waiting bag if there is one. Unlike PayCoinDecorationView, it shows and hides itself
 * straight from the response, with no flag for a caller to check. A tap on any banner item opens
 * the common pay dialog.
 */
package com.zaldanor.business.pay.api.view

import analytics.EventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.core.common.utils.hideView
import com.core.common.utils.showView
import com.core.uikit.view.floatview.FloatingMagnetView2
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.ui.dialog.adapter.BagInfoBannerAdapter
import databinding.SpecialBagBinding
import kotlinx.coroutines.CoroutineScope
import image.ImageLoader
import app.pay2.PayApiClient
import router.Router
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene

class PaySpecialBagView : FloatingMagnetView2 {
    companion object{
        const val TAG  = "PaySpecialBagView"
    }
    private var binding: SpecialBagBinding? = SpecialBagBinding.inflate(LayoutInflater.from(context),this,true)
    init {
        // Hidden until initView's response reports products.
        hideView()
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    fun initView(owner: CoroutineScope) {
        PayApiClient().loadProducts("default", "3", action = "garden_decoration") { success_flag, error_text, data ->
            if(success_flag){
                // A successful response without data leaves the view as it is
                if (data == null) return@loadProducts

                // With no products the banner is stopped and the view is hidden, the same as on
                // failure.
                if(data.products.isNullOrEmpty()){
                    binding?.bannerView?.stop()
                    hideView()
                    return@loadProducts
                }

                EventTracker.appElementExpose("main_page","主页","garden_special_bag","花园花样礼包")
                showView()

              // The banner list always begins with one VoiceRoomBag, so it holds one item, or two
              // when a latest bag exists.
              val map =  mutableListOf(Product.VoiceRoomBag())
                val latestBag = data.latest_wait_issue_bag
                if(latestBag!=null){
                    map.add(latestBag)
                    // The bag image is shown only when a latest bag exists and has an image URL;
                    // otherwise it is hidden.
                    latestBag.image_url?.let {
                        binding?.bagImage?.showView()
                        ImageLoader.loadImage(binding?.bagImage, it)
                    }?:binding?.bagImage?.hideView()
                }else{
                    binding?.bagImage?.hideView()
                }

                binding?.bannerView?.apply {
                    if(map.isNotEmpty()){
                        this.setAdapter(BagInfoBannerAdapter(map))
                        // Every item routes the same way; the tapped item and its position are not
                        // used.
                        setOnBannerListener { data, position ->
                            Router.navigate("/pay/sensors_scene/common"){
                                put("scene", ChatSourceType.VIDEO.value)
                                put("referScene", PromptScene.DISCOUNT_BOX.value)
                            }
                            Router.open(
                                "/pay/showCommonDialog",
                                "action" to "garden_decoration"
                            )
                            EventTracker.trackAppClick("main_page","主页","garden_special_bag","花园花样礼包")
                        }
                        // The banner starts only after its adapter and listener are set.
                        start()
                    }
                }

            }else{
                // The banner is stopped before the view is hidden on failure.
                binding?.bannerView?.stop()
                hideView()
            }
        }
    }

}
