/*
 * Bottom sheet with two photo actions and a cancel action. Each photo action passes a fixed source
 * code to the callback given to create, then closes the sheet; cancel only closes it. The callback
 * is kept in a field, not in the arguments bundle, which is left empty. Views are inflated and
 * wired once, on the first onCreateView.
 */
package com.member.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import databinding.BottomSelectPhotoBinding
import app.fragment2.FragmentPopHelper
import com.core.uikit.containers.BaseBottomDialogFragment

/**
 * 底部选择照片弹窗
 */
class BottomSelectPhotoDialog : BaseBottomDialogFragment() {


    companion object {
        private val TAG = BottomSelectPhotoDialog::class.java.simpleName
        /**
         * The callback may be null; then the two photo actions only close the sheet.
         */
        fun create(onPrepared: ((source: Int) -> Unit)?): BottomSelectPhotoDialog {
            val bundle = Bundle()
            return BottomSelectPhotoDialog().apply {
                setOnPreparedListener(onPrepared)
                arguments = bundle
            }
        }

        /**
         * Delegates to create so that Java callers get a static factory.
         */
        @JvmStatic
        fun newInstance(onPrepared: ((source: Int) -> Unit)?) = create(onPrepared)
    }

    private var binding: BottomSelectPhotoBinding? = null

    init {
        setDraggable(true) //设置可拖拽
        setHideable(true)
    }

    /** 拍照或选择图片回调 */
    private var mOnPrepared: ((source: Int) -> Unit)? = null

    private fun initView() {
        binding?.takePhotoView?.setOnClickListener {
            // The take-photo view passes 19, and the choose-photo view passes 16. Each calls the
            // callback before exit, so it runs while the fragment is still added.
            mOnPrepared?.invoke(19)
            exit()
        }
        binding?.choosePhotoView?.setOnClickListener {
            mOnPrepared?.invoke(16)
            exit()
        }
        binding?.cancelView?.setOnClickListener { exit() }
    }

    private fun exit() {
        // Dismisses only while the fragment is added and the helper reports an operational state.
        // dismissAllowingStateLoss does not throw if the state was already saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 拍照或选择图片回调
     */
    private fun setOnPreparedListener(onPrepared: ((source: Int) -> Unit)? = null) {
        mOnPrepared = onPrepared
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only here and never cleared in this class. Later onCreateView calls
        // return the same root and do not rewire the listeners.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = BottomSelectPhotoBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

}
