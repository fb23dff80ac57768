/*
 * Shows a full-screen pay dialog with one pager page (a PayVoiceRoomBagsFragment) per product, a
 * tab strip whose tabs show each product's price, and a buy button that pays for the product on
 * the current page. newInstance puts a ProductWrapper into the arguments, onViewCreated reads it
 * back, builds the views and hands it to presenter.showProducts. showProductList, a PayDialogHost
 * callback, stores the products, selects the first one and builds the pager, tabs and price labels
 * on the main thread; later page changes update the selection. The buy button either opens
 * PayMethodDialog or starts Google billing directly, depending on showCustomPay. Closing goes
 * through closeDialog, and onDestroy reports the close and may open a follow-up route.
 */
package com.zaldanor.business.pay.api.ui.dialog

import pager.ConversationPagerAdapter
import app.anchor.RechargeState
import app.ui.binding.MagicIndicatorBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import pay.ColorIds
import pay.DrawableIds
import pay.LayoutIds
import pay.StringIds
import pay.TabIconId
import app.pay2.PayApiClient
import router.Router
import app.task.MainThread
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import user.UserManager
import text.StringUtils
import app.window.SecureWindowHelper

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.event.home.EventClosePayDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.core.uikit.view.EmptyPageChangeListener
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.dialog.adapter.PayVoiceRoomDiscountDialogAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 语音房礼包弹窗
 */
