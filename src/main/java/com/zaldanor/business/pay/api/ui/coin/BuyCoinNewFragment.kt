/*
 * Shows a coin store page: a two-column product grid, a balance, an operation banner and a
 * special-bag view, with links to customer service and purchase history. A `CoinPayPresenter`
 * built with this fragment as host loads the data and reports back through the `showProductList`,
 * `showReload`, `showBanner`, `showLoading` and `hideLoading` overrides. Picking a product marks
 * it selected, then either opens a pay-method dialog or starts Google billing at once. EventBus
 * subscriptions run from `onCreate` to `onDestroy`, so billing-success and web-dialog-close events
 * are handled for the whole fragment lifetime.
 */
package com.zaldanor.business.pay.api.ui.coin

import image.ImageLoader
import resources.R
import app.config3.ConfigManager
import eventbus.EventBusHelper
import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import router.Router
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread
import dialog.NavigationDelegate
import analytics2.Event
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.adapter.BuyCoinNewAdapter
import com.zaldanor.business.pay.api.ui.dialog.PayRechargeRetainDialog
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import databinding.BuyCoinNewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyCoinNewFragment : BaseFragment(true), PayDialogHost, BuyCoinNewAdapter.CoinItemListener {

    /**
     * Created on first use, which is the `refreshData` call in the first `onCreateView`; the
     * presenter receives this fragment as its host.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    private var topFloatView: UikitTopFloatView? = null
    private var binding: BuyCoinNewBinding? = null
    private var adapter: BuyCoinNewAdapter? = null
    /**
     * Replaced only when a loaded wrapper has non-null products, so a response without products
     * keeps the previous list; `showReload` also reads its size.
     */
    private var mList = arrayListOf<Product>()
    /**
     * Last wrapper from the presenter; it decides whether closing shows the retain dialog and
     * whether selection goes through the pay-method dialog.
     */
    private var data: ProductWrapper? = null
    private var currentProduct: Product? = null

    override fun getName(): String = "buy_coins_page"

    override fun getCnTitle(): String = "金币购买页"

    override val skuName: SkuPageType
        get() = SkuPageType.SKU_BUY_COINS_PAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than with the view, so handlers can fire while the binding is
        // null; every view access below is null-safe.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so `refreshData` and `initView` run only for
        // the first view, and later calls return the same root.
        if (binding == null) {
            binding = BuyCoinNewBinding.inflate(inflater, container, false)
            refreshData()
            initView()
        }
        return binding?.root
    }

    private fun closePage() {
        // The page is popped straight away only when no retain prompt is wanted; otherwise it is
        // popped from the retain dialog's callback.
        if (data != null && data?.showPayRetain() == true) {
            NavigationDelegate.showDialog(
                PayRechargeRetainDialog.newInstance("") {
                    FragmentPopHelper.safePopBack(this)
                },
                mode = 256
            )
        } else {
            FragmentPopHelper.safePopBack(this)
        }
    }

    private fun initPaySpecialBagView() {
        binding?.specialBagView?.initView(lifecycleScope)
    }

    private fun initView() {
        initPaySpecialBagView()
        topFloatView = context?.let {
            UikitTopFloatView(it)
        }
        topFloatView?.apply {
            // The listener removes itself on first delivery, so the top padding is set once to the
            // system-window top inset; returning `CONSUMED` stops the insets from reaching the
            // float view's children.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(this)
        }

        binding?.customerServiceView?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding?.customerServiceView?.setOnClickListener {
            Router.open("/msg/conversation/customer_server")
        }

        binding?.productListView?.layoutManager = GridLayoutManager(context, 2)
        adapter = context?.let {
            BuyCoinNewAdapter(it, this)
        }
        binding?.productListView?.adapter = adapter

        binding?.backView?.setOnClickListener {
            closePage()
            PayEventTracker.reportPayClick(
                "return",
                "返回",
                "",
                ""
            )
        }
        setOnBackListener {
            closePage()
        }
        binding?.purchaseHistoryView?.setOnClickListener {
            // Picks the separator for a `__t` parameter holding the current time in milliseconds:
            // a `consumeH5` URL that already has a query gets `&__t=…`, and one without a query
            // gets `?__t=…`.
            val url = (if (ConfigManager.requireConfigStore().payConstant.consumeH5.contains("?")) {
                "&"
            } else {
                "?"
            }) + "__t=" + System.currentTimeMillis()
            Router.openWithParams(
                "/webview",
                "url" to ConfigManager.requireConfigStore().payConstant.consumeH5 + url,
                "from_page" to "充值页面"
            )

            val event = Event("page_view")
            event.putBoolean("\$is_login_id", true)
            event.putString(
                "\$title",
                " purchase_history_page"
            )
            event.putString(
                "title_cn",
                "购买历史页"
            )
            CustomEventTracker.trackEventFromJson(event)
        }
        binding?.retryView?.setOnClickListener {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the status bar style in step with `CommonUtils.isLightStatusBar` each time the
        // page resumes.
        if (!CommonUtils.isLightStatusBar()) {
            setLightStatus(false)
        } else {
            setLightStatus(true)
        }

        presenter?.onResume()
        // Banner auto-play is started here and stopped in `onPause`, so it runs only while the
        // page is resumed.
        binding?.bannerView?.start()
        val event = Event("page_view")
        event.putBoolean("\$is_login_id", true)
        event.putString(
            "\$title",
            SkuPageType.SKU_BUY_COINS_PAGE.value
        )
        event.putString(
            "title_cn",
            SkuPageType.SKU_BUY_COINS_PAGE.valueCn
        )
        CustomEventTracker.trackEventFromJson(event)
    }

    override fun onPause() {
        super.onPause()
        binding?.bannerView?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released and the event subscription dropped before the destroy event is
        // reported and the banner destroyed.
        presenter?.release()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy","关闭", skuName.value)
        binding?.bannerView?.destroy()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(data: ProductWrapper?) {
        // The wrapper is stored before any UI work, so a later close or selection sees the newest
        // flags even if the posted block has not run yet.
        this.data = data
        data?.products?.also {
            mList = it
        }
        // The list and the custom-pay flag reach the adapter at once, but visibility, the balance
        // (0 when absent) and the adapter refresh are posted through
        // `MainThread.runDelayedOnMain`.
        adapter?.setData(mList, data?.showCustomPay())
        MainThread.runDelayedOnMain {
            binding?.reloadView?.visibility = View.GONE
            binding?.contentGroup?.visibility = View.VISIBLE
            binding?.coinCountView?.text = "${data?.coin_count ?: 0}"
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showReload() {
        // The reload view appears only while no products have been loaded; after a successful
        // load, a failed refresh leaves the current list on screen.
        if (mList.size == 0) {
            MainThread.runDelayedOnMain {
                binding?.reloadView?.visibility = View.VISIBLE
            }
        }
    }

    override fun showBanner(position: OperationPositionBean?) {
        setBanner(position)
    }

    override fun refreshData() {
        // Both calls pass the same "coinCenter" source; `init` runs first.
        presenter?.init(source = "coinCenter")
        presenter?.setSource("coinCenter")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(product: Product?) {
        currentProduct = product
        // Single selection: only the item whose id matches is marked default, and a null product
        // clears every mark.
        mList.forEach {
            it.default = it.id == product?.id
        }
        adapter?.notifyDataSetChanged()
        if (product != null) {
            // With custom pay, billing starts only from the dialog callback, and only for a
            // non-null Google Play method; the pending banner shows for any non-null method.
            if (data != null && data?.showCustomPay() == true) {
                val payMethod = PayMethodDialog.newInstance(
                    data,
                    product?.id,
                    skuName.value,
                    "coinCenter",
                    callback = {
                        if (it != null) {
                            topFloatView?.showPayPending()
                            if (it.isGooglePlay()) {
                                presenter?.startGoogleBilling(product)
                            }
                        }
                    })
                NavigationDelegate.showDialog(
                    payMethod,
                    mode = 256
                )
                // Set as soon as the dialog is shown, not when payment starts; `webViewCloseEvent`
                // clears it.
                RechargeState.setPendingRecharge()
            } else {
                // Without custom pay, Google billing starts directly for the selected product.
                presenter.startGoogleBilling(product)
            }
            // Reported for every non-null selection, whichever pay path was taken; the last value
            // is built from `sku_count` and `present_count`.
            PayEventTracker.reportPayClick(
                "coins_sku",
                "金币sku项",
                skuName.value,
                "${(product.sku_count) + (product.present_count)}"
            )
        }
    }

    override fun onItemExpose(product: Product?) {
    }

    override fun showLoading(msg: String?) {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(msg)
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
        }
    }

    class PreviewBannerAdapter(data: List<OperationPositionBean.OperationBean>?) : BannerImageAdapter<OperationPositionBean.OperationBean>(data) {
        /**
         * Each page paints a white background and then loads `preview_url` into the holder's image
         * view.
         */
        override fun onBindView(holder: BannerImageHolder?, data: OperationPositionBean.OperationBean?, position: Int, size: Int) {
            holder?.imageView?.apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                ImageLoader.load(this, data?.preview_url)
            }
        }
    }

    private fun setBanner(banners: OperationPositionBean?) {
        binding?.bannerView?.apply {
            // The banner is hidden when the list is null or empty, but the adapter is still set
            // with that list.
            visibility = if (banners?.banner_list.isNullOrEmpty()) View.GONE else View.VISIBLE
            banners?.banner_list?.firstOrNull()?.apply {
            }
            // A click resolves the bean's `jump_type`, `jump_url` and `half_or_full` through
            // `CommonUtils.handleUrlAction`; a bean of another type passes nulls.
            setAdapter(PreviewBannerAdapter(banners?.banner_list)).setIndicator(CircleIndicator(context))
                .setOnBannerListener { bean, _ ->
                    val data = bean as? OperationPositionBean.OperationBean
                    CommonUtils.handleUrlAction(context, data?.jump_type, data?.jump_url, data?.half_or_full)
                }
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?) {
        // Ends the pending-recharge state that `onItemSelected` sets when it opens the pay-method
        // dialog.
        RechargeState.clearPendingRecharge()
    }

    /**
     * 充值成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // After a successful charge, the special-bag view is re-initialised and products and
        // balance are reloaded; the success report here is sent only for non-Google billing.
        initPaySpecialBagView()
        refreshData()
        if (!event.isGoogle) {
            PayEventTracker.reportBillingSuccess("BuyCoinNewFragment", "")
        }
    }


}
