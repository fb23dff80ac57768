/*
 * A bottom-sheet comment editor. It shows the current user's avatar and an optional hint taken
 * from arguments, and it opens the keyboard on the input. The send button is visible only while
 * the field has text. Pressing it trims the text into content. If StringUtils treats the result as
 * empty, a toast appears and the dialog stays open; otherwise the dialog dismisses itself. The
 * callback fires once, from onDestroy, with whatever content holds. That is null if send was never
 * pressed, so closing by any other path reports null.
 */
package com.quararo.moment.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import moment.R
import app.fragment2.FragmentPopHelper
import app.util.KeyboardUtils
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseBottomDialogFragment
import text.StringUtils
import image.ImageLoader
import user.UserManager
import databinding.CommentInputBinding

class CommentInputDialog : BaseBottomDialogFragment() {

    private var mBinding: CommentInputBinding? = null
    private var hint: String? = null
    private var content: String? = null

    /**
     * Set only by create and not saved in arguments. It is invoked only from onDestroy.
     */
    private var callback: Function1<String?, Unit>? = null

    companion object {
        const val TAG = "CommentInputDialog"

        /**
         * @param callback 关闭时回调已发送的内容，可能为 null
         */
        fun create(
            hint: String?,
            callback: Function1<String?, Unit>
        ): CommentInputDialog {
            val dialog = CommentInputDialog()
            val bundle = Bundle()
            bundle.putString("hint", hint)
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes onCreateView inflate a fresh one for the next view.
        // onViewCreated then rewires that new view.
        mBinding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = CommentInputBinding.inflate(inflater, container, false)
        }
        // ADJUST_RESIZE lets the dialog window shrink so the input stays above the soft keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so that initView, which runs later in onViewCreated, can apply it.
        hint = arguments?.getString("hint")
    }

    override fun onDestroy() {
        super.onDestroy()
        // content keeps whatever the last send press read, even a value that was rejected. So if
        // the user presses send on text that trims to empty and then closes, this passes that
        // trimmed string instead of null.
        callback?.invoke(content)
    }

    private fun initListener() {
        mBinding?.inputEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Visibility depends on the raw length. For example, "  " has length 2 and shows
                // the button, but send trims it to "" and goes down the toast path.
                mBinding?.sendButton?.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
        })
        mBinding?.sendButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // This assigns content before the emptiness check, which is why a rejected value
                // can still reach the callback.
                content = mBinding?.inputEdit?.text?.toString()?.trim()
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.comment_empty_tip))
                    return
                }
                safeDismiss()
            }
        })
    }

    private fun initView() {
        ImageLoader.load(
            mBinding?.avatarImage,
            UserManager.getInstance().userInfo.avatar
        )
        if (!StringUtils.isEmpty(hint)) {
            mBinding?.inputEdit?.hint = hint
        }
        // Requests the keyboard for the input each time the view is created.
        KeyboardUtils.showKeyboard(activity, mBinding?.inputEdit)

    }

    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }
}
