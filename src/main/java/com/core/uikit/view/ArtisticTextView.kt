/*
 * Draws its text itself in two passes: an outline pass with a stroke paint and a fill pass with a
 * fill paint that carries the shadow. Both passes are laid out by their own StaticLayout at the
 * same offset. Stroke, shadow and font settings are read from XML attributes in init. initPaint
 * copies these fields into the two paints, so a field change shows only after initPaint runs
 * again, which setStrokeShadowColor does before redrawing.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.refresh.StyleableRes
import kotlin.math.max

/**
 * 支持描边 阴影
 * 支持自定义字体
 */
class ArtisticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Copied into strokeTextPaint only by initPaint; a width of 0 makes onDraw skip the outline
     * pass.
     */
    private var strokeColor = Color.BLACK
    private var strokeWidth = 0f

    /**
     * Set on the fill paint's shadow layer; with a radius of 0 the shadow layer is removed, so no
     * shadow is drawn.
     */
    private var mShadowColor = Color.GRAY
    private var mShadowDx = 0f
    private var mShadowDy = 0f
    private var mShadowRadius = 0f

    /**
     * Asset path used with Typeface.createFromAsset; null keeps the typeface the view already has.
     */
    private var fontPath: String? = null

    /**
     * Both paints are assigned in initPaint, which init calls, and applyCustomFont writes to both,
     * so it may only run once they exist.
     */
    private lateinit var strokeTextPaint: TextPaint
    private lateinit var fillTextPaint: TextPaint

    private fun applyCustomFont(fontPath: String) {
        // If loading the asset throws, the exception is printed and none of the three typefaces is
        // changed.
        try {
            val typeface = Typeface.createFromAsset(context.assets, fontPath)
            // 设置主视图的字体
            setTypeface(typeface)
            // 设置描边和填充画笔的字体
            strokeTextPaint.typeface = typeface
            fillTextPaint.typeface = typeface
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        // This value is also passed to setIncludePad in onDraw, so the drawn layouts add no font
        // padding either.
        includeFontPadding = false
        // attrs is null for views built in code, so those keep the field defaults above.
        attrs?.let {
            val array: TypedArray = context.obtainStyledAttributes(
                it,
                StyleableRes.ATTRS
            )
            strokeColor = array.getColor(StyleableRes.strokeColor, Color.BLACK)
            strokeWidth = array.getDimension(StyleableRes.strokeWidth, 0f)
            mShadowColor = array.getColor(StyleableRes.shadowColor, Color.GRAY)
            mShadowDx = array.getDimension(StyleableRes.shadowDx, 0f)
            mShadowDy = array.getDimension(StyleableRes.shadowDy, 0f)
            mShadowRadius = array.getDimension(StyleableRes.shadowRadius, 0f)
            fontPath = array.getString(StyleableRes.fontPath)
            array.recycle()
        }
        initPaint()
    }

    private fun initPaint() {
        // TextPaint(paint) starts from the view's current paint settings. The text size is copied
        // at this moment, so a later setTextSize reaches these paints only through another
        // initPaint.
        strokeTextPaint = TextPaint(paint).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            isAntiAlias = true
            textSize = this@ArtisticTextView.textSize
            strokeWidth = this@ArtisticTextView.strokeWidth
        }
        fillTextPaint = TextPaint(paint).apply {
            style = Paint.Style.FILL
            color = currentTextColor
            isAntiAlias = true
            textSize = this@ArtisticTextView.textSize
            // 在填充画笔上设置阴影，作用于文字本身
            setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, mShadowColor)
        }
        // Runs last because it overwrites the typeface on both paints just built.
        fontPath?.let { applyCustomFont(it) }
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        val text: CharSequence = getText()

        // 获取实际可用宽度和对齐方式
        val availableWidth = measuredWidth - paddingLeft - paddingRight
        val absoluteGravity = gravity
        val verticalGravity = absoluteGravity and Gravity.VERTICAL_GRAVITY_MASK
        // The 0x07 mask drops the relative bit, so START and END arrive as the LEFT and RIGHT
        // values. For example, gravity CENTER keeps CENTER_HORIZONTAL and maps to ALIGN_CENTER.
        val gravity = absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK
        // 根据水平方向的 gravity 获取对齐方式
        val alignment = when (gravity) {
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.START, Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END, Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }

        // 为描边和填充创建两个StaticLayout
        val strokeLayout = StaticLayout.Builder.obtain(text, 0, text.length, strokeTextPaint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
        // Refreshed on each draw so that a setTextColor call shows without rebuilding the paints.
        fillTextPaint.color = currentTextColor
        val fillLayout = StaticLayout.Builder.obtain(text, 0, text.length, fillTextPaint, availableWidth)
            .setAlignment(alignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

        // 计算垂直对齐
        val textHeight = max(strokeLayout.height, fillLayout.height)
        // Example: height 100 and textHeight 40 with CENTER_VERTICAL give 30. The center case
        // ignores padding, while BOTTOM subtracts paddingBottom.
        val yOffset = when (verticalGravity) {
            Gravity.TOP -> paddingTop.toFloat()
            Gravity.CENTER_VERTICAL -> (height - textHeight) / 2f
            Gravity.BOTTOM -> (height - textHeight - paddingBottom).toFloat()
            else -> paddingTop.toFloat() // 默认顶部对齐
        }

        // The translate is undone by restore, so it does not affect later drawing on the canvas.
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), yOffset)
        // The stroke is drawn first so the fill covers its inner half, leaving only the outer edge
        // visible as an outline.
        if (strokeWidth > 0f) strokeLayout.draw(canvas)
        fillLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * Rebuilding the paints also copies the current text size again and reloads the font asset
     * when fontPath is set. postInvalidate lets this be called from any thread.
     */
    fun setStrokeShadowColor(
        strokeColor: Int = Color.BLACK,
        shadowColor: Int = Color.GRAY
    ) {
        this.strokeColor = strokeColor
        this.mShadowColor = shadowColor
        initPaint()
        postInvalidate()
    }
}
