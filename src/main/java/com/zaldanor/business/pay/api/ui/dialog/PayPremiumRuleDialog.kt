/*
 * Shows a premium rules dialog whose close icon is its only control. The binding is inflated once
 * in onCreateView, and the close listener is attached at the same time, so a recreated view reuses
 * the same root and listener.
 */
package com.zaldanor.business.pay.api.ui.dialog

import app.fragment2.FragmentPopHelper
import bindings.PayPremiumRuleBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment

class PayPremiumRuleDialog : BaseDialogFragment() {
    private var binding: PayPremiumRuleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // Inflated without a parent, so the container's layout params are not applied.
            binding = PayPremiumRuleBinding.inflate(inflater)
            initView()
        }

        return binding?.root
    }

    private fun initView() {
        if (binding?.ivClose != null) {
            binding?.ivClose?.setOnNoDoubleClickListener {
                closeDialog()
            }
        }
    }

    private fun closeDialog() {
        // Dismisses only when the fragment is added and in an operational state, and allows state
        // loss.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG: String = "PayPremiumRuleDialog"
        fun create(): PayPremiumRuleDialog {
            return PayPremiumRuleDialog()
        }
    }
}
