/*
 * Produces outlined text by stacking two text views. This view paints its text with a stroke-style
 * paint in the border colour, and an inner AppCompatTextView built from the same attributes draws
 * the filled text on top. Text, measurement, layout and layout params are copied into the inner
 * view on each pass so that both render identically.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.refresh.StyleableRes

/**
 * 描边textview
 *
 */
class StrokeTextView : AppCompatTextView {
    /**
     * These defaults are overwritten in the three-argument constructor by the attribute reads,
     * which fall back to 5f and white instead.
     */
    private var borderWidth = 10f
    private var borderColor = Color.RED
    private var contentText: AppCompatTextView? = null

    constructor(context: Context) : this(context, null) {
        contentText = AppCompatTextView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        contentText = AppCompatTextView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        contentText = AppCompatTextView(context, attrs, defStyle)
        val a = context.obtainStyledAttributes(attrs, StyleableRes.strokeTextView)
        borderWidth = a.getDimension(StyleableRes.strokeTextViewBorderWidth, 5f)
        borderColor = a.getColor(StyleableRes.strokeTextViewBorderColor, Color.WHITE)
        a.recycle()
        // The inner view takes the original text colours here, before init repaints this view in
        // the border colour, so this order keeps the fill colour intact.
        contentText!!.setTextColor(textColors)
        init()
    }

    /**
     * 应用描边宽度和描边颜色
     */
    fun init() {
        val tp = getPaint()
        tp.strokeWidth = borderWidth //设置描边宽度
        tp.style = Paint.Style.STROKE //对文字只描边
        tp.color = borderColor //设置描边颜色
        // The text colour is also set to the border colour, because TextView applies its text
        // colour to the paint when drawing and would otherwise override the stroke colour.
        setTextColor(borderColor) //设置描边颜色
        //重新应用对齐方式
        setGravity(gravity)
    }

    /**
     * 绘制内容区域
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The inner view is drawn after super, so the filled text sits over the outline.
        contentText?.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inner view gets the same bounds, so its text wraps and aligns like the outline text.
        contentText?.layout(left, top, right, bottom)
    }

    /**
     * 保证两个text的内容时一致的
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copies this view's text into the inner view before measuring whenever the two differ,
        // then requests a redraw.
        if (contentText?.getText() == null || contentText?.getText() != getText()) {
            contentText?.text = getText()
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        contentText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 两个TextView的布局参数保持一致
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        contentText?.layoutParams = params
    }
}
