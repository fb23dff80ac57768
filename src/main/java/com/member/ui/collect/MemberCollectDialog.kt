/*
 * Shows a non-cancelable prompt whose title, subtitle and button text come from the fragment
 * arguments read in onCreate, which also reports the pop through MemberRepository. onCreateView
 * inflates the layout and calls initView. initView wires the action button to close the dialog and
 * open the email or phone entry screen, and wires the icon to just close it.
 */
package com.member.ui.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ActionRowBinding
import app.fragment2.FragmentPopHelper
import api.MemberRepository
import com.core.uikit.containers.BaseDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import dialog.NavigationDelegate
import dialog.Navigator

class MemberCollectDialog : BaseDialogFragment() {
    private var _binding: ActionRowBinding? = null
    private val binding: ActionRowBinding?
        get() = _binding

    private var title: String? = null
    private var content: String? = null
    private var btn: String? = null
    /**
     * Null when there are no arguments; getInt gives 0 when the key is absent.
     */
    private var type: Int? = null

    private fun initView() {
        // Only the two wired views can dismiss the dialog; back presses and outside touches do
        // not.
        isCancelable = false
        binding?.titleView?.text = title
        binding?.subtitleView?.text = content
        binding?.actionButton?.text = btn
        binding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                closeDialog()
                // Any value but TYPE_EMAIL, including 0 or null, leads to the phone screen.
                if (type != TYPE_EMAIL) {
                    NavigationDelegate.navigate(MemberEnterPhoneFragment.newInstance())
                } else {
                    NavigationDelegate.navigate(MemberEnterEmailFragment.newInstance())
                }
            }
        })
        binding?.iconView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                closeDialog()
            }
        })
    }

    private fun closeDialog() {
        // Dismisses only while attached and when FragmentPopHelper.isOperationalState agrees; the
        // state-loss variant does not throw after the host has saved its state.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        type = bundle?.getInt(PARAMS_TYPE)
        // Missing strings fall back to empty text rather than null.
        title = bundle?.getString(PARAMS_TITLE) ?: ""
        content = bundle?.getString(PARAMS_CONTENT) ?: ""
        btn = bundle?.getString(PARAMS_BTN) ?: ""
        // The callback ignores whatever the report returns.
        MemberRepository.reportPop(type) { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and listener wiring happen once; a later call returns the same root.
        if (_binding == null) {
            _binding = ActionRowBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    companion object {
        const val TYPE_EMAIL: Int = 1
        const val TYPE_PHONE: Int = 2
        private const val PARAMS_TYPE = "type"
        private const val PARAMS_TITLE = "title"
        private const val PARAMS_CONTENT = "content"
        private const val PARAMS_BTN = "btn"
    }
}
