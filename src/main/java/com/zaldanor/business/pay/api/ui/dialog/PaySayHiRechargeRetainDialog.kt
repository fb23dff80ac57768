/*
 * Shows a retain dialog when a greeting costs more than the balance. newInstance stores the cost
 * price in the arguments and keeps the callback as a field. onCreateView inflates once, reads the
 * price, then initView builds the title and button text with an inline icon and wires the buttons.
 * Only the recharge button invokes the callback; the close view just dismisses. There is no
 * countdown. If the checkbox was ticked, onDestroy saves today's date under this dialog's own
 * cache key.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import app.pay.tracking.PayEventTracker
import app.storage.StorageInitializer
import app.ui.binding.PaySayHiRechargeRetainBinding
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import dialog.NavigationDelegate
import pay.DrawableIds
import pay.StringIds
import router.Router
import user.UserManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 打招呼余额不足引导充值挽留弹窗
 */
class PaySayHiRechargeRetainDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "PaySayHiRechargeRetainDialog"

        private const val PARAMS_COST_PRICE = "cost_price"

        fun newInstance(costPrice: Int, callback: () -> Unit): PaySayHiRechargeRetainDialog {
            return PaySayHiRechargeRetainDialog().apply {
                arguments = Bundle().apply {
                    putInt(PARAMS_COST_PRICE, costPrice)
                }
                this.callback = callback
            }
        }
    }

    private var costPrice: Int = 0
    private var isCheck = false
    private var binding: PaySayHiRechargeRetainBinding? = null
    private var callback: (() -> Unit)? = null

    private fun closeDialog() {
        // The dialog dismisses only while it is added and FragmentPopHelper reports an operational
        // state.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PaySayHiRechargeRetainBinding.inflate(inflater)
            initData()
            initView()
        }
        return binding?.root
    }

    private fun initData() {
        // getInt returns 0 for a missing key, and the elvis operator covers absent arguments, so
        // costPrice defaults to 0.
        costPrice = arguments?.getInt(PARAMS_COST_PRICE) ?: 0
    }

    private fun initView() {
        PayEventTracker.reportPopupExpose("center", "sayhi_guide_to_recharge_pop")
        val finalBinding = binding
        // The price is formatted into the string first, and then the "(icon_url)" placeholder in
        // the result is swapped for the icon. For example, a price of 20 yields the sayHiPrice
        // text containing 20 plus the icon.
        finalBinding?.titleView?.text = replaceText(
            getString(StringIds.sayHiPrice, costPrice)
        )
        finalBinding?.freeGreetingsButton?.text = replaceText(
            getString(StringIds.iconTextTemplate)
        )
        finalBinding?.rechargeButton?.setOnNoDoubleClickListener {
            closeDialog()
            // Here the callback runs on recharge, after dismissal is requested and before the
            // click is reported.
            callback?.invoke()
            PayEventTracker.reportPayClick("recharge", "去充值", "sayhi_guide_to_recharge_pop", "")
        }
        finalBinding?.freeGreetingsButton?.setOnNoDoubleClickListener {
            NavigationDelegate.instance.goBack()
            Router.navigate("/member/mission_center")
            PayEventTracker.reportPayClick(
                "more_free_greetings", "更多免费问候", "sayhi_guide_to_recharge_pop", ""
            )
        }
        // isCheck holds the state. The view is set to the flipped value, then the field flips to
        // match.
        finalBinding?.checkBox?.setOnClickListener {
            finalBinding.checkBox.isSelected = !isCheck
            this.isCheck = !isCheck
        }
        finalBinding?.closeView?.setOnNoDoubleClickListener {
            closeDialog()
        }
    }

    /**
     * Takes already formatted text and replaces its "(icon_url)" placeholder with a 14 by 14
     * drawable: the anchor icon for anchors, otherwise the default level icon.
     */
    private fun replaceText(content: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(content)
        SpannableUtils.setDrawableSpan(
            CommonUtils.getAppContext(), builder, content, "(icon_url)",
            if (UserManager.userInfo.isAnchor()) {
                DrawableIds.icAnchor
            } else {
                SpannableUtils.getDefaultLevelResId()
            }, 14, 14
        )
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isCheck) {
            // Only when the box is ticked at destruction does this write a year-month-day string
            // in the default locale under the say-hi opt-out key.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (!TextUtils.isEmpty(date)) {
                StorageInitializer.getCache()
                    .putString("say_hi_recharge_retain_dialog_not_remind", date)
            }
        }
    }
}
