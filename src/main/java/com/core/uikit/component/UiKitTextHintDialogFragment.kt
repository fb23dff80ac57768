/*
 * Shows a fixed-width text prompt dialog with an optional title, message, close icon, and either
 * one button or a negative/positive pair. Callers configure it through setters that only store
 * fields. onCreateView inflates the binding once, and initView reads those fields a single time,
 * so settings changed after the view exists are not displayed. initView hides every optional view
 * first, and setTitleView, setSmallTextView and setButtonView then reveal only what has content.
 * Button taps dismiss through exit(), while the close icon, a dialog cancel, and a back press when
 * cancellable also run the exit action.
 */
package com.core.uikit.component

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.core.uikit.containers.BaseDialogFragment

import databinding.UiKitTextHintDialogBinding

import text.StringUtils

import app.util.DensityUtils

/**
 * 文字提示弹窗
 */
class UiKitTextHintDialogFragment : BaseDialogFragment() {

    fun interface Action {
        fun run()
    }

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding: UiKitTextHintDialogBinding get() = _binding!!

    @DrawableRes
    var mNegativeBgResId = 0

    @DrawableRes
    var mPositiveBgResId = 0

    @DrawableRes
    var mSingleBgResId = 0

    @ColorRes
    var mSingleTextColorResId = 0

    private var mShowCloseImg: Boolean = false
    private var mIsNoButton: Boolean = false
    private var mContentText = ""
    private var mTitleText = ""
    private var mBottomText = ""
    private var mSingleBtText = ""
    /**
     * Default labels that apply when setPositiveButton or setNegativeButton is never called.
     */
    private var mPositiveText = "确定"
    private var mNegativeText = "取消"
    private var mOnExitAction: Action? = null
    private var mOnPositiveClickAction: Action? = null
    private var mOnNegativeClickAction: Action? = null
    private var mOnBottomTextClickAction: Action? = null
    private var mOnSingleClickAction: Action? = null
    private var mCancelable: Boolean = true
    private var mCancelableTouchOutside: Boolean = true
    private var mContentGravity = 0
    private var mIsCustomDismiss = false
    private var _binding: UiKitTextHintDialogBinding? = null

    fun setSingleBgResId(@DrawableRes resId: Int): UiKitTextHintDialogFragment {
        this.mSingleBgResId = resId
        return this
    }

    /** 退出对话框 */
    private fun exit(fromUser: Boolean = false) {
        // Dismissal tolerates state loss. The exit action runs only for fromUser calls; button
        // taps call exit() with the default false, so they run their own action instead.
        dismissAllowingStateLoss()
        if (fromUser) mOnExitAction?.run()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation and initView happen only on the first call. A later call returns the same root
        // without reapplying settings.
        if (_binding == null) {
            _binding = UiKitTextHintDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //处理物理返回键和主动调用exit()之间的关系
        setOnBackListener {
            // A back press closes the dialog and runs the exit action only when cancellable;
            // otherwise this lambda does nothing.
            if (mCancelable) {
                exit(fromUser = true)
            }
        }
    }

    private fun initView() {
        //设置弹窗宽度
        dialog?.window?.setLayout(DensityUtils.dp2px(280), WindowManager.LayoutParams.WRAP_CONTENT)
        // All optional views start hidden, so each helper below only has to reveal what its fields
        // ask for.
        binding.tvMsg.isVisible = false
        binding.tvNegative.isVisible = false
        binding.tvPositive.isVisible = false
        binding.ivClose.isVisible = false
        binding.tvSingle.isVisible = false

        // A zero resource id means unset and leaves the layout's own background or color in place.
        if (mNegativeBgResId != 0) {
            binding.tvNegative.setBackgroundResource(mNegativeBgResId)
        }
        if (mPositiveBgResId != 0) {
            binding.tvPositive.setBackgroundResource(mPositiveBgResId)
        }
        if (mSingleBgResId != 0) {
            binding.tvSingle.setBackgroundResource(mSingleBgResId)
        }
        if (mSingleTextColorResId != 0) {
            binding.tvSingle.setTextColor(ContextCompat.getColor(requireContext(), mSingleTextColorResId))
        }
        setTitleView()
        setSmallTextView()
        setButtonView()
        binding.ivClose.isVisible = mShowCloseImg
        // The close icon runs the exit action even when mIsCustomDismiss keeps the dialog open.
        binding.ivClose.setOnClickListener {
            if (!mIsCustomDismiss) {
                dismissAllowingStateLoss()
            }
            mOnExitAction?.run()
        }
        // Any cancel of the dialog also runs the exit action.
        dialog?.setOnCancelListener {
            mOnExitAction?.run()
        }
        dialog?.setCanceledOnTouchOutside(mCancelableTouchOutside)
        isCancelable = mCancelable
    }

    private fun setButtonView() {
        // With no buttons, all three button views stay hidden as initView left them.
        if (mIsNoButton) {
            //设置无按钮版本的弹窗
            return
        }
        // A non-empty single label wins: only tvSingle is shown and the pair stays hidden.
        // Otherwise both pair buttons are shown, and an empty label leaves the layout's text; for
        // example, setNegativeButton("") keeps whatever tvNegative already displays.
        if (!StringUtils.isEmpty(mSingleBtText)) {
            binding.tvSingle.text = mSingleBtText
            binding.tvSingle.isVisible = true
            binding.tvSingle.setOnClickListener {
                // Here and in the pair buttons below, a tap dismisses first unless
                // mIsCustomDismiss is set, then runs the button's own action. The exit action is
                // not run.
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnSingleClickAction?.run()
            }
        } else {
            binding.tvPositive.isVisible = true
            binding.tvNegative.isVisible = true
            if (!StringUtils.isEmpty(mNegativeText)) {
                binding.tvNegative.text = mNegativeText
            }
            binding.tvNegative.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnNegativeClickAction?.run()
            }

            if (!StringUtils.isEmpty(mPositiveText)) {
                binding.tvPositive.text = mPositiveText
            }
            binding.tvPositive.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnPositiveClickAction?.run()
            }
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton) {
            // Adds 36dp bottom padding to clContent in place of the hidden button row.
            binding.clContent.setPadding(0, 0, 0, DensityUtils.dp2px(36))
        }
        if (!StringUtils.isEmpty(mContentText)) {
            binding.tvMsg.text = mContentText
            binding.tvMsg.isVisible = true
        }

