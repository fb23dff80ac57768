/*
 * Shows a full-screen premium purchase dialog. It reads a serialized ProductWrapper from its
 * arguments and hands it to a CoinPayPresenter, which calls back through PayDialogHost to show the
 * first product's rights, price and count. The buy button either opens PayMethodDialog, when the
 * wrapper asks for a custom cashier, or starts Google billing directly on that product. Event bus
 * registration spans onCreate to onDestroy, and close-pay or non-Google billing-success events
 * dismiss the dialog. On destroy it may report a pay error, then releases the presenter and routes
 * to a guest-bind dialog or to a before_action dialog.
 */
package com.zaldanor.business.pay.api.ui.dialog

import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread
import bindings.PayPremiumBinding
import app.window.SecureWindowHelper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.GridLayoutManager
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ListUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.adapter.VipRightAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.StringIds
import router.Router
import text.StringUtils
import androidx.viewbinding.ViewBinding
import user.UserManager

class PayPremiumDialog : BaseFullScreenDialogFragment(), PayDialogHost {
    /**
     * Read from arguments in initData; when it is null, the showCustomPay and before_action checks
     * take their false and empty branches.
     */
    private var data: ProductWrapper? = null
    private var _binding: PayPremiumBinding?=null
    private var topFloatView: UikitTopFloatView? = null
    /**
     * Created on first access, which is normally the showProducts call in onViewCreated, after the
     * binding exists.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    private var adapter: VipRightAdapter?=null
    /**
     * Replaced only when the incoming wrapper has a non-null product list; otherwise the previous
     * list stays.
     */
    private var mList = ArrayList<Product>()
    /**
     * Set in showProductList to item 0 of mList; every buy action, price label and rights list
     * uses this one product.
     */
    private var product: Product? = null
    /**
     * Set by the see-more link so that onDestroy skips before_action routing.
     */
    private var isSeeMore = false
    /**
     * Pulses the buy button between full and 90% size around its centre, half a second each way,
     * repeating until onDestroy cancels it.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1.0f, 0.9f, 1.0f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_PAY_VIP_POP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the view exists, so the subscriber methods below receive events until
        // onDestroy unregisters them.
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", "buy_vip_pop")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // Inflated only once; a recreated view reuses the same binding root.
       if (_binding ==null){
           _binding= PayPremiumBinding.inflate(inflater, container, false)
       }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        // Must follow initData and initView: the presenter gets the parsed wrapper, and
        // showProductList fills the adapter that initView created.
        presenter.showProducts(data)
    }

    private fun initData() {
        if (arguments != null) {
            data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
        }
    }

    private fun initView() {
        // The float view is created only when a context exists. Its insets listener runs once,
        // removes itself, pads the view by the system top inset and consumes the insets.
        if (context != null) {
            topFloatView = UikitTopFloatView(requireContext())
        }
        if (topFloatView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(topFloatView!!) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                // Falls back to zero padding when platform insets are unavailable.
                val systemInset = insets.toWindowInsets()?.systemWindowInsetTop ?: 0
                topFloatView?.setPadding(0, systemInset, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            _binding?.root?.addView(topFloatView)
        }
        if (_binding != null) {
            adapter = context?.let { VipRightAdapter() }
            _binding?.rvRights?.adapter = adapter
            // Tapping the root outside the content area dismisses the dialog.
            _binding?.root?.setOnClickListener {
                closeDialog()
            }
            // Swallows clicks so they don't reach the root and close the dialog
            _binding!!.layoutContent.setOnClickListener { }
            _binding!!.btnBack.setOnClickListener {
                closeDialog()
                PayEventTracker.reportPayClick("return", "返回", skuName.value, "")
            }
            _binding?.btnBuy?.startAnimation(scaleAnimation)
            _binding?.btnBuy?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // A null result from PayMethodDialog marks the presenter as processing and
                    // reports a cashier_desk error, but only when billing is not ready. A non-null
                    // result shows the pending banner and, for Google Play, starts billing on the
                    // current product.
                    if (data?.showCustomPay() == true) {
                        NavigationDelegate.showDialog(
                            PayMethodDialog.newInstance(
                                data,
                                product?.id,
                                skuName.value, "other"
                            ) {
                                if (it == null) {
                                    if (!presenter.isBillingReady()) {
                                        presenter.setProcessing(true)
                                        presenter.onPayError("cashier_desk")
                                    }

                                } else {
                                    topFloatView?.showPayPending()
                                    if (it.isGooglePlay() == true) {
                                        product?.let { it1 ->
                                            presenter.startGoogleBilling(it1)
                                        }
                                    }
                                }
                            },
                            mode = 256
                        )
                        // Marked pending as soon as the method dialog is shown; webViewCloseEvent
                        // clears it.
                        RechargeState.setPendingRecharge()
                    } else {
                        // Without a custom cashier, billing starts directly, and nothing happens
                        // when no product is selected.
                        product?.let { presenter.startGoogleBilling(it) }
                    }
                    // Reports sku_count plus present_count, for example 100 and 20 give "120".
                    // With no product the sum is null and "null" is reported.
                    PayEventTracker.reportPayClick(
                        "buy_now",
                        "现在购买",
                        skuName.value,(product?.sku_count?.plus(product?.present_count ?: 0)).toString()
                    )
                }
            })
            _binding?.textSeeMore?.setOnNoDoubleClickListener {
                // The flag is set before closing because onDestroy, which runs later, reads it.
                isSeeMore=true
                closeDialog()
                Router.navigate("/pay/buy_premium")
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }

    override fun onResume() {
        super.onResume()
        // When isSecureFlagEnabled returns false, the activity's secure flag is set off while this
        // dialog is shown; onDestroy sets it on again if a secure fragment is shown.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "buy_vip_pop")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // Reports a payment_popup error when the dialog goes away while billing is not ready,
        // before the presenter is released.
        if (!presenter.isBillingReady())
            presenter.onPayError("payment_popup")
        presenter.release()
        scaleAnimation.cancel()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        // An empty before_action or a see-more exit only prompts visitor accounts to bind;
        // otherwise the before_action value is passed to the common pay dialog route.
        if (StringUtils.isEmpty(data?.before_action) || isSeeMore) {

            if (UserManager.getInstance().userInfo.visitor_account == true) {
                Router.navigate("/login/guest_bind_dialog")
            }
        } else {
            Router.routeWithParam("/pay/showCommonDialog", "before_action" to data?.before_action)
        }
    }

    /**
     * Exposes the binding to the base class; it is null before inflation.
     */
    override val binding: ViewBinding? get() = if (_binding != null) _binding else null

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(productWrapper: ProductWrapper?) {
        productWrapper?.products?.let { mList = it }
        this.product = ListUtils.getItem(mList, 0)
        adapter?.setRights(product?.premium_rights)
        // Posted through MainThread.runDelayedOnMain, so _binding is null-checked inside in case
        // the view is already gone.
        MainThread.runDelayedOnMain {
            // Exactly one right gives a single-column grid; any other count, including none or a
            // null list, gives two columns.
            val type = if (product?.premium_rights?.size == 1) 1 else 2
            _binding?.rvRights?.layoutManager = GridLayoutManager(context, type)
            adapter?.notifyDataSetChanged()
            showDescAndPrice()
        }
    }

