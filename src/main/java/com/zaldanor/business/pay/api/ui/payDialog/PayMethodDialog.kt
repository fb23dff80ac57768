/*
 * A bottom-sheet payment dialog: it shows one product, lets the user pick a payment method,
 * creates a pay order and then shows the result as a direct-pay form, a QR code, bank details, a
 * card message or a web page. newInstance packs the inputs into the fragment arguments. onCreate
 * reads them back and resolves the product and its kind. onCreateView builds the view once, and
 * initView either lists the methods or goes straight to one method. onItemSelected, showDirect and
 * directCustomPay move the sheet between its screens and call the presenter. The fields
 * canReturnMethod and canUseBackButton decide whether a dismiss gesture steps back to the method
 * list, closes the sheet or is ignored.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.pay2.PayApiClient
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventGooglePlayPay
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ImageSaveUtils
import com.core.common.utils.QrCodeUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.ToastUtils
import com.core.pay.billing.bean.BillingProduct
import com.core.uikit.containers.BaseBottomDialogFragment
import com.zaldanor.business.pay.api.bean.CustomPayRequest
import com.zaldanor.business.pay.api.bean.PayFunc
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import app.ui.binding.PayMethodDialogBinding
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import image.ImageLoader
import app.navigation.AppLinkType
import app.log2.LogFacade
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pay.ColorIds
import pay.DrawableIds
import pay.PayDialogRouter
import pay.StringIds
import app.anchor.RechargeState
import router.Router
import text.StringUtils
import app.task.MainThread
import app.pay.tracking.PayEventTracker
import app.util.DensityUtils
import app.util.JsonUtils
import app.util.KeyboardUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Implements the adapter's selection listener, so each tapped method row reaches onItemSelected.
 */
class PayMethodDialog : BaseBottomDialogFragment(), PayMethodAdapter.OnItemSelectedListener {
    /**
     * Inflated once and kept for the fragment's lifetime; every UI call goes through this nullable
     * binding.
     */
    private var mBinding: PayMethodDialogBinding? = null

    /**
     * Built lazily, so no presenter or PayApiClient is created until the first createPayOrder
     * call.
     */
    private val presenter: BillingPayController by lazy {
        CoinPayPresenter(null, PayApiClient())
    }

    /**
     * The whole product payload. Besides the chosen product it supplies category, last_pay_func
     * and coin_seller_list, and saveDirectInfo writes entered values back into its products.
     */
    private var data: ProductWrapper? = null
    private var productId: String? = null
    private var skuName: String? = null
    private var pageName: String? = null
    /**
     * When non-null, initView skips the method list and opens this method directly, and showDirect
     * never sets canReturnMethod.
     */
    private var payFuncId: String? = null
    /**
     * When true, Google Play methods are filtered out of the list shown to the user.
     */
    private var fromGoogle: Boolean? = null
    private var externalToken: String? = null
    private var googlePayId: String? = null
    /**
     * Product whose id equals productId; null when nothing matches, which makes every derived
     * label and request field null.
     */
    private var currentProduct: Product? = null
    private var mMethodList: ArrayList<PayFunc>? = null
    private var methodAdapter: PayMethodAdapter? = null
    private var directInfoAdapter: ParameterAdapter? = null
    /**
     * Assigned only by newInstance and never stored in the arguments, so a fragment recreated by
     * the system has a null callback. The Google Play path then posts an event instead.
     */
    private var callback: ((PayFunc?) -> Unit)? = null

    /**
     * Nullable but only ever set to true or false from sku_type; every check compares with ==
     * true.
     */
    private var isVip: Boolean? = false
    private var isGiftBag: Boolean? = false
    private var isPremium: Boolean? = false

    /**
     * Cleared while the loading view is shown, so the back key cannot close the sheet during an
     * order request.
     */
    private var canUseBackButton: Boolean = true

    /**
     * Last generated QR image, kept for the save button; it stays null if generation failed, and
     * saving then does nothing.
     */
    private var qrCodeBitmap: Bitmap? = null
    /**
     * Method being paid with. It is set from payFuncId in initView or by onItemSelected, and every
     * CustomPayRequest reads it.
     */
    private var currentPayFunc: PayFunc? = null



