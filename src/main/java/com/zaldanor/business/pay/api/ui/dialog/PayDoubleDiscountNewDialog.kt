/*
 * Shows a full-screen dialog that lists coin products in a horizontal row, preselects one, shows
 * its price and starts payment for it through a billing controller. newInstance packs the product
 * wrapper and the first-pay flag into the arguments. onViewCreated reads them, builds the views
 * and hands the wrapper to the presenter, and showProductList then fills the adapter. The
 * selection lives in both currentProduct and the default flags of mList, and onItemSelected keeps
 * the two in step. User-initiated closes go through closeDialog, which may open another page or
 * dialog instead of dismissing, and onDestroy releases the presenter, unregisters from the event
 * bus and may route to follow-up pages.
 */
package com.zaldanor.business.pay.api.ui.dialog

import dialog.NavigationDelegate

import pay.StringIds

import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import app.norvitra.NorviTraRepository
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread
import databinding.PayDoubleDiscountBinding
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

import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayDoubleDiscountDialogNewAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog

import eventbus.EventBusHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import router.Router

import user.UserManager

import text.StringUtils

/**
 * 双倍余额支付
 */
class PayDoubleDiscountNewDialog: BaseFullScreenDialogFragment(), PayDialogHost,
    PayDoubleDiscountDialogNewAdapter.DoubleDiscountItemListener {
    /**
     * Inflated only once, so later onCreateView calls reuse the same view tree.
     */
    override var binding: PayDoubleDiscountBinding? = null
    private var adapter: PayDoubleDiscountDialogNewAdapter? = null
    /**
     * Created lazily with this dialog as the host, so it is not built until first used.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    /**
     * Replaced by the wrapper's product list in showProductList; each item's default flag marks
     * the selected product for the adapter.
     */
    private var mList: ArrayList<Product> = ArrayList()
    private var data: ProductWrapper? = null
    /**
     * Null until initData runs; it picks the title text.
     */
    private var isFirstPay: Boolean? = null
    private var currentProduct: Product? = null
    private var topFloatView: UikitTopFloatView? = null
    /**
     * Pulses the buy button between 1.0 and 1.1 scale around its centre, 500 ms each way,
     * reversing forever until onDestroy cancels it.
     */
    private val scaleAnimation by lazy {
        val scaleAnimation = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 500
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation
    }
    /**
     * Set by any billing success event; onDestroy reads it to decide whether to report the pop
     * event.
     */
    private var isBillingSuccess = false

    companion object {
        private const val PARAMS_PRODUCT = "params_product"
        private const val PARAMS_IS_FIRST_PAY = "params_is_first_pay"

        const val TAG = "PayDoubleDiscountNewDialog"
        /**
         * Only a true isFirstPay is stored as true, so passing null stores false.
         */
        fun newInstance(data: ProductWrapper?, isFirstPay: Boolean? = true) : PayDoubleDiscountNewDialog{
            return PayDoubleDiscountNewDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(PARAMS_PRODUCT, data)
                bundle.putBoolean(PARAMS_IS_FIRST_PAY, isFirstPay == true)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscriber methods below work for
        // the whole fragment life.
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", 
            "first_top_up"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PayDoubleDiscountBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run first: initView reads isFirstPay for the title, and showProducts needs
        // the parsed data.
        initData()
        initView()
        presenter.showProducts(data)
    }
    private fun initData() {
        arguments?.let {
            data = it.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
            isFirstPay = it.getBoolean(PARAMS_IS_FIRST_PAY)
        }
    }

    private fun initView(){
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let {
            // Pads the floating view by the top system inset once, then removes its own listener
            // and consumes the insets.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets: WindowInsetsCompat ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                val rootInsets = insets.toWindowInsets()
                topFloatView?.setPadding(0, rootInsets?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(it)
        }
        binding?.let {
            it.titleText.text = CommonUtils.getAppContext().getString(if (isFirstPay == true) StringIds.firstPayTitle else StringIds.doubleDiscountTitle)
            it.productList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Stays null when there is no context, and every later adapter call is null-safe.
            adapter = context?.let { context ->
                PayDoubleDiscountDialogNewAdapter(context, this@PayDoubleDiscountNewDialog)
            }
            it.productList.adapter = adapter

            // A tap outside the content closes with isClose false, so the agent-coin or retain
            // paths in closeDialog can still run.
            it.root.setOnClickListener { _ ->
                closeDialog(false)
            }

            // Swallows clicks so they do not reach the root, which closes the dialog
            it.contentLayout.setOnClickListener {
            }

            it.backButton.setOnClickListener {
                closeDialog(false)
                PayEventTracker.reportPayClick("return", "\u8fd4\u56de", 
                    "first_top_up", "")
            }
            setOnBackListener {   	// Add back button listener
                closeDialog(false)
            }
            it.buyButton.startAnimation(scaleAnimation)
            it.buyButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The buy button does nothing until a product is selected.
                    if (currentProduct != null) {
                        // With custom pay, a method picker opens. Its callback reports a
                        // cashier_desk error when it gets no method and billing is not ready.
                        // Otherwise it shows the pending state and starts Google billing only when
                        // Google Play was chosen.
                        if (data?.showCustomPay() == true) {
                            val instance = NavigationDelegate
                            val activity = this@PayDoubleDiscountNewDialog
                            val payData = data
                            val productId = currentProduct?.id
                            val product = skuName.value
                            instance.showDialog(
                                PayMethodDialog.newInstance(
                                    payData,
                                    productId,
                                    product,
                                    "other",
                                    callback = { payFunc ->
                                        if (payFunc == null) {
                                            if (!activity.presenter.isBillingReady()) {
                                                activity.presenter.setProcessing(true)
                                                activity.presenter.onPayError("cashier_desk")
                                            }
                                        } else {
                                            activity.topFloatView?.showPayPending()
                                            if (payFunc.isGooglePlay()) {
                                                currentProduct?.let { activity.presenter.startGoogleBilling(it) }
                                            }
                                        }
                                    }
                                ),
                                mode = 256
                            )
                            // Marked pending here and cleared by webViewCloseEvent.
                            RechargeState.setPendingRecharge()
                        } else {
                            currentProduct?.let { presenter.startGoogleBilling(it) }
                        }
                        // The reported value is sku_count plus present_count, so 100 coins with 20
                        // bonus gives "120".
                        PayEventTracker.reportPayClick("buy_now", "\u73b0\u5728\u8d2d\u4e70", 
                            "first_top_up", "${currentProduct?.let { 
                                it.sku_count + it.present_count 
                            }}")
                    }
                }

            })
        }

    }

    /**
     * Uses currency_price when googlePrice is empty or custom pay is on, otherwise googlePrice.
     * The original price is shown when either source is non-empty and picks its field by the same
     * rule: with googleInitPrice empty and currency_origin_price "9.99", it shows "9.99".
     */
    private fun showCountAndPrice(){
        binding?.let {
            val product = currentProduct
            val data = data
            it.priceText.text = if (StringUtils.isEmpty(product?.googlePrice) || data?.showCustomPay() == true){
                "${context?.getString(StringIds.pricePrefix)} ${product?.currency_price ?: ""}"
            } else {
                "${context?.getString(StringIds.pricePrefix)} ${product?.googlePrice}"
            }
            if (product?.googleInitPrice != null && !StringUtils.isEmpty(product.googleInitPrice) || product?.currency_origin_price != null && !StringUtils.isEmpty(product.currency_origin_price)) {
                it.originPriceText.visibility = View.VISIBLE
                it.originPriceText.text = (if (StringUtils.isEmpty(product?.googleInitPrice) || data?.showCustomPay() == true) product?.currency_origin_price ?: "" else product?.googleInitPrice).toString()
            } else {
                it.originPriceText.visibility = View.GONE
            }
        }
    }

    override fun closeDialog(isClose: Boolean){
        // isClose false means a user close: a non-empty seller list opens the agent page, then a
        // retain dialog may be tried, and only otherwise is this dialog dismissed.
        if (!isClose && data?.coin_seller_list != null && data?.coin_seller_list!!.isNotEmpty()) {
            Router.route("/pay/agent_coin")
                .withParam("agent_user_list", data?.coin_seller_list)
                .open()
        } else {
            if (!isClose && data?.showPayRetain() == true) {
                val instance = NavigationDelegate
                val actionParams = data?.action ?: ""
                // The retain dialog's callback calls closeDialog again without an argument.
                instance.showDialog(PayRechargeRetainDialog.newInstance(actionParams) {
                    closeDialog()
                }, mode = 256)
            } else {
                // Dismisses only while added and in a state FragmentPopHelper accepts, and allows
                // state loss.
                if (isAdded && FragmentPopHelper.isOperationalState(this)) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog){
        closeDialog()
    }

    /**
     * Google支付成功事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // Any success is recorded, but only a non-Google success closes the dialog and is reported
        // here.
        isBillingSuccess = true
        if (!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess(TAG, "")
        }
    }

    override fun showLoading(msg: String?) {
        // Both loading calls are posted to the main thread, and the dialog cannot be cancelled
        // while loading shows.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(msg)
            isCancelable = false
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The window's secure flag is cleared while this dialog is resumed unless secure mode is
        // enabled.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "first_top_up")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(data: ProductWrapper?) {
        // A null product list keeps the previous list.
        data?.products?.let { mList = it }
        // With two or more products the second is preselected, otherwise the single one: three
        // products select index 1. Other items' default flags are left as they were.
        if (mList.size > 1) {
            mList[1].default = (true)
            currentProduct = mList[1]
        } else if (mList.size == 1) {
            mList[0].default = (true)
            currentProduct = mList[0]
        }
        adapter?.setProducts(mList, data?.showCustomPay())
        // The adapter refresh and price update are posted to the main thread together, so the
        // price matches the preselected product.
        MainThread.runDelayedOnMain {
            adapter?.notifyDataSetChanged()
            showCountAndPrice()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The secure flag is restored when a secure fragment is still shown.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }

        // If billing is not ready when the dialog goes away, a payment_popup error is reported
        // before the presenter is released.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        scaleAnimation.cancel()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "\u5173\u95ed", skuName.value)
        // before_action takes priority. Only without it does a visitor account get the guest bind
        // dialog.
        if (!StringUtils.isEmpty(data?.before_action)){
            Router.openWithParams("/pay/showCommonDialog", "before_action" to data?.before_action)
        } else if(UserManager.getInstance().userInfo.visitor_account == true) {
            Router.open("/login/guest_bind_dialog")
        }
        // The pop event is reported only when no billing success arrived during the dialog's life.
        if (!isBillingSuccess){
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    override val skuName: SkuPageType
        get() = SkuPageType.SKU_DOUBLE_DISCOUNT_POP

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(product: Product?, position: Int) {
        currentProduct = product
        // Only the item whose id matches is marked default, and a null product clears every flag.
        mList.forEach { it.default = (it.id == product?.id) }
        adapter?.notifyDataSetChanged()
        showCountAndPrice()
        PayEventTracker.reportPayClick("coins_sku", "\u91d1\u5e01sku\u9879", 
            "first_top_up", "${product?.let { 
            it.sku_count + it.present_count 
        }}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?){
        RechargeState.clearPendingRecharge()
    }
}
