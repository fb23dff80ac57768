/*
 * Bottom sheet dialog that offers camera, album and cancel. The camera and album choices pass a
 * request code to the callback set by newInstance before the dialog closes, and cancel only closes
 * it. The view binding is created once in onCreateView, which also attaches the click listeners.
 */
package com.core.uikit.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.core.uikit.containers.BaseBottomDialogFragment
import databinding.BottomSelectPhotoBinding
import app.fragment2.FragmentPopHelper

class BottomSelectPhotoDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * The codes passed to the callback to say which choice was made.
         */
        const val REQUEST_CODE_CAMERA: Int = 0x0013
        const val REQUEST_CODE_CHOOSE_PHOTO: Int = 0x0010

        @JvmStatic
        fun newInstance(onPrepared: ((Int) -> Unit)?): BottomSelectPhotoDialog =
            BottomSelectPhotoDialog().apply {
                // The callback is held only in a field, and the arguments bundle stays empty.
                setOnPreparedListener(onPrepared)
                arguments = Bundle()
            }
    }

    private var mOnPrepared: ((Int) -> Unit)? = null
    private var binding: BottomSelectPhotoBinding? = null

    init {
        setDraggable(true)
        setHideable(true)
    }

    private fun exit() {
        // Dismisses only while the fragment is added and FragmentPopHelper reports an operational
        // state. dismissAllowingStateLoss also works after state has been saved.
        if (!this.isAdded || FragmentPopHelper.isOperationalState(this@BottomSelectPhotoDialog).not()) {
            return;
        }
        dismissAllowingStateLoss()
    }

    private fun initView() {
        binding?.cameraView?.setOnClickListener {
            // The callback runs before the dismissal.
            mOnPrepared?.invoke(REQUEST_CODE_CAMERA)
            exit()
        }
        binding?.albumView?.setOnClickListener {
            mOnPrepared?.invoke(REQUEST_CODE_CHOOSE_PHOTO)
            exit()
        }
        binding?.cancelView?.setOnClickListener {
            exit()
        }
    }

    private fun setOnPreparedListener(onPrepared: ((Int) -> Unit)? = null) {
        this.mOnPrepared = onPrepared
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding left from an earlier call is reused, so the listeners are attached only once.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = BottomSelectPhotoBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
