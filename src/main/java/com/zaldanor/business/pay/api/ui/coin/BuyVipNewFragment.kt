/*
 * Shows a two-page membership purchase screen. Page 0 is built from products and page 1 from
 * svip_products, and a snapping horizontal RecyclerView and a ViewPager are kept on the same page.
 * The presenter loads a ProductWrapper and calls back showProductList, which stores it and then,
 * on the main thread, rebuilds the pager and calls showDescAndPrice for the current page. That
 * method picks currentProduct and sets the buy button, price and text that the buy click uses.
 * EventBus is registered in onCreate and unregistered in onDestroy, and its events reload the data
 * or clear the pending-recharge flag.
 */
package com.zaldanor.business.pay.api.ui.coin

import binding.BuyVipNewBinding
import app.pay2.PayApiClient
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.anchor.RechargeState
import app.task.MainThread
import time.TimeFormatter
import dialog.NavigationDelegate
import text.StringUtils
import user.UserManager
import eventbus.EventBusHelper
import analytics2.Event
import pager.ConversationPagerAdapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager

import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventVipChange
import com.core.common.event.EventWebViewDialogClose
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.adapter.BuyVipBecomeAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the PayDialogHost the presenter reports to through showLoading, hideLoading,
 * showProductList and showReload.
 */
class BuyVipNewFragment : BaseFragment(true), PayDialogHost {

    private val presenter by lazy {
        CoinPayPresenter(this, PayApiClient())
    }

    /**
     * Pulses from 1.0 to 1.08 about the view centre, 500 ms each way, reversing forever. It runs
     * on e while the tier can be bought and is cancelled once the member holds it, and again in
     * onDestroy.
     */
    private val scaleAnimation by lazy {
        ScaleAnimation(1f, 1.08f, 1f, 1.08f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * Keys 0 and 1 are the two pager pages, and showViewpager replaces both entries on every load.
     */
    private val mTabFragments = SparseArray<Fragment>()
    private var mBecomeAdapter: BuyVipBecomeAdapter? = null
    private var mViewPageAdapter: ConversationPagerAdapter? = null

    /**
     * The selected pager index (0 is the products tier, any other value the svip tier). It
     * survives reloads, so showViewpager can reopen the same page.
     */
    private var currentPage = 0

    /**
     * Set only by showDescAndPrice to the first item of the page's list. It is null before data
     * arrives or when that list is empty, and then a Google-billing buy click does nothing.
     */
    private var currentProduct: Product? = null

    /**
     * Left public because ScrollSyncListener reads the pager through it.
     */
    var binding: BuyVipNewBinding? = null

    /**
     * Assigned in showProductList before the UI update is posted, so it may briefly be ahead of
     * what is shown.
     */
    private var data: ProductWrapper? = null

    private var topFloatView: UikitTopFloatView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        setLightStatus(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so the first load and the listener setup
        // happen only once per fragment instance.
        if (binding == null) {
            binding = BuyVipNewBinding.inflate(inflater, container, false)
            refreshData()
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.apply {
            // The listener removes itself on first dispatch, so the top padding is set once to the
            // system window top inset. Returning CONSUMED stops the insets from reaching other
            // views.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            // Added to the root last, so it sits above the existing content.
            binding?.root?.addView(this)
        }

        // The snap helper keeps one item settled in place, and ScrollSyncListener turns that
        // item's position into a pager page.
        val snapHelper = LinearSnapHelper()
        mBecomeAdapter = BuyVipBecomeAdapter(context, null)
        binding?.i?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mBecomeAdapter
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(ScrollSyncListener(snapHelper, this@BuyVipNewFragment))
        }

        binding?.d?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With custom pay, the dialog's callback shows the pending state for any chosen
                // method but starts Google billing only for Google Play. The pending-recharge flag
                // is set as soon as the dialog is shown, and webViewCloseEvent clears it.
                if (data?.showCustomPay() == true) {
                    NavigationDelegate.showDialog(
                        PayMethodDialog.newInstance(
                            data,
                            currentProduct?.id,
                            skuName.value,
                            "other",
                        ) {
                            if (it != null) {
                                topFloatView?.showPayPending()
                                if (it.isGooglePlay()) {
                                    currentProduct?.let { it1 -> presenter.startGoogleBilling(it1) }
                                }
                            }
                        }, mode = 256
                    )
                    RechargeState.setPendingRecharge()
                } else {
                    currentProduct?.let { presenter.startGoogleBilling(it) }
                }
                // The reported amount is sku_count plus present_count, for example 30 + 5 gives
                // "35". With no current product the sum is null and the text "null" is reported.
                PayEventTracker.reportPayClick(
                    "buy_now", "现在购买", skuName.value, (currentProduct?.sku_count?.plus(currentProduct?.present_count ?: 0)).toString()
                )
            }
        })

