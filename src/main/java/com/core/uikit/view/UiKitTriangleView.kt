/*
 * Draws a filled triangle pointing one of four ways, colored and optionally round-cornered from
 * XML attributes. The constructor reads color, direction and corner once, and initView builds the
 * paint from them. onMeasure records the size, and onDraw rebuilds the path from that size and the
 * current direction on every pass. setPaintColor updates the live paint, while setDirection only
 * changes the value the next draw reads.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import app.util.dpToPx

import app.refresh.RefreshLogHolder
import app.refresh.StyleableRes

class UiKitTriangleView : View {
    constructor(context: Context):this(context,null)
    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Attributes default to white, direction 0 and no corner; the typed array is recycled
        // before initView, which needs these values already set.
        with(context.obtainStyledAttributes(
            attrs,
            StyleableRes.triangleStyleable
        )) {
            mColor = getColor(StyleableRes.color, Color.WHITE)
            mDirection = getInt(StyleableRes.direction, 0)
            mCorner = getFloat(StyleableRes.corner, 0f)
            recycle()
        }
        initView()
    }
    private val TAG = UiKitTriangleView::class.java.getSimpleName()
    /**
     * 画笔
     */
    private var mPaint: Paint? = null

    /**
     * 路径
     */
    private var mPath: Path? = null

    /**
     * 颜色
     */
    private var mColor = 0
    /**
     * 方向
     */
    private var mDirection = 0

    private var mCorner = 0f

    /**
     * 宽度
     */
    private var mMeasuredWidth = 0

    /**
     * 高度
     */
    private var mMeasuredHeight = 0

    /**
     * Vertices come from the last measured size. For a 20 by 10 box, 0 points up through (0,10),
     * (10,0), (20,10); 1 points down; 2 puts the tip at the left middle (0,5); 3 puts it at the
     * right middle (20,5). Any other direction leaves the path empty, so nothing is drawn.
     */
    private fun initPath() {
        mPath = Path()

        mPath?.run {
            when (mDirection) {
                0 -> {
                    moveTo(0f, mMeasuredHeight.toFloat())
                    lineTo((mMeasuredWidth / 2).toFloat(), 0f)
                    lineTo(mMeasuredWidth.toFloat(), mMeasuredHeight.toFloat())
                    close()
                }
                1 -> {
                    moveTo(0f, 0f)
                    lineTo((mMeasuredWidth / 2).toFloat(), mMeasuredHeight.toFloat())
                    lineTo(mMeasuredWidth.toFloat(), 0f)
                    close()
                }
                2 -> {
                    moveTo(mMeasuredWidth.toFloat(), 0f)
                    lineTo(0f, (mMeasuredHeight / 2).toFloat())
                    lineTo(mMeasuredWidth.toFloat(), mMeasuredHeight.toFloat())
                    close()
                }
                3 -> {
                    moveTo(0f, 0f)
                    lineTo(mMeasuredWidth.toFloat(), (mMeasuredHeight / 2).toFloat())
                    lineTo(0f, mMeasuredHeight.toFloat())
                    close()
                }
                else -> {
                }
            }
        }

    }

    private fun initView(){
        RefreshLogHolder.logger.info(TAG,"initView ::")
        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // A corner above the small threshold is taken as dp and turned into a CornerPathEffect
            // radius that rounds the vertices; 0 keeps them sharp.
            if (mCorner> 0.0001){
                pathEffect =   CornerPathEffect( mCorner.dpToPx())
            }
            color = mColor
            strokeWidth = 10f
        }

    }

    /**
     * EXACTLY takes the parent's size, AT_MOST takes the 10dp default capped by the limit, and
     * UNSPECIFIED takes the default; e.g. if 10dp is 30px and the limit is 20px, the height is
     * 20px.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var result = specSize
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            val defaultHeight = 10f.dpToPx().toInt()
            result = if (specMode == MeasureSpec.AT_MOST) defaultHeight.coerceAtMost(
                specSize
            ) else defaultHeight
        }
        return result
    }

    /**
     * Same rule with a 20dp default, so an unconstrained triangle is twice as wide as it is tall.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var result = specSize
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            val defaultWidth = 20f.dpToPx().toInt()
            result = if (specMode == MeasureSpec.AT_MOST) defaultWidth.coerceAtMost(
                specSize
            ) else defaultWidth
        }
        return result
    }

    /**
     * Rebuilding the path on each pass picks up size and direction changes made since the last
     * draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        RefreshLogHolder.logger.info(TAG,"onDraw ::")
        initPath()
        mPaint?.let {
            mPath?.let { it1 -> canvas.drawPath(it1, it) }
        }
    }

    /**
     * The computed size is stored for initPath and also set as this view's dimensions, replacing
     * what super.onMeasure set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        RefreshLogHolder.logger.info(TAG,"onMeasure ::")
        mMeasuredWidth = measureWidth(widthMeasureSpec)
        mMeasuredHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(mMeasuredWidth, mMeasuredHeight)
    }

    /**
     * The paint is changed in place, so the next draw uses the new color.
     */
    fun setPaintColor(color:Int){
        RefreshLogHolder.logger.info(TAG,"setPaintColor :: mPaint = ${mPaint}")
        mColor =color
        mPaint?.color= color
    }
    /**
     * Takes effect on the next onDraw, where initPath reads it; values outside 0 to 3 draw
     * nothing.
     */
    fun setDirection(direction :Int){
        mDirection = direction
    }
}
