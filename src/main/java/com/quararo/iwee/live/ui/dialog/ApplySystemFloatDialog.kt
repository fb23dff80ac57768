/*
 * A full-screen dialog with close, confirm and cancel buttons that reports the user's choice
 * through the callback given to create: confirm passes true, close and cancel pass false. The
 * binding is inflated in onCreateView and cleared in onDestroyView. onViewCreated sizes the root
 * to the screen and then wires the buttons. Every dismissal goes through safeDismiss.
 */
package com.quararo.iwee.live.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.fragment2.ScreenUtils
import app.fragment2.FragmentPopHelper
import binding.ApplySystemFloatBinding
import com.core.common.listeners.NoDoubleClickListener

class ApplySystemFloatDialog : DialogFragment() {

    /**
     * Set only through create and held only in this field, so an instance made any other way has
     * no callback and its buttons just dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object Companion {
        /**
         * The caller's callback is stored on the new instance before it is shown.
         */
        fun create(callback: ((Boolean) -> Unit)): ApplySystemFloatDialog {
            return ApplySystemFloatDialog().apply {
                this.callback = callback
            }
        }
    }

    private var mBinding: binding.ApplySystemFloatBinding? = null

    private fun initTheme() {
        // Both sizes fall back to 0 when there is no activity, and both assignments are skipped by
        // the safe calls when the root has no layout params.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun initView() {}


    private fun initListener() {
        mBinding?.apply {
            btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                    // The callback runs even when safeDismiss skips the dismissal.
                    callback?.invoke(false)
                }
            })
            btnConfirm.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                    callback?.invoke(true)
                }
            })
            btnCancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                    callback?.invoke(false)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            /**
             * Back press dismisses without calling the callback, unlike the close and cancel
             * buttons.
             */
            override fun onBackPressed() {
                safeDismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        if (mBinding == null) {
            mBinding = binding.ApplySystemFloatBinding.inflate(inflater, container, false)
        }

        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
        initListener()
    }

    /**
     * Dismissal is skipped when the fragment is detached or FragmentPopHelper rejects its state;
     * the state-loss variant does not throw after onSaveInstanceState.
     */
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }
}