        // b clears the navigation stack and reports a return click, and c reruns the product load
        // after a failure.
        binding?.b?.setOnClickListener {
            NavigationDelegate.clearStack()
            PayEventTracker.reportPayClick("return", "返回", "", "")
        }
        binding?.c?.setOnClickListener { refreshData() }
    }

    private fun refreshVip() {
        // Passes the current member twice, so the list has one entry for each of the two positions
        // that highlightItem and the scroll listener use.
        mBecomeAdapter?.setMembers(listOf(UserManager.getInstance().getMember(), UserManager.getInstance().getMember()))
    }

    private fun showDescAndPrice(cur: Int) {
        // The highlight runs 200 ms later, after the rest of this method has updated the page.
        MainThread.runDelayedOnMain(200) {
            mBecomeAdapter?.let { it.highlightItem(cur) }
        }
        if (cur == 0) {
            // Page 0 reads products and every other page reads svip_products. An empty list leaves
            // no current product.
            currentProduct = data?.products?.getOrNull(0)
            binding?.root?.setBackgroundResource(com.zaldanor.commonapi.R.drawable.bfpay_buy_purple_bg)
            // A member who already holds this tier gets a disabled grey button, hidden price and
            // stopped pulse. The expiry text uses new_vip_expire_format, or else vip_expire_at
            // seconds times 1000 formatted as yyyy-MM-dd, where a missing value counts as 0.
            if (UserManager.getInstance().getMember().isNewVip()) {
                binding?.d?.isEnabled = false
                binding?.d?.setBackgroundResource(com.zaldanor.commonapi.R.drawable.bfpay_tickval_bg)
                val info = UserManager.getInstance().getMember().vip_info
                binding?.k?.text = CommonUtils.getAppContext().getString(
                    com.zaldanor.commonapi.R.string.newago_pay_ai_buy_vip_visited_1,
                    if (StringUtils.isEmpty(info?.new_vip_expire_format)) {
                        com.core.common.utils.DateUtils.formatUnixTime((info?.vip_expire_at ?: 0L) * 1000, "yyyy-MM-dd")
                    } else {
                        info?.new_vip_expire_format
                    }
                )
                binding?.k?.setTextColor(Color.parseColor("#908F8C"))
                binding?.l?.visibility = View.GONE
                scaleAnimation.cancel()
            } else {
                binding?.d?.isEnabled = true
                binding?.d?.setBackgroundResource(com.zaldanor.commonapi.R.drawable.bfpay_tickbtn_bg)
                binding?.k?.text = CommonUtils.getAppContext().getString(com.zaldanor.commonapi.R.string.newago_pay_ai_buy_vip, currentProduct?.sku_count)
                binding?.k?.setTextColor(Color.parseColor("#000000"))
                binding?.l?.visibility = View.VISIBLE
                binding?.e?.startAnimation(scaleAnimation)
            }
        } else {
            currentProduct = data?.svip_products?.getOrNull(0)
            binding?.root?.setBackgroundResource(com.zaldanor.commonapi.R.drawable.bfpay_buy_yellow_bg)
            // Unlike page 0, the svip expiry text has no fallback, so a null svip_expire_format
            // goes straight into the string.
            if (UserManager.getInstance().getMember().isSVip()) {
                binding?.d?.isEnabled = false
                binding?.d?.setBackgroundResource(com.zaldanor.commonapi.R.drawable.bfpay_tickval_bg)
                binding?.k?.text = CommonUtils.getAppContext().getString(
                    com.zaldanor.commonapi.R.string.newago_pay_ai_buy_vip_visited_1, UserManager.getInstance().getMember().vip_info?.svip_expire_format
                )
                binding?.k?.setTextColor(Color.parseColor("#908F8C"))
                binding?.l?.visibility = View.GONE
                scaleAnimation.cancel()
            } else {
                binding?.d?.isEnabled = true
                binding?.d?.setBackgroundResource(com.zaldanor.commonapi.R.drawable.bfpay_tickbtn_bg)
                binding?.k?.text = CommonUtils.getAppContext().getString(com.zaldanor.commonapi.R.string.newago_pay_ai_buy_svip, currentProduct?.sku_count)
                binding?.k?.setTextColor(Color.parseColor("#000000"))
                binding?.l?.visibility = View.VISIBLE
                binding?.e?.startAnimation(scaleAnimation)
            }
        }

        // The description shows only when it is non-empty and the button is not disabled, and a
        // null binding counts as enabled here. The text size is set even when the view is hidden:
        // "Save 50%" has 8 characters, so it gets 10f, while 7 or fewer get 18f.
        var noDesc = true
        if (!StringUtils.isEmpty(currentProduct?.desc) && binding?.d?.isEnabled != false) {
            noDesc = false
            binding?.f?.visibility = View.VISIBLE
            binding?.f?.text = currentProduct?.desc.toString()
        }
        if (noDesc) {
            binding?.f?.visibility = View.GONE
        }
        binding?.f?.textSize = if ((currentProduct?.desc?.length ?: 0) > 7) 10f else 18f

        binding?.d?.visibility = View.VISIBLE
        // With custom pay, or with no Google price, the label shows currency_price. A null price
        // shows as empty text.
        binding?.l?.text = (if (StringUtils.isEmpty(currentProduct?.googlePrice) || data?.showCustomPay() == true) currentProduct?.currency_price ?: "" else currentProduct?.googlePrice).toString()
    }

    private fun showViewpager() {
        // A null host means the fragment is not attached, so the child fragment manager must not
        // be used.
        if (host == null) return

        mTabFragments.put(0, BuyVipPrivilegeFragment.newInstance(data?.products?.getOrNull(0)))
        mTabFragments.put(1, BuyVipPrivilegeFragment.newInstance(data?.svip_products?.getOrNull(0)))
        // The page listener is added only when the first adapter is made, so reloads don't stack
        // duplicate listeners on m.
        val bindListeners = mViewPageAdapter == null
        mViewPageAdapter = ConversationPagerAdapter(childFragmentManager, mTabFragments)
        binding?.m?.apply {
            adapter = mViewPageAdapter
            if (bindListeners) addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // 无关业务逻辑
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // 无关业务逻辑
                }

                // Selecting a page scrolls the list to the same index and redraws price and text.
                // Together with ScrollSyncListener, this keeps the two views on one page.
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    binding?.i?.smoothScrollToPosition(position)
                    showDescAndPrice(position)
                }
            })
        }
        // Restoring the same page may not fire onPageSelected, which is why showProductList calls
        // showDescAndPrice itself.
        binding?.m?.currentItem = currentPage
    }

    /**
     * Delivered on the main thread. A membership change updates the list entries and reloads
     * products, so the disabled or enabled state is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipChangeEvent(eventVipChange: EventVipChange?) {
        refreshVip()
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(eventBillingSuccess: EventBillingSuccess) {
        // Google billing successes are not reported from this handler.
        if (!eventBillingSuccess.isGoogle) {
            PayEventTracker.reportBillingSuccess("BuyVipNewFragment", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?) {
        RechargeState.clearPendingRecharge()
    }

    /**
     * Releases the presenter and stops the pulse before unregistering, then reports the page
     * close.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        scaleAnimation.cancel()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // Sends a page_view event whose title fields come from the same SkuPageType that skuName
        // returns.
        val event = Event("page_view")
        event.putBoolean("\$is_login_id", true)
        val sku = SkuPageType.SKU_VIP_CLUB_PAGE
        event.putString("\$title", sku.value)
        event.putString("title_cn", sku.valueCn)
        CustomEventTracker.track(event)
    }

    /**
     * Loading show and hide are posted through runDelayedOnMain so the view h is touched on the
     * main thread.
     */
    override fun showLoading(msg: String?) {
        MainThread.runDelayedOnMain {
            binding?.h?.show(msg)
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.h?.hide()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(data: ProductWrapper?) {
        // g is the reload view. It is hidden before the member list, pager and price are rebuilt,
        // in that order, because showDescAndPrice reads the new data.
        this.data = data
        MainThread.runDelayedOnMain {
            binding?.g?.visibility = View.GONE
            refreshVip()
            showViewpager()
            showDescAndPrice(currentPage)
        }
    }

    /**
     * Shows the reload view, whose button c calls refreshData again.
     */
    override fun showReload() {
        MainThread.runDelayedOnMain {
            binding?.g?.visibility = View.VISIBLE
        }
    }

    override fun refreshData() {
        // Each call asks the presenter for a new product list, with the answer returned through
        // showProductList or showReload.
        presenter.init(null, 11, null)
    }

    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_VIP_CLUB_PAGE
    }

    override fun getName(): String? {
        return "vip_club_page"
    }
    override fun getCnTitle(): String? {
        return "会员俱乐部页"
    }

    /**
     * When scrolling becomes idle (state 0), it finds the snapped item and moves the pager to it.
     * Position 0 selects page 0, and any other position selects page 1. With no snap view it falls
     * back to 0.
     */
    class ScrollSyncListener(private val snapHelper: LinearSnapHelper, private val fragment: BuyVipNewFragment) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == 0) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val snapView = snapHelper.findSnapView(layoutManager)
                val position = snapView?.let(layoutManager::getPosition) ?: 0
                if (position == 0) {
                    fragment.binding?.m?.currentItem = 0
                } else {
                    fragment.binding?.m?.currentItem = 1
                }
            }
        }
    }
}
