/*
 * Shows a hint dialog fragment whose title, content and buttons come from fields set by chained
 * builder methods before it is shown. onCreateView inflates DialogHintBinding and runs initView
 * once per view lifecycle. initView sizes the window and hides every optional view, and then
 * setTitleView, setSmallTextView and setButtonView reveal only what the fields ask for. The button
 * mode is picked in this order: no buttons, then a single button when its text is non-empty,
 * otherwise the negative and positive pair. Each button and the close icon report the click to
 * ViewClickInjector and then dismiss the fragment unless mIsCustomDismiss is set, while the back
 * key dismisses it only while mCancelable is true.
 */
package com.member.common.dialog

import databinding.DialogHintBinding
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DensityUtils
import text.StringUtils
import com.core.uikit.containers.BaseDialogFragment
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class TextHintDialogFragment : BaseDialogFragment() {

    private var mTitleText = ""
    private var mContentText = ""
    private var mBottomText = ""
    /**
     * Zero means automatic: content that fits on one line is centred, and longer content keeps the
     * layout's gravity.
     */
    private var mContentGravity = 0
    private var mIsCustomDismiss = false

    /**
     * A non-empty value switches setButtonView to single-button mode, which leaves the positive
     * and negative pair hidden.
     */
    private var mSingleBtText = ""
    /**
     * An empty label leaves the button with the text from the layout, since setButtonView assigns
     * only non-empty labels.
     */
    private var mPositiveText = "确定"
    private var mNegativeText = "取消"
    private var mShowCloseImg = false
    private var mOnPositiveClickAction: ClickAction? = null
    private var mOnNegativeClickAction: ClickAction? = null
    private var mOnBottomTextClickAction: ClickAction? = null
    private var mOnSingleClickAction: ClickAction? = null
    private var mOnExitAction: ClickAction? = null
    /**
     * When true, no button is shown and the content area gets 36dp of bottom padding instead.
     */
    private var mIsNoButton = false
    private var _binding: DialogHintBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mCancelable = true
    private var mCancelableTouchOutside = true


    /**
     * 是否点击其他位置关闭
     * @param flag Boolean
     */
    fun setCancelOnClickOutside(flag: Boolean):TextHintDialogFragment {
        // The fields are read only when the view is created, so setters called after that do not
        // change the dialog already on screen.
        mCancelableTouchOutside = flag
        return this
    }

    /**
     * 是否响应按键,默認是true
     * @param flag Boolean
     */
    fun setCancellable(flag: Boolean): TextHintDialogFragment {
        mCancelable = flag
        return this
    }

    /**
     * 设置标题
     * @param title String
     */
    fun setTitle(title: String): TextHintDialogFragment {
        mTitleText = title
        return this
    }

    /**
     * 内容
     * @param content String
     */
    fun setContent(content: String): TextHintDialogFragment {
        mContentText = content
        return this
    }

    /**
     * 内容对齐方式
     * @param gravity Int
     */
    fun setContentGravity(gravity: Int): TextHintDialogFragment {
        mContentGravity = gravity
        return this
    }


    /**
     * 设置单个按钮
     * @param singleBtText String
     * @param action ClickAction?
     */
    fun setSingleButton(
        singleBtText: String,
        action: ClickAction? = null
    ): TextHintDialogFragment {
        mSingleBtText = singleBtText
        return this
    }

    /**
     * 设置确认按钮
     * @param positiveText 确认文字
     * @param action ClickAction?
     */
    fun setPositiveButton(
        positiveText: String,
        action: ClickAction? = null
    ): TextHintDialogFragment {
        mPositiveText = positiveText
        return this
    }

    /**
     * 设置取消按钮
     * @param negativeText 取消文字
     * @param action ClickAction?
     */
    fun setNegativeButton(
        negativeText: String,
        action: ClickAction? = null
    ): TextHintDialogFragment {
        mNegativeText = negativeText
        return this
    }

    /**
     * 是否显示关闭按钮
     * @param isShow Boolean
     */
    fun setCloseBtnVisibility(isShow: Boolean): TextHintDialogFragment {
        mShowCloseImg = isShow
        return this
    }

    /**
     * 无按钮
     * @param flag Boolean
     */
    fun setIsNoButton(flag: Boolean): TextHintDialogFragment {
        mIsNoButton = flag
        return this
    }

    fun setOnExitAction(action: ClickAction?) {
    }




    private fun exit(isShowAnim: Boolean = false) {
        // dismissAllowingStateLoss does not throw when the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    private fun initView() {
        // The width is 280dp converted to pixels and the height wraps the content; when there is
        // no dialog, the call is skipped.
        dialog?.window?.setLayout(DensityUtils.dpToPx(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Every optional view starts hidden, so the following steps only need to turn views on.
        binding.tvContent.visibility = View.GONE
        binding.btnSingle.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
        binding.btnPositive.visibility = View.GONE
        binding.ivClose.visibility = View.GONE
        setTitleView()
        setSmallTextView()
        setButtonView()
        binding.ivClose.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        binding.ivClose.setOnClickListener {
            ViewClickInjector.viewOnClick(null, it)
            if (!mIsCustomDismiss) {
                exit(true)
            }
        }

        dialog?.setOnCancelListener {
        }
        dialog?.setCanceledOnTouchOutside(mCancelableTouchOutside)
        isCancelable = mCancelable
    }


    private fun setButtonView() {
        if (mIsNoButton) {
            return
        }

        // Example: setSingleButton("OK") shows only btnSingle even if positive and negative texts
        // were set, while setSingleButton("") returns to the pair.
        if (!StringUtils.isEmpty(mSingleBtText)) {
            binding.btnSingle.text = mSingleBtText
            binding.btnSingle.visibility = View.VISIBLE
            binding.btnSingle.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                if (!mIsCustomDismiss) {
                    exit()
                }
            }
        } else {
            binding.btnPositive.visibility = View.VISIBLE
            binding.btnNegative.visibility = View.VISIBLE
            if (!StringUtils.isEmpty(mNegativeText)) {
                binding.btnNegative.text = mNegativeText
            }
            binding.btnNegative.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                if (!mIsCustomDismiss) {
                    exit()
                }
            }
            if (!StringUtils.isEmpty(mPositiveText)) {
                binding.btnPositive.text = mPositiveText
            }
            binding.btnPositive.setOnClickListener {
                ViewClickInjector.viewOnClick(null, it)
                if (!mIsCustomDismiss) {
                    exit()
                }
            }
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton) {
            // setPadding replaces all four sides, so any left, top or right padding from the
            // layout becomes 0.
            binding.layoutContent.setPadding(0, 0, 0, DensityUtils.dpToPx(36))
        }
        if (!StringUtils.isEmpty(mContentText)) {
            binding.tvContent.text = mContentText
            binding.tvContent.visibility = View.VISIBLE
        }
        // Posted so it runs after layout, because before that TextView.getLineCount returns 0 and
        // the one-line check could not work.
        binding.tvContent.post {
            // The view may be destroyed before the runnable runs, and a null binding then ends it
            // instead of throwing through the !! getter.
            val tvContent = _binding?.tvContent ?: return@post
            if (mContentGravity != 0) {
                tvContent.gravity = mContentGravity
            } else {
                // Example: with gravity 0, a one-line text becomes CENTER, while a two-line text
                // keeps the gravity from the layout.
                if (tvContent.lineCount == 1 && mContentGravity == 0) {
                    tvContent.gravity = Gravity.CENTER
                }
            }
        }
    }

    private fun setTitleView() {
        if (!StringUtils.isEmpty(mTitleText)) {
            binding.tvTitle.text = mTitleText
            binding.tvTitle.visibility = View.VISIBLE
            // The title is drawn bold only when content text is present as well.
            if (!StringUtils.isEmpty(mContentText)) {
                binding.tvTitle.paint.isFakeBoldText = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates once per view lifecycle. The binding is cleared in onDestroyView, so a recreated
        // view is inflated and initialised again.
        if (_binding == null) {
            // attachToRoot is false because the fragment attaches the returned root itself.
            _binding = DialogHintBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the next onCreateView inflate again and lets the posted
        // gravity check see that the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackListener {
            // Back closes the dialog only while mCancelable is true.
            if (mCancelable) {
                exit(true)
            }
        }
    }

    interface ClickAction
}
