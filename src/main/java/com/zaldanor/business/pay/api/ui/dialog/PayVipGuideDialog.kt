/*
 * Shows a full-screen offer for one VIP or SVIP product taken from a ProductWrapper passed in the
 * arguments, and starts its purchase. onCreate reads the arguments and registers on the event bus.
 * onViewCreated builds the header, rights grid and buy flow, then hands the wrapper to the
 * presenter. showProductList later fills in the description and price. Closing is retried in
 * onResume when the fragment cannot dismiss yet. onDestroy reports, releases the presenter and
 * unregisters, while bus events close the dialog or mark billing success.
 */
package com.zaldanor.business.pay.api.ui.dialog

import dialog.NavigationDelegate
import dialog.Navigator
import pay.DrawableIds
import pay.StringIds
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import databinding.PayVipGuideBinding
import app.pay2.PayApiClient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.PayFunc
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.coin.adapter.CoinMemberAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import app.norvitra.NorviTraRepository
import app.task.MainThread.runDelayedOnMain
import app.window.SecureWindowHelper
import org.greenrobot.eventbus.Subscribe
import router.Router
import androidx.viewbinding.ViewBinding
import eventbus.EventBusHelper
import user.UserManager
import text.StringUtils
import org.greenrobot.eventbus.ThreadMode

class PayVipGuideDialog : BaseFullScreenDialogFragment(), PayDialogHost {

    /**
     * Chooses the SVIP or the VIP layout and product list. It is set once in onCreate.
     */
    private var isSvipPop: Boolean = false
    private var data: ProductWrapper? = null
    override var binding: PayVipGuideBinding? = null
    private var vipPrivilegeAdapter: CoinMemberAdapter? = null
    /**
     * Set when closeDialog cannot dismiss right away, so that onResume tries the close again.
     */
    private var shouldCloseDialog = false
    /**
     * Set by billingSuccessEvent. When it is still false, onDestroy sends the extra "start"
     * report.
     */
    private var isBillingSuccess = false
    private var product: Product? = null
    private var topFloatView: UikitTopFloatView? = null

    /**
     * Pulses from 100% to 108% and back around the view's centre, 500 ms each way, without end.
     * onDestroy cancels it.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1f,
            1.08f,
            1f,
            1.08f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * Lazy, so it is built on first use with this dialog as its host.
     */
    private val presenter: BillingPayController by lazy {
        CoinPayPresenter(this, PayApiClient())
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        // A missing key gives null here, and the nullable cast keeps it null.
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
        isSvipPop = arguments?.getBoolean(PARAMS_IS_SVIP, UserManager.currentUser.isNewVip()) ?: false;
        PayEventTracker.reportPopupPop("center", "buy_vip_pop")

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding, so the same root view is returned if the view is created
        // again.
        if (binding == null) {
            binding = PayVipGuideBinding.inflate(inflater, container, false)
        }
        return binding?.root

    }

