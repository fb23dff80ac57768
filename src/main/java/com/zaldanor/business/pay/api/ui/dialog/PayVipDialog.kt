/*
 * A full-screen dialog that lists VIP products in a horizontal list, shows the chosen product's
 * rights in a banner with its description and price, and starts payment for it. newInstance stores
 * the product wrapper in the arguments. onViewCreated reads the wrapper, builds the views and
 * adapter, and then passes the wrapper to the presenter. The host method showProductList receives
 * the products, and onItemSelected handles each later choice; both keep product, the banner and
 * the price label in step. Event-bus subscriptions are registered in onCreate and removed in
 * onDestroy, and onDestroy also reports the outcome and may route onward.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.pay2.PayApiClient
import banner.BannerHolder
import com.core.common.bean.commom.VipRightBean
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.dialog.adapter.BaseBannerAdapter
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayVipDialogAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import databinding.PayVipDialogBinding
import databinding.VipRightItemBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.norvitra.NorviTraRepository
import pay.R
import app.anchor.RechargeState
import router.Router
import app.storage.StorageInitializer
import app.task.MainThread
import text.StringUtils
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.util.NetworkUtils
import app.window.SecureWindowHelper

class PayVipDialog : BaseFullScreenDialogFragment(), PayDialogHost, PayVipDialogAdapter.VipItemListener {

    /**
     * Lazy, so the presenter is built on first use with this dialog as its host; onDestroy still
     * creates and releases it if nothing touched it earlier.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    private var viewBinding: PayVipDialogBinding? = null
    /**
     * Replaced by a filtered copy on first open, so the positions passed to onItemSelected index
     * whichever list the adapter was last given.
     */
    private var mList: ArrayList<Product> = ArrayList()
    private var data: ProductWrapper? = null
    private var product: Product? = null
    private var adapter: PayVipDialogAdapter? = null
    /**
     * Set by billingSuccessEvent; onDestroy reports the abandonment event only while this stays
     * false.
     */
    private var isBillingSuccess = false

    /**
     * Stays null unless showProductList sees the first-open flag; true makes onDestroy navigate to
     * a further route.
     */
    private var needShowDoubleProducts: Boolean? = null

    override val skuName: SkuPageType
        get() = SkuPageType.SKU_PAY_VIP_POP

    override val binding: ViewBinding? get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", "buy_vip_pop")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept once inflated, so a recreated view reuses the same root.
        if(viewBinding == null) {
            viewBinding = PayVipDialogBinding.inflate(inflater, container, false)
        }
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: data must be read and the adapter created before products are shown, or
        // adapter?.setProducts would be skipped.
        initData()
        initView()
        presenter.showProducts(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(data: ProductWrapper?) {
        // A null wrapper or null product list keeps the previous mList.
        data?.products?.let {
            mList = it
        }
        // With two or more products the second one becomes the default and the current selection.
        // With one product that one is chosen. With none, product stays null and the price label
        // shows only the confirm text.
        if(mList.size > 1) {
            mList[1].default = true
            product = mList[1]
        } else if(mList.size == 1) {
            mList[0].default = true
            product = mList[0]
        }

        // A missing key counts as first open, and the key is written false at once, so the filter
        // runs only once per storage. Example: three products with the second as default leaves a
        // one-item list.
        if(StorageInitializer.cache.getBoolean("is_first_open_vip_dialog", true)) {// on first open only the default product is shown
            StorageInitializer.cache.put("is_first_open_vip_dialog", false)
            needShowDoubleProducts = true
            val newList = ArrayList<Product>()
            for (item in mList) {
                if(item.default) {
                    newList.add(item)
                }
            }
            mList = newList
        }

        adapter?.setProducts(mList, data?.showCustomPay())
        // Refresh, banner and price are posted to the main thread and use the default product
        // picked above.
        MainThread.runDelayedOnMain {
            adapter?.notifyDataSetChanged()
            setRightBanner(product?.vip_rights)
            showDescAndPrice()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(product: Product?, position: Int) {
        // Marks only the tapped index as default, e.g. position 0 in three items gives true,
        // false, false.
        mList.forEachIndexed { index, productData ->
            productData.default = index == position
        }
        adapter?.notifyDataSetChanged()
        this.product = product
        setRightBanner(product?.vip_rights)
        showDescAndPrice()
        // The reported value is sku_count plus present_count as text, or "null" when product is
        // null.
        PayEventTracker.reportPayClick(
            "coins_sku", "金币sku项", skuName.value, product?.let { it.sku_count + it.present_count }.toString()
        )
    }

    private fun initData() {
        // Null when the arguments hold no wrapper, in which case the presenter gets null.
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
    }

    private var topFloatView: UikitTopFloatView? = null

    private fun initView() {
        // Added on top of the root and used only to show a pending state once a payment method is
        // chosen.
        topFloatView = context?.let{ UikitTopFloatView(it) }
        topFloatView?.let {view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                val statusBarHeight = insets.toWindowInsets()?.systemWindowInsetTop ?: 0
                topFloatView?.setPadding(0, statusBarHeight, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            viewBinding?.root?.addView(view)
        }

        // Without a binding the remaining setup is skipped and adapter stays null.
        val binding = viewBinding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = context?.let { PayVipDialogAdapter(it, this) }
        binding.recyclerView.adapter = adapter
        binding.root.setOnClickListener {
            closeDialog()
        }
        // The empty listener consumes taps on the overlay so they do not reach the root, whose
        // click closes the dialog.
        binding.overlayView.setOnClickListener {
            //do nothing
        }
        binding.backView.setOnClickListener {
            closeDialog()
            PayEventTracker.reportPayClick("return", "返回", skuName.value, "")
        }
        binding.priceView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // A null func means no method was picked: if billing is not ready, the presenter
                // is marked processing and an error tagged "cashier_desk" is reported. A non-null
                // func shows the pending view, and only a Google Play method starts billing here.
                if(data?.showCustomPay() == true) {
                    NavigationDelegate.showDialog(PayMethodDialog.newInstance(data, product?.id, skuName.value, "other") {
                            func ->
                                                if(func == null) {
                                                    if(!presenter.isBillingReady()) {
                                                        presenter.setProcessing(true)
                                                        presenter.onPayError("cashier_desk")
                                                    }
                                                } else {
                                                    topFloatView?.showPayPending()
                                                    if(func.isGooglePlay()) {
                                                        product?.let { presenter.startGoogleBilling(it) }
                                                    }
                                                }
                                            }, mode = 256)
                    // Marked right after the method dialog opens; webViewCloseEvent clears it.
                    RechargeState.setPendingRecharge()
                } else {
                    // Without custom pay, billing starts directly, and nothing happens when no
                    // product is selected.
                    product?.let { presenter.startGoogleBilling(it) }
                }
                PayEventTracker.reportPayClick("buy_now", "现在购买", skuName.value, (product?.let { it.sku_count + it.present_count }).toString())
            }
        })
    }

    private fun setRightBanner(list: List<VipRightBean>?) {
        // An empty list hides the banner and returns; a null list leaves visibility unchanged but
        // still installs an adapter.
        if(list?.size == 0) {
            viewBinding?.bannerLayout?.visibility = View.GONE
            return
        } else if(list != null) {
            viewBinding?.bannerLayout?.visibility = View.VISIBLE
        }

        // A new adapter is set on every selection; the click listener does nothing.
        viewBinding?.banner?.setAdapter(RightBannerAdapter(list, this))
            ?.setIndicator(viewBinding?.bannerIndicator, false)
            ?.setOnBannerListener { data, position ->

            }
    }

    private fun showDescAndPrice() {
        if(StringUtils.isEmpty(product?.desc)) {
            viewBinding?.descView?.visibility = View.GONE
        } else {
            viewBinding?.descView?.visibility = View.VISIBLE
            viewBinding?.descView?.text = product?.desc.toString()
        }

        // Confirm text, a space, then googlePrice when present, otherwise currency_price or
        // nothing; e.g. empty googlePrice and currency_price "9.99" gives the confirm text
        // followed by " 9.99".
        viewBinding?.priceView?.text = if(StringUtils.isEmpty(product?.googlePrice)) (context?.getString(R.string.confirm_pay)
                + " "
                + (product?.currency_price ?: "")) else context?.getString(R.string.confirm_pay) + " " + product?.googlePrice
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // Every success is recorded, but only a non-Google success closes the dialog here.
        isBillingSuccess = true
        if(!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess("PayVipDialog", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(close: EventClosePayDialog) {
        // Closes for any EventClosePayDialog, whatever it carries.
        closeDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close: EventWebViewDialogClose) {
        RechargeState.clearPendingRecharge()
    }

    override fun showLoading(message: String?) {
        MainThread.runDelayedOnMain {
            viewBinding?.loadingView?.show(message)
            // The dialog cannot be dismissed by back or outside touch until hideLoading posts
            // isCancelable back to true.
            isCancelable = false
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            viewBinding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun onResume() {
        super.onResume()
        // setSecureFlag is called with false only when isSecureFlagEnabled is false; onDestroy
        // passes true when a secure fragment is shown.
        if(!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "buy_vip_pop")
        // Banner autoplay runs only between onResume and onPause.
        viewBinding?.banner?.start()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.banner?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // Leaving while billing is not ready reports an error tagged "payment_popup" before the
        // presenter is released.
        if(!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        viewBinding?.banner?.destroy()
        // Only after a first-open, filtered showing is the further route navigated to.
        if (needShowDoubleProducts == true) {
            Router.build("/pay/showVipDialogOnly").navigate()
        }

        if(!isBillingSuccess) {
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    /**
     * force is ignored; the dialog dismisses only when added and in a state FragmentPopHelper
     * accepts, and state loss is allowed so it can run after state is saved.
     */
    override fun closeDialog(force: Boolean) {
        if(isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Binds each right into the item layout; when the dialog's activity is not valid the item
     * views are left untouched.
     */
    class RightBannerAdapter(list: List<VipRightBean>?, private val dialog: PayVipDialog) : BaseBannerAdapter<VipRightBean>(list) {

        override fun onBindView(holder: BannerHolder, bean: VipRightBean?, position: Int, size: Int) {
            val viewBinding = VipRightItemBinding.bind(holder.itemView)
            if (NetworkUtils.isActivityValid(dialog.activity)) {
                ImageLoader.load(viewBinding.image, bean?.image_url)
                viewBinding.title.text = bean?.getTitle()
                viewBinding.content.text = bean?.getContent()
                // A total above zero shows as "x" plus the number, e.g. 3 gives "x3"; zero or null
                // hides the count.
                if ((bean?.getTotal_count() ?: 0) > 0) {
                    viewBinding.count.visibility = View.VISIBLE
                    viewBinding.count.text = String.format("x%d", bean?.getTotal_count())
                } else {
                    viewBinding.count.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        private const val PARAMS_PRODUCT = "params_product"

        /**
         * The wrapper goes into the arguments bundle, which the framework restores when the
         * fragment is recreated.
         */
        fun newInstance(data: ProductWrapper?): PayVipDialog {
            val fragment = PayVipDialog()
            val args = Bundle()
            args.putSerializable(PARAMS_PRODUCT, data)
            fragment.arguments = args
            return fragment
        }
    }
}
