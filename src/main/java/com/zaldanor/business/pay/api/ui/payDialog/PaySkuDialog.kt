/*
 * Shows a bottom full-screen dialog that lists coin products in a three-column grid and starts
 * payment for the one the user taps. A lazily created CoinPayPresenter is handed this dialog as
 * its PayDialogHost. refreshData starts it from onViewCreated, and the host overrides
 * (showProductList, showLoading, hideLoading, showReload, showBanner) post their view changes to
 * the main thread. EventBus subscriptions, registered in onCreate and removed in onDestroy, close
 * or refresh the dialog. closeDialog can open an agent page or a retain dialog instead of
 * dismissing, and onDestroy may route to a follow-up dialog.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import image.ImageLoader

import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType

import app.pay2.PayApiClient

import app.task.MainThread

import app.ui.binding.PaySkuDialogBinding

import app.norvitra.NorviTraRepository

import app.anchor.RechargeState

import app.window.SecureWindowHelper

import app.fragment2.FragmentPopHelper

import org.greenrobot.eventbus.Subscribe

import dialog.NavigationDelegate

import text.StringUtils

import eventbus.EventBusHelper

import pay.ColorIds
import pay.StringIds

import router.Router

import androidx.viewbinding.ViewBinding

import user.UserManager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.core.common.bean.commom.OperationPositionBean
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFullScreenBottomDialogFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.PayRechargeRetainDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import org.greenrobot.eventbus.ThreadMode

class PaySkuDialog : BaseFullScreenBottomDialogFragment(), PayDialogHost, PaySkuDialogAdapter.ItemListener {
    /**
     * Built on first access, normally from refreshData during onViewCreated; onDestroy also
     * touches it, so it can be created there if the view never was.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }

    private var mBinding: PaySkuDialogBinding? = null
    private var adapter: PaySkuDialogAdapter? = null
    /**
     * Latest wrapper from showProductList; stays null until the first load, which makes
     * closeDialog dismiss directly and onDestroy skip before_action.
     */
    private var data: ProductWrapper? = null
    /**
     * Set by onItemSelected and read by the banner click tracker and the pay-method callback.
     */
    private var currentProduct: Product? = null
    private var topFloatView: UikitTopFloatView? = null

    /**
     * Replaced only when a wrapper carries a non-null product list, so a null list keeps the
     * previous items on screen.
     */
    private var mList: ArrayList<Product> = arrayListOf()

    override val binding: ViewBinding? get() = mBinding

    /**
     * Null when no arguments were passed; every check uses == true, so null behaves like false.
     */
    private var isNoCoin: Boolean? = null
    /**
     * Set by billingSuccessEvent and suppresses the "start" report in onDestroy.
     */
    private var isBillingSuccess: Boolean = false
    /**
     * Stays "other" unless refreshData detects the party fragment; once changed it is never reset.
     */
    private var pageName: String = "other"

    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_PAY_MIX_HALF_POP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        isNoCoin = arguments?.getBoolean("isNoCoin", false)
        PayEventTracker.reportPopupPop("bottom", if (isNoCoin == true) "insufficient_balance_pop" else "buy_diamonds_pop")
    }

    private fun initView() {
        val context = context
        // The listener removes itself on its first call, so the top padding equals the status-bar
        // inset measured once. Returning CONSUMED stops the insets from reaching other views.
        topFloatView = if (context != null) UikitTopFloatView(context) else null
        topFloatView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            mBinding?.root?.addView(it)
        }

        if (isNoCoin == true) {
            mBinding?.tipText?.text = context?.getString(StringIds.noCoinTitle)
        } else {
            mBinding?.tipText?.text = context?.getString(StringIds.buyCoinTitle)
        }

        // Three products per row.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        adapter = context?.let { PaySkuDialogAdapter(it, this) }
        mBinding?.recyclerView?.adapter = adapter

        // A tap on the root outside the content goes through closeDialog(false), which may route
        // elsewhere instead of dismissing.
        mBinding?.root?.setOnClickListener {
            closeDialog(false)
        }

        // An empty listener makes the mask consume taps, so they do not fall through to the root's
        // close handler.
        mBinding?.maskView?.setOnClickListener {}

        mBinding?.closeButton?.setOnClickListener {
            closeDialog(false)
            PayEventTracker.reportPayClick("return", "返回", skuName.value, "")
        }

        // Back is handled like an outside tap (isClickBack false), so it can also trigger the
        // agent page or the retain dialog.
        setOnBackListener{
            closeDialog(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding when the view is recreated, rather than inflating again.
        mBinding = mBinding ?: PaySkuDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading before initView creates the adapter, so showProductList's adapter calls
        // depend on initView having run by then.
        refreshData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the secure window flag if a secure fragment is still showing, undoing the clear
        // done in onResume.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // If billing never became ready, an error tagged "payment_popup" is reported before the
        // presenter is released.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        val data = data
        // A non-empty before_action wins; the guest-bind dialog opens only when there is none and
        // the user is a visitor.
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.navigateWithParams("/pay/showCommonDialog", "before_action" to data?.before_action)
        } else if (UserManager.getInstance().getCurrentUser().visitor_account == true) {// 游客账号，去绑定
            Router.navigate("/login/guest_bind_dialog")
        }
        if (!isBillingSuccess){
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    override fun refreshData() {
        val tag = NavigationDelegate.getCurrentFragment()?.tag
        // Matched by substring of the current fragment's tag.
        if (tag != null && tag.contains("com.zaldanor.evbero.party.NorviTraFragment")) {
            pageName = "evbeRoHalf"
        }
        presenter.init(source = pageName)
        presenter.setSource(pageName)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(data: ProductWrapper?) {
        this.data = data
        data?.products?.let {
            mList = it
        }
        // The list is handed over immediately, but visibility, the coin count and the redraw wait
        // for the main-thread post.
        adapter?.setData(mList, data?.showCustomPay())
        MainThread.runDelayedOnMain {
            mBinding?.contentGroup?.visibility = View.VISIBLE
            // Shows "0" when the wrapper or its coin_count is null.
            mBinding?.coinCountText?.text = "${data?.coin_count ?: 0}"
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showLoading(msg: String?) {
        MainThread.runDelayedOnMain {
            mBinding?.loadingView?.show(msg)
            // While loading, the dialog cannot be cancelled; hideLoading turns cancelling back on.
            isCancelable = false
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            mBinding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun showReload() {
        MainThread.runDelayedOnMain {
            mBinding?.contentGroup?.visibility = View.GONE
            mBinding?.reloadView?.visibility = View.VISIBLE
        }
    }

    override fun showBanner(banner: OperationPositionBean?) {
        setBanner(banner)
    }

    private fun setBanner(banner: OperationPositionBean?) {
        val mBinding = mBinding
        mBinding?.banner?.let { itBanner ->
            itBanner.visibility = if (banner?.banner_list.isNullOrEmpty()) View.GONE else View.VISIBLE
            banner?.banner_list?.firstOrNull()
            itBanner.setAdapter(BannerAdapter2(banner?.banner_list))
                .setIndicator(CircleIndicator(itBanner.context))
                .setOnBannerListener { item, _ ->
                    closeDialog()
                    val bean = item as? OperationPositionBean.OperationBean
                    CommonUtils.handleUrlAction(itBanner.context, bean?.jump_type, bean?.jump_url, bean?.half_or_full)
                    // Reports the selected product's sku_count plus present_count, e.g. 100 + 20
                    // gives "120"; with nothing selected the string is "null".
                    PayEventTracker.reportPayClick("discount_activity_banner", "折扣活动banner", skuName.value, "${currentProduct?.let { it.sku_count + (currentProduct?.present_count ?: 0) }}")
                }.addOnPageChangeListener(PageChangeListener())
        }
    }

    override fun closeDialog(isClickBack: Boolean) {
        // A non-back close with any coin sellers opens the agent page and leaves this dialog
        // showing.
        if (!isClickBack && data?.coin_seller_list?.isNotEmpty() == true) {
            Router.build("/pay/agent_coin").withParam("agent_user_list", data?.coin_seller_list)
                .navigate()
        } else {
            if (!isClickBack) {
                data?.let {
                    // The retain dialog's callback calls closeDialog() again, and the early return
                    // keeps this dialog open until then.
                    if (it.showPayRetain()) {
                        NavigationDelegate.showDialog(
                            PayRechargeRetainDialog.newInstance(it.action ?: "") {
                                closeDialog()
                            },
                            mode = 256
                        )
                        return@closeDialog
                    }
                }
            }
            // Dismisses only when attached and in an operational state, allowing state loss so a
            // late call does not throw.
            if (isAdded && FragmentPopHelper.isOperationalState(this)) {
                this.dismissAllowingStateLoss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close:EventWebViewDialogClose){
        // Clears the pending flag set when the pay-method dialog was opened.
        RechargeState.clearPendingRecharge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        isBillingSuccess = true
        refreshData()
        // A Google purchase only refreshes data, while any other successful billing also closes
        // the dialog and is tracked.
        if (!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess("PaySkuDialog", "")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(product: Product?) {
        currentProduct = product
        // Only the product with a matching id becomes default; a null product clears every flag.
        mList.forEach { it.default = it.id == product?.id }
        adapter?.notifyDataSetChanged()
        product?.let {
            val payInfo = data
            val hasCustomPay = payInfo?.showCustomPay() == true
            // With custom pay, the user chooses a method in PayMethodDialog; otherwise Google
            // billing starts at once.
            if (hasCustomPay) {
                NavigationDelegate.showDialog(
                    PayMethodDialog.newInstance(payInfo, product.id, skuName.value, pageName) { payFunc ->
                        payFunc?.let {
                            topFloatView?.showPayPending()
                            if (it.isGooglePlay()) {
                                // Reads currentProduct when the callback runs, not the product
                                // that opened the dialog.
                                currentProduct?.let { product ->
                                    presenter.startGoogleBilling(product = product)
                                }
                            }
                        } ?: presenter.let {
                            if (!it.isBillingReady()) {
                                it.setProcessing(true)
                                it.onPayError("cashier_desk")
                            }
                        }
                    },
                    mode = 256
                )
                RechargeState.setPendingRecharge()
            } else {
                currentProduct?.let { product ->
                    presenter.startGoogleBilling(product = product)
                }
            }
            // E.g. sku_count 500 and present_count 50 are reported as "550".
            PayEventTracker.reportPayClick("coins_sku", "金币sku项", skuName.value, "${(product.sku_count + (product.present_count))}")
        }
    }

    override fun onItemExpose(product: Product?) {
    }

    override fun onResume() {
        super.onResume()
        // Clears the secure flag while the dialog is in front unless secure mode is enabled.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        // Reported on every resume, while the pop event is sent once from onCreate.
        PayEventTracker.reportPopupExpose("bottom", if (isNoCoin == true) "insufficient_balance_pop" else "buy_diamonds_pop")
    }

    /**
     * Paints a placeholder colour behind each banner image before loading its preview_url.
     */
    class BannerAdapter2(list: List<OperationPositionBean.OperationBean>?) : BannerImageAdapter<OperationPositionBean.OperationBean>(list) {

        override fun onBindView(holder: BannerImageHolder?, data: OperationPositionBean.OperationBean?, position: Int, size: Int) {
            holder?.imageView?.let { imageView ->
                imageView.setBackgroundColor(ContextCompat.getColor(imageView.context, ColorIds.bannerPlaceholder))
                ImageLoader.load(imageView = imageView, url = data?.preview_url)
            }
        }
    }

    /**
     * Every callback is empty, so page changes have no effect.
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
