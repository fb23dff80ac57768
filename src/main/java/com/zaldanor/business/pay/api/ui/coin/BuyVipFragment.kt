/*
 * Shows the VIP purchase screen: the user's VIP status, a horizontal list of products, the rights
 * of the selected product and a buy button that starts payment. The binding is inflated once in
 * onCreateView, which loads products through the presenter and then wires the views.
 * CoinPayPresenter gets this fragment as its host, and the overridden host methods fill the
 * screen. The selected product lives in currentProduct and in the default flags of mList, and
 * showDescAndPrice renders from both. Event bus registration in onCreate is undone in onDestroy;
 * VIP change events reload the header and the products.
 */
package com.zaldanor.business.pay.api.ui.coin

import image.ImageLoader
import app.anchor.RechargeState
import app.config3.ConfigManager
import com.core.common.utils.DateUtils
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.task.MainThread
import databinding.BuyVipBinding
import app.util.LanguageUtils
import analytics2.Event
import text.StringUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.bean.commom.VipRightBean
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventVipChange
import com.core.common.event.EventWebViewDialogClose
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseFragment
import com.core.uikit.view.UiKitHrefTextView
import com.core.uikit.view.UikitTopFloatView
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.adapter.BuyVipAdapter
import com.zaldanor.business.pay.api.ui.coin.adapter.BuyVipRightAdapter
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.StringIds
import router.Router
import user.UserManager

