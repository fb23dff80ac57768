/*
 * Shows a hint or confirm dialog that stores its texts, button mode, content gravity and cancel
 * flags through chained setters, and builds its view only when shown. show() calls the base show,
 * then fills the title, the content and then the buttons, and then applies the cancel flags. Each
 * button click is reported to ViewClickInjector, passed to the DialogActionListener, and dismisses
 * the dialog unless custom dismiss is set. The setters only store fields, so they must be called
 * before show() to have any effect.
 */
package com.core.uikit.component

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import com.core.uikit.view.stateview.StateButton
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import databinding.DialogTextHintBinding
import text.StringUtils

class UiKitTextHintDialog(context: Context, themeResId:Int = 0) : UiKitBaseDialog(context,themeResId) {

    /**
     * Inflated on first access from layoutInflater; getLayout hands its root to the base dialog in
     * place of a layout resource.
     */
    private  val binding: DialogTextHintBinding by lazy { DialogTextHintBinding.inflate(layoutInflater) }
    /**
     * -1 means no resource id, since the view comes from getLayout.
     */
    override fun getLayoutId(): Int = -1


    override fun initDataAndView() {}

    override fun getLayout(): View? = binding.root




    /**
     * When true, clicks still reach the listener but leave the dialog open, so the listener has to
     * call dismiss itself.
     */
    private var mIsCustomDismiss = false

    /**
     * When true, no buttons or bottom text are set up and the content gets 36dp of bottom padding
     * instead.
     */
    private var mIsNoButton:Boolean = false

    /**
     * A color resource id, resolved with ContextCompat in the two-button layout; null keeps the
     * button's own background.
     */
    private var mPositiveBgColor:Int? = null

    private var mCancelable:Boolean = true

    private var mCancelableTouchOutside:Boolean = true

    private var mPositiveText: String = "确定"

    private  var mNegativeText: String = "取消"

    private var mContentText: String = ""

    private var mTitleText: String = ""

    /**
     * Any non-empty value selects the single-button layout, and the positive and negative texts
     * are then ignored.
     */
    private var mSingleBtText: String = ""

    private var mBottomText: String = ""


    /**
     * NO_GRAVITY means automatic: content that fits on one line is centered, and longer content
     * keeps the layout's gravity.
     */
    private var mContentGravity: Int = Gravity.NO_GRAVITY

    private var mOnClickListener: DialogActionListener? = null


    interface DialogActionListener {
        fun onConfirm(dialog: UiKitTextHintDialog)
        fun onCancel(dialog: UiKitTextHintDialog)
    }


    /**
     * Empty bodies let callers override only what they need; onBottomClick is only called when the
     * listener extends this class.
     */
    open class OnClickListenerImpl : DialogActionListener {
        override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {}

        override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {}

        open fun onBottomClick(customTextHintDialog: UiKitTextHintDialog) { }
    }


    fun setIsCustomDismiss(isCustomDismiss: Boolean): UiKitTextHintDialog {
        mIsCustomDismiss = isCustomDismiss
        return this
    }

    fun setTitleText(titleText: String): UiKitTextHintDialog {
        mTitleText = titleText
        return this
    }

    fun setContentText(contentText: String): UiKitTextHintDialog {
        mContentText = contentText
        return this
    }

    fun setSingleBtText(singleBtText: String): UiKitTextHintDialog {
        mSingleBtText = singleBtText
        return this
    }

    fun setIsNoButton(isButton: Boolean): UiKitTextHintDialog {
        mIsNoButton = isButton
        return this
    }

    fun setPositiveText(positiveText: String): UiKitTextHintDialog {
        mPositiveText = positiveText
        return this
    }

    fun setPositiveBgColor(color: Int): UiKitTextHintDialog {
        mPositiveBgColor = color
        return this
    }

    fun setNegativeText(negativeText: String): UiKitTextHintDialog {
        mNegativeText = negativeText
        return this
    }

    fun getNegativeText(): String {
        return mNegativeText
    }

    fun getPositiveButton(): StateButton? {
        return binding.btnPositive
    }

    fun setOnClickListener(onClickListener: DialogActionListener): UiKitTextHintDialog {
        mOnClickListener = onClickListener
        return this
    }

    /**
     * 内容对齐方式
     */
    fun setContentGravity(contentGravity: Int): UiKitTextHintDialog {
        mContentGravity = contentGravity
        return this
    }

    fun setBottomText(text: String): UiKitTextHintDialog {
        mBottomText = text
        return this
    }

    fun setIsCancelable(isCancelable: Boolean): UiKitTextHintDialog {
        mCancelable = isCancelable
        return this
    }

