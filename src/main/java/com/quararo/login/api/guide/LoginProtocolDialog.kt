/*
 * Shows a consent bottom sheet with a checkbox icon and a confirm button, taking eeaUser from
 * fragment arguments. Toggling the icon flips isChecked, swaps the drawable and enables or
 * disables confirm, while confirm only dismisses. The choice is reported from onDestroyView as an
 * InitAdjustEvent, so it is posted however the dialog closes.
 */
package com.quararo.login.api.guide

import loginbase.CheckDrawables
import databinding.LoginProtocolBinding
import screen.screenHeight
import screen.screenWidth
import ui.isActivityAlive
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.member.event.InitAdjustEvent
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.common.listeners.NoDoubleClickListener
import eventbus.EventBusHelper

class LoginProtocolDialog : BaseBottomDialogFragment() {

    companion object {
        private val TAG = LoginProtocolDialog::class.java.simpleName
        private const val PARAM_EEA_USER = "param_eea_user"

        @JvmStatic
        fun newInstance(eeaUser: String?): LoginProtocolDialog {
            return create(eeaUser)
        }

        fun create(eeaUser: String?): LoginProtocolDialog {
            return LoginProtocolDialog().apply {
                arguments = Bundle().apply {
                    putString(PARAM_EEA_USER, eeaUser)
                }
            }
        }
    }

    private var binding: LoginProtocolBinding? = null

    private var eeaUser: String? = null
    /**
     * Starts true, so the box first shows as checked; the confirm button's enabled state is set
     * only when the box is toggled.
     */
    private var isChecked = true
    private var isAttached = false

    private fun exit() {
        if (isAdded && activity.isActivityAlive() && isAttached) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        // Read here rather than in onCreate; initView runs only on the first inflation.
        eeaUser = arguments?.getString(PARAM_EEA_USER)

        binding?.checkIcon?.setImageResource(if (isChecked) CheckDrawables.checked else CheckDrawables.unchecked)
        binding?.checkIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Unchecking disables confirm, so the dialog can then close only through
                // cancellation, for example a touch outside.
                if (isChecked) {
                    isChecked = false
                    binding?.checkIcon?.setImageResource(CheckDrawables.unchecked)
                    binding?.confirmButton?.isEnabled = false
                } else {
                    isChecked = true
                    binding?.checkIcon?.setImageResource(CheckDrawables.checked)
                    binding?.confirmButton?.isEnabled = true
                }
            }
        })
        binding?.confirmButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Closing here also leads to onDestroyView, which reports the current choice.
                exit()
            }
        })
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        isAttached = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setLayout(window.context.screenWidth(), window.context.screenHeight())
        }
        // An outside touch dismisses without confirm, but the event is still posted.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = LoginProtocolBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    /**
     * Both flags come from isChecked, so unchecked sends ("0", "0") and checked sends ("1", "1"),
     * and this runs each time the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.post(InitAdjustEvent(eeaUser, if (isChecked) "1" else "0", if (isChecked) "1" else "0"))
    }
}
