/*
 * A full-screen purchase pop-up that shows one discounted product with its voice-room bag list and
 * starts payment when the buy button is tapped. newInstance stores a ProductWrapper in the
 * arguments. onViewCreated reads it, builds the views, then passes it to the presenter, which
 * calls back through PayDialogHost (showProductList, showLoading, hideLoading). The buy button
 * either opens a pay-method dialog or goes straight to Google billing, depending on showCustomPay.
 * EventBus handlers, registered in onCreate and unregistered in onDestroy, close the dialog or
 * clear the pending-recharge state, and a non-forced close can be redirected instead of
 * dismissing.
 */
package com.zaldanor.business.pay.api.ui.dialog

import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread.runDelayedOnMain
import app.ui.binding.RecyclerIndicatorBinding
import app.window.SecureWindowHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.HtmlTextUtils
import com.core.common.utils.ListUtils
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayVoiceRoomDiscountDialogAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import org.greenrobot.eventbus.Subscribe
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import pay.StringIds
import router.Router
import text.StringUtils.isEmpty
import user.UserManager
import org.greenrobot.eventbus.ThreadMode

class PayVoiceRoomDiscountDialog : BaseFullScreenDialogFragment(), PayDialogHost,
    PayVoiceRoomDiscountDialogAdapter.OnBagSelectedListener {
    /**
     * Created lazily with this dialog as its host; onDestroy reports an unfinished payment to it
     * and then releases it.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    override var binding: RecyclerIndicatorBinding? = null
    private var data: ProductWrapper? = null
    /**
     * Set from the wrapper's first product in showProductList; price rendering and the buy button
     * read it, and the buy button does nothing while it is null.
     */
    private var currentProduct: Product? = null
    private var adapter: PayVoiceRoomDiscountDialogAdapter? = null
    /**
     * Pulses its view between 100% and 110% around its centre, 500 ms each way, reversing with no
     * end until onDestroy cancels it.
     */
    private val scaleAnimation by lazy {
        ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500
            repeatMode = ScaleAnimation.REVERSE
            repeatCount = ScaleAnimation.INFINITE
        }
    }
    private var topFloatView: UikitTopFloatView? = null

    private fun initData() {
        // The nullable cast means missing arguments leave data null instead of throwing.
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // Built only when a context is attached; the pay-method callback later uses it to show the
        // pay-pending notice.
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let {
            // The listener removes itself on its first call, so the top padding is set once from
            // the system window top inset (0 when absent), and the insets are consumed there.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets  ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0,insets.toWindowInsets()?.systemWindowInsetTop?:0,0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(it)
        }
        binding?.let { self ->
            self.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = context?.let { PayVoiceRoomDiscountDialogAdapter(it, this) }
            self.recyclerView.adapter = adapter
            // Bags come only from the product at index 0 of the wrapper, which is the same product
            // showProductList picks for pricing.
            adapter?.setBags(ListUtils.getItem(data?.products, 0)?.voice_room_bags)
            adapter?.notifyDataSetChanged()
            showSvg(true)
            // Swallow clicks so they don't reach the views underneath
            self.root.setOnClickListener {

            }
            self.layout1.setOnClickListener {
                
            }
            // Passes force=false, so closing may be diverted to the coin-seller page or the retain
            // dialog instead of dismissing.
            self.imageView1.setOnClickListener {
                closeDialog(false)
                PayEventTracker.reportPayClick("return", "返回", "first_purchase_deals", "")
            }
            // Back press is ignored while this dialog is shown
            setOnBackListener {
                
            }
            self.layout2.startAnimation(scaleAnimation)
            self.layout3.setOnClickListener(object:NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // Until showProductList has supplied a product, a tap does nothing and sends
                    // no tracking event.
                    if(null != currentProduct){
                        showSvg(false)
                        // Custom pay path: with no method returned and billing not ready, the
                        // presenter is marked processing and given a "cashier_desk" pay error.
                        // With a method returned, the pending notice shows, and here only a Google
                        // Play method starts billing.
                        if(null != data && data?.showCustomPay() == true){
                            NavigationDelegate.showDialog(PayMethodDialog.newInstance(data, currentProduct?.id, skuName.value, "other", callback = { payFunc ->
                                if (payFunc == null) {
                                    if(!presenter.isBillingReady()){
                                        presenter.setProcessing(true)
                                        presenter.onPayError("cashier_desk")
                                    }
                                }else {
                                    topFloatView?.showPayPending()
                                    if (payFunc.isGooglePlay() ) {
                                        currentProduct?.let {
                                            presenter.startGoogleBilling(it)
                                        }
                                    }
                                }
                            }), mode = 256)
                            // Set as soon as the pay-method dialog is shown; webViewCloseEvent
                            // clears it.
                            RechargeState.setPendingRecharge()
                        }else{
                            currentProduct?.let {product->
                                presenter.startGoogleBilling(product)
                            }
                        }
                        // Reports sku_count plus present_count (0 when present_count is null),
                        // e.g. 100 and 20 give "120".
                        PayEventTracker.reportPayClick("buy_now", "现在购买", "first_purchase_deals", currentProduct?.let { it.sku_count + (currentProduct?.present_count ?: 0) }.toString())
                    }
                }
            })
        }
    }

    private fun showCountAndPrice(){
        val inflatedBinding = binding
        val wrapper = data
        val product = currentProduct
        // When googlePrice is empty or custom pay is on, currency_price is shown (or "" if null);
        // otherwise googlePrice. E.g. googlePrice "$0.99" with custom pay off shows "$0.99", and
        // the same product with custom pay on shows currency_price.
        inflatedBinding?.labelText?.text = if(isEmpty(product?.googlePrice) || (wrapper?.showCustomPay() == true)) (product?.currency_price ?: "") else product?.googlePrice.toString()
        // The struck-through old price shows when the chosen original price is present. It follows the
        // same Google-or-currency choice as the main price.
        if(if(isEmpty(product?.googleInitPrice) || (wrapper?.showCustomPay() == true)) (product?.currency_origin_price != null && !isEmpty(product.currency_origin_price!!)) else !isEmpty(product?.googleInitPrice)){
            inflatedBinding?.textView3?.visibility = View.VISIBLE
            inflatedBinding?.textView1?.visibility = View.VISIBLE
            // The same choice as above picks the old price; textView3 shows it as is, and
            // textView1 shows it inside the PRICE_FORMAT string parsed as HTML.
            val oldPrice = if(isEmpty(product?.googleInitPrice) || (wrapper?.showCustomPay() == true)) product?.currency_origin_price.toString() else product?.googleInitPrice.toString()
            inflatedBinding?.textView3?.text = oldPrice
            inflatedBinding?.textView1?.text = HtmlTextUtils.fromHtml(context?.getString(StringIds.PRICE_FORMAT, oldPrice))
        }else {
            inflatedBinding?.textView3?.visibility = View.GONE
            inflatedBinding?.textView1?.visibility = View.GONE
        }
        // The title line is hidden when the product has no description.
        if(!isEmpty(product?.desc)){
            inflatedBinding?.titleText?.visibility = View.VISIBLE
            inflatedBinding?.titleText?.text = product?.desc
        }else
            inflatedBinding?.titleText?.visibility = View.GONE
    }

    /**
     * true shows the view and plays thumb_guide.svga; false only hides it. initView shows it, a
     * buy tap hides it, and onDestroy stops the effect.
     */
    private fun showSvg(showStop: Boolean) {
        if (showStop) {
            binding?.svgaImage?.visibility = View.VISIBLE
            binding?.svgaImage?.setmLoops(0)
            binding?.svgaImage?.showEffectTo("thumb_guide.svga", null, null, null)
        } else {
            binding?.svgaImage?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // Only non-Google billing successes close the dialog here; Google successes are ignored by
        // this handler.
        if(event.isGoogle.not()){
            closeDialog()
            PayEventTracker.reportBillingSuccess(TAG, "")
        }
    }

    /**
     * Checks run in order: a non-forced close with a non-empty coin_seller_list routes to the
     * agent coin page, and one with showPayRetain opens the retain dialog, whose callback calls
     * closeDialog again. Both leave this dialog open. Dismissal happens only when the fragment is
     * added and in an operational state, and dismissAllowingStateLoss avoids failing after state
     * has been saved.
     */
    override fun closeDialog(force: Boolean) {
        if (!force && data != null && !data?.coin_seller_list.isNullOrEmpty()) {
            Router.route("/pay/agent_coin")
                .withParam("agent_user_list", data?.coin_seller_list)
                .go()
            return
        }
        if (!force && data?.showPayRetain() == true) {
            NavigationDelegate.showDialog(
                PayRechargeRetainDialog.newInstance(data?.action ?: "", callback = {
                    closeDialog()
                }), mode = 256
            )
            return
        }
        if (!isAdded || !FragmentPopHelper.isOperationalState(this)) {
            return
        }
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }


    /**
     * Used as the page name for the pay-method dialog and in the destroy tracking event.
     */
    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_DOUBLE_DISCOUNT_POP
    }

    override fun hideLoading() {
        // Posted to the main thread. While loading, isCancelable is false so the dialog cannot be
        // cancelled, and hideLoading restores it.
        runDelayedOnMain {
            binding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", "first_purchase_deals")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An already inflated binding is reused, so a recreated view returns the same root.
        if(null == binding){
            binding = RecyclerIndicatorBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns the secure window flag back on when another secure fragment is still showing;
        // onResume turns it off when it is not enabled.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // An unfinished payment is reported as a "payment_popup" error before the presenter is
        // released.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        scaleAnimation.cancel()
        binding?.svgaImage?.stopEffect()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        // A before_action dialog takes precedence; only without one does a visitor account get the
        // guest bind dialog.
        if (!isEmpty(data?.before_action)) {
            Router.open("/pay/showCommonDialog", "before_action" to data?.before_action)
        } else if (UserManager.getInstance().userInfo.visitor_account == true) {
            Router.open("/login/guest_bind_dialog")
        }
    }

    override fun onResume() {
        super.onResume()
        if(SecureWindowHelper.isSecureFlagEnabled().not())
            SecureWindowHelper.setSecureFlag(activity, false)
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "first_purchase_deals")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        // Called after initView so the binding and adapter exist when the presenter calls back
        // into this host.
        presenter.showProducts(data)
    }

    override fun showLoading(text: String?) {
        runDelayedOnMain {
            binding?.loadingView?.show(text)
            isCancelable = false
        }
    }

    override fun showProductList(products: ProductWrapper?) {
        // Only the first product is kept, and its prices are drawn on the main thread.
        currentProduct = ListUtils.getItem(products?.products, 0)
        runDelayedOnMain {
            showCountAndPrice()
        }
    }

    override fun onItemSelected(product: Product.VoiceRoomBag?, position: Int) {
        
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(webViewDialogClose: EventWebViewDialogClose?) {
        // Undoes the pending-recharge mark set when the pay-method dialog was opened.
        RechargeState.clearPendingRecharge()
    }

    companion object {
        const val TAG = "PayVoiceRoomDiscountDialog"
        private const val PARAMS_PRODUCT = "params_product"
        /**
         * The wrapper is stored as Serializable under PARAMS_PRODUCT and read back by initData; a
         * null wrapper is allowed.
         */
        fun newInstance(data: ProductWrapper?): PayVoiceRoomDiscountDialog {
            val instance = PayVoiceRoomDiscountDialog()
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_PRODUCT, data)
            instance.arguments = bundle
            return instance
        }
    }
}