    fun setCancelabelTouchOutside(cancelableTouchOutside: Boolean): UiKitTextHintDialog {
        mCancelableTouchOutside = cancelableTouchOutside
        return this
    }

    /**
     * Hides content, single and both buttons so that setView shows only the views the settings ask
     * for.
     */
    override fun setUiBeforShow() {
        binding.tvContent.visibility = View.GONE
        binding.tvSingle.visibility = View.GONE
        binding.tvNegative.visibility = View.GONE
        binding.btnPositive.visibility = View.GONE
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so the views are filled only once the dialog is showing.
        setView()
        // Flags are applied only when false; otherwise the base dialog's own setting is left
        // unchanged.
        if (!mCancelable){
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside){
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    private fun setView() {
        setTitleView()
        setSmallTextView()
        setButtonView()
    }


    private fun setButtonView() {
        if (mIsNoButton) {
            // 没有按钮，足部都没有留白
            return
        }
        // Single text wins: with single "OK" and positive "Yes" set, only "OK" appears.
        if (!StringUtils.isEmpty(mSingleBtText)) {
            // 只有一个按钮
            binding.tvSingle.text=mSingleBtText
            binding.tvSingle.visibility=View.VISIBLE
           binding.tvSingle.setOnClickListener { view->
                    ViewClickInjector.viewOnClick(null,view)
                    mOnClickListener?.onConfirm(this)
                    if (!mIsCustomDismiss) {
                        dismiss()
                    }
           }
        } else {
            binding.btnPositive.visibility=View.VISIBLE
            binding.tvNegative.visibility=View.VISIBLE
            // An empty negative text keeps whatever text the layout already defines.
            if (!StringUtils.isEmpty(mNegativeText)) {
                binding.tvNegative.text=mNegativeText
            }
            binding.tvNegative.setOnClickListener { view ->
                    ViewClickInjector.viewOnClick(null,view)
                    mOnClickListener?.onCancel(this)
                    if (!mIsCustomDismiss) {
                        dismiss()
                    }
            }
            if (!StringUtils.isEmpty(mPositiveText)) {
                binding.btnPositive.text=mPositiveText
            }
            binding.btnPositive.setOnClickListener { view ->
                    ViewClickInjector.viewOnClick(null,view)
                    mOnClickListener?.onConfirm(this)

                // 模态框默认行为，点击确定后自动关闭
                    if (!mIsCustomDismiss) {
                        dismiss()
                    }
            }
            // Applied only in the two-button layout; the single button never uses this color.
            mPositiveBgColor?.let { color ->
                binding.btnPositive.setNormalBackgroundColor(
                    ContextCompat.getColor(context, color)
                )
            }
        }
        // Shown in both button layouts, but never in no-button mode because of the early return
        // above.
        if (!StringUtils.isEmpty(mBottomText)) {
            // 底部文案
            binding.tvBottom.text=mBottomText
            binding.tvBottom.visibility=View.VISIBLE
            binding.tvBottom.setOnClickListener { view ->
                    ViewClickInjector.viewOnClick(null,view)
                    // The type check already excludes null; a plain DialogActionListener gets no
                    // callback here, yet the dialog still dismisses.
                    if (mOnClickListener != null && mOnClickListener is OnClickListenerImpl) {
                        (mOnClickListener as OnClickListenerImpl).onBottomClick(this)
                    }
                    if (!mIsCustomDismiss) {
                        dismiss()
                    }
            }
        }
    }

    private fun setSmallTextView() {
        if (mIsNoButton) {
            // 36 is converted from dp to pixels and replaces all other padding with zero.
            binding.contentLayout.setPadding(0, 0, 0, DensityUtils.dp2px(36))
        }
        if (!StringUtils.isEmpty(mContentText)) {
            binding.tvContent.text=mContentText
            binding.tvContent.visibility= View.VISIBLE
        }
        // Posted so it runs after layout, when lineCount is known; before layout a TextView
        // reports 0 lines.
        binding.tvContent.post {
            if (mContentGravity != Gravity.NO_GRAVITY) {
                binding.tvContent.gravity=mContentGravity
            } else if (binding.tvContent.lineCount == 1 && mContentGravity == Gravity.NO_GRAVITY) {
                binding.tvContent.gravity=(Gravity.CENTER)
            }
        }
    }

    private fun setTitleView() {
        if (!StringUtils.isEmpty(mTitleText)) {
            binding.tvTitle.text=mTitleText
            binding.tvTitle.visibility= View.VISIBLE
            // The title is made bold only when content text is also present; a title shown alone
            // keeps normal weight.
            if (!StringUtils.isEmpty(mContentText)) {
                // 如果有title，并且有部分文案，则title加粗
               binding.tvTitle.paint.isFakeBoldText=true
            }
        }
    }
}
