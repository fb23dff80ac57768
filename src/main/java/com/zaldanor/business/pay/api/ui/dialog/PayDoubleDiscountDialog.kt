/*
 * Shows a first top-up offer of coin products in a horizontal list and drives the purchase through
 * a CoinPayPresenter, which calls back into this dialog as its PayDialogHost. The product wrapper
 * arrives serialized in the arguments. It is passed to the presenter in onCreateView and returns
 * through showProductList, which picks the default selection. The pay button opens a
 * PayMethodDialog or starts Google billing directly, depending on showCustomPay. Event bus
 * messages close the dialog or clear the pending recharge state. onDestroy reports an unfinished
 * payment, releases the presenter and may route to a follow-up dialog.
 */
package com.zaldanor.business.pay.api.ui.dialog

import app.anchor.RechargeState
import app.norvitra.NorviTraRepository
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread
import databinding.PayDoubleDiscountBinding
import app.window.SecureWindowHelper
import app.fragment2.FragmentPopHelper
import text.StringUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import com.zaldanor.business.pay.api.bean.PayFunc
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayDoubleDiscountDialogAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import router.Router
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayDoubleDiscountDialog : BaseDialogFragment(), PayDialogHost,
    PayDoubleDiscountDialogAdapter.OnItemSelectedListener {

    private var binding: PayDoubleDiscountBinding? = null
    /**
     * Replaced by the wrapper's product list in showProductList; its Product objects carry the
     * default flag that the adapter shows.
     */
    private var mList: ArrayList<Product> = ArrayList()
    private var adapter: PayDoubleDiscountDialogAdapter? = null
    private var data: ProductWrapper? = null
    /**
     * The product that the pay button buys; while it is null, a press does nothing, not even
     * tracking.
     */
    private var currentProduct: Product? = null
    /**
     * Set by any billing success event and read in onDestroy to decide whether the "start" event
     * is reported.
     */
    private var isBillingSuccess = false
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }

    override val skuName: SkuPageType
        get() = SkuPageType.SKU_DOUBLE_DISCOUNT_POP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", "first_top_up")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PayDoubleDiscountBinding.inflate(inflater, container, false)
            initData()
            initView()
            // Runs after initView, so the adapter exists by the time showProductList passes data
            // to it; without an adapter, setData would be skipped.
            presenter.showProducts(data)
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // While SecureWindowHelper reports the secure flag as not enabled, the activity's secure
        // flag is set to false as the dialog resumes; onDestroy sets it back to true when a secure
        // fragment is shown.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose(
            "center",
            "first_top_up"
        )
    }

    private fun initData() {
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
    }

    private fun initView() {
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = context?.let { PayDoubleDiscountDialogAdapter(it, this@PayDoubleDiscountDialog) }
            recyclerView.adapter = adapter
            backButton.setOnClickListener {
                closeDialog()
                PayEventTracker.reportPayClick(
                    "return",
                    "返回",
                    "first_top_up",
                    ""
                )
            }
            payButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    if (currentProduct != null) {
                        // With custom payment on, the user first picks a method. A null choice
                        // reports a "cashier_desk" error unless billing is ready. A Google Play
                        // choice starts billing with the product selected when the callback runs.
                        // Other methods are not handled here.
                        if (data?.showCustomPay() == true) {
                            NavigationDelegate.showDialog(
                                PayMethodDialog.newInstance(
                                    product = data,
                                    productId = currentProduct?.id,
                                    skuName = this@PayDoubleDiscountDialog.skuName.value,
                                    pageName = "other",
                                    callback = { func: PayFunc? ->
                                        if (func == null) {
                                            if (!presenter.isBillingReady()) {
                                                presenter.setProcessing(true)
                                                presenter.onPayError("cashier_desk")
                                            }
                                        } else {
                                            if (func.isGooglePlay()) {
                                                val currentProductValue = currentProduct
                                                if (currentProductValue != null) {
                                                    presenter.startGoogleBilling(currentProductValue)
                                                }
                                            }
                                        }
                                    }
                                ),
                                mode = 256
                            )
                            // Marked pending right after the method picker is shown;
                            // webViewCloseEvent clears it.
                            RechargeState.setPendingRecharge()
                        } else {
                            val currentProductValue = currentProduct
                            if (currentProductValue != null) {
                                presenter.startGoogleBilling(currentProductValue)
                            }
                        }
                        // The tracked amount is sku_count plus present_count, so 100 and 20 give
                        // "120".
                        PayEventTracker.reportPayClick(
                            "buy_now",
                            "现在购买",
                            "first_top_up",
                            (currentProduct?.let { it.sku_count + it.present_count }).toString()
                        )
                    }
                }
            })
        }
    }

    /**
     * 购买成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        this.isBillingSuccess = true
        // Only non-Google success events close the dialog and report success here; a Google
        // success only sets the flag.
        if (!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess("PayDoubleDiscountDialog", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close: EventWebViewDialogClose?) {
        RechargeState.clearPendingRecharge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // When the presenter reports billing as not ready, a "payment_popup" error is reported
        // before the presenter is released.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        // A non-empty before_action takes priority; the guest bind dialog opens only without it,
        // and only for visitor accounts.
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.navigateWithParams(
                "/pay/showCommonDialog",
                "before_action" to data?.before_action
            )
        } else if (UserManager.getInstance().getUserInfo().visitor_account == true) {
            Router.navigate("/login/guest_bind_dialog")
        }
        if (!isBillingSuccess) {
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    /**
     * Dismisses only while attached and in an operational state according to FragmentPopHelper;
     * otherwise the call has no effect.
     */
    override fun closeDialog(immediate: Boolean) {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            this.dismissAllowingStateLoss()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(product: Product?, position: Int) {
        // Marks only the tapped position as default, so tapping position 2 of three clears items 0
        // and 1, then redraws the whole list; a null product is tracked with the amount "null".
        mList.forEachIndexed { index, it -> it.default = index == position }
        adapter?.notifyDataSetChanged()
        this.currentProduct = product
        PayEventTracker.reportPayClick(
            "coins_sku",
            "金币sku项",
            "first_top_up",
            product?.let { it.sku_count + it.present_count }.toString()
        )
    }

    override fun showLoading(message: String?) {
        // Both run later on the main thread; setCancelable(false) keeps back or outside taps from
        // dismissing the dialog during loading, and hideLoading restores it.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(message)
            setCancelable(false)
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
            setCancelable(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(productWrapper: ProductWrapper?) {
        productWrapper?.products?.let {
            mList = it
        }
        // With two or more products the second is preselected, so of three packs index 1 becomes
        // the default; a single product is selected itself; an empty list leaves currentProduct
        // unchanged.
        if (mList.size > 1) {
            mList[1].default = true
            currentProduct = mList[1]
        } else if (mList.size == 1) {
            mList[0].default = true
            currentProduct = mList[0]
        }
        // The adapter receives the list and the showCustomPay flag at once, while the redraw is
        // posted to the main thread.
        adapter?.setData(mList, productWrapper?.showCustomPay())
        MainThread.runDelayedOnMain {
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        private const val PARAMS_PRODUCT = "params_product"

        /**
         * 生成实例
         */
        fun newInstance(data: ProductWrapper?): PayDoubleDiscountDialog {
            val dialog = PayDoubleDiscountDialog()
            val bundle = Bundle()
            // The wrapper goes into the arguments as a Serializable, which keeps it across
            // recreation; initData reads it back.
            bundle.putSerializable(PARAMS_PRODUCT, data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
