/*
 * Builds an AlertDialog whose layout comes from a generated view binding, with a title, content
 * text and either a single button or a row of negative, sub-negative and positive buttons. Callers
 * chain the setters, each of which returns the same dialog, to fill in texts, colors, paddings and
 * visibilities. The binding is inflated lazily on first access, so setters may run before show();
 * onCreate later attaches that same root view. onCreate also makes the window background
 * transparent and makes every button and the close area dismiss the dialog. Text setters turn
 * empty input into an empty string via StringUtils.isEmpty, and only setTitleText also hides its
 * container.
 */
package com.core.uikit.component

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import databinding.UiKitTextDialogBinding
import text.StringUtils

class UiKitTextDialog(private val mContext: Context, dialogCallback: DialogCallback?) :
  AlertDialog(mContext) {

  /**
   * Inflated on first access with the dialog's layoutInflater, whether that happens in a setter or
   * in onCreate. Views set up before show() are therefore the same ones that onCreate later puts
   * on screen.
   */
  private val binding by lazy {
    UiKitTextDialogBinding.inflate(layoutInflater)
  }

  fun getMContext(): Context {
    return mContext
  }

  /**
   * Returns the same lazily inflated content view, so calling this before show() also triggers
   * inflation.
   */
  fun getContentTextView(): TextView? {
    return binding?.tvContent
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (binding != null) {
      // Attaches the root view that any earlier setters have already changed, so their values
      // survive into the shown dialog.
      setContentView(binding!!.root)
    }
    if (window != null) { // 设置透明效果
      // Clears the window's default background so only the layout's own background is drawn.
      window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    //关闭按钮
    if (binding?.closeLayout != null) {
      // Every click listener set here only calls dismiss(); none of them reports which button was
      // pressed.
      binding!!.closeLayout!!.setOnClickListener {
        dismiss()
      }
    }
    //负向按钮
    if (binding?.negativeButton != null) {
      binding!!.negativeButton!!.setOnClickListener {
        dismiss()
      }
    }
    //副负向按钮
    if (binding?.subNegativeButton != null) {
      binding!!.subNegativeButton!!.setOnClickListener {
        dismiss()
      }
    }
    //正向按钮
    if (binding?.positiveButton != null) {
      binding!!.positiveButton!!.setOnClickListener {
        dismiss()
      }
    }
    //单个按钮处理
    if (binding?.tvSingleButton != null) {
      binding!!.tvSingleButton!!.setOnClickListener {
        dismiss()
      }
    }
  }

  /**
   * The first argument is a TypedValue unit passed straight to TextView.setTextSize. For example,
   * COMPLEX_UNIT_SP with 16f gives 16sp, and COMPLEX_UNIT_PX with 16f gives 16 raw pixels.
   */
  fun setContentTextSize(TextSizeTye: Int, mTextSize: Float): UiKitTextDialog {
    if (binding?.tvContent != null) {
      binding!!.tvContent!!.setTextSize(TextSizeTye, mTextSize)
    }
    return this
  }

  /**
   * Always makes the label visible, even when labelText is empty, and uses labelResId as its
   * background drawable resource.
   */
  fun setTitleLabel(labelText: String, labelResId: Int): UiKitTextDialog {
    if (binding?.tvTitleLabel != null) {
      binding!!.tvTitleLabel!!.visibility = View.VISIBLE
    }
    if (binding?.tvTitleLabel != null) {
      binding!!.tvTitleLabel!!.text = labelText
    }
    if (binding?.tvTitleLabel != null) {
      binding!!.tvTitleLabel!!.setBackgroundResource(labelResId)
    }
    return this
  }

  /**
   * Dialog content sub text
   */
  fun setContentSubText(content: CharSequence): UiKitTextDialog {
    // An empty or null-like value is shown as "", yet the sub text view is still made VISIBLE
    // below. Hide it through the binding if it is not needed.
    val isEmpty = StringUtils.isEmpty(content)
    if (binding?.tvContentSub != null) {
      binding!!.tvContentSub!!.text = if (isEmpty) "" else content
    }
    if (binding?.tvContentSub != null) {
      binding!!.tvContentSub!!.visibility = View.VISIBLE
    }
    return this
  }

  /**
   * Dialog content
   */
  fun setContentText(content: CharSequence): UiKitTextDialog {
    // Sets the text but leaves visibility unchanged, unlike the sub and side text setters.
    val isEmpty = StringUtils.isEmpty(content)
    if (binding?.tvContent != null) {
      binding!!.tvContent!!.text = if (isEmpty) "" else content
    }
    return this
  }

  /**
   * content gravity
   *
   * @param gravity 对齐方式
   */
  fun setContentTextGravity(gravity: Int): UiKitTextDialog {
    // Takes android.view.Gravity flags, for example Gravity.CENTER or Gravity.START or
    // Gravity.TOP.
    if (binding?.tvContent != null) {
      binding!!.tvContent!!.gravity = gravity
    }
    return this
  }

  /**
   * content text color
   */
  fun setContentTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvContent != null) {
      // The argument is a color resource id that is resolved against mContext. Passing a raw ARGB
      // value would be looked up as an id and fail to resolve.
      binding!!.tvContent!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * title 文字
   *
   * @param title 带有空判断处理
   */
  fun setTitleText(title: CharSequence): UiKitTextDialog {
    // Emptiness drives the whole title area. For example, "" sets titleLayout to GONE and the text
    // to "", while "Notice" makes it VISIBLE.
    val isEmpty = StringUtils.isEmpty(title)
    if (binding?.titleLayout != null) {
      binding!!.titleLayout!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
    if (binding?.tvTitle != null) {
      binding!!.tvTitle!!.text = if (isEmpty) "" else title
    }
    return this
  }

  /**
   * 标题颜色
   */
  fun setTitleTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvTitle != null) {
      binding!!.tvTitle!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 标题 divider 显示
   *
   * @param visibility View.VISIBLE View.INVISIBLE or View.GONE
   */
  fun setTitleDivider(visibility: Int, bottomPadding: Int): UiKitTextDialog {
    // Only the divider's visibility is taken from the argument. The title padding is set
    // separately below.
    if (binding?.titleDivider != null) {
      binding!!.titleDivider!!.visibility = visibility
    }
    if (binding?.titleLayout != null) {
      // Keeps the current left, top and right padding and replaces only the bottom. For example,
      // padding (24, 20, 24, 0) with bottomPadding 12 becomes (24, 20, 24, 12).
      binding!!.titleLayout!!.setPadding(
        (if (binding?.titleLayout != null) binding!!.titleLayout!!.paddingLeft else 0),
        (if (binding?.titleLayout != null) binding!!.titleLayout!!.paddingTop else 0),
        (if (binding?.titleLayout != null) binding!!.titleLayout!!.paddingRight else 0), bottomPadding
      )
    }
    return this
  }

  /**
   * 底部按钮 divider 显示
   */
  fun setBtnDivider(visibility: Int, bottomPadding: Int): UiKitTextDialog {
    // One visibility value is applied to both btnDivider and btnsDividerView. The bottom padding
    // goes to the content text, not to either divider.
    if (binding?.btnDivider != null) {
      binding!!.btnDivider!!.visibility = visibility
    }
    if (binding?.btnsDividerView != null) {
      binding!!.btnsDividerView!!.visibility = visibility
    }
    if (binding?.tvContent != null) {
      // Keeps the content's left, top and right padding and replaces only the bottom with
      // bottomPadding.
      binding!!.tvContent!!.setPadding(
        (if (binding?.tvContent != null) binding!!.tvContent!!.paddingLeft else 0),
        (if (binding?.tvContent != null) binding!!.tvContent!!.paddingTop else 0),
        (if (binding?.tvContent != null) binding!!.tvContent!!.paddingRight else 0), bottomPadding
      )
    }
    return this
  }

  /**
   * 设置主要负向按钮文字
   */
  fun setNegativeMainText(negMainText: CharSequence): UiKitTextDialog {
    val isEmpty = StringUtils.isEmpty(negMainText)
    if (binding?.tvNegativeMain != null) {
      binding!!.tvNegativeMain!!.text = if (isEmpty) "" else negMainText
    }
    return this
  }

  /**
   * 设置主要负向按钮文字颜色
   */
  fun setNegativeMainTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvNegativeMain != null) {
      binding!!.tvNegativeMain!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 主要负向按钮下方说明文字
   */
  fun setNegativeSideText(negSideText: CharSequence): UiKitTextDialog {
    val isEmpty = StringUtils.isEmpty(negSideText)
    // The text is replaced with "" when empty, and the side view is still forced VISIBLE.
    if (binding?.tvNegativeSide != null) {
      binding!!.tvNegativeSide!!.text = if (isEmpty) "" else negSideText
    }
    if (binding?.tvNegativeSide != null) {
      binding!!.tvNegativeSide!!.visibility = View.VISIBLE
    }
    return this
  }

  /**
   * 主要负向按钮下方文字颜色
   */
  fun setNegativeSideTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvNegativeSide != null) {
      binding!!.tvNegativeSide!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 设置主要正向按钮文字
   *
   * @param posMainText 支持空处理
   */
  fun setPositiveMainText(posMainText: CharSequence): UiKitTextDialog {
    val isEmpty = StringUtils.isEmpty(posMainText)
    if (binding?.tvPositiveMain != null) {
      // Sets only the text. Visibility of the positive button is controlled elsewhere.
      binding!!.tvPositiveMain!!.text = if (isEmpty) "" else posMainText
    }
    return this
  }

  /**
   * 设置主要正向按钮文字颜色
   */
  fun setPositiveMainTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvPositiveMain != null) {
      binding!!.tvPositiveMain!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 主要正向按钮下方说明文字
   */
  fun setPositiveSideText(posSideText: CharSequence): UiKitTextDialog {
    val isEmpty = StringUtils.isEmpty(posSideText)
    if (binding?.tvPositiveSide != null) {
      // Same pattern as the negative side text: "" when empty, and the view is always made
      // visible.
      binding!!.tvPositiveSide!!.text = if (isEmpty) "" else posSideText
    }
    if (binding?.tvPositiveSide != null) {
      binding!!.tvPositiveSide!!.visibility = View.VISIBLE
    }
    return this
  }

  /**
   * 主要正向按钮下方文字颜色
   */
  fun setPositiveSideTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvPositiveSide != null) {
      binding!!.tvPositiveSide!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 设置主要正向按钮字体
   */
  fun setPositiveMainTextTypeface(typeface: Typeface): UiKitTextDialog {
    if (binding?.tvPositiveMain != null) {
      binding!!.tvPositiveMain!!.typeface = typeface
    }
    return this
  }

  /**
   * 关闭按钮
   *
   * @param visibility 显示方式
   */
  fun setCloseBtnVisibility(visibility: Int): UiKitTextDialog {
    // Changes only ivClose. The close click listener is on closeLayout, whose visibility this does
    // not touch.
    if (binding?.ivClose != null) {
      binding!!.ivClose!!.visibility = visibility
    }
    return this
  }

  /**
   * 底部分割线
   *
   * @param visibility 显示方式
   */
  fun setBtnsDividerViewVisibility(visibility: Int): UiKitTextDialog {
    if (binding?.btnsDividerView != null) {
      binding!!.btnsDividerView!!.visibility = visibility
    }
    return this
  }

  /**
   * 设置副负向按钮显示方式
   *
   * @param visibility 显示方式
   */
  fun setSubNegativeButtonVisibility(visibility: Int): UiKitTextDialog {
    // Hides or shows the whole sub-negative button, including its main and side texts.
    if (binding?.subNegativeButton != null) {
      binding!!.subNegativeButton!!.visibility = visibility
    }
    return this
  }

  /**
   * 设置副负向按钮文字
   */
  fun setSubNegativeMainText(subNegMainText: CharSequence): UiKitTextDialog {
    val isEmpty = StringUtils.isEmpty(subNegMainText)
    if (binding?.tvSubNegativeMain != null) {
      binding!!.tvSubNegativeMain!!.text = if (isEmpty) "" else subNegMainText
    }
    return this
  }

  /**
   * 设置副负向按钮文字颜色
   */
  fun setSubNegativeMainTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvSubNegativeMain != null) {
      binding!!.tvSubNegativeMain!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 设置副负向按钮下方说明文字
   */
  fun setSubNegativeSideText(subNegSideText: CharSequence): UiKitTextDialog {
    val isEmpty = StringUtils.isEmpty(subNegSideText)
    if (binding?.tvSubNegativeSide != null) {
      binding!!.tvSubNegativeSide!!.text = if (isEmpty) "" else subNegSideText
    }
    if (binding?.tvSubNegativeSide != null) {
      binding!!.tvSubNegativeSide!!.visibility = View.VISIBLE
    }
    return this
  }

  /**
   * 副负向按钮下方文字颜色
   */
  fun setSubNegativeSideTextColor(@ColorRes color: Int): UiKitTextDialog {
    if (binding?.tvSubNegativeSide != null) {
      binding!!.tvSubNegativeSide!!.setTextColor(ContextCompat.getColor(mContext, color))
    }
    return this
  }

  /**
   * 单个按钮处理
   *
   * @param text 按钮文字
   */
  fun setSingleButtonText(text: CharSequence): UiKitTextDialog {
    if (binding?.tvSingleButton != null) {
      // Unlike the other text setters, no empty check is made, so the CharSequence is passed
      // through as given.
      binding!!.tvSingleButton!!.text = text
    }
    return this
  }

  /**
   * visibility 显示隐藏按钮
   *
   * @param visibility View.VISIBLE 时只显示单个按钮，否则显示其余按钮
   */
  fun setSingleButtonVisibility(visibility: Int): UiKitTextDialog {
    // The single button and the multi-button row are kept mutually exclusive. VISIBLE shows only
    // tvSingleButton, while INVISIBLE or GONE hide it and show multiButtonLayout.
    if (visibility == View.VISIBLE) {
      if (binding?.multiButtonLayout != null) {
        binding!!.multiButtonLayout!!.visibility = View.GONE
      }
      if (binding?.tvSingleButton != null) {
        binding!!.tvSingleButton!!.visibility = View.VISIBLE
      }
    } else {
      if (binding?.tvSingleButton != null) {
        binding!!.tvSingleButton!!.visibility = View.GONE
      }
      if (binding?.multiButtonLayout != null) {
        binding!!.multiButtonLayout!!.visibility = View.VISIBLE
      }
    }
    return this
  }

  /**
   * Declares no members, so implementing it requires no methods.
   */
  interface DialogCallback

  private var callback: DialogCallback? = null
}