        // Gravity is chosen after layout, when lineCount is known. An explicit mContentGravity
        // always wins. With 0, a message that fits on one line becomes CENTER, while two or more
        // lines keep the layout's gravity.
        binding.tvMsg.post {
            if (mContentGravity != 0) {
                binding.tvMsg.gravity = mContentGravity
            } else if (binding.tvMsg.lineCount == 1 && mContentGravity == 0) {
                binding.tvMsg.gravity = Gravity.CENTER
            }
        }
    }


    private fun setTitleView() {
        if (!StringUtils.isEmpty(mTitleText)) {
            binding.tvTitle.text = mTitleText
            binding.tvTitle.isVisible = true
            // The title is drawn fake-bold only when a message is also present.
            if (!StringUtils.isEmpty(mContentText)) {
                binding.tvTitle.paint.isFakeBoldText = true
            }
        } else {
            binding.tvTitle.isVisible = false
        }
    }

    fun setPositiveBgResId(@DrawableRes resId: Int): UiKitTextHintDialogFragment {
        this.mPositiveBgResId = resId
        return this
    }

    fun setNegativeBgResId(@DrawableRes resId: Int): UiKitTextHintDialogFragment {
        this.mNegativeBgResId = resId
        return this
    }

    /**
     * 设置确定按钮的文字和回调
     */
    fun setPositiveButton(
        positiveText: String,
        action: Action? = null,
    ): UiKitTextHintDialogFragment {
        this.mPositiveText = positiveText
        this.mOnPositiveClickAction = action
        return this
    }

    /**
     * 设置取消按钮的文字和回调
     */
    fun setNegativeButton(
        negativeText: String,
        action: Action? = null,
    ): UiKitTextHintDialogFragment {
        this.mNegativeText = negativeText
        this.mOnNegativeClickAction = action
        return this
    }

    fun setTitle(title: String): UiKitTextHintDialogFragment {
        this.mTitleText = title
        return this
    }

    fun setContent(content: String): UiKitTextHintDialogFragment {
        this.mContentText = content
        return this
    }

    fun setCancellable(cancellable: Boolean): UiKitTextHintDialogFragment {
        this.mCancelable = cancellable
        return this
    }

    fun setCloseBtnVisibility(visible: Boolean): UiKitTextHintDialogFragment {
        this.mShowCloseImg = visible
        return this
    }

    fun setContentGravity(gravity: Int): UiKitTextHintDialogFragment {
        this.mContentGravity = gravity
        return this
    }

    /**
     * Unlike the other setters it returns Unit, so it cannot be chained.
     */
    fun setOnExitAction(action: Action?) {
        this.mOnExitAction = action
    }

    fun setCancelOnClickOutside(cancelOnClickOutside: Boolean): UiKitTextHintDialogFragment {
        this.mCancelableTouchOutside = cancelOnClickOutside
        return this
    }

    /**
     * Despite its name it stores a color resource, which initView applies as tvSingle's text
     * color.
     */
    fun setSingleTextBgResId(@ColorRes resId: Int): UiKitTextHintDialogFragment {
        this.mSingleTextColorResId = resId
        return this
    }

    fun setSingleButton(
        singleBtText: String,
        action: Action? = null,
    ): UiKitTextHintDialogFragment {
        this.mSingleBtText = singleBtText
        this.mOnSingleClickAction = action
        return this
    }

    /**
     * Passing true skips setButtonView entirely and adds the no-button bottom padding.
     */
    fun setIsNoButton(isNoButton: Boolean): UiKitTextHintDialogFragment {
        this.mIsNoButton = isNoButton
        return this
    }
}
