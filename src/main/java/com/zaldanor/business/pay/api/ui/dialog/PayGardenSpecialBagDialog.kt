/*
 * Shows a full-screen pay dialog offering a set of special-bag products as pager pages with a
 * price tab strip, and lets the user buy the selected one. The dialog inflates its binding in
 * onCreateView, reads the ProductWrapper argument and asks the presenter for products in
 * onViewCreated; showProductList then fills mList, picks the first product and builds the pages
 * and tabs. Page changes update currentProduct, which the buy button, the price and status area
 * and the countdown job all read. Purchase goes either through a PayMethodDialog or straight to
 * Google billing, and EventBus events close the dialog or clear the pending recharge.
 */
package com.zaldanor.business.pay.api.ui.dialog

import user.UserManager
import analytics.EventTracker
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import eventbus.EventBusHelper
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.TimeFormatter
import com.core.common.utils.disableView
import com.core.common.utils.enableView
import com.core.common.utils.hideView
import com.core.common.utils.highlightText
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.common.utils.showView
import com.core.uikit.containers.BaseDialogFragment
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayVoiceRoomDiscountDialogAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import databinding.PayGardenSpecialBagBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import dialog.NavigationDelegate
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.ConversationPagerAdapter
import pay.R
import app.pay2.PayApiClient
import app.anchor.RechargeState
import router.Router
import app.window.SecureWindowHelper
import text.StringUtils
import app.task.MainThread
import app.im2.ServerTime
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils

/**
 * 花园花样礼包
 */
