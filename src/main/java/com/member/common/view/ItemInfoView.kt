/*
 * A reusable settings-style list row that inflates a data-bound layout into itself and exposes
 * setters for its parts: leading icon, name, value text, trailing icon, red dot, arrow, divider
 * line and checkbox. Each setter reaches its child view through the binding held in mBinding, so
 * every setter relies on initView having run first. When built from XML, initView reads the
 * ItemInfoView attributes and applies them through the same setters that code can call later.
 */
package com.member.common.view

import res.R
import binding.LocaleUtils
import text.StringUtils
import image.ImageLoader
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class ItemInfoView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * Only this constructor receives attributes, so rows created in code skip the attribute block
     * and keep the layout's own defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Kotlin runs this initializer before either secondary constructor body, so the binding set by
     * initView is not reset to null afterwards.
     */
    private var mBinding: LocaleUtils? = null

    /**
     * 初始化控件
     *
     * @param context
     * @param attrs
     */
    fun initView(context: Context, attrs: AttributeSet? = null) {
        // Inflation comes first because every show call below reads mBinding; attaching to this
        // makes the row the parent of the inflated layout.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.item_info_view,
            this, true
        )
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemInfoView);
            showIcon(typedArray.getDrawable(R.styleable.ItemInfoView_icon));
            showIconEnd(typedArray.getDrawable(R.styleable.ItemInfoView_iconEnd));
            val text = typedArray.getText(R.styleable.ItemInfoView_itemName);
            val value = typedArray.getText(R.styleable.ItemInfoView_valueTips);
            val isRed = typedArray.getBoolean(R.styleable.ItemInfoView_showRedDot, false);
            val isLine = typedArray.getBoolean(R.styleable.ItemInfoView_showLine, false);
            // The arrow is the only flag that defaults to shown; the red dot, line and checkbox
            // default to hidden.
            val isArrow = typedArray.getBoolean(R.styleable.ItemInfoView_showArrow, true);
            val isCheck = typedArray.getBoolean(R.styleable.ItemInfoView_showCheck, false);
            showItemName(text?.toString());
            showValueTips(value?.toString());
            showLine(isLine)
            showRedDot(isRed)
            showArrow(isArrow)
            showCheck(isCheck)
            // The typed array must be recycled once all values are read.
            typedArray.recycle();
        }
    }


    /**
     * 控制UI部分功能
     */
    fun showIcon(iconRes: Drawable?) {
        iconRes?.let {
            mBinding?.ivIcon?.visibility = VISIBLE
            mBinding?.ivIcon?.setImageDrawable(it)
        } ?: run {
            mBinding?.ivIcon?.visibility = GONE
        }
    }

    /**
     * Width and height go straight into the existing layout params, so they are pixel values and
     * apply only when both are given.
     */
    fun showIconEnd(iconUrl: String?, width: Int? = null, height: Int? = null) {
        if (!StringUtils.isEmpty(iconUrl)) {
            if (width != null && height != null) {
                mBinding?.ivIconEnd?.layoutParams?.width = width
                mBinding?.ivIconEnd?.layoutParams?.height = height
            }
            mBinding?.ivIconEnd?.visibility = VISIBLE
            ImageLoader.loadImage(mBinding?.ivIconEnd, iconUrl)
        } else {
            mBinding?.ivIconEnd?.visibility = GONE
        }
    }

    fun showIconEnd(drawable: Drawable?) {
        drawable?.let {
            mBinding?.ivIconEnd?.visibility = VISIBLE
            mBinding?.ivIconEnd?.setImageDrawable(drawable)
        } ?: run {
            mBinding?.ivIconEnd?.visibility = GONE
        }
    }

    /**
     * Passing null still installs a listener, replacing any earlier one with a no-op.
     */
    fun addCheckListener(listener: ((CompoundButton, Boolean) -> Unit)? = null) {
        mBinding?.cbCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            listener?.let { it1 -> it1(buttonView, isChecked) }
        }
    }

    /**
     * CompoundButton fires the change listener when the checked state actually changes, so this
     * also triggers any listener added by addCheckListener.
     */
    fun check(isChecked: Boolean) {
        mBinding?.cbCheck?.isChecked = isChecked
    }

    /**
     * Only null hides the icon; a non-null URL, even an empty one, shows the view and is passed to
     * the loader.
     */
    fun showIcon(iconUrl: String?, isCircle: Boolean = true) {
        iconUrl?.let {
            mBinding?.ivIcon?.visibility = VISIBLE
            ImageLoader.loadImage(mBinding?.ivIcon, iconUrl, isCircle = isCircle)
        } ?: run {
            mBinding?.ivIcon?.visibility = GONE
        }
    }

    fun showItemName(name: String?) {
        mBinding?.tvName?.let {
            it.text = name
        }
    }

    fun getValue(): String {
        // Returns an empty string when the binding or the text is missing, never null.
        return mBinding?.tvValue?.text?.toString() ?: ""
    }

    @SuppressLint("ResourceAsColor")
    fun showValueTips(value: String?, isImportant: Boolean? = false) {
        value?.let {
            mBinding?.tvValue?.visibility = VISIBLE
            mBinding?.tvValue?.text = value
            // For example, isImportant true gives the darker gray, while false or null gives the
            // lighter one.
            mBinding?.tvValue?.setTextColor(Color.parseColor(if (isImportant == true) "#8A8A8A" else "#C2C2C2"))
        } ?: run {
            mBinding?.tvValue?.visibility = GONE
        }
    }

    fun setClickListener(clickListener: View.OnClickListener) {
        mBinding?.layoutItem?.setOnClickListener(clickListener)
    }

    @SuppressLint("ResourceAsColor")
    fun setItemTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
        // hex value missing its leading '#'.
        mBinding?.tvName?.setTextColor(Color.parseColor(color))
    }

    /**
     * 显示红点
     *
     * @param isShow
     */
    fun showRedDot(isShow: Boolean) {
        mBinding?.vRedDot?.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 显示是否需要箭头
     *
     * @param isShow
     */
    fun showArrow(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the arrow's space, so row contents stay aligned whether
        // or not the arrow shows.
        mBinding?.ivArrow?.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    /**
     * 显示线
     *
     * @param isShow
     */
    fun showLine(isShow: Boolean) {
        mBinding?.vLine?.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * 显示选框
     *
     * @param isShow
     */
    fun showCheck(isShow: Boolean) {
        mBinding?.cbCheck?.visibility = if (isShow) VISIBLE else GONE
    }
}
