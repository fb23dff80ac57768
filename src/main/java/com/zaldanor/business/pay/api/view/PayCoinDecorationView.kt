/*
 * A draggable floating badge that stays hidden until a product query for the "coin_decoration"
 * action returns products. It then reports through a callback that it has content and makes a drag
 * end open the common pay dialog. Visibility has two gates. initView sets needShow from the
 * response, and showOrHideView shows the view and its animation only when the caller passes true
 * and needShow is already set. A call to showOrHideView(true) before the response arrives
 * therefore leaves the view hidden.
 */
package com.zaldanor.business.pay.api.view

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.core.common.utils.hideView
import com.core.common.utils.showView
import com.core.uikit.view.floatview.FloatingMagnetView
import databinding.SpecialBgBinding
import floatwindow.MagnetViewListener
import app.pay2.PayApiClient
import router.Router
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene

class PayCoinDecorationView : FloatingMagnetView {
    companion object{
        const val TAG  = "PayCoinDecorationView"
    }
    /**
     * Time in milliseconds of the last handled drag end; starting at 0 lets the first drag end
     * pass the two-second check.
     */
    var lastSmallWindowClick:Long  = 0
    private var binding: SpecialBgBinding? = SpecialBgBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Set only from initView's response; it keeps showOrHideView from showing the badge before
     * products are known to exist.
     */
    private var needShow = false
    /**
     * Starts hidden; the view becomes visible only through showOrHideView.
     */
    init {
        hideView()
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    @SuppressLint("ClickableViewAccessibility")
    fun initView(callback:(flag:Boolean)->Unit) {
        // The result arrives in a callback; the success path only sets needShow and calls
        // callback(true), leaving the actual showing to showOrHideView.
        PayApiClient().loadProducts("default", "3", action = "coin_decoration") { success_flag, error_text, data ->
            if(success_flag){
                // A successful response without data leaves the view as it is
                if (data == null) return@loadProducts
                // A null or empty product list is treated like a failure: the flag is cleared, the
                // caller gets false and the view is hidden.
                if(data.products.isNullOrEmpty()){
                    needShow = false
                    callback(false)
                    showOrHideView(false)
                    return@loadProducts
                }
                EventTracker.appElementExpose("main_page","主页","discount_box","折扣宝箱")
                needShow = true
                callback(true)

              // The discount label is visible only when the response carries a description.
              if(data.discount_desc!=null){
                  binding?.discountText?.showView()
                binding?.discountText?.text = data.discount_desc
              }else{
                  binding?.discountText?.hideView()
              }

                // A tap (and a drag's end) opens the dialog, from onDragEnd.
                setMagnetViewListener(object : MagnetViewListener{
                    override fun onClick(magnetView: FloatingMagnetView) {

                    }

                    override fun onDragEnd(magnetView: FloatingMagnetView) {
                        // Ignore repeats within two seconds of the last handled one
                        if(System.currentTimeMillis() - lastSmallWindowClick< 2*1000){
                            return
                        }
                        lastSmallWindowClick = System.currentTimeMillis()
                        // The scene route is navigated before the dialog opens, with the same
                        // scene values PaySpecialBagView uses.
                        Router.navigate("/pay/sensors_scene/common"){
                            put("scene", ChatSourceType.VIDEO.value)
                            put("referScene", PromptScene.DISCOUNT_BOX.value)
                        }
                        Router.open(
                           "/pay/showCommonDialog",
                            "action" to "coin_decoration"
                        )
                        EventTracker.trackAppClick("main_page", "主页", "discount_box", "折扣宝箱")
                    }
                })
            }else{
                needShow = false
                callback(false)
                showOrHideView(false)
            }
        }
    }
     /**
      * Shows only when both showFlag and needShow are true; any other case hides the view and
      * stops the effect, so a call with no argument hides it.
      */
     fun showOrHideView(showFlag: Boolean=false) {
        if(showFlag&&needShow){
            showView()
            binding?.effectView?.setmLoops(-1)
            binding?.effectView?.showEffectTo("bg_discount_product.svga", null, null, null)
        }else{
            hideView()
            binding?.effectView?.stopEffect()
        }
    }

}
