/*
 * Compound LinearLayout that inflates a title and content text pair into itself and fills them
 * from its title and content XML attributes. Every constructor goes through init, so the binding
 * exists before any setter runs. The setters then reach the text views through that nullable
 * binding.
 */
package com.member.detail.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.databinding2.ViewMemberSubInfoBinding
import app.log.MemberRouter
import app.log.StyleableIds

class MemberSubInfoView : LinearLayout {

    private var binding: ViewMemberSubInfoBinding? = null

    companion object {
        const val TAG = "MemberSubInfoView"
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing true for attachToRoot adds the inflated views directly under this layout.
        binding = ViewMemberSubInfoBinding.inflate(LayoutInflater.from(context), this, true)

        //获取自定义属性
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableIds.MemberSubInfoView, defStyleAttr, 0
        )
        //属性
        val titleStr = typedArray.getString(StyleableIds.MemberSubInfoView_title) //标题
        val contentStr = typedArray.getString(StyleableIds.MemberSubInfoView_content) //内容


        //set
        setTitle(titleStr)
        // Both setters ignore null or empty values, so an omitted attribute leaves the layout's
        // own text in place.
        setContent(contentStr)

        // Recycled only after both strings have been read, since a recycled TypedArray must not be
        // read again.
        typedArray.recycle()
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    fun setContent(content: String?) {
        MemberRouter.instance.getModule().i(TAG, "setContent :: content = $content")
        // An empty string cannot clear the text; setContentGone is the way to hide the field.
        if (content.isNullOrEmpty()) {
            return
        }
        binding?.tvContent?.text = content
    }

    fun setContentGone() {
        binding?.tvContent?.visibility = View.GONE
    }

    fun setContentSize(fontSize: Float) {
        // Size is in scaled pixels, so 14f means 14sp.
        binding?.tvContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

    fun setTitle(title: String?) {
        MemberRouter.instance.getModule().i(TAG, "setTitle :: title = $title")
        if (title.isNullOrEmpty()) {
            return
        }
        binding?.tvTitle?.text = title
    }
}