    companion object {
        private const val PARAMS_PRODUCT = "params_product"
        private const val PARAMS_PRODUCT_ID = "params_product_id"
        private const val PARAMS_SKU_NAME = "params_sku_name"
        private const val PARAMS_PAGE_NAME = "params_page_name"
        private const val PARAMS_PAY_FUNC = "params_pay_func"
        private const val PARAMS_FROM_GOOGLE = "params_from_google"
        private const val PARAMS_EXTERNAL_TOKEN = "params_external_token"
        private const val PARAMS_GOOGLE_PAY_ID = "params_google_pay_id"

        /**
         * The product travels as a Serializable argument, while the callback is only set on the
         * instance. Example: newInstance(wrapper, "p1", sku, page, callback = cb) leaves payFuncId
         * null, so the method list is shown.
         */
        fun newInstance(
            product: ProductWrapper?,
            productId: String?,
            skuName: String?,
            pageName: String?,
            payFuncId: String? = null,
            fromGoogle: Boolean = false,
            externalToken: String? = null,
            googlePayId: String? = null,
            callback: ((PayFunc?) -> Unit)?
        ): PayMethodDialog {
            val fragment = PayMethodDialog()
            val bundle = Bundle().apply {
                putSerializable(PARAMS_PRODUCT, product)
                putString(PARAMS_PRODUCT_ID, productId)
                putString(PARAMS_SKU_NAME, skuName)
                putString(PARAMS_PAGE_NAME, pageName)
                putString(PARAMS_PAY_FUNC, payFuncId)
                putBoolean(PARAMS_FROM_GOOGLE, fromGoogle)
                putString(PARAMS_EXTERNAL_TOKEN, externalToken)
                putString(PARAMS_GOOGLE_PAY_ID, googlePayId)
            }
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        // The argument may hold the wrapper either as an object or as its JSON string. A String is
        // parsed back with JsonUtils, any other value is cast directly, and a missing key gives
        // null.
        data = arguments?.getSerializable(PARAMS_PRODUCT).let { p ->
            if (p is String) {
                JsonUtils.fromJson(p, ProductWrapper::class.java)
            } else p
        } as ProductWrapper?
        productId = arguments?.getString(PARAMS_PRODUCT_ID)
        skuName = arguments?.getString(PARAMS_SKU_NAME)
        pageName = arguments?.getString(PARAMS_PAGE_NAME)
        payFuncId = arguments?.getString(PARAMS_PAY_FUNC)
        fromGoogle = arguments?.getBoolean(PARAMS_FROM_GOOGLE)
        externalToken = arguments?.getString(PARAMS_EXTERNAL_TOKEN)
        googlePayId = arguments?.getString(PARAMS_GOOGLE_PAY_ID)

        // Regular products are searched before svip_products and the first id match wins, so an id
        // present in both lists resolves to the regular product.
        currentProduct = data?.products?.firstOrNull { it.id == productId }
            ?: data?.svip_products?.firstOrNull { it.id == productId }
        // A null product or a product without pay_funcs leaves this null, and the method list then
        // gets no data.
        mMethodList = currentProduct?.pay_funcs

        // VIP sku types: 1, 11, 12 (svip)
        isVip = currentProduct?.sku_type == 1 ||
            currentProduct?.sku_type == 11 ||
            currentProduct?.sku_type == 12
        // The three flags test different sku_type values, so at most one is true. initView and
        // showTopContent check them in the order VIP, gift bag, premium, with a default branch for
        // everything else.
        isGiftBag = currentProduct?.sku_type == 4
        isPremium = currentProduct?.sku_type == 14
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The null check makes initView run only on the first call; a recreated view reuses the
        // same root and listeners.
        if (mBinding == null) {
            mBinding = PayMethodDialogBinding.inflate(inflater, container, false)
            // Resize mode makes the sheet shrink above the soft keyboard instead of being covered
            // by it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the dialog stops receiving billing events
        // once destroyed.
        EventBusHelper.unregister(this)
    }

    /**
     * Any successful billing event closes the sheet with changeStatus true, so there is no step
     * back to the list and no callback(null).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun billingSuccessEvent(event: EventBillingSuccess) {
        closeDialog()
    }

    private fun initView() {
        // Outside touches are ignored. Dismissal goes only through the root tap, the icon or the
        // back key, and each of them calls closeDialog(false).
        dialog?.setCanceledOnTouchOutside(false)
        if (isVip == true) {
            // VIP products get a different header icon when CommonUtils reports the alternate app.
            if (!CommonUtils.isAlternateApp()) {
                mBinding?.ivIcon?.setImageResource(DrawableIds.ICON_PAY_HEADER)
            } else {
                mBinding?.ivIcon?.setImageResource(DrawableIds.ICON_VIP_LIGHT)
            }
            mBinding?.tvHeader?.setText(CommonUtils.appContext.getString(pay.StringIds.VIP_TITLE))
            mBinding?.tvHeader?.setTextColor(ContextCompat.getColor(CommonUtils.appContext, pay.ColorIds.PRIMARY))
            mBinding?.viewCoinTop?.visibility = View.GONE
            mBinding?.viewVipTop?.visibility = View.VISIBLE
            mBinding?.tvTitle?.setTextColor(ContextCompat.getColor(CommonUtils.appContext, pay.ColorIds.PRIMARY))
        } else if (isGiftBag == true) {
            mBinding?.ivIcon?.setImageResource(DrawableIds.ICON_PAY_HEADER)
            mBinding?.tvHeader?.setText(CommonUtils.appContext.getString(pay.StringIds.GIFT_TITLE))
            mBinding?.tvHeader?.setTextColor(Color.parseColor("#3B374E"))
            mBinding?.viewCoinTop?.visibility = View.VISIBLE
            mBinding?.viewVipTop?.visibility = View.GONE
            // The bag adapter is created only when a context is attached; otherwise rvBags gets a
            // null adapter.
            mBinding?.rvBags?.adapter = context?.let {
                BagAdapter(it).apply {
                    setBags(currentProduct?.voice_room_bags)
                }
            }
            mBinding?.tvTitle?.setTextColor(Color.parseColor("#3B374E"))
        } else if (isPremium == true) {
            mBinding?.ivIcon?.setImageResource(DrawableIds.ICON_PAY_HEADER)
            mBinding?.tvHeader?.setText(CommonUtils.appContext.getString(pay.StringIds.GIFT_TITLE))
            mBinding?.tvHeader?.setTextColor(Color.parseColor("#3B374E"))
            mBinding?.viewCoinTop?.visibility = View.VISIBLE
            mBinding?.viewVipTop?.visibility = View.GONE
            // Premium products show their sku_count through a format string; for other kinds
            // tvSkuCount keeps its layout text.
            mBinding?.tvSkuCount?.text = context?.getString(pay.StringIds.PREMIUM_TITLE_FORMAT, currentProduct?.sku_count)
            mBinding?.tvTitle?.setTextColor(Color.parseColor("#3B374E"))
        } else {
            mBinding?.ivIcon?.setImageResource(DrawableIds.ICON_PAY_HEADER)
            mBinding?.tvHeader?.setText(CommonUtils.appContext.getString(pay.StringIds.DEFAULT_TITLE))
            mBinding?.tvHeader?.setTextColor(Color.parseColor("#3B374E"))
            mBinding?.viewCoinTop?.visibility = View.VISIBLE
            mBinding?.viewVipTop?.visibility = View.GONE
            mBinding?.tvTitle?.setTextColor(Color.parseColor("#3B374E"))
        }
        // Starts on the per-kind summary layout; the QR and order screens later switch to the
        // compact one.
        showTopContent(false)
        // For example, sku_count 100 gives "100 " followed by the unit string; a null product
        // formats the count as "null".
        mBinding?.tvCountLabel?.text = String.format(
            "%d %s",
            currentProduct?.sku_count,
            CommonUtils.appContext.getString(pay.StringIds.SKU_COUNT_UNIT)
        )
        mBinding?.tvSkuNum?.text = currentProduct?.sku_count.toString()
        // The badge tilt is mirrored for right-to-left locales so it leans the same way relative
        // to the reading direction.
        if (androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // For RTL languages
            mBinding?.tvDesc?.rotation = -15f
        } else {
            // For LTR languages
            mBinding?.tvDesc?.rotation = 15f
        }
        mBinding?.tvDesc?.text = currentProduct?.desc.toString()
        // Descriptions longer than 7 characters drop to 10sp. For example, an 11-character text
        // gets 10f and "Hot" keeps 16f.
        mBinding?.tvDesc?.textSize = if ((currentProduct?.desc?.length ?: 0) > 7) 10f else 16f
        val presentMap = currentProduct?.present_map
        // Only the first key found, in the order coin, exp_card, vip, message_card, is rendered. A
        // map holding none of these keys still makes the view visible with whatever text it
        // already has.
        if (!presentMap.isNullOrEmpty()) {
            mBinding?.tvPresent?.visibility = View.VISIBLE
            mBinding?.viewPresentDivider?.visibility = View.VISIBLE
            if (presentMap.containsKey("coin")) {
                mBinding?.tvPresent?.text = presentMap["coin"].toString()
                mBinding?.tvPresent?.let { SpannableUtils.setLeftDrawable(it, SpannableUtils.getDefaultResId()) }
            } else if (presentMap.containsKey("exp_card")) {
                mBinding?.tvPresent?.text = presentMap["exp_card"].toString()
                mBinding?.tvPresent?.let {
                    SpannableUtils.setLeftDrawable(
                        it,
                        SpannableUtils.getSmallLevelResId(54)
                    )
                }
            } else if (presentMap.containsKey("vip")) {
                // The vip value is formatted as an integer number of days, e.g. 30 becomes
                // "30days".
                mBinding?.tvPresent?.text = String.format("%ddays", presentMap["vip"])
                mBinding?.tvPresent?.let { SpannableUtils.setLeftDrawable(it, DrawableIds.ICON_VIP_DAYS) }
            } else if (presentMap.containsKey("message_card")) {
                mBinding?.tvPresent?.text = presentMap["message_card"].toString()
                mBinding?.tvPresent?.let { SpannableUtils.setLeftDrawable(it, DrawableIds.ICON_MESSAGE_CARD) }
            }
        } else {
            mBinding?.tvPresent?.visibility = View.GONE
            mBinding?.viewPresentDivider?.visibility = View.GONE
        }
        // If no method matches payFuncId, currentPayFunc stays null, so showDirect finds no
        // parameters and calls directCustomPay at once.
        if (payFuncId != null) {
            currentPayFunc = mMethodList?.firstOrNull { it.pay_func == payFuncId }
            showDirect()
        } else {
            mBinding?.rvPayMethods?.layoutManager = LinearLayoutManager(context)
            methodAdapter = context?.let {
                PayMethodAdapter(it, this)
            }
            // last_pay_func is passed so the adapter can tell which method was used last time.
            methodAdapter?.setData(
                if (fromGoogle == true) {
                    mMethodList?.filterTo(arrayListOf()) { !it.isGooglePlay() }
                } else {
                    mMethodList
                },
                currentProduct,
                data?.last_pay_func
            )
            mBinding?.rvPayMethods?.adapter = methodAdapter
        }
        // A tap on the root counts as a user dismissal: closeDialog(false) either steps back from
        // the direct form or closes the sheet and reports null.
        mBinding?.root?.setOnClickListener {
            closeDialog(false)
        }
        // This area only hides the keyboard; it does not dismiss anything.
        mBinding?.viewDismissArea?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.viewDismissArea)
        }
        mBinding?.ivIcon?.setOnClickListener {
            closeDialog(false)
            KeyboardUtils.hideKeyboard(mBinding?.ivIcon)
        }
        // Back does nothing while loading. Otherwise it behaves like the root tap.
        setOnBackListener {
            if (canUseBackButton) closeDialog(false)
        }
        // directCustomPay serializes the current parameter values before the request completes.
        // saveDirectInfo then copies them into the matching methods inside data.
        mBinding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                KeyboardUtils.hideKeyboard(mBinding?.btnConfirm)
                directCustomPay()
                saveDirectInfo()
            }
        })
        mBinding?.btnCopyCode?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                copyToClipboard(mBinding?.tvCode?.text?.toString())
            }
        })
        mBinding?.btnSaveImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                try {
                    // Saving to the gallery is attempted only on Android Q and above, which
                    // matches hiding the button on older versions after the QR screen is built.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImageInternal()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
        mBinding?.btnCopyName?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                copyToClipboard(mBinding?.tvAccountName?.text?.toString())
            }
        })
        mBinding?.btnCopyNumber?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                copyToClipboard(mBinding?.tvAccountNumber?.text?.toString())
            }
        })
        mBinding?.btnCopyBeneficiary?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                copyToClipboard(mBinding?.tvBeneficiary?.text?.toString())
            }
        })
    }

    /**
     * Three outcomes: a method marked use_direct opens the direct flow, Google Play hands off and
     * closes, and any other method creates an order right away. A click is reported afterwards in
     * every case.
     */
    override fun onItemSelected(payFunc: PayFunc?) {
        currentPayFunc = payFunc
        val useDirect = payFunc?.use_direct == true
        if (useDirect) {
            showDirect()
        } else {
            // Without a callback the product is posted as JSON in EventGooglePlayPay; with one,
            // the callback receives the method. Either way the sheet then closes with changeStatus
            // true.
            if (currentPayFunc?.isGooglePlay() == true) {
                if (callback == null) {
                    EventBusHelper.post(EventGooglePlayPay(JsonUtils.toJson(currentProduct), skuName))
                } else callback?.invoke(currentPayFunc)
                closeDialog()
            } else {
                // No custom parameters are sent on this path (the null argument), because no form
                // has been filled in.
                val request: CustomPayRequest = CustomPayRequest(
                        currentPayFunc?.pay_func,
                        currentPayFunc?.pay_method,
                        currentProduct?.id,
                        currentProduct?.currency_price,
                        "1",
                        PayEventTracker.getPaySceneName(),
                        data?.category,
                        skuName,
                        PayEventTracker.getReferEvent(),
                        PayDialogRouter.config.apiKey,
                        pageName,
                        null,
                        externalToken,
                        googlePayId
                    )
                // The request carries tokens, so only non-secret fields are logged
                LogFacade.info(
                    "PayMethodDialog",
                    "pay_func=${currentPayFunc?.pay_func}, product=${currentProduct?.id}"
                )
                // Blocks the back key until hideLoading runs in the result callback.
                showLoading()
                // On success the server's own use_direct flag decides between the direct flow and
                // a web jump, and only then is a pending recharge marked. The pay-start report is
                // sent whether or not the order succeeded.
                presenter.createPayOrder(request) { success, code, data ->
                    hideLoading()
                    if (success) {
                        if (data?.use_direct == true) {
                            showDirect()
                        } else {
                            openWebView(data)
                        }
                        RechargeState.setPendingRecharge()
                    }
                    // Reported quantity includes the bonus, e.g. sku_count 100 and present_count
                    // 20 give "120". A null product gives "null".
                    val skuCount = currentProduct?.sku_count?.plus(currentProduct?.present_count ?: 0)
                    val orderCode = code.toString()
                    val price = if (currentProduct != null) {
                        // The Google micros amount is reported as a float, and is null when there
                        // is no product.
                        val googlePrice = currentProduct?.googlePriceAmountMicros?.toFloat()
                        googlePrice
                    } else {
                        null
                    }
                    // Only sku types 12, 1 and 11 map to svip or vip. Every other type, including
                    // gift bags and premium, is reported as coin.
                    val payType = when (currentProduct?.sku_type) {
                        12 -> "svip"
                        1, 11 -> "vip"
                        else -> "coin"
                    }
                    PayEventTracker.reportPayStart(
                        skuCount.toString(),
                        success,
                        orderCode,
                        currentProduct?.price,
                        currentProduct?.payment_dollar,
                        price,
                        currentProduct?.googlePriceCurrencyCode,
                        data?.out_trade_no,
                        skuName,
                        payType,
                        currentProduct?.id,
                        currentPayFunc?.pay_method
                    )
                }
            }
        }
        // This runs for every selection, after the branch has started any asynchronous request.
        val skuCount = currentProduct?.sku_count?.plus(currentProduct?.present_count ?: 0)

        PayEventTracker.reportPayClick(
            "buy_now",
            "去购买",
            "native_cashier_pop",
            skuCount.toString()
        )
    }

    /**
     * Submits the order for a direct method. It is called from the confirm button and from
     * showDirect when no form has to be filled in, and it sends direct_parameters serialized as
     * JSON in the custom parameters field.
     */
    private fun directCustomPay() {
        showLoading(CommonUtils.appContext.getString(pay.StringIds.LOADING))
        val parameters = currentPayFunc?.info_detail?.direct_parameters
        val customParams = JsonUtils.toJson(parameters)
        val customPayRequest: CustomPayRequest = CustomPayRequest(
                currentPayFunc?.pay_func,
                currentPayFunc?.pay_method,
                currentProduct?.id,
                currentProduct?.currency_price,
                "1",
                PayEventTracker.getPaySceneName(),
                data?.category,
                skuName,
                PayEventTracker.getReferEvent(),
                PayDialogRouter.config.apiKey,
                pageName,
                customParams,
                externalToken,
                googlePayId
            )
        presenter.createPayOrder(customPayRequest) { success, code, data ->
            hideLoading()
            if (success) {
                if (data?.use_direct == true) {
                    // The pay_func in the response, not the selected method, chooses the screen. A
                    // value not listed here leaves the sheet as it is, but the state reset and
                    // exposure report below still run.
                    when (data.pay_func) {
                        // QR code payment
                        "8" -> {
                            // Switches to the compact top so only the price row and the QR group
                            // are shown.
                            showTopContent(true)
                            mBinding?.rvPayMethods?.visibility = View.GONE
                            mBinding?.groupDirectPay?.visibility = View.GONE
                            mBinding?.groupQrCode?.visibility = View.VISIBLE
                            mBinding?.tvPrice?.text = currentProduct?.currency_price
                            mBinding?.tvTitle?.text = CommonUtils.appContext.getString(pay.StringIds.QR_PAY_TITLE)
                            mBinding?.tvCode?.text = data.code_info?.qrcode
                            try {
                                // The bitmap is stored in the field for the save button. If
                                // generation throws, the field keeps its previous value and the
                                // image view is left unset.
                                val qrcode = data.code_info?.qrcode ?: ""
                                val qrCodeBitmap = QrCodeUtils.createQrCode(
                                    qrcode, DensityUtils.dp(120), DensityUtils.dp(120), DensityUtils.dp(10)
                                )
                                this.qrCodeBitmap = qrCodeBitmap
                                mBinding?.ivQrCode?.setImageBitmap(qrCodeBitmap)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The save button is hidden on versions where the save click handler
                            // would do nothing.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                mBinding?.btnSaveImage?.visibility = View.GONE
                            }
                        }

                        // H5 payment page
                        "33" -> {
                            // The sheet closes before the H5 page opens, so the web dialog
                            // replaces it.
                            closeDialog()
                            val h5InfoWrap = data.h5_info
                            Router.navigate(
                                "/webview_dialog",
                                "url" to h5InfoWrap?.h5_url,
                                "transparentBg" to false,
                                "from_page" to "充值页面"
                            )
                        }

                        // Card payment
                        "23", "34" -> {
                            val cardInfoWrap = data.card_info
                            // Any status other than SETTLED shows the card error message; for
                            // SETTLED nothing else is done here.
                            if (cardInfoWrap?.card_status != "SETTLED") {
                                ToastUtils.showTextToast(cardInfoWrap?.card_error_msg)
                            }
                        }

                        // Bank account transfer
                        "24" -> {
                            // Unlike the QR screen, showTopContent is not called here, so the
                            // product summary stays visible above the bank details.
                            mBinding?.rvPayMethods?.visibility = View.GONE
                            mBinding?.groupDirectPay?.visibility = View.GONE
                            mBinding?.groupBankAccount?.visibility = View.VISIBLE
                            mBinding?.tvTitle?.text = CommonUtils.appContext.getString(pay.StringIds.BANK_TRANSFER_TITLE)
                            mBinding?.tvAccountName?.text = data.account_info?.name
                            mBinding?.tvAccountNumber?.text = data.account_info?.account_number
                            mBinding?.tvBeneficiary?.text = data.account_info?.ficiary_name
                        }
                    }
                    // Once a direct order exists, dismiss gestures close the sheet instead of
                    // returning to the method list.
                    canReturnMethod = false
                    PayEventTracker.reportPopupExpose(
                        "bottom",
                        "order_details_pop"
                    )
                } else {
                    openWebView(data)
                }
            }
            // Same pay-start report as in onItemSelected, sent for both success and failure.
            val skuCount = currentProduct?.sku_count?.plus(currentProduct?.present_count ?: 0)
            val orderCode = code.toString()
            val price = if (currentProduct != null) {
                val googlePrice = currentProduct?.googlePriceAmountMicros?.toFloat()
                googlePrice
            } else {
                null
            }
            val payType = when (currentProduct?.sku_type) {
                12 -> "svip"
                1, 11 -> "vip"
                else -> "coin"
            }
            PayEventTracker.reportPayStart(
                skuCount.toString(),
                success,
                orderCode,
                currentProduct?.price,
                currentProduct?.payment_dollar,
                price,
                currentProduct?.googlePriceCurrencyCode,
                data?.out_trade_no,
                skuName,
                payType,
                currentProduct?.id,
                currentPayFunc?.pay_method
            )
        }
    }

    /**
     * Reported on every resume, so returning to the app with the sheet open counts as a new
     * exposure.
     */
    override fun onResume() {
        super.onResume()
        PayEventTracker.reportPopupExpose(
            "bottom",
            "native_cashier_pop"
        )
    }

    /**
     * The callback receives the chosen method and the sheet closes before the jump. An APP_URL
     * jump_type opens the in-app web dialog; any other type is passed to handleUrlAction with the
     * half_or_full mode.
     */
    private fun openWebView(data: BillingProduct?) {
        callback?.invoke(currentPayFunc)
        closeDialog()
        if (TextUtils.equals(
                data?.jump_type,
                AppLinkType.APP_URL.type
            )
        ) {
            Router.navigate(
                "/webview_dialog",
                "url" to data?.redirect_url,
                "transparentBg" to false,
                "from_page" to "充值页面"
            )
        } else {
            CommonUtils.handleUrlAction(
                context,
                data?.jump_type,
                data?.redirect_url,
                data?.half_or_full
            )
        }
    }

    /**
     * For every regular product (not svip_products), each method with the same pay_func as the
     * current one gets its parameter values replaced by key from the current method. Empty values
     * are skipped, so an empty field never erases a stored value.
     */
    private fun saveDirectInfo() {
        data?.products?.forEach { product ->
            product.pay_funcs?.forEach { pay_func ->
                if (pay_func.pay_func != currentPayFunc?.pay_func) return@forEach
                pay_func.info_detail?.direct_parameters?.forEach { param ->
                    val value = currentPayFunc?.info_detail?.direct_parameters?.firstOrNull { it.key == param.key }?.value
                    if (!StringUtils.isEmpty(value)) param.value = value
                }
            }
        }
    }

    /**
     * 返回充值方式
     */
    private var canReturnMethod = false

    /**
     * 关闭窗口
     */
    private fun closeDialog(changeStatus: Boolean = true) {
        // changeStatus false marks a user dismissal. While the direct form is open from the list,
        // the first dismissal only returns to the method list and saves the entered values.
        if (canReturnMethod && !changeStatus) {
            canReturnMethod = false
            showTopContent(false)
            mBinding?.rvPayMethods?.visibility = View.VISIBLE
            mBinding?.groupDirectPay?.visibility = View.GONE
            mBinding?.tvTitle?.text = CommonUtils.appContext.getString(pay.StringIds.BACK_TO_PAY_METHOD)
            saveDirectInfo()
        } else {
            // When coin sellers exist, a user dismissal opens the agent coin page and returns
            // early, without closing the sheet or invoking the callback.
            if (!changeStatus && !data?.coin_seller_list.isNullOrEmpty()) {
                Router.build("/pay/agent_coin")
                    .withParam("agent_user_list", data?.coin_seller_list)
                    .open()
                return
            }
            // callback(null) is sent only for user dismissals, so the caller can tell a cancel
            // from a completed hand-off.
            if (!changeStatus) callback?.invoke(null)
            // Dismissal is skipped when the fragment is detached or FragmentPopHelper reports it
            // is not in an operational state.
            if (isAdded) {
                if (FragmentPopHelper.isOperationalState(this)) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Failures are printed and no toast is shown; a null content is passed to the clipboard
     * unchanged.
     */
    private fun copyToClipboard(content: String?) {
        try {
            val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.text = content
            ToastUtils.showResToast(pay.StringIds.COPY_SUCCESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The file is named after the current time in milliseconds with a .jpg suffix. Nothing happens
     * without a context or a bitmap, and the success toast appears only when a URI comes back.
     */
    private fun saveImageInternal() {
        val uri = context?.let {
            qrCodeBitmap?.let { it1 ->
                ImageSaveUtils.saveBitmapToGallery(
                    it1,
                    it,
                    "${System.currentTimeMillis()}.jpg"
                )
            }
        }
        if (uri != null) {
            ToastUtils.showResToast(pay.StringIds.SAVE_IMAGE_SUCCESS)
        }
    }

    /**
     * Marks as default only the method whose pay_func equals the current one, then redraws every
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showCountAndPrice() {
        mMethodList?.forEach { it.default = it.pay_func == currentPayFunc?.pay_func }
        methodAdapter?.notifyDataSetChanged()
    }

    /**
     * The form is shown only when the method has direct parameters and save_pay_info is not
     * "save". In every other case the order is submitted at once through directCustomPay.
     */
    private fun showDirect() {
        val info_detail = currentPayFunc?.info_detail
        val direct_parameters = info_detail?.direct_parameters
        val useDirectPay = !direct_parameters.isNullOrEmpty()
        if (useDirectPay) {
            if (currentPayFunc?.save_pay_info != "save") {
                showTopContent(true)
                mBinding?.rvPayMethods?.visibility = View.GONE
                mBinding?.groupDirectPay?.visibility = View.VISIBLE
                mBinding?.tvPrice?.text = currentProduct?.currency_price

                ImageLoader.load(
                    mBinding?.ivDirectImage,
                    currentPayFunc?.image
                )
                mBinding?.rvDirectInfo?.layoutManager = LinearLayoutManager(context)
                // Keeps up to 20 off-screen parameter rows before they are recycled.
                mBinding?.rvDirectInfo?.setItemViewCacheSize(20)
                directInfoAdapter = context?.let { ParameterAdapter(it) }
                directInfoAdapter?.setParameters(currentPayFunc?.info_detail?.direct_parameters)
                mBinding?.rvDirectInfo?.adapter = directInfoAdapter

                mBinding?.tvTitle?.text = currentPayFunc?.info_detail?.description
                PayEventTracker.reportPopupExpose(
                    "bottom",
                    "fill_in_payment_information_pop"
                )
                // Stepping back is allowed only when the form was reached from the list; a dialog
                // opened with payFuncId has no list to return to.
                canReturnMethod = payFuncId == null
                return
            }
        }
        directCustomPay()
    }

    /**
     * true gives the compact top used by the order screens: every summary view is hidden and only
     * viewBottom is shown. false restores the layout for the product kind.
     */
    private fun showTopContent(isShowQrCode: Boolean) {
        if (!isShowQrCode) {
            if (isVip == true) {
                mBinding?.viewTopDivider?.visibility = View.GONE
                mBinding?.tvDesc?.visibility = View.GONE
                mBinding?.tvCountLabel?.visibility = View.VISIBLE
                mBinding?.rvBags?.visibility = View.GONE
                mBinding?.viewBagInfo?.visibility = View.GONE
                mBinding?.tvSkuCount?.visibility = View.GONE
                mBinding?.viewBottom?.visibility = View.GONE
            } else if (isGiftBag == true) {
                mBinding?.viewTopDivider?.visibility = View.GONE
                mBinding?.tvDesc?.visibility = View.GONE
                mBinding?.tvCountLabel?.visibility = View.GONE
                mBinding?.rvBags?.visibility = View.VISIBLE
                mBinding?.viewBagInfo?.visibility = View.VISIBLE
                mBinding?.tvSkuCount?.visibility = View.GONE
                mBinding?.viewBottom?.visibility = View.GONE
            } else if (isPremium == true) {
                mBinding?.viewTopDivider?.visibility = View.GONE
                mBinding?.tvDesc?.visibility = View.GONE
                mBinding?.tvCountLabel?.visibility = View.GONE
                mBinding?.rvBags?.visibility = View.GONE
                mBinding?.viewBagInfo?.visibility = View.GONE
                mBinding?.tvSkuCount?.visibility = View.VISIBLE
                mBinding?.viewBottom?.visibility = View.GONE
            } else {
                mBinding?.viewTopDivider?.visibility = View.VISIBLE
                // In the default layout the description badge is hidden when the product has no
                // description.
                mBinding?.tvDesc?.visibility = if (StringUtils.isEmpty(currentProduct?.desc)) View.GONE else View.VISIBLE
                mBinding?.tvCountLabel?.visibility = View.GONE
                mBinding?.rvBags?.visibility = View.GONE
                mBinding?.viewBagInfo?.visibility = View.GONE
                mBinding?.tvSkuCount?.visibility = View.GONE
                mBinding?.viewBottom?.visibility = View.GONE
            }
        } else {
            mBinding?.viewTopDivider?.visibility = View.GONE
            mBinding?.tvDesc?.visibility = View.GONE
            mBinding?.tvCountLabel?.visibility = View.GONE
            mBinding?.rvBags?.visibility = View.GONE
            mBinding?.viewBagInfo?.visibility = View.GONE
            mBinding?.tvSkuCount?.visibility = View.GONE
            mBinding?.viewBottom?.visibility = View.VISIBLE
        }
    }

    /**
     * UI changes and the back-button flag are posted to the main thread, so the flag changes only
     * when the loading view actually appears.
     */
    private fun showLoading(text: String? = null) {
        MainThread.runOnMain {
            mBinding?.loadingView?.show(text)
            canUseBackButton = false
        }
    }

    /**
     * Mirrors showLoading and is called from the presenter callbacks, which re-enables the back
     * key once a request finishes.
     */
    private fun hideLoading() {
        MainThread.runOnMain {
            mBinding?.loadingView?.hide()
            canUseBackButton = true
        }
    }

}
