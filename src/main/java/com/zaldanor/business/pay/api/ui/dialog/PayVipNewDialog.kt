/*
 * Shows a full-screen dialog that offers two membership tiers side by side, each with a privilege
 * page in a ViewPager, and buys the selected tier. newInstance puts a ProductWrapper in the
 * arguments, and onCreate reads it and registers for bus events. onViewCreated builds the view and
 * hands the data to the presenter, whose showProductList callback fills the counts, builds the
 * pager and selects tab 0. showDescAndPrice is the single place that sets the selected `product`,
 * which the buy button then pays for, either directly through Google billing or through
 * PayMethodDialog. Close requests that arrive while the fragment cannot be dismissed wait in
 * shouldCloseDialog until onResume.
 */
package com.zaldanor.business.pay.api.ui.dialog

import dialog.NavigationDelegate
import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import app.norvitra.NorviTraRepository
import pay.DrawableIds
import pay.StringIds
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread
import app.ui.binding.ProfilePagerBinding
import app.window.SecureWindowHelper
import text.StringUtils
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.Subscribe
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
import com.zaldanor.business.pay.api.ui.coin.BuyVipDialogPrivilegeFragment
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import dialog.Navigator
import pager.ConversationPagerAdapter
import eventbus.EventBusHelper
import org.greenrobot.eventbus.ThreadMode
import router.Router

/**
 * Passed as the host into the CoinPayPresenter built below, so the overridden host methods here
 * are the presenter's way back into this screen.
 */
class PayVipNewDialog : BaseFullScreenDialogFragment(), PayDialogHost {
    /**
     * Set by billingSuccessEvent for any payment type, and read in onDestroy to skip the start
     * report after a purchase.
     */
    private var isBillingSuccess = false
    /**
     * First read from arguments in onCreate, then replaced by whatever showProductList receives.
     */
    private var data: ProductWrapper? = null
    /**
     * Stays null until showDescAndPrice runs, then holds the first product of the chosen tier's
     * list, or null if that list is empty.
     */
    private var product: Product? = null

    /**
     * Set by closeDialog when dismissing is not yet possible, and checked in every onResume.
     */
    private var shouldCloseDialog: Boolean = false

