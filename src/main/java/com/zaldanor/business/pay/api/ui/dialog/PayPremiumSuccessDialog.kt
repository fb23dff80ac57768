/*
 * Shows a full-screen confirmation after a premium purchase. onCreate reads a serialized
 * MsgContent from the arguments. onCreateView inflates the binding once and calls initView, which
 * picks a title from pop_type and fills a grid of rights through VipRightAdapter. Every tappable
 * area ends in closeDialog. onDestroyView clears the binding, so a recreated view is inflated and
 * wired again.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.fragment2.FragmentPopHelper
import app.ui.binding.PayPremiumSuccessBinding
import com.core.common.bean.msg.MsgContent
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.zaldanor.business.pay.api.ui.dialog.adapter.VipRightAdapter
import pay.StringIds
import androidx.viewbinding.ViewBinding

class PayPremiumSuccessDialog : BaseFullScreenDialogFragment() {
    companion object {
        /**
         * Callers must store a Serializable MsgContent under this key; onCreate reads it.
         */
        const val PARAM_MSG_CONTENT = "msg_content"
    }

    private var msgContent: MsgContent? = null
    override var binding: PayPremiumSuccessBinding? = null
    private val mAdapter: VipRightAdapter by lazy {
        VipRightAdapter()
    }


    private fun closeDialog() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            // The state-loss variant lets the dismissal go ahead even if the host has already
            // saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves msgContent null when the argument is missing or of another type.
        // initView then shows the default title and passes null rights to the adapter.
        msgContent = arguments?.getSerializable(PARAM_MSG_CONTENT) as? MsgContent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of this null check, initView runs only for a freshly inflated binding, so
        // listeners are attached once per view.
        if (binding == null) {
            binding = PayPremiumSuccessBinding.inflate(inflater)
            initView()
        }
        return binding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // pop_type arrives as text. For example, "2" gives the type-2 title, while "abc" or a
        // missing value gives null and falls to the default title.
        val popType = msgContent?.pop_type?.toIntOrNull()
        val strId = when (popType) {
            1 -> StringIds.premiumSuccessType1
            2 -> StringIds.premiumSuccessType2
            else -> StringIds.premiumSuccessDefault
        }
        val title = context?.getString(strId)
        binding?.title?.text = title

        val rightsList = msgContent?.premium_rights
        // A single right gets one full-width column. A null or empty list, or two or more rights,
        // use two columns; for example, three rights fill two rows.
        val spanCount = if (rightsList?.size == 1) 1 else 2
        binding?.rightsRecycler?.layoutManager = GridLayoutManager(context, spanCount)
        binding?.rightsRecycler?.adapter = mAdapter
        mAdapter.setRights(msgContent?.premium_rights)
        mAdapter.notifyDataSetChanged()

        // Tapping the root, the close button, the confirm button or the mask dismisses the dialog.
        binding?.root?.setOnClickListener {
            closeDialog()
        }
        binding?.closeButton?.setOnClickListener {
            closeDialog()
        }
        binding?.confirmButton?.setOnClickListener {
            closeDialog()
        }
        binding?.maskView?.setOnClickListener {
            closeDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
