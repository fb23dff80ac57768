/*
 * A bottom-sheet fragment with confirm and cancel buttons. Confirm dismisses the dialog and then
 * runs the callback given to newInstance; cancel only dismisses. The view binding is created in
 * onCreateView, wired in initView, and cleared in onDestroyView.
 */
package com.member.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.core.uikit.containers.BaseBottomDialogFragment
import com.member.common.databinding.VideoMoreBinding

class VideoMoreDialog : BaseBottomDialogFragment() {
    private var binding: VideoMoreBinding? = null

    /**
     * The callback is held only in a field, not in the arguments. A fragment the system recreates
     * has a null callback, so confirm then only dismisses.
     */
    var confirmCb: (() -> Unit)? = null


    companion object {
        private val TAG = javaClass.simpleName

        @JvmStatic
        fun newInstance(
            confirmCb: () -> Unit
        ): VideoMoreDialog {
            val result = VideoMoreDialog()
            result.confirmCb = confirmCb
            return result
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // onDestroyView resets the binding, so each new view gets a fresh binding with its own
        // listeners.
        if (binding == null) {
            binding = VideoMoreBinding.inflate(inflater, container, false)
            initView()
        }
        binding?.let {
            return it.root
        }
        return null
    }

    private fun initView() {
        binding?.confirm?.setOnClickListener {
            dismissAllowingStateLoss()
            confirmCb?.invoke()
        }
        binding?.cancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