    override var binding: ProfilePagerBinding? = null
    /**
     * Keys 0 and 1 hold the svip and vip pages, so a pager position is also the tab index that
     * showDescAndPrice expects.
     */
    private val mTabFragments = SparseArray<Fragment>()
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    private var topFloatView: UikitTopFloatView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        EventBusHelper.register(this)
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
        PayEventTracker.reportPopupPop("center", "buy_vip_mix_pop")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflates only once, so a recreated view reuses the same binding.
        if (binding == null) {
            binding = ProfilePagerBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    private fun initView() {
        // With no context, no float view is created and the pending state is never shown.
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let {
            // The listener removes itself on the first dispatch, so the top padding comes from the
            // status bar inset only once, and the insets are consumed so they go no further.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                // 移除监听
                topFloatView?.setOnApplyWindowInsetsListener(null)
                // 设置 padding
                topFloatView?.setPadding(
                    0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0
                )

                // 消费insets
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(it)
        }

        binding?.run {
            // layout4 selects tab 0 and layout6 selects tab 1, and showDescAndPrice also moves the
            // pager so both stay in step.
            layout4.setOnClickListener {
                showDescAndPrice(0)
                PayEventTracker.reportPayClick("svip_privileges", "svip权益", skuName.value, "")
            }
            layout6.setOnClickListener {
                showDescAndPrice(1)
                PayEventTracker.reportPayClick("vip_privileges", "vip权益", skuName.value, "")
            }
            // A tap on the root outside the content closes the dialog.
            root.setOnClickListener { closeDialog() }
            // 拦截点击，不交给根布局关闭弹窗
            layout3.setOnClickListener { }
            // avatarImage serves as the close button.
            avatarImage.setOnClickListener {
                closeDialog()
                PayEventTracker.reportPayClick("close", "关闭", skuName.value, "")
            }
            layout2.startAnimation(scaleAnimation)
            layout1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // If showCustomPay is not true, including when data is null, billing starts
                    // straight away with the selected product. Otherwise the pay method dialog
                    // opens. With a null product the direct path does nothing.
                    if (data?.showCustomPay() != true) {
                        product?.let { product ->
                            presenter.startGoogleBilling(product)
                        }
                    } else {
                        NavigationDelegate.showDialog(
                            PayMethodDialog.newInstance(
                                data,
                                product?.id,
                                skuName.value,
                                "other"
                            ) { func ->
                                if (func == null) {
                                    // A null choice reports an error tagged cashier_desk only when
                                    // the presenter says billing is not ready, and otherwise does
                                    // nothing.
                                    if (!presenter.isBillingReady()) {
                                        //点击回调函数为空
                                        presenter.setProcessing(true)
                                        presenter.onPayError("cashier_desk")
                                    }
                                } else {
                                    // Any non-null choice shows the pending state, but only a
                                    // Google Play choice starts billing in this callback.
                                    topFloatView?.showPayPending()
                                    //点击回调函数不为空，判断是否google支付，如果是，启动支付；
                                    if (func.isGooglePlay()) {
                                        product?.let { product ->
                                            presenter.startGoogleBilling(product)
                                        }
                                    }
                                }
                            },
                            mode = 256
                        )
                        // Set as soon as the method dialog is shown, and cleared again by
                        // webViewCloseEvent.
                        RechargeState.setPendingRecharge()
                    }
                    // The pager position tells which tier is reported. The last value is sku_count
                    // plus present_count, so 30 and 5 give "35", and a null sku_count gives the
                    // string "null".
                    if (binding?.pager?.currentItem == 0) {
                        PayEventTracker.reportPayClick(
                            "become_svip", "成为超级会员", skuName.value,
                            product?.sku_count?.plus(product?.present_count ?: 0).toString()
                        )
                    } else {
                        PayEventTracker.reportPayClick(
                            "become_vip", "成为会员", skuName.value,
                            product?.sku_count?.plus(product?.present_count ?: 0).toString()
                        )
                    }
                }
            })
        }
    }

    /**
     * Grows from 100% to 108% around the centre over 500 ms, then reverses, forever. It is lazy,
     * so initView creates it and onDestroy cancels it.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        ScaleAnimation(
            1f, 1.08f, 1f, 1.08f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * Position 0 means svip and any other position means vip. Each branch swaps text colours,
     * images and the background so the chosen card is highlighted.
     */
    private fun showDescAndPrice(position: Int) {
        if (position == 0) {
            product = data?.svip_products?.getOrNull(0)
            binding?.layout5?.setBackgroundResource(DrawableIds.pay_svipbg_active)
            binding?.tagText?.setTextColor(Color.parseColor("#000000"))
            binding?.countText?.setTextColor(Color.parseColor("#000000"))
            binding?.infoText?.setTextColor(Color.parseColor("#66ffffff"))
            binding?.statusText?.setTextColor(Color.parseColor("#66ffffff"))
            binding?.coverImage?.visibility = View.VISIBLE
            binding?.badgeImage?.visibility = View.GONE
            // When this changes the page, onPageSelected calls this method again with the same
            // position, which only redraws the same state.
            binding?.pager?.currentItem = 0
            binding?.titleText?.text =
                CommonUtils.getAppContext().getString(StringIds.svip_getitfor, product?.sku_count)
        } else {
            product = data?.products?.getOrNull(0)
            binding?.layout5?.setBackgroundResource(DrawableIds.pay_vipbg_active)
            binding?.tagText?.setTextColor(Color.parseColor("#66ffffff"))
            binding?.countText?.setTextColor(Color.parseColor("#66ffffff"))
            binding?.infoText?.setTextColor(Color.parseColor("#000000"))
            binding?.statusText?.setTextColor(Color.parseColor("#000000"))
            binding?.coverImage?.visibility = View.GONE
            binding?.badgeImage?.visibility = View.VISIBLE
            binding?.pager?.currentItem = 1
            binding?.titleText?.text =
                CommonUtils.getAppContext().getString(StringIds.vip_getitfor, product?.sku_count)
        }
        // An empty desc hides the name, and a null desc counts as empty.
        if (StringUtils.isEmpty(product?.desc)) {
            binding?.nameText?.visibility = View.GONE
        } else {
            binding?.nameText?.visibility = View.VISIBLE
            binding?.nameText?.text = product?.desc.toString()
        }
        // A desc longer than 7 characters gets 10sp, so an 8-character desc is 10 and a missing
        // one is 18.
        binding?.nameText?.textSize =
            if (product?.desc?.length ?: 0 > 7) 10f else 18f
        // The buy button becomes visible only once a tier has been selected.
        binding?.layout1?.visibility = View.VISIBLE
        // With no googlePrice, currency_price is shown. With a googlePrice, currency_price is
        // still shown when custom pay is on, and googlePrice only when it is off. A null
        // currency_price shows as empty.
        binding?.subtitleText?.text = if (StringUtils.isEmpty(product?.googlePrice)) {
            product?.currency_price ?: ""
        } else {
            if (data?.showCustomPay() == true) {
                product?.currency_price ?: ""
            } else {
                product?.googlePrice.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the secure window flag on the activity when a secure fragment is still showing.
        if (SecureWindowHelper.isSecureFragmentShown()) {
            SecureWindowHelper.setSecureFlag(activity, true)
        }
        // Closing before billing is ready counts as a payment_popup error, reported before
        // release.
        if (!presenter.isBillingReady()) {
            presenter.onPayError("payment_popup")
        }
        presenter.release()
        scaleAnimation.cancel()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
        // A non-empty before_action opens the common dialog after this one closes.
        if (!StringUtils.isEmpty(data?.before_action)) {
            Router.navigate("/pay/showCommonDialog", "before_action" to data?.before_action)
        }
        if (!isBillingSuccess) {
            NorviTraRepository.reportEvbeRoPop("start")
        }
    }

    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        // Clears the activity's secure flag unless it is enabled globally.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        presenter.onResume()
        PayEventTracker.reportPopupExpose("center", "buy_vip_mix_pop")
        // This is where a close deferred by closeDialog takes effect.
        if (shouldCloseDialog) {
            closeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the float view are in place before the presenter gets the data, because
        // its callback writes into them.
        initView()
        presenter.showProducts(data)
    }

    override fun showLoading(from: String?) {
        // Both updates run through runDelayedOnMain. The dialog cannot be cancelled while loading
        // is shown, and hideLoading allows it again.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(from)
            isCancelable = false
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
            isCancelable = true
        }
    }

    override fun showProductList(data: ProductWrapper?) {
        // The field is stored at once, but views change only in the posted block.
        this@PayVipNewDialog.data = data
        MainThread.runDelayedOnMain {
            // A list of 12 rights shows "12" followed by the suffix. statusText counts only the
            // vip rights whose sku_type is 11.
            binding?.countText?.text = String.format(
                "%d %s",
                data?.svip_products?.getOrNull(0)?.new_vip_rights?.size,
                CommonUtils.getAppContext().getString(StringIds.privilege_suffix)
            )
            binding?.statusText?.text = String.format(
                "%d %s",
                data?.products?.getOrNull(0)?.new_vip_rights?.filter { it.sku_type == 11 }?.size,
                CommonUtils.getAppContext().getString(StringIds.privilege_suffix)
            )
            // The pager needs its adapter before showDescAndPrice(0) sets the current item.
            showViewpager()
            showDescAndPrice(0)
        }
    }

    private fun showViewpager() {
        // With no host, childFragmentManager cannot be used, so the dialog closes instead. Because
        // it is not added, the close waits for onResume.
        if (host == null) {
            closeDialog()
            return
        }
        mTabFragments.put(
            0,
            BuyVipDialogPrivilegeFragment.newInstance(data?.svip_products?.getOrNull(0)),
        )
        mTabFragments.put(
            1,
            BuyVipDialogPrivilegeFragment.newInstance(data?.products?.getOrNull(0)),
        )
        mViewPageAdapter =
            ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.pager?.run {
            adapter = mViewPageAdapter
            // Swiping runs the same update as tapping, so the product, price and texts follow the
            // page.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    showDescAndPrice(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * The same page type is passed to every tracking call on this screen.
     */
    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_VIP_MIX_POP
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        // A Google success only sets the flag and leaves the dialog open. Any other success also
        // closes it and reports.
        isBillingSuccess = true
        if (!event.isGoogle) {
            closeDialog()
            PayEventTracker.reportBillingSuccess("PayVipNewDialog", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(close: EventWebViewDialogClose) {
        // Ends the pending recharge that the pay method path started.
        RechargeState.clearPendingRecharge()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePayDialog) {
        // Lets other screens close this dialog over the bus.
        closeDialog()
    }



    companion object {
        private const val PARAMS_PRODUCT = "params_product"
        /**
         * The wrapper goes into the arguments under PARAMS_PRODUCT, which onCreate reads back.
         */
        fun newInstance(
            product: ProductWrapper?
        ): PayVipNewDialog {
            val dialog = PayVipNewDialog()
            val args = Bundle()
            args.putSerializable(PARAMS_PRODUCT, product)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Created on first use, normally the showProducts call in onViewCreated, and also used by
     * onResume and onDestroy.
     */
    private val presenter: BillingPayController by lazy {
        CoinPayPresenter(this, PayApiClient())
    }

    override fun closeDialog(force: Boolean) {
        // 尚不能关闭时记下，等 onResume 再关闭
        if (!isAdded || !FragmentPopHelper.isOperationalState(this@PayVipNewDialog)) {
            shouldCloseDialog = true
        } else {
            // dismissAllowingStateLoss still dismisses after the fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