internal class BuyVipFragment :
    BaseFragment(true),
    PayDialogHost,
    BuyVipAdapter.OnItemActionListener {
    /**
     * Lazy, so the presenter is built on first use, which is the refreshData call made in
     * onCreateView.
     */
    private val presenter by lazy { CoinPayPresenter(this, PayApiClient()) }

    /**
     * Kept across view recreation: onCreateView inflates only while this is null and returns the
     * same root after that.
     */
    private var binding: BuyVipBinding? = null
    private var adapter: BuyVipAdapter? = null
    private var rightAdapter: BuyVipRightAdapter? = null
    private var rightDailyAdapter: BuyVipRightAdapter? = null
    /**
     * Selection is stored in each product's default flag, and this list is handed to the adapter
     * by reference.
     */
    private var mList: ArrayList<Product> = ArrayList()
    private var data: ProductWrapper? = null
    /**
     * Source for the rights lists, description, price text and the product passed to billing.
     */
    private var currentProduct: Product? = null

    override val skuName: SkuPageType get() = SkuPageType.SKU_BUY_VIP_PAGE

    override fun onItemExpose(product: Product?) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(
        item: Product?,
        position: Int
    ) {
        // Marks only the tapped position as default and clears every other row; a position outside
        // the list clears them all, but currentProduct is still set to item.
        mList.forEachIndexed { i, product ->
            product.default = i == position
        }

        // A full refresh is used because at least two rows change: the old default and the new
        // one.
        adapter?.notifyDataSetChanged()
        currentProduct = item
        showDescAndPrice()
        // Reports sku_count + present_count as text, for example 100 + 20 gives "120"; a null item
        // reports the string "null".
        PayEventTracker.reportPayClick(
            "coins_sku",
            "金币sku项",
            skuName.value,
            item?.let { it.sku_count + it.present_count }.toString()
        )
    }

    override fun refreshData() {
        presenter.init(mode = 1)
    }

    override fun showLoading(msg: String?) {
        // Posted to the main thread, so the binding may already be null when this runs, and the
        // safe calls then do nothing.
        MainThread.runDelayedOnMain {
            binding?.loadingView?.show(msg)
        }
    }

    override fun hideLoading() {
        MainThread.runDelayedOnMain {
            binding?.loadingView?.hide()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(wrapper: ProductWrapper?) {
        data = wrapper

        // A null wrapper or product list keeps the previous mList, so products already shown stay
        // visible.
        wrapper?.products?.let {
            mList = it
        }

        // Preselects the second product when there are two or more, for example index 1 of three,
        // otherwise the only one; an empty list leaves currentProduct unchanged.
        if (mList.size > 1) {
            mList[1].default = true
            currentProduct = mList[1]
        } else if (mList.size == 1) {
            mList[0].default = true
            currentProduct = mList[0]
        }

        adapter?.setData(mList, wrapper?.showCustomPay())

        MainThread.runDelayedOnMain {
            binding?.reloadView?.visibility = View.GONE
            binding?.currentRightsContainer?.visibility =
                if (!StringUtils.isEmpty(wrapper?.current_rights)) View.VISIBLE else View.GONE

            val isSubs = wrapper?.is_subs == true
            // Users who are already VIP see no products or buy button on a subscription page; the
            // terms text is shown only for subscriptions.
            val hideProduct = UserManager.getInstance().userInfo.isVip() && isSubs
            binding?.productList?.visibility =
                if (hideProduct) View.GONE else View.VISIBLE
            binding?.buyButton?.visibility = if (hideProduct) View.GONE else View.VISIBLE

            binding?.termsText?.visibility = if (isSubs) View.VISIBLE else View.GONE

            // The adapter refresh and the detail rendering run inside the posted block, after
            // setData has already received the list.
            adapter?.notifyDataSetChanged()
            showDescAndPrice()
        }
    }

    override fun showReload() {
        // Shown only when nothing was ever loaded, so a failed reload keeps the old products on
        // screen.
        if (mList.isEmpty()) {
            MainThread.runDelayedOnMain {
                binding?.reloadView?.visibility = View.VISIBLE
            }
        }
    }

    private var topFloatView: UikitTopFloatView? = null

    /**
     * Holds the agreement and privacy links, in insertion order, for the terms text template.
     */
    private val appTerms = mutableSetOf<UiKitHrefTextView.Href>()

    private fun initView() {
        val floatView = context?.let { UikitTopFloatView(it) }
        topFloatView = floatView
        if (floatView != null) {
            // The listener removes itself on first use, so the float view gets the top system
            // inset as padding once; CONSUMED stops the insets from reaching its children.
            ViewCompat.setOnApplyWindowInsetsListener(floatView) { _, insets ->
                topFloatView?.setOnApplyWindowInsetsListener(null)
                if (topFloatView != null) {
                    topFloatView!!.setPadding(
                        0,
                        insets.toWindowInsets()?.systemWindowInsetTop
                            ?: 0,
                        0,
                        0
                    )
                }
                WindowInsetsCompat.CONSUMED
            }

            binding?.root?.addView(floatView)
        }
        ImageLoader.load(binding?.avatarView, UserManager.getInstance().userInfo.avatar)

        refreshVip()

        // Products scroll horizontally, while both rights lists are vertical.
        binding?.productList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = context?.let { BuyVipAdapter(it, this) }
        binding?.productList?.adapter = adapter

        binding?.rightList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rightAdapter = context?.let { BuyVipRightAdapter(it) }
        binding?.rightList?.adapter = rightAdapter
        binding?.rightDailyList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rightDailyAdapter =context?.let { BuyVipRightAdapter(it) }
        binding?.rightDailyList?.adapter = rightDailyAdapter

        // Each URL gets the app language as a lang query parameter; any exception thrown while
        // building the links or formatting the template is swallowed and leaves the terms text
        // without a template.
        try {
            context?.let {
                val title = it.getString(StringIds.VIP_AGREEMENT_TITLE)
                val url =
                    ConfigManager.requireConfigStore().privacyConstant.subscriptionAgreement +
                            "?lang=${LanguageUtils.getAppLanguage()}"
                appTerms.add(UiKitHrefTextView.Href(title, url))

                val title2 = it.getString(StringIds.PRIVACY_POLICY_TITLE)
                val url2 =
                    ConfigManager.requireConfigStore().privacyConstant.privacyAgreement +
                            "?lang=${LanguageUtils.getAppLanguage()}"
                appTerms.add(UiKitHrefTextView.Href(title2, url2))

                val ts = it.getString(StringIds.TERMS_TEMPLATE)
                // Both format arguments are "{}", so the formatted text keeps two placeholders
                // that are passed to setTemplate together with the two hrefs.
                val readt = String.format(ts, "{}", "{}")

                binding?.termsText?.setTemplate(readt, *appTerms.toTypedArray())
            }
        } catch (e: Exception) {
        }

        binding?.buyButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // With custom pay, the method dialog decides: choosing a method shows the pending
                // banner, and only a Google Play choice starts Google billing here.
                if (data?.showCustomPay() == true) {
                    NavigationDelegate.showDialog(
                        PayMethodDialog.newInstance(
                            data, currentProduct?.id, skuName.value, "other"
                        ) {
                            it?.let {
                                topFloatView?.showPayPending()
                                if (it.isGooglePlay()) {
                                    currentProduct?.let { presenter.startGoogleBilling(it) }
                                }
                            }
                        },
                        mode = 256
                    )
                    // Set as soon as the dialog is shown; webViewCloseEvent clears it.
                    RechargeState.setPendingRecharge()
                } else {
                    // Without custom pay, Google billing starts directly; nothing happens if no
                    // product is selected.
                    currentProduct?.let {
                        presenter.startGoogleBilling(it)
                    }
                }
                PayEventTracker.reportPayClick(
                    "buy_now",
                    "现在购买",
                    skuName.value,
                    currentProduct?.let { it.sku_count + (currentProduct?.present_count ?: 0) }.toString()
                )
            }
        })

        binding?.backButton?.setOnClickListener {
            NavigationDelegate.clearStack()

            PayEventTracker.reportPayClick("return", "返回", "", "")
        }

        binding?.retryButton?.setOnClickListener {
            refreshData()
        }
        // Opens the tapped link in the web view route.
        binding?.termsText?.setOnHrefClickListener {
            Router.navigate(
                "/webview",
                "url" to it.link,
                "from_page" to "充值页面"
            )
        }
    }

    /**
     * Reads VIP state from the current user; vip_expire_at is multiplied by 1000 before
     * formatting, so it is handled as seconds, and a missing value becomes 0.
     */
    private fun refreshVip() {
        if (UserManager.getInstance().userInfo.isVip()) {
            binding?.vipIcon?.visibility = View.VISIBLE
            val expireDate =
                UserManager.getInstance().userInfo.vip_info?.vip_expire_at
                    ?: 0L
            binding?.vipExpireText?.text =
                getString(StringIds.VIP_EXPIRE_DATE, DateUtils.formatUnixTime(expireDate * 1000, "yyyy-MM-dd"))
        } else {
            binding?.vipIcon?.visibility = View.GONE
            binding?.vipExpireText?.text = getString(StringIds.NOT_VIP)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDescAndPrice() {
        val rightList = ArrayList<VipRightBean>()
        val dailyRightList = ArrayList<VipRightBean>()
        currentProduct?.vip_rights?.forEach {
            if (it.right_type == "daily") {
                dailyRightList.add(it)
            } else {
                rightList.add(it)
            }
        }
        rightAdapter?.let {
            it.setVipRights(rightList)
            it.notifyDataSetChanged()
        }
        rightDailyAdapter?.let {
            it.setVipRights(dailyRightList)
            it.notifyDataSetChanged()
        }
        // A rights section is hidden whenever its list is empty, which includes the case with no
        // selected product.
        binding?.rightGroup?.visibility = if (rightList.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.dailyRightGroup?.visibility = if (dailyRightList.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.dailyRightTitleGroup?.visibility = if (dailyRightList.isNotEmpty()) View.VISIBLE else View.GONE

        if (!StringUtils.isEmpty(data?.current_rights)) {
            binding?.currentRightsText?.visibility = View.VISIBLE
            binding?.currentRightsText?.text = data?.current_rights
        } else {
            binding?.currentRightsText?.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(currentProduct?.renewal_desc)) {
            binding?.renewalDescText?.visibility = View.VISIBLE
            binding?.renewalDescText?.text = currentProduct?.renewal_desc
        } else {
            binding?.renewalDescText?.visibility = View.GONE
        }

        if (StringUtils.isEmpty(currentProduct?.desc)) {
            binding?.descText?.visibility = View.GONE
        } else {
            binding?.descText?.visibility = View.VISIBLE
            binding?.descText?.text = "${currentProduct?.desc}"
        }

        // Uses googlePrice when it is non-empty, otherwise currency_price or an empty string; for
        // example an empty googlePrice and currency_price "9.99" give the prefix followed by
        // "9.99".
        binding?.buyButton?.text =
            "${context?.getString(StringIds.PRICE_PREFIX)} ${if (StringUtils.isEmpty(currentProduct?.googlePrice)) currentProduct?.currency_price ?: "" else currentProduct?.googlePrice}"
    }

    override fun getCnTitle(): String {
        return "会员中心页"
    }

    override fun getName(): String {
        return "vip_center_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)

        if (CommonUtils.isLightStatusBar()) {
            setLightStatus(true)
        } else {
            setLightStatus(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Products are requested before initView creates the adapters and wires the views.
        if (binding == null) {
            binding = BuyVipBinding.inflate(inflater, container, false)
            refreshData()
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter before the fragment unregisters from the event bus.
        presenter.release()
        EventBusHelper.unregister(this)
        PayEventTracker.reportPageDestroy("destroy", "关闭", skuName.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(eventBillingSuccess: EventBillingSuccess) {
        // Only non-Google billing successes are reported from here.
        if (eventBillingSuccess.isGoogle.not()) {
            PayEventTracker.reportBillingSuccess("BuyVipFragment", "")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vipChangeEvent(eventVipChange: EventVipChange?) {
        // Refreshes the VIP header and reloads products, so the rule that hides products for VIP
        // subscribers is applied again.
        refreshVip()
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webViewCloseEvent(event: EventWebViewDialogClose?) {
        RechargeState.clearPendingRecharge()
    }

    override fun onResume() {
        super.onResume()
        // Sends a page_view event on every resume; the local skuName shadows the property but has
        // the same value.
        presenter.onResume()
        val bld = Event("page_view")
        bld.putBoolean("\$is_login_id", true)
        val skuName = SkuPageType.SKU_BUY_VIP_PAGE
        bld.putString("\$title", skuName.value)
        bld.putString("title_cn", skuName.valueCn)
        CustomEventTracker.trackEventFromJson(bld)
    }
}
