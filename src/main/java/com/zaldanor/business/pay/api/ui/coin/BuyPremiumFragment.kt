/*
 * Shows the premium subscription products, lets the user pick one and starts the purchase.
 * refreshData asks the lazily built presenter to load products, and the fragment implements
 * PayDialogHost, whose overrides below (showProductList, showReload, showLoading, hideLoading)
 * update the screen. showProductList stores the wrapper, list and selected product that the buy
 * button, row selection and premium-rights text all read. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, and a billing success reloads the list.
 */
package com.zaldanor.business.pay.api.ui.coin

import analytics2.Event
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventWebViewDialogClose
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UikitTopFloatView
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.adapter.BuyPremiumAdapter
import com.zaldanor.business.pay.api.ui.coin.adapter.VipRightAdapter
import com.zaldanor.business.pay.api.ui.dialog.PayPremiumRuleDialog
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import app.ui.binding.ListScreenBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.ColorIds
import pay.DrawableIds
import pay.StringIds
import app.anchor.RechargeState
import app.pay2.PayApiClient
import router.Router
import app.pay.ui.CenteredImageSpan
import app.task.MainThread
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType

class BuyPremiumFragment : BaseFragment(true), PayDialogHost, BuyPremiumAdapter.PremiumItemListener {

    /**
     * Built on first use, which is the refreshData call in the first onCreateView. It receives
     * this fragment, which implements PayDialogHost.
     */
    private val presenter: BillingPayController by lazy {
        CoinPayPresenter(this, PayApiClient())
    }
    /**
     * The product the buy button acts on. It is set to the first product when a list loads and
     * replaced on row selection. While it is null, the Google billing branches start nothing.
     */
    private var currentProduct: Product? = null
    /**
     * Keeps the previous load's items when a new wrapper has null products.
     */
    private var mList: ArrayList<Product> = ArrayList()
    private var data: ProductWrapper? = null

    private var binding: ListScreenBinding? = null
    private var topFloatView: UikitTopFloatView? = null

    private var adapter: BuyPremiumAdapter? = null
    private var rightAdapter: VipRightAdapter? = null
    /**
     * Flipped by the tap target inside actionText. It picks the arrow drawable and decides whether
     * stateLayout is shown.
     */
    private var showRightDetail = false

