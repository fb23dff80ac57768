/*
 * Shows a full-screen renewal offer after VIP or SVIP privileges expire, picking the SVIP variant
 * only when the sku type is 12. onCreate reads the ProductWrapper and sku type from the arguments
 * and registers for events. onViewCreated builds the layout from the first product of the matching
 * list and then asks the presenter to show products. The pay button either opens a pay-method
 * dialog, when custom pay is shown, or starts Google billing directly. Dismissal can come from
 * taps, event-bus events or a deferred flag that onResume honours.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import eventbus.EventBusHelper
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
import com.zaldanor.business.pay.api.ui.coin.adapter.CoinMemberAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import app.ui.binding.DialogPayVipExpiredBinding
import app.fragment2.FragmentPopHelper
import app.norvitra.NorviTraRepository
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.R
import app.pay2.PayApiClient
import app.anchor.RechargeState
import app.window.SecureWindowHelper
import text.StringUtils
import app.task.MainThread
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType

class PayVipExpiredDialog : BaseFullScreenDialogFragment(), PayDialogHost {
    override var binding: DialogPayVipExpiredBinding? = null
    private var topFloatView: UikitTopFloatView? = null


    private var product: Product? = null
    private var data: ProductWrapper? = null
    private var vipPrivilegeAdapter: CoinMemberAdapter? = null
    private var skuType: Int? = null
    /**
     * Set when closeDialog runs while the fragment cannot dismiss yet; onResume checks it and
     * closes again, and nothing resets it.
     */
    private var shouldCloseDialog = false
    /**
     * Set by every billing-success event, Google or not; onDestroy then skips reportEvbeRoPop.
     */
    private var isBillingSuccess = false

    /**
     * Pulses the view between 100% and 108% around its centre, 500 ms each way, reversing forever
     * until onDestroy cancels it.
     */
    private val scaleAnimation by lazy {
        ScaleAnimation(1f, 1.08f, 1f, 1.08f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * Created lazily on first use with this dialog as its host, so initView and onViewCreated
     * trigger it.
     */
    private val presenter: BillingPayController by lazy {
        CoinPayPresenter(this, PayApiClient())
    }


    private fun initView() {
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let {
            // The listener removes itself on its first call, so the top padding is set once to the
            // system top inset, and returning CONSUMED keeps children from receiving the insets.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(it)
        }
        binding?.apply {
            // sku type 12 is the SVIP offer, everything else is treated as VIP
            if (skuType != 12) {
                // Takes the first product only. A null or empty list leaves product null.
                product = data?.products?.getOrNull(0)
                // The VIP branch lays rights out in a 2-column grid; the SVIP branch below uses 3
                // columns.
                vipPrivilegeAdapter = CoinMemberAdapter(context, 0, 11, true)
                productRecyclerView.layoutManager = GridLayoutManager(context, 2)
                titleView.text = CommonUtils.getAppContext().getString(R.string.vipTitle)
                countView.text = CommonUtils.getAppContext().getString(R.string.vipCountFormat, product?.sku_count)
            } else {
                product = data?.svip_products?.getOrNull(0)
                vipPrivilegeAdapter = CoinMemberAdapter(context, 3, 12, true)
                productRecyclerView.layoutManager = GridLayoutManager(context, 3)
                titleView.text = CommonUtils.getAppContext().getString(R.string.svipTitle)
                countView.text = CommonUtils.getAppContext().getString(R.string.svipCountFormat, product?.sku_count)
            }
            productRecyclerView.adapter = vipPrivilegeAdapter
            // Keeps only rights whose sku_type equals the product's; a null product or null rights
            // list passes null to setMembers.
            vipPrivilegeAdapter?.setMembers(product?.new_vip_rights?.filter { it.sku_type == product?.sku_type }?.toCollection(
                ArrayList()
            ))
            // A tap on the root closes the dialog, while the empty listeners below make those
            // areas clickable so taps on them are consumed instead of reaching this close handler.
            root.setOnClickListener { closeDialog() }
            topArea.setOnClickListener {}
            bottomArea.setOnClickListener {}
            titleView.setOnClickListener {}
            returnButton.setOnClickListener {
                closeDialog()
                PayEventTracker.reportPayClick("return", "返回", skuName.value, "")
            }
            animatedView.startAnimation(scaleAnimation)
            // NoDoubleClickListener filters rapid repeat taps so billing is not started twice.
            payButton.setOnClickListener( object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if(data?.showCustomPay() == true) {
                        NavigationDelegate.showDialog(
                            PayMethodDialog.newInstance(data, product?.id, skuName.value, "other", callback = { method ->
                                if(method == null) {
                                    // When the callback gets null and billing is not ready, the
                                    // presenter is marked processing and an error is reported
                                    // under "cashier_desk".
                                    if(!presenter.isBillingReady()) {
                                        presenter.setProcessing(true)
                                        presenter.onPayError("cashier_desk")
                                    }
                                } else {
                                    // Any chosen method shows the pending state, but only a Google
                                    // Play method starts billing here.
                                    topFloatView?.showPayPending()
                                    if(method.isGooglePlay()) {
                                        product?.apply {
                                            presenter.startGoogleBilling(this)
                                        }
                                    }
                                }
                            }), mode = 256
                        )
                        // Marked pending right after the method dialog is shown; webViewCloseEvent
                        // clears it.
                        RechargeState.setPendingRecharge()
                    } else {
                        product?.apply {
                            // Runs only when product is non-null, because apply is reached through
                            // the safe call.
                            presenter.startGoogleBilling(product!!)
                        }
                    }
                    // Reports sku_count plus present_count as text, e.g. 30 and 5 give "35"; a
                    // null sku_count yields the string "null".
                    PayEventTracker.reportPayClick("buy_now", "现在购买", skuName.value, product?.sku_count?.let { it + (product?.present_count ?: 0) }.toString())
                }

            })

        }
    }


    private fun showDescAndPrice() {
        // An empty or null description hides the view entirely.
        if (StringUtils.isEmpty(product?.desc)) {
            binding?.descView?.visibility = View.GONE
        } else {
            binding?.descView?.visibility = View.VISIBLE
            binding?.descView?.text = product?.desc.toString()
        }
        // Descriptions longer than 7 characters use 10sp, otherwise 18sp, e.g. 8 characters give
        // 10F; the size is set even when the view is hidden.
        binding?.descView?.textSize = if((product?.desc?.length ?: 0) > 7) 10F else 18F

        binding?.payButton?.visibility = View.VISIBLE
        // Falls back to currency_price, or an empty string, when the Google price is empty or
        // custom pay is shown; otherwise googlePrice is used.
        binding?.priceView?.text =
            if ((StringUtils.isEmpty(product?.googlePrice) || data?.showCustomPay() == true)) product?.currency_price ?: "" else product?.googlePrice.toString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        // Missing arguments leave data null, which leaves product null in initView.
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
        skuType = arguments?.getInt(PARAM_SKU_TYPE)
        // Same 12-versus-other split as initView and skuName, reported once per creation.
        if(skuType != 12) {
            PayEventTracker.reportPopupPop("center", "vip_privileges_expired_pop")
        } else {
            PayEventTracker.reportPopupPop("center", "svip_privileges_expired_pop")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding so a recreated view keeps the same inflated layout.
        if (binding == null) {
            binding =
                DialogPayVipExpiredBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Runs after initView so product and the adapter already exist when prices are drawn.
        presenter.showProducts(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the secure window flag on the activity when a secure fragment is still shown.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(getActivity(), true)
        }
        // An unfinished billing flow is reported as a "payment_popup" error before the presenter
        // is released.
        if(!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        scaleAnimation.cancel()
        vipPrivilegeAdapter?.setSelected(true)
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        // Fires only when no billing-success event arrived during this dialog's life.
        if(!isBillingSuccess) {
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the activity's secure flag unless secure mode is enabled.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(getActivity(), false)
        }
        presenter.onResume()
        if (skuType != 12) {
            PayEventTracker.reportPopupExpose("center", "vip_privileges_expired_pop")
        } else {
            PayEventTracker.reportPopupExpose("center", "svip_privileges_expired_pop")
        }
        // Completes a close that was requested while the fragment could not dismiss.
        if (shouldCloseDialog) {
            closeDialog()
        }
    }

    override fun showLoading(message: String?) {
        // While loading, isCancelable is false, so back and outside taps cannot dismiss the
        // dialog; hideLoading restores it.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(message)
            isCancelable = false
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun showProductList(products: ProductWrapper?) {
        // data is replaced at once, but the redraw still reads the product chosen in initView,
        // using data only for showCustomPay.
        data = products
        MainThread.runDelayedOnMain {
            showDescAndPrice()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?) {
        // Clears the pending recharge set when the pay-method dialog was opened.
        RechargeState.clearPendingRecharge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // A Google success only records the flag, while other successes also close the dialog and
        // are reported.
        isBillingSuccess = true;
        if(!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess("PayVipExpiredDialog", "")
        }
    }

    override fun closeDialog(force: Boolean) {
        if (isAdded && FragmentPopHelper.isOperationalState(
                this
            )
        ) {
            // Allows dismissal even after state has been saved, avoiding an IllegalStateException.
            dismissAllowingStateLoss()
        } else {
            shouldCloseDialog = true
        }
    }

    /**
     * Uses the same 12-versus-other split, so tracking labels match the variant shown.
     */
    override val skuName: SkuPageType get() {
        return if (skuType != 12) {
            SkuPageType.SKU_VIP_PRIVILEGES_EXPIRED_POP
        } else {
            SkuPageType.SKU_SVIP_PRIVILEGES_EXPIRED_POP
        }
    }


    companion object {
        private const val PARAMS_PRODUCT = "params_product"
        /**
         * Public so callers can read the sku type from the arguments.
         */
        const val PARAM_SKU_TYPE = "sku_type"

        /**
         * @param skuType 12 shows the SVIP offer, any other value the VIP one; null falls back to 11
         * @param data data of pay
         */
        fun newInstance(skuType: Int?, data: ProductWrapper?): PayVipExpiredDialog{
            val dialog = PayVipExpiredDialog()
            val bundle = Bundle()
            // A null sku type is stored as 11, which selects the VIP branch.
            bundle.putInt(PARAM_SKU_TYPE, skuType ?: 11)
            bundle.putSerializable(PARAMS_PRODUCT, data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