class PayVoiceRoomDailyDialog : BaseFullScreenDialogFragment(), PayDialogHost,
    PayVoiceRoomDiscountDialogAdapter.OnBagSelectedListener {
    /**
     * Inflated only once in onCreateView; later calls reuse the same binding and root.
     */
    override var binding: MagicIndicatorBinding? = null
    private var topFloatView: UikitTopFloatView? = null
    /**
     * Wrapper read from the arguments in initData; stays null when newInstance was given null.
     */
    private var data: ProductWrapper? = null
    private var mViewPageAdapter: ConversationPagerAdapter? = null
    /**
     * Replaced wholesale in showProductList; its indices are the pager positions and the tab
     * indices, so mList[i], page i and tab i describe the same product.
     */
    private var mList = arrayListOf<Product>()
    /**
     * Product the buy button pays for; while it is null a tap on the buy button does nothing.
     */
    private var currentProduct: Product? = null
    /**
     * Created on first use with this dialog as its host, so the first access in onViewCreated
     * builds it.
     */
    private val presenter: BillingPayController by lazy { CoinPayPresenter(this, PayApiClient()) }
    private val mTabFragments: SparseArray<Fragment> = SparseArray()
    /**
     * Pulses a view from 1.0 to 1.1 scale around its own centre, 500 ms each way, reversing
     * forever until onDestroy cancels it.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1f,
            1.1f,
            1f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    companion object {
        const val TAG = "PayVoiceRoomDiscountDialog"
        private const val PARAMS_PRODUCT = "params_product"
        /**
         * The wrapper travels as a Serializable argument so initData can read it back; a null
         * wrapper is allowed and leaves data null.
         */
        fun newInstance(data: ProductWrapper?): PayVoiceRoomDailyDialog {
            val fragment = PayVoiceRoomDailyDialog()
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_PRODUCT, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below only
        // receive events while this fragment exists.
        EventBusHelper.register(this)
        PayEventTracker.reportPopupPop("center", "recharge_reward")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = MagicIndicatorBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must come first because presenter.showProducts(data) below uses the value it
        // reads from the arguments.
        initData()
        initView()
        presenter.showProducts(data)
    }

    private fun initData() {
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
    }

    private fun initView() {
        // The float view exists only when a context is attached. Its insets listener removes
        // itself on first call, pads the top by the system top inset (for example 24 px) and
        // consumes the insets.
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let { floatView ->
            ViewCompat.setOnApplyWindowInsetsListener(floatView) { _, insets: WindowInsetsCompat ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(floatView)
        }
        binding?.run {
            showSvg(true)
            // Empty listeners make the root and layout1 swallow taps so they do not reach views
            // underneath.
            root.setOnClickListener {}
            layout1.setOnClickListener {}
            imageView1.setOnClickListener {
                // Passing false lets closeDialog divert to the agent coin page or the retain
                // dialog instead of dismissing at once.
                closeDialog(false)
                PayEventTracker.reportPayClick("return","返回","recharge_reward","")
            }
            setOnBackListener { }
            layout2.startAnimation(scaleAnimation)
            //支付按钮
            layout3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (currentProduct != null) {
                        // The guide animation started by showSvg(true) in initView is hidden once
                        // the user taps buy with a product selected.
                        showSvg(false)
                        // With showCustomPay the user first picks a pay method in PayMethodDialog;
                        // otherwise Google billing starts straight away for the current product.
                        if (data != null && data!!.showCustomPay()) {
                            NavigationDelegate.showDialog(
                                PayMethodDialog.newInstance(
                                    data, currentProduct?.id, skuName.value, "other"
                                ) {
                                    // A null result from the method dialog counts as no method
                                    // chosen: when billing is not ready the presenter is marked
                                    // processing and an error is reported with "cashier_desk". A
                                    // chosen method shows the pending view, and only the Google
                                    // Play method starts billing here.
                                    if (it == null) {
                                        if (!presenter.isBillingReady()) {
                                            presenter.setProcessing(true)
                                            presenter.onPayError("cashier_desk")
                                        }
                                    } else {
                                        topFloatView?.showPayPending()
                                        if (it.isGooglePlay()) {
                                            currentProduct?.let { product ->
                                                presenter.startGoogleBilling(
                                                    product
                                                )
                                            }
                                        }
                                    }
                                },
                                mode = 256
                            )
                            // Marks a recharge as pending right after the method dialog is shown;
                            // webViewCloseEvent clears it again.
                            RechargeState.setPendingRecharge()
                        } else {
                            currentProduct?.let { presenter.startGoogleBilling(it) }
                        }
                        // Reported count is base plus bonus units, e.g. sku_count 100 and
                        // present_count 20 give "120"; a null present_count counts as 0.
                        val skuCount =
                            currentProduct?.let { it.sku_count + (currentProduct?.present_count
                                ?: 0) }
                        PayEventTracker.reportPayClick("buy_now","现在购买","recharge_reward",skuCount.toString())
                    }

                }
            })
        }
    }

    private fun showContent() {
        // With no host the fragment is detached, so the dialog closes instead of building pages.
        host ?: run {
            closeDialog()
            return
        }
        mTabFragments.clear()
        // Rebuilt from scratch each time so page i always holds the bags of mList[i].
        mList.forEachIndexed { i, dataLists ->
            mTabFragments.put(
                i, PayVoiceRoomBagsFragment.newInstance(dataLists.voice_room_bags)
            )
        }
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.pager?.adapter = mViewPageAdapter
        // Swiping or tapping a tab fires onPageSelected, which moves the selection and refreshes
        // the price labels.
        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                //礼包
                currentProduct = mList[position]
                //设置原价、现在价
                showCountAndPrice()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding?.indicator?.run {
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                // Tab count follows the fragment map, which has one entry per product in mList.
                override fun getCount() = mTabFragments.size()

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return EmptyPageChangeListener()
                }

                override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                    val commonPagerTitleView = CommonPagerTitleView(context)
                    commonPagerTitleView.setContentView(LayoutIds.item_voice_room_tab)
                    val textView1 =
                        commonPagerTitleView.findViewById<TextView>(TabIconId.tv_price).apply {
                            // Local currency price is shown when the Google price is empty or
                            // custom pay is on; otherwise the Google price is shown. For example,
                            // googlePrice "" and currency_price "9.99" show "9.99".
                            text = if (StringUtils.isEmpty(mList[i].googlePrice)
                                || (data?.showCustomPay() == true)
                            ) {
                                mList[i].currency_price ?: ""
                            } else {
                                mList[i].googlePrice ?: ""
                            }
                        }
                    val textView2 =
                        commonPagerTitleView.findViewById<TextView>(TabIconId.tv_origin_price).apply {
                            // The original price uses the same rule, then is wrapped in the
                            // origin_price_format string; an empty result leaves the tab's text
                            // blank.
                            val str =
                                if (StringUtils.isEmpty(mList[i].googleInitPrice)
                                    || (data?.showCustomPay() == true)
                                ) {
                                    mList[i].currency_origin_price ?: ""
                                } else {
                                    mList[i].googleInitPrice ?: ""
                                }
                            text = if (StringUtils.isEmpty(str)) {
                                ""
                            } else {
                                context.getString(StringIds.origin_price_format, str)
                            }

                        }
                    commonPagerTitleView.setOnPagerTitleChangeListener(object :
                        CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Selected and deselected tabs differ only in background and text colours;
                        // the other callbacks leave scrolling progress unused.
                        override fun onSelected(index: Int, totalCount: Int) {
                            commonPagerTitleView.setBackgroundResource(DrawableIds.bg_tab_selected)
                            textView1.setTextColor(ContextCompat.getColor(context, ColorIds.tab_price_selected))
                            textView2.setTextColor(ContextCompat.getColor(context, ColorIds.tab_origin_price_selected))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            commonPagerTitleView.setBackgroundResource(DrawableIds.bg_tab_normal)
                            textView1.setTextColor(ContextCompat.getColor(context, ColorIds.tab_text_normal))
                            textView2.setTextColor(ContextCompat.getColor(context, ColorIds.tab_text_normal))
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    })
                    commonPagerTitleView.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            // Tapping a tab moves the pager. ViewPagerHelper.bind keeps the
                            // indicator in step when swiping.
                            binding?.pager?.currentItem = i
                        }
                    })
                    return commonPagerTitleView
                }
            }
            // The binding's indicator is used as a MagicIndicator so it can take the navigator and
            // be bound to the pager.
            val indicator = this as MagicIndicator
            indicator.navigator = commonNavigator
            ViewPagerHelper.bind(indicator, binding?.pager)
        }
    }

    private fun showCountAndPrice() {
        // Main price label uses the same rule as the tab titles: currency_price when googlePrice
        // is empty or custom pay is on, else googlePrice.
        binding?.labelText?.text = (if (StringUtils.isEmpty(currentProduct?.googlePrice)
            || (data?.showCustomPay() == true)
        ) {
            currentProduct?.currency_price ?: ""
        } else {
            currentProduct?.googlePrice
        }).toString()

        // The original-price label is shown when either the Google or the local original price is
        // non-empty, and its text is chosen by the same rule as the main price.
        if ((currentProduct?.googleInitPrice != null && !StringUtils.isEmpty(currentProduct?.googleInitPrice))
            || (currentProduct?.currency_origin_price != null && !StringUtils.isEmpty(currentProduct?.currency_origin_price))
        ) {
            binding?.textView2?.visibility = View.VISIBLE
            binding?.textView2?.text = (if (StringUtils.isEmpty(currentProduct?.googleInitPrice)
                || (data?.showCustomPay() == true)
            ) {
                currentProduct?.currency_origin_price ?: ""
            } else {
                currentProduct?.googleInitPrice
            }).toString()
        } else {
            binding?.textView2?.visibility = View.GONE
        }

        // The description line is hidden when the product has no desc.
        if (!StringUtils.isEmpty(currentProduct?.desc)) {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.titleText?.text = currentProduct?.desc
        } else {
            binding?.titleText?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        val secureWindowHelper = SecureWindowHelper
        // When the helper reports the secure flag as not enabled, setSecureFlag is called with
        // false for the host activity; onDestroy calls it with true only if a secure fragment is
        // shown.
        if (!secureWindowHelper.isSecureFlagEnabled()) {
            secureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center","recharge_reward")
    }

    override fun onDestroy() {
        super.onDestroy()
        val secureWindowHelper = SecureWindowHelper
        val secureFragmentShown = secureWindowHelper.isSecureFragmentShown()
        if (secureFragmentShown) {
            secureWindowHelper.setSecureFlag(activity, true)
        }

        // Closing while billing is not ready is reported as a "payment_popup" error before the
        // presenter is released.
        if (!presenter.isBillingReady()) presenter.onPayError("payment_popup")
        presenter.release()
        // Stops the endless pulse and the SVGA effect so neither keeps running after the dialog is
        // gone.
        scaleAnimation.cancel()
        binding?.svgaImage?.stopEffect()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy","关闭",skuName.value)
        // A non-empty before_action opens the common pay dialog with that action; otherwise a
        // visitor account gets the guest bind dialog; anyone else gets nothing.
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.openWithParams(
                "/pay/showCommonDialog",
                "before_action" to (data?.before_action)
            )
        } else if (UserManager.current().info().visitor_account == true) {
            //游客
            Router.open("/login/guest_bind_dialog")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // Only non-Google billing successes close the dialog and report here.
        if (!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess(
                "PayVoiceRoomDailyDialog",
                ""
            )
        }
    }

    override fun onItemSelected(bag: Product.VoiceRoomBag?, pos: Int) {
    }

    /**
     * With open false, a non-empty coin seller list routes to the agent coin page and returns
     * without dismissing; otherwise showPayRetain shows the retain dialog, whose callback calls
     * closeDialog() with its default argument.
     */
    override fun closeDialog(open: Boolean) {
        if (!open && !data?.coin_seller_list.isNullOrEmpty()) {
            Router.route("/pay/agent_coin")
                .withParam("agent_user_list", (data?.coin_seller_list))
                .start()
            return
        }
        if (!open && data?.showPayRetain() == true) {
            NavigationDelegate.showDialog(
                PayRechargeRetainDialog.newInstance(
                    data?.action ?: ""
                ) {
                    closeDialog()
                },
                mode = 256
            )
        } else if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        closeDialog()
    }

    override fun showProductList(data: ProductWrapper?) {
        // A null product list keeps the previous mList, so the pager is rebuilt from the old
        // products.
        data?.products?.run {
            mList = this
        }
        // The first product, if any, becomes the selection so the price labels are
        // filled before any page is swiped.
        currentProduct = mList.getOrNull(0)
        // 处理 UI 更新操作
        MainThread.run {
            //展示列表
            showContent()
            //展示原价now价格
            showCountAndPrice()
        }

    }

    /**
     * Fixed page type, passed to PayMethodDialog and to the destroy report.
     */
    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_DOUBLE_DISCOUNT_POP
    }

    override fun showLoading(msg: String?) {
        // UI 线程
        MainThread.run {
            // While loading the dialog cannot be cancelled; hideLoading makes it cancelable again.
            binding?.loadingView?.show(msg)
            setCancelable(false)
        }
    }

    override fun hideLoading() {
        MainThread.run {
            binding?.loadingView?.hide()
            setCancelable(true)
        }
    }

    private fun showSvg(boolean: Boolean) {
        // True shows the view and starts the "thumb_guide.svga" effect; false only hides the view.
        if (boolean) {
            binding?.svgaImage?.visibility = View.VISIBLE
            binding?.svgaImage?.setmLoops(0)
            binding?.svgaImage?.showEffectTo("thumb_guide.svga", null, null, null)
        } else {
            binding?.svgaImage?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?) {
        // Clears the pending recharge set when the buy button opened PayMethodDialog.
        RechargeState.clearPendingRecharge()
    }
}
