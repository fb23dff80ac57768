/*
 * Collects a quick-message text in a bottom sheet that cannot be dragged or hidden, and submits it
 * through QuickMessageViewModel. As the user types, the text goes into inputContent, and check()
 * turns it into the character counter and the confirm button's enabled state. Confirm sends an add
 * intent, and a successful result posts EventRefreshQuickMsg and closes the sheet.
 */
package com.quabevex.conversation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.databinding.QuickMsgInputBinding
import app.fragment2.FragmentPopHelper
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseBottomDialogFragment
import com.garsavo.event.EventRefreshQuickMsg
import messaging.QuickMessageViewModel
import eventbus.EventBusHelper

// 快捷消息编辑弹窗
class QuickMsgInputDialog : BaseBottomDialogFragment() {

    companion object {
        const val TAG = "QuickMsgInputDialog"
        private const val PARAM_MESSAGE_TYPE = "param_msg_type"

        /**
         * The type is stored in the arguments bundle so it survives fragment recreation; a null
         * type is stored as-is.
         */
        fun newInstance(messageType: String?): QuickMsgInputDialog {
            val dialog = QuickMsgInputDialog()
            val bundle = Bundle().apply {
                putString(PARAM_MESSAGE_TYPE, messageType)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    init {
        this.setDraggable(false)
        this.setHideable(false)
    }

    private val mViewModel: QuickMessageViewModel by lazy {
        ViewModelProvider(this).get(QuickMessageViewModel::class.java)
    }
    private var binding: QuickMsgInputBinding? = null
    /**
     * Holds the latest editor text and is kept in sync by the text watcher; it stays null until
     * the first edit.
     */
    private var inputContent: String? = null
    private var mMessageType: String? = null

    /** ========== 视图逻辑 ========== */
    private fun check() {
        // For example, typing "hello" shows "5/100", while null or empty shows "0/100" and
        // disables confirm, so an empty message cannot be sent from the button.
        binding?.tvCount?.text = if (TextUtils.isEmpty(inputContent)) "0/100" else {
            String.format("%s/100", inputContent?.length)
        }
        binding?.btnConfirm?.isEnabled = !TextUtils.isEmpty(inputContent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        mViewModel?.loadingState?.observe(this) { isLoading ->
            if (isLoading) {
                binding?.loadingView?.show()
            } else {
                binding?.loadingView?.hide()
            }
        }
        // Only a true result reacts, so a failed add leaves the sheet open with its text; the
        // dismiss is skipped when FragmentPopHelper reports a non-operational state.
        mViewModel?.addResult?.observe(this) { isSuccess ->
            if (isSuccess) {
                EventBusHelper.post(EventRefreshQuickMsg())
                if (FragmentPopHelper.isOperationalState(this)) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun initView() {
        // UI控件初始化
        check()
        // check() has already run with inputContent still null, so the sheet opens at 0/100 with
        // confirm disabled.
        mMessageType = arguments?.getString(PARAM_MESSAGE_TYPE)
        binding?.tvType?.text = mMessageType
        binding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                inputContent = java.lang.String.valueOf(s)
                check()
            }
        })
        // 点击事件处理
        binding?.btnClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismissAllowingStateLoss()
            }

        })
        binding?.btnConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The sheet stays open until addResult reports success in initData.
                mViewModel?.dispatch(QuickMessageViewModel.QuickMsgIntent.AddMsgIntent(inputContent))
            }

        })
    }

    /**  ========== 生命周期 ============= */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only while binding is null runs initView and initData once per instance, so
        // listeners and observers are not registered twice; resize mode keeps the editor above the
        // keyboard.
        if (binding == null) {
            binding = QuickMsgInputBinding.inflate(inflater, container, false)
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            initView()
            initData()
        }
        return binding?.root
    }
}
