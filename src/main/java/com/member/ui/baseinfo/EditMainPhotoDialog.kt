/*
 * Bottom dialog with one action button and a cancel button for a photo. newInstance puts the isDel
 * flag in the arguments and the callback in a field, and onCreateView reads the flag and wires the
 * buttons. When isDel is true the action button reads as delete and reports ACTION_EDIT_DELETE;
 * otherwise it reads as replace and reports ACTION_EDIT_REPLACE. Each button requests dismissal
 * first, and only the action button then calls back, while cancel just closes.
 */
package com.member.ui.baseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import databinding.MainPhotoDialogBinding
import app.log.MemberRouter
import app.log.StringRes
import com.core.uikit.containers.BaseBottomDialogFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener

class EditMainPhotoDialog : BaseBottomDialogFragment() {
    private var binding: MainPhotoDialogBinding? = null
    /**
     * Read from the arguments by initDate; it decides which label and action code the single
     * action button gets.
     */
    private var isDel = false

    companion object {
        const val TAG = "EditMainPhotoDialog"
        const val IS_DEL = "is_del"
        const val ACTION_EDIT_REPLACE = 1 // 编辑/更换
        const val ACTION_EDIT_DELETE = 2  // 删除
        fun newInstance(isDel: Boolean, listener: ((Int) -> Unit)?): EditMainPhotoDialog {
            val dialog = EditMainPhotoDialog()
            val bundle = Bundle()
            bundle.putBoolean(IS_DEL, isDel)
            dialog.arguments = bundle
            dialog.callback = listener
            return dialog
        }
    }

    /**
     * Public, so it can also be set after newInstance; it receives one of the two ACTION_EDIT
     * codes.
     */
    var callback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no callback, so it closes rather than drop the action.
        if (savedInstanceState != null && callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = MainPhotoDialogBinding.inflate(inflater, container, false)
            // 加载布局
            initDate()
            initView()
            MemberRouter.getInstance().i(TAG, "onCreateView")
        }
        return binding?.root
    }

    private fun initDate() {
        // A missing arguments bundle or key gives false, which selects the replace action.
        isDel = arguments?.getBoolean(IS_DEL) ?: false
    }

    private fun initView() {
        if (isDel) { // 如果isDel为true，显示删除按钮
            binding?.actionButton?.text = context?.getString(StringRes.photo_delete)
            binding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    callback?.invoke(ACTION_EDIT_DELETE) // 回调，表示删除操作
                }
            })
        } else {
            binding?.actionButton?.text = context?.getString(StringRes.photo_replace)
            binding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                    callback?.invoke(ACTION_EDIT_REPLACE) // 回调，表示编辑/更换操作
                }
            })
        }
        // Cancel button listener
        binding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

}
