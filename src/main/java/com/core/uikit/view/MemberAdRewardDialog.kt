/*
 * Shows a reward popup that cannot be cancelled, built from a MsgContent. newInstance stores the
 * content in the arguments and onCreate reads it back. onCreateView then inflates the binding and
 * fills in the icon and the count.
 */
package com.core.uikit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.bean.msg.MsgContent
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import app.fragment2.FragmentPopHelper
import image.load
import databinding.MemberAdRewardDialogBinding

class MemberAdRewardDialog : BaseDialogFragment() {


    companion object {
        fun newInstance(msgContent: MsgContent?): MemberAdRewardDialog {
            val fragment = MemberAdRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable("msgContent", msgContent)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: MemberAdRewardDialogBinding? = null
    private var msgContent: MsgContent? = null

    private fun initView() {
        // Back presses and outside taps are ignored, so the confirm and close buttons are the only
        // way out.
        isCancelable = false

        _binding?.ivIcon.load(msgContent?.award_icon)
        // A count of 5 shows "+5", and a missing content or count shows "+0".
        _binding?.tvCount?.setText(String.format("+%d", msgContent?.award_count ?: 0))

        _binding?.tvConfirm?.setOnNoDoubleClickListener {
            safeDismiss()
        }
        _binding?.ivClose?.setOnNoDoubleClickListener {
            safeDismiss()
        }

    }

    private fun safeDismiss() {
        // Dismisses only while the dialog is attached and the helper accepts its state; allowing
        // state loss avoids a throw when a click lands after the state has been saved.
        if (this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        msgContent = arguments?.getSerializable("msgContent") as MsgContent?
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView nulls the binding, so a recreated view is inflated and wired again.
        if (_binding == null) {
            _binding = MemberAdRewardDialogBinding.inflate(inflater, container, false)

            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
