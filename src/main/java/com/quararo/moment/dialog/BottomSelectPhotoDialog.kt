/*
 * A bottom sheet with two fixed options and a cancel. It reports fixed codes to a callback held
 * only on the instance: 100 for the first option and 101 for the second. Unlike
 * BottomSelectDialog, an option tap invokes the callback before dismissing. The arguments Bundle
 * is set but left empty. As in that dialog, the binding is inflated once, and the listeners are
 * wired only on that first inflate.
 */
package com.quararo.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.fragment2.FragmentPopHelper
import com.core.uikit.containers.BaseBottomDialogFragment
import databinding.BottomSelectPhotoBinding

/**
 * 底部选择框
 */
class BottomSelectPhotoDialog : BaseBottomDialogFragment() {

    init {
        setDraggable(true)
        setHideable(true)
    }

    companion object {
        private val TAG = BottomSelectPhotoDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(
            onPrepared: Function1<Int, Unit>?,
        ): BottomSelectPhotoDialog {
            return create(onPrepared);
        }

        fun create(
            onPrepared: OptionPrepared2
        ): BottomSelectPhotoDialog {
            val fragment = BottomSelectPhotoDialog()
            val bundle = Bundle()
            // The Bundle carries nothing; the callback lives only in mOnPrepared.
            fragment.setOnPreparedListener(onPrepared)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mOnPrepared: Function1<Int, Unit>? = null

    private var binding: BottomSelectPhotoBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = BottomSelectPhotoBinding.inflate(inflater, container, false)
            initView()
        }

        return binding?.root
    }

    private fun exit() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {

        // The callback runs before exit. Any work it starts happens while the sheet is still
        // added.
        binding?.firstOption?.setOnClickListener {
            mOnPrepared?.let {
                it.invoke(100)
            }
            exit()
        }

        binding?.secondOption?.setOnClickListener {
            mOnPrepared?.let {
                it.invoke(101)
            }
            exit()
        }

        binding?.cancel?.setOnClickListener {
            exit()
        }

    }

    private fun setOnPreparedListener(onPrepared: Function1<Int, Unit>? = null) {
        mOnPrepared = onPrepared
    }
}

/**
 * A nullable function type, so create also accepts null.
 */
typealias OptionPrepared2 = ((`index`: Int) -> Unit)?