class PayGardenSpecialBagDialog : BaseDialogFragment(), PayDialogHost,
    PayVoiceRoomDiscountDialogAdapter.OnBagSelectedListener {

    companion object {
        private const val PARAMS_PRODUCT = "params_product"
        const val TAG = "PayGardenSpecialBagDialog"

        /**
         * The wrapper is stored as a Serializable argument under PARAMS_PRODUCT, and initData
         * reads it back once the view exists.
         */
        fun newInstance(productList: ProductWrapper?): PayGardenSpecialBagDialog {
            val fragment = PayGardenSpecialBagDialog()
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_PRODUCT, productList)
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    /**
     * Set once in onCreateView and kept for later calls, so every view access goes through this
     * nullable reference.
     */
    private var binding: PayGardenSpecialBagBinding? = null
    private var data: ProductWrapper? = null
    private var mViewPageAdapter: ConversationPagerAdapter? = null
    /**
     * Holds the running wait_limit countdown, so a new countdown or a non-waiting status can
     * cancel the old one.
     */
    private var countdownJob: Job? = null
    private var topFloatView: UikitTopFloatView? = null
    /**
     * The product on the selected page. The buy button, the price texts and the tracking events
     * all read it.
     */
    private var currentProduct: Product? = null
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    private var mList: ArrayList<Product> = ArrayList()
    /**
     * Pulses between 100% and 110% around the view's centre, 500 ms each way, reversing forever
     * until cancelled.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }
    /**
     * Page fragments keyed by their index in mList. The pager adapter and the tab count both read
     * it.
     */
    private val mTabFragments = SparseArray<Fragment>()

    private fun initData() {
        data = arguments?.getSerializable(PARAMS_PRODUCT) as? ProductWrapper
    }

    private fun initSize() {
        // A missing activity gives a size of 0 instead of the screen size.
        binding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        binding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun initView() {
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let {
            // The listener clears itself on its first call, so the top padding is set once from
            // the top system-window inset and the insets are consumed.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(it)
        }
        binding?.apply {
            setOnBackListener {
            }
            //关闭
            imageClose.setOnNoDoubleClickListener {
                // The close button passes false, so closeDialog may still open the agent-coin page
                // or the retain dialog instead of dismissing.
                closeDialog(false)
                PayEventTracker.reportPayClick("return", "返回", "recharge_reward", "")
            }
            //缩放动画
            scaleView.startAnimation(scaleAnimation)
            //购买
            bottomBar.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Nothing happens while no product is selected, for example after an empty
                    // product list.
                    if (currentProduct != null) {
                        showSvg(false)
                        if (data?.showCustomPay() == true) {
                            val product = currentProduct
                            val payMethodDialog = PayMethodDialog.newInstance(
                                data, product?.id, skuName.value, "other"
                            ) { payFunc ->
                                if (payFunc == null) {
                                    // A null payFunc means no method was chosen. If billing is not
                                    // ready, the presenter is marked processing and a pay error is
                                    // reported with the "cashier_desk" source.
                                    if (!presenter.isBillingReady()) {
                                        presenter.setProcessing(true)
                                        presenter.onPayError("cashier_desk")
                                    }
                                    return@newInstance
                                }
                                // The pending state shows for any chosen method, but only a Google
                                // Play method starts billing here.
                                topFloatView?.showPayPending()
                                if (payFunc.isGooglePlay()) {
                                    currentProduct?.let { presenter.startGoogleBilling(it) }
                                }
                            }
                            NavigationDelegate.showDialog(payMethodDialog, mode = 256)
                            // Marks a recharge as pending as soon as the method dialog opens;
                            // webViewCloseEvent clears it.
                            RechargeState.setPendingRecharge()
                        } else {
                            val product = currentProduct
                            product?.let { presenter.startGoogleBilling(it) }
                        }

                        // Total items for tracking, base count plus bonus count: sku_count 100
                        // with present_count 20 reports "120".
                        val count = currentProduct?.let { it.sku_count + (currentProduct?.present_count ?: 0) }
                        PayEventTracker.reportPayClick("buy_now", "现在购买", "recharge_reward", count.toString())
                    }
                }
            })
        }
    }

    /**
     * 展示页面内容
     */
    private fun showContent() {
        val host = this.getHost()
        // Without a host there is no child fragment manager to build pages with, so the dialog
        // closes instead.
        if (host == null) {
            this.closeDialog()
            return
        }
        // Cleared before refilling, so a second product list replaces the earlier pages instead of
        // mixing with them.
        this.mTabFragments.clear()
        for ((index, item) in mList.withIndex()) {
            mTabFragments.put(index, PayGardenSpecialBagsFragment.newInstance(item))
        }
        this.mViewPageAdapter =
            ConversationPagerAdapter(getChildFragmentManager(), this.mTabFragments)
        binding?.viewPager?.adapter = mViewPageAdapter
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The page index is also an index into mList, because page fragments were created
                // in mList order.
                currentProduct = mList[position]

                showCountAndPrice()
            }
        })
        if (binding?.indicator != null) {
            val navigator = CommonNavigator(binding?.indicator!!.context)
            navigator.setEnablePivotScroll(true)
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTabFragments.size()
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val simplePagerTitleView = CommonPagerTitleView(context)
                    simplePagerTitleView.setContentView(R.layout.item_tab_garden_special_price)
                    // Each tab shows the product price using the same choice as the bottom price:
                    // currency_price when googlePrice is empty or custom pay is on, otherwise
                    // googlePrice.
                    val label =
                        simplePagerTitleView.findViewById<View>(R.id.price) as TextView
                    label.setText(
                        if (StringUtils.isEmpty(
                                mList[index].googlePrice
                            ) || data?.showCustomPay() == true
                        ) {
                            mList[index].currency_price ?: ""
                        } else {
                            mList[index].googlePrice ?: ""
                        }
                    )
                    simplePagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            label.setBackgroundResource(R.drawable.bg_special_bag_tab_selected)
                            label.setTextColor(Color.parseColor("#FFEE4E"))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            label.setBackgroundResource(0)
                            label.setTextColor(Color.parseColor("#FF6418"))
                        }

                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        }

                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        }
                    })
                    simplePagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Tapping a tab moves the pager, and the page listener above then
                            // updates the selected product.
                            binding?.viewPager?.setCurrentItem(index)
                        }
                    })
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return EmptyPageChangeListener()
                }
            }
            binding?.indicator!!.setNavigator(navigator)
            val titleContainer = navigator.titleContainer
            titleContainer.showDividers = 2
            titleContainer.dividerDrawable =
                ContextCompat.getDrawable(
                    CommonUtils.getAppContext(),
                    R.drawable.divider_special_bag_tab
                )
            // Keeps the tab strip in step with pager scrolling and selection, which drives the
            // onSelected and onDeselected styling.
            ViewPagerHelper.bind(binding?.indicator!!, binding?.viewPager)
        }
    }

    private fun showCountAndPrice() {
        //价格
        val currencyPrice = if (currentProduct?.googlePrice.isNullOrEmpty() || data?.showCustomPay() == true) {
            currentProduct?.currency_price
        } else {
            currentProduct?.googlePrice
        }
        //原价
        val originPrice = if (StringUtils.isEmpty(currentProduct?.googleInitPrice) && StringUtils.isEmpty(currentProduct?.currency_origin_price)) {
            null
        } else {
            if (StringUtils.isEmpty(currentProduct?.googleInitPrice) || data?.showCustomPay() == true) {
                currentProduct?.currency_origin_price
            } else {
                currentProduct?.googleInitPrice
            }
        }

        // wait_limit disables buying and turns the price text into a countdown until
        // next_buy_timestamp.
        if (currentProduct?.buy_status == "wait_limit") {
            //限时
            showSvg(false)
            binding?.bottomBar?.disableView()
            binding?.bottomBar?.setBackgroundResource(R.drawable.bg_special_bag_buy_disabled)
            binding?.originPriceText?.hideView()
            binding?.descText?.hideView()
            binding?.priceText?.showView()
            scaleAnimation.cancel()
            currentProduct?.next_buy_timestamp?.let {
                // next_buy_timestamp is in seconds and ServerTime.currentTimeMillis() in milliseconds. For
                // example, a timestamp of 5600 with now at 5_000_000 ms leaves 5600 - 5000 = 600
                // seconds.
                startCountDown(it - (ServerTime.currentTimeMillis() / 1000))
            }
        } else if (currentProduct?.buy_status == "reach_only") {
            //限购
            showSvg(false)
            countdownJob?.cancel()
            binding?.bottomBar?.disableView()
            binding?.bottomBar?.setBackgroundResource(R.drawable.bg_special_bag_buy_disabled)
            binding?.originPriceText?.hideView()
            binding?.descText?.hideView()
            binding?.priceText?.showView()
            scaleAnimation.cancel()
            binding?.priceText?.text = CommonUtils.getAppContext().getString(R.string.pay_special_bag_limit_count, currentProduct?.limit_count ?: 0)
        } else {
            //购买
            showSvg(true)
            countdownJob?.cancel()
            binding?.bottomBar?.enableView()
            binding?.bottomBar?.setBackgroundResource(R.drawable.bg_special_bag_buy)
            binding?.scaleView?.startAnimation(scaleAnimation)
            if (currencyPrice != null) {
                binding?.priceText?.showView()
                binding?.priceText?.text = currencyPrice
            } else {
                binding?.priceText?.hideView()
            }
            if (originPrice != null) {
                binding?.originPriceText?.showView()
                binding?.originPriceText?.text = originPrice
            } else {
                binding?.originPriceText?.hideView()
            }
            if (!StringUtils.isEmpty(currentProduct?.desc)) {
                binding?.descText?.showView()
                binding?.descText?.text = currentProduct?.desc
            } else {
                binding?.descText?.hideView()
            }
        }
        // This runs for every status, so the origin-price line with its highlighted amount shows
        // even while buying is disabled, auto-sized between 12 and 14 sp in 1 sp steps.
        if (originPrice != null && binding?.discountText != null) {
            binding?.discountText?.apply {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 14, 1, TypedValue.COMPLEX_UNIT_SP)
                showView()
                val fullText = CommonUtils.getAppContext().getString(R.string.pay_special_bag_origin_price, originPrice)
                val targetText = originPrice
                highlightText(
                    fullText,
                    targetText,
                    Color.parseColor("#FD2420")
                )
            }
        } else {
            binding?.discountText?.hideView()
        }
        // Sent on every refresh, including each page change, carrying the displayed price, which
        // may be the literal "null".
        EventTracker.trackAppClick(
            elementContent = "special_bag_gears",
            elementContentCN = "花样礼包档位",
            extraInfo = {
                it.put("currentPrice", "${currencyPrice}")
            }
        )
    }

    private fun showSvg(visible: Boolean) {
        if (visible) {
            binding?.svgImage?.showView()
            // Visible means the "thumb_guide.svga" effect is started again, while hidden only
            // hides the view without stopping the effect.
            binding?.svgImage?.setmLoops(0)
            binding?.svgImage?.showEffectTo("thumb_guide.svga", null, null, null)
        } else {
            binding?.svgImage?.hideView()
        }
    }

    private fun startCountDown(leftTime: Long) {
        // Negative remaining time is clamped to 0, so a past timestamp shows one zero tick and
        // stops.
        var time = if (leftTime < 0) 0L else leftTime
        countdownJob?.cancel()
        // Launched in the fragment's lifecycleScope, so it also ends when the fragment is
        // destroyed.
        countdownJob = lifecycleScope.launch {
            // The text is updated before each one-second delay and the loop stops once time drops
            // below 0: a leftTime of 3 shows 3, 2, 1 and 0, four updates in all.
            while (isActive && time >= 0) {
                binding?.priceText?.text = CommonUtils.getAppContext().getString(R.string.pay_special_bag_countdown, TimeFormatter.formatDuration(time))
                delay(1000)
                time--
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // for the fragment's whole life.
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", "dialog_garden_special_bag")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused instead of being inflated a second time.
        if (binding == null) {
            binding = PayGardenSpecialBagBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Re-applies the secure window flag on the activity while a secure fragment is still
        // shown, since onResume may have turned it off.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(getActivity(), true)
        }
        // Leaving while billing is not ready is reported as a pay error from "payment_popup"
        // before the presenter is released.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        scaleAnimation.cancel()
        binding?.svgImage?.stopEffect()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", this.skuName.value)
        // After closing, the dialog opens either the guest bind dialog for visitor accounts when
        // there is no before_action, or the common pay dialog carrying that action.
        if (StringUtils.isEmpty(data?.before_action)) {
            if (UserManager.current().user.visitor_account == true) {
                Router.open("/login/guest_bind_dialog")
            }
        } else {
            Router.openWithParam(
                "/pay/showCommonDialog",
                "before_action" to data?.before_action
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // Only non-Google billing success closes the dialog and reports success here.
        if (!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess("PayGardenSpecialBagDialog", "花园花样礼包")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }

    override fun onItemSelected(bag: Product.VoiceRoomBag?, position: Int) {

    }

    override fun onResume() {
        super.onResume()
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(getActivity(), false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "recharge_reward")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initSize needs the binding from onCreateView, and initData must run before showProducts
        // reads data.
        initSize()
        initData()
        initView()
        // The product list comes back through showProductList, a PayDialogHost callback.
        presenter.showProducts(data)
    }

    override fun closeDialog(isClickClose: Boolean) {
        // When isClickClose is false, a non-empty coin seller list opens the agent-coin page with
        // that list and the dialog stays open.
        if (!isClickClose && !data?.coin_seller_list.isNullOrEmpty()) {
            Router.build("/pay/agent_coin")
                .withObject("agent_user_list", data?.coin_seller_list)
                .navigate()
            return
        }
        if (!isClickClose && data?.showPayRetain() == true) {
            // The retain dialog's callback calls closeDialog() again to finish closing.
            val operation = PayRechargeRetainDialog.newInstance(data?.action ?: "") { closeDialog() }
            NavigationDelegate.showDialog(operation, mode = 256)
            return
        }
        // Dismisses only while the fragment is added and in an operational state, allowing state
        // loss so a late close does not fail.
        if (this.isAdded() && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun showLoading(loadingText: String?) {
        // Posted to the main thread, and the dialog cannot be cancelled while loading shows;
        // hideLoading restores this.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(loadingText)
            setCancelable(false)
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
            setCancelable(true)
        }
    }

    /**
     * This fixed page type is passed to the PayMethodDialog and to the destroy report.
     */
    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_DOUBLE_DISCOUNT_POP
    }

    override fun showProductList(productList: ProductWrapper?) {
        // A non-null list replaces mList by reference.
        productList?.products?.let {
            mList = it
        }
        // An empty list leaves no current product. A
        // null wrapper or null products keeps the previous mList.
        currentProduct = mList.getOrNull(0)
        // Pages and price are rebuilt together on the main thread, so the prices shown always
        // match the first page.
        MainThread.runDelayedOnMain {
            showContent()
            showCountAndPrice()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close: EventWebViewDialogClose) {
        RechargeState.clearPendingRecharge()
    }

}