    private fun showDescAndPrice() {
        if (_binding?.textPrice != null) {
            // Prefers googlePrice; an empty googlePrice falls back to currency_price, and then to
            // an empty string.
            _binding?.textPrice?.text = (if (StringUtils.isEmpty(product?.googlePrice)) product?.currency_price ?: "" else product?.googlePrice).toString()
        }
        if (_binding?.textDesc != null) {
            // Formats the StringIds.skuCountText resource with sku_count.
            _binding?.textDesc?.text =context?.getString(StringIds.skuCountText, product?.sku_count)
        }
    }

    override fun showLoading(loadingText: String?) {
        MainThread.runDelayedOnMain {
            _binding?.loadingView?.show(loadingText)
            // Blocks cancelling by back press or outside tap while loading; hideLoading allows it
            // again.
            isCancelable = false
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            _binding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun closeDialog(isRealClose: Boolean) {
            // Dismisses only while the fragment is added and in an operational state; allowing
            // state loss lets it run after onSaveInstanceState.
            if (isAdded && FragmentPopHelper.isOperationalState(this)) {
                dismissAllowingStateLoss()
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // Only non-Google billing success closes the dialog here.
        if (!event.isGoogle) {
            closeDialog()

            PayEventTracker.reportBillingSuccess(
                "PayVipDialog", ""
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close: EventWebViewDialogClose?) {
        // Clears the pending recharge marker set when PayMethodDialog was opened.
        RechargeState.clearPendingRecharge()
    }

    companion object {
        private const val PARAMS_PRODUCT = "params_product"

        /**
         * Stores the wrapper in arguments so that it survives fragment recreation and initData can
         * read it back.
         */
        fun create(data: ProductWrapper?): PayPremiumDialog {
            val dialog = PayPremiumDialog()
            val args = Bundle()
            args.putSerializable(PARAMS_PRODUCT, data)
            dialog.arguments = args
            return dialog
        }
    }
}
