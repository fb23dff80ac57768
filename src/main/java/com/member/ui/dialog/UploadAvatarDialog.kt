/*
 * Shows a fixed-width, non-cancelable dialog that offers to upload an avatar. newInstance keeps
 * the upload callback in a field rather than in the arguments, so only the instance created there
 * has it. Every close path goes through exit: Upload, Cancel, the cancel listener and the back
 * listener. Upload then runs the callback.
 */
package com.member.ui.dialog

import app.databinding2.UploadAvatarBinding
import app.fragment2.FragmentPopHelper
import app.util.DensityUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.uikit.containers.BaseDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener

class UploadAvatarDialog : BaseDialogFragment() {
    private var _binding: UploadAvatarBinding? = null
    /**
     * Null on a system-rebuilt instance, so the Upload handler checks it before invoking.
     */
    private var mOnUploadAction: (() -> Unit)? = null

    private fun exit() {
        // Nothing is dismissed unless the fragment is added and FragmentPopHelper reports an
        // operational state, so a late click or cancel only returns.
        if (!this.isAdded || !FragmentPopHelper.isOperationalState(this)) {
            return
        }

        dismissAllowingStateLoss()
    }

    private fun initView() {
        // The dialog is 280dp wide, and -2 is WRAP_CONTENT, so the height follows the content.
        getDialog()?.getWindow()?.setLayout(DensityUtils.dpToPx(280), -2)

        getDialog()?.setOnCancelListener({ dialogInterface: DialogInterface? -> exit() })

        getDialog()?.setCanceledOnTouchOutside(false)
        // Outside touches and the dialog's own cancel are turned off, leaving the two buttons and
        // the back listener as the ways to close it.
        getDialog()?.setCancelable(false)
        _binding?.uploadButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The callback does not depend on exit succeeding, so it still runs when exit
                // returned early.
                exit()

                if (mOnUploadAction != null) mOnUploadAction!!.invoke()
            }
        })

        _binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                exit()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no action, so it closes rather than drop Upload.
        if (savedInstanceState != null && mOnUploadAction == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = UploadAvatarBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses reported through the base class's listener are sent to exit.
        setOnBackListener { this.exit() }
    }

    companion object {
        const val TAG = "UploadAvatarDialog"

        /** Upload runs onUploadAction after the dialog closes. */
        fun newInstance(onUploadAction: () -> Unit): UploadAvatarDialog {
            val dialog = UploadAvatarDialog()
            dialog.mOnUploadAction = onUploadAction
            return dialog
        }
    }
}