    private fun initView() {
        // The float view is added to the root. Its listener pads the top by the system window
        // inset, removes itself so the padding is applied only once, and consumes the insets.
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let { topFloatView ->
            ViewCompat.setOnApplyWindowInsetsListener(topFloatView) { v, insets ->
                this.topFloatView?.setOnApplyWindowInsetsListener(null)
                this.topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }

            binding?.root?.addView(topFloatView)
        }
        binding?.let { binding ->
            if (isSvipPop){
                // The first SVIP product drives the header, grid and rights. A null or empty list
                // leaves product null.
                product = data?.svip_products?.getOrNull(0)
                binding.headerImage.setImageResource(DrawableIds.pay_vip_guide_dialog_header)
                binding.titleText.text = CommonUtils.getAppContext().getString(StringIds.pay_svip_guide_title)
                // The SVIP grid has three columns and the VIP grid two.
                vipPrivilegeAdapter = CoinMemberAdapter(context, 3, 12)
                val gridLayoutManager = GridLayoutManager(context, 3)
                binding.rightsList.layoutManager = gridLayoutManager
                binding.countText.text = CommonUtils.getAppContext().getString(StringIds.pay_svip_guide_count, product?.sku_count)
            }else{
                product = data?.products?.getOrNull(0)
                binding.headerImage.setImageResource(DrawableIds.pay_vip_guide_dialog_header2)
                binding.titleText.text = CommonUtils.getAppContext().getString(StringIds.pay_vip_guide_title)
                vipPrivilegeAdapter = CoinMemberAdapter(context, 0, 11)
                val gridLayoutManager = GridLayoutManager(context, 2)
                binding.rightsList.layoutManager = gridLayoutManager
                binding.countText.text = CommonUtils.getAppContext().getString(StringIds.pay_vip_guide_count, product?.sku_count)
            }

            binding.rightsList.adapter = vipPrivilegeAdapter
            // Shows only the rights whose sku_type matches the chosen product's. A null product
            // passes null to setMembers.
            vipPrivilegeAdapter?.setMembers(product?.new_vip_rights?.filter { it.sku_type == product?.sku_type })

            // 点击空白关闭弹窗
            binding.root.setOnClickListener { closeDialog() }
            binding.emptyArea.setOnClickListener { }

            // 点击头图图片不关闭
            binding.headerImage.setOnClickListener { }

            // 返回按钮上报
            binding.returnButton.setOnClickListener {
                closeDialog()
                // The close is requested before the report. Both use this page's skuName.
                PayEventTracker.reportPayClick("return", "返回", skuName.value, "")
            }

            // 启动脉冲动画
            binding.pulseView.startAnimation(scaleAnimation)

            // 点击购买按钮
            binding.buyButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // When custom pay applies, a pay-method picker opens. Otherwise Google billing
                    // starts at once for the product, if there is one.
                    if (data?.showCustomPay() == true) {
                        NavigationDelegate.showDialog(
                            PayMethodDialog.newInstance(
                                data,
                                product?.id,
                                skuName.value,
                                "other"
                            ) { payFunc: PayFunc? ->
                                if (payFunc == null) {
                                    // With no pay function given and billing not ready, the
                                    // presenter is marked processing and a "cashier_desk" pay
                                    // error is raised.
                                    if (!presenter.isBillingReady()) {
                                        presenter.setProcessing(true)
                                        presenter.onPayError("cashier_desk")
                                    }
                                } else{
                                    // Any chosen function shows the pending banner, but only
                                    // Google Play starts billing from here.
                                    topFloatView?.showPayPending()
                                    if (payFunc.isGooglePlay()) {
                                        product?.let { presenter.startGoogleBilling(it) }
                                    }
                                }
                            },
                            mode = 256
                        )
                        // Marks a recharge as pending once the picker is shown. webViewCloseEvent
                        // clears it.
                        RechargeState.setPendingRecharge()
                    } else {
                        product?.let { presenter.startGoogleBilling(it) }
                    }
                    // Reports sku_count plus present_count, with a missing present_count taken as
                    // 0. For example, 100 and 20 give "120". A null product or sku_count gives
                    // "null".
                    PayEventTracker.reportPayClick("buy_now", "现在购买", skuName.value, (product?.sku_count?.plus(product?.present_count?:0)).toString())

                }

            })

        }

    }


    private fun showDescAndPrice() {
        // Local copies let each field be read once, even though the fields are mutable.
        val product = product
        val binding = binding


        if (StringUtils.isEmpty(product?.desc)) {
            binding?.descText?.visibility = View.GONE
        } else {
            binding?.descText?.visibility = View.VISIBLE
            binding?.descText?.text = product?.desc.toString()
        }
        // Text longer than 7 characters uses 10f, otherwise 18f; a null description counts as
        // length 0. For example, "Best deal" has 9 characters and gets 10f.
        binding?.descText?.textSize = if ((product?.desc?.length ?: 0) > 7) 10f else 18f

        // The Google price is used only when it is non-empty and custom pay is off. Otherwise
        // currency_price is used, or "" when that is null.
        binding?.priceText?.text = (
                if (!StringUtils.isEmpty(product?.googlePrice) && data?.showCustomPay() != true)
                    product?.googlePrice else
                    (product?.currency_price ?: "")).toString()
    }


    override fun onDestroy() {
        super.onDestroy()

        // Puts the secure window flag back on while a secure fragment is still shown.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // If billing is not ready when the dialog goes away, a "payment_popup" pay error is raised
        // before the presenter is released.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        scaleAnimation.cancel()
        vipPrivilegeAdapter?.setSelected(true)
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        // A non-empty before_action is passed on to the common pay dialog route after this dialog
        // closes.
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.navigate(
                "/pay/showCommonDialog",
                "before_action" to data?.before_action
            )
        }

        if (!isBillingSuccess){
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the secure flag on the activity when it is not enabled.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity,false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "buy_vip_pop")
        // Finishes a close that was requested while dismissing was not possible.
        if (shouldCloseDialog) {
            closeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        presenter.showProducts(data)
    }

    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_PAY_VIP_POP
    }


    override fun showLoading(text: String?) {
        // Posted to the main thread. While loading, the dialog cannot be cancelled.
        runDelayedOnMain {
            binding?.loadingView?.show(text)
            setCancelable(false)
        }

    }

    override fun hideLoading() {
        runDelayedOnMain {
            binding?.loadingView?.hide()
            setCancelable(true)
        }
    }

    // 关闭弹窗
    override fun closeDialog(isForce: Boolean) {
        // Dismisses only when the fragment is added and in an operational state. Otherwise the
        // request is kept for onResume.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        } else {
            shouldCloseDialog = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog){
        closeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess){
        isBillingSuccess = true
        // A Google purchase only sets the flag. Any other purchase also closes the dialog and is
        // reported here.
        if (!event.isGoogle){
            closeDialog()
            PayEventTracker.reportBillingSuccess("PayVipGuideDialog", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close: EventWebViewDialogClose?) {
        RechargeState.clearPendingRecharge()
    }

    override fun showProductList(data: ProductWrapper?) {
        // Only the wrapper is replaced. The product chosen in initView stays, so the new wrapper
        // affects the price only through showCustomPay.
        this.data = data
        runDelayedOnMain {
            showDescAndPrice()
        }
    }

    companion object {
        private const val PARAMS_PRODUCT: String = "params_product"
        private const val PARAMS_IS_SVIP: String = "params_is_svip"

        fun newInstance(wrapper: ProductWrapper?, pos: Boolean?): PayVipGuideDialog {
            val fragment = PayVipGuideDialog()
            val args = bundleOf(
                PARAMS_PRODUCT to wrapper
            )
            // A null pos leaves the key out, so onCreate falls back to the user's isNewVip().
            pos?.let { args.putBoolean(PARAMS_IS_SVIP, pos) }
            fragment.arguments = args
            return fragment
        }
    }
}