    /**
     * Pulses the buy button between full size and 90% around its centre, 500 ms each way,
     * reversing forever. It starts after a list loads and is cancelled in onDestroy.
     */
    private val scaleAnimation by lazy {
        ScaleAnimation(
            1f, 0.9f, 1f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(iEvent: EventBillingSuccess) {
        refreshData()
        // Only non-Google successes are reported here, but every success reloads the product list.
        if (!iEvent.isGoogle) {
            PayEventTracker.reportBillingSuccess("BuyVipFragment", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?) {
        // Clears the pending-recharge flag that the buy button sets when it opens the pay method
        // dialog.
        RechargeState.clearPendingRecharge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding outlives view recreation, so only the first call inflates, loads data and
        // wires the views. Later calls return the same root.
        if (binding == null) {
            binding = ListScreenBinding.inflate(inflater, container, false)
            refreshData()
            initView()
        }
        return binding?.root
    }

    private fun initView() {

        topFloatView = context?.let { UikitTopFloatView(it) }
        topFloatView?.let {
            // The listener removes itself on its first dispatch, so the top padding is set once to
            // the system window top inset and the insets are consumed.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                topFloatView?.setPadding(0, insets.toWindowInsets()?.systemWindowInsetTop ?: 0, 0, 0)
                WindowInsetsCompat.CONSUMED
            }
            binding?.root?.addView(it)
        }

        binding?.headerText?.apply {
            // Deferred with post, then the gradient runs from (0,0) to (text width, text size).
            // For 200 px wide text it starts at the left edge and reaches the end colour at x=200,
            // clamping beyond that.
            post {
                val textWidth = paint.measureText(binding?.headerText?.text.toString())
                val paint = LinearGradient(
                    0f,
                    0f,
                    textWidth,
                    textSize,
                    intArrayOf(
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.gradientStart),
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorIds.gradientEnd),
                    ), null, Shader.TileMode.CLAMP
                )
                binding?.headerText?.paint?.shader = paint
                binding?.headerText?.invalidate()
            }
        }
        binding?.mainList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = context?.let { BuyPremiumAdapter(it, this) }
        binding?.mainList?.adapter = adapter

        binding?.secondList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rightAdapter = context?.let { VipRightAdapter(it) }
        binding?.secondList?.adapter = rightAdapter

        binding?.rightButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With custom pay, the dialog chooses the method. A null result means nothing was
                // chosen, only Google Play starts billing here, and any chosen method first shows
                // the pending banner.
                if (data?.showCustomPay() == true) {
                    NavigationDelegate.showDialog(
                        PayMethodDialog.newInstance(
                            data,
                            currentProduct?.id,
                            skuName.value,
                            pageName = "other",
                            callback = { payMethod ->
                                if (payMethod == null) return@newInstance
                                topFloatView?.showPayPending()
                                if (payMethod.isGooglePlay()) {
                                    // top up
                                    currentProduct?.also {
                                        presenter.startGoogleBilling(it)
                                    }
                                }
                            }
                        ),
                        mode = 256
                    )
                    // Set right after the dialog is shown, not after a method is chosen;
                    // webViewCloseEvent clears it.
                    RechargeState.setPendingRecharge()
                } else {
                    currentProduct?.let {
                        presenter.startGoogleBilling(it)
                    }
                }

                // The amount is sku_count plus present_count, so 100 + 20 reports "120". With no
                // product, toString of null is sent.
                PayEventTracker.reportPayClick(
                    "buy_now", "现在购买", skuName.value,
                    currentProduct?.let { it.sku_count + it.present_count }.toString()
                )
            }
        })

        binding?.backImage?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // Back clears the whole navigation stack rather than popping one entry.
            NavigationDelegate.clearStack()
            PayEventTracker.reportPayClick("return", "返回", "", "")
        }
        binding?.leftButton?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            // Retries the load through the presenter.
            refreshData()
        }
        binding?.topImage?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            Router.navigate("/pay/buy_premium_history")
        }

        binding?.bottomImage?.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            NavigationDelegate.showDialog(PayPremiumRuleDialog.create())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDescAndPrice() {
        rightAdapter?.setBeans(currentProduct?.premium_rights)
        rightAdapter?.notifyDataSetChanged()
    }

    private fun updateRightDetail() {
        val premiumDays = data?.premium_days ?: 0
        // With no remaining premium days, the rights text and detail layout are hidden. hintText
        // keeps whatever it had.
        if (premiumDays <= 0) {
            binding?.actionText?.visibility = View.GONE
            binding?.stateLayout?.visibility = View.GONE
            return
        }

        val timeDesc = context?.getString(StringIds.premiumDays, data?.premium_days)
        val txtDesc = context?.getString(StringIds.premiumRightsTip)
        val arrowIcon = context?.let {
            ContextCompat.getDrawable(
                it,
                if (showRightDetail) DrawableIds.arrowUp else DrawableIds.arrowDown
            )
        }
        arrowIcon?.setBounds(0, 0, arrowIcon.intrinsicWidth, arrowIcon.intrinsicHeight)
        val spanIcon = arrowIcon?.let { CenteredImageSpan(it) }

        // The trailing space is the slot for the arrow icon. For a 10-character tip, the icon
        // covers 10..11 and the clickable span covers 0..10, so the icon itself is not part of the
        // tap target.
        val descRule = SpannableString("$txtDesc ")
        descRule.setSpan(
            spanIcon,
            txtDesc?.length ?: 0,
            txtDesc?.let { txtDesc.length + 1 } ?: 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descRule.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // stateLayout visibility is set from the old flag before flipping it. Rebuilding
                // the text then swaps the arrow to match.
                binding?.stateLayout?.apply {
                    visibility = if (showRightDetail) View.GONE else View.VISIBLE
                }
                showRightDetail = !showRightDetail
                updateRightDetail()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 取消下划线
                ds.color = Color.parseColor("#0BE29E") // 设置链接颜色
            }
        }, 0, txtDesc?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val spanBuilder = SpannableStringBuilder()
        // The remaining-days text comes first and the expandable tip follows it.
        spanBuilder.append(timeDesc)
        spanBuilder.append(descRule)

        binding?.actionText?.text = spanBuilder
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding?.actionText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.actionText?.highlightColor = Color.TRANSPARENT // 取消点击后的背景色
        binding?.actionText?.visibility = View.VISIBLE
        // Each earned right is separated by a blank line.
        binding?.hintText?.text = data?.earning_premium_rights?.joinToString("\n\n")
    }

    override val skuName: SkuPageType get() {
        return SkuPageType.SKU_BUY_VIP_PAGE
    }

    override fun showLoading(message: String?) {
        // Posted to the main thread so presenter callbacks from any thread can touch views.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(message)
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
        }
    }

    override fun refreshData() {
        // Requests 14 items per page; every reload restarts from this call.
        presenter.init(pageSize = 14)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(bean: ProductWrapper?) {
        data = bean
        // A null product list leaves mList as it was, so stale items stay visible.
        if (data?.products != null) {
            mList = data?.products as ArrayList<Product>
        }

        // Marks only the first item as default and makes it currentProduct. An empty list leaves
        // currentProduct from the previous load.
        for ((index, data) in mList.withIndex()) {
            data.default = index == 0
            if (data.default) {
                currentProduct = data
            }
        }

        adapter?.setData(mList, bean?.showCustomPay())

        // Hides the reload toolbar, reveals the name and buy button, starts the pulse, then
        // refreshes both lists and the rights text from the new state.
        MainThread.runDelayedOnMain {
            binding?.toolbarLayout?.visibility = View.GONE
            binding?.nameText?.visibility = View.VISIBLE
            binding?.rightButton?.visibility = View.VISIBLE
            binding?.rightButton?.startAnimation(scaleAnimation)
            adapter?.notifyDataSetChanged()
            showDescAndPrice()
            updateRightDetail()
        }
    }

    override fun showReload() {
        // The reload toolbar appears only when nothing has loaded yet. A failure after a
        // successful load keeps the old list on screen.
        if (mList.size == 0) {
            MainThread.runDelayedOnMain {
                binding?.toolbarLayout?.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown mirrors onCreate: presenter released, animation stopped, EventBus unregistered.
        presenter.release()
        scaleAnimation.cancel()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
    }

    override fun getName(): String {
        return "premium_center_page"
    }

    override fun getCnTitle(): String {
        return "订阅中心页"
    }

    override fun onItemExpose(product: Product?) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(bean: Product?, position: Int) {
        // Leaves exactly one row marked default, the one at the tapped position. The bean becomes
        // the product bought next.
        for ((index, data) in mList.withIndex()) {
            data.default = index == position
        }
        adapter?.notifyDataSetChanged()
        currentProduct = bean
        showDescAndPrice()
        PayEventTracker.reportPayClick(
            "coins_sku", "金币sku项", skuName.value,
            bean?.let { it.sku_count + it.present_count }.toString()
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        setLightStatus(false)
        // A page_view event is sent on every resume, not once per creation.
        val event = Event("page_view").apply {
            putBoolean("\$is_login_id", true)
            putString("\$title", skuName.value)
            putString("title_cn", skuName.valueCn)
        }
        CustomEventTracker.trackEventFromJson(event)
    }

}
