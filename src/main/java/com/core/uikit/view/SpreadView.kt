/*
 * Draws one stroked circle centred in a square view that grows from minRadius to maxRadius and
 * fades out as it grows, repeating every 1.5 seconds until it is stopped. Callers must set the
 * radii and stroke width before startAnimation, because the animator captures the radius range
 * when it is created. Each animation update stores the radius and alpha and calls invalidate, and
 * onDraw reads both.
 */
package com.core.uikit.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.refresh.ColorRes
import math.MathUtils

class SpreadView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * 实例化画笔
     */
    private val circlePaint: Paint = Paint()

    /**
     * 当前扩散圆半径
     */
    private var radius = 0f

    /**
     * 透明度
     */
    private var alpha = 255

    /**
     * 外层扩散圆的最大半径
     */
    private var maxRadius: Float = 0f

    /**
     * 真实的内層圆半径(该View绘制出来的内層圆原始半径)
     */
    private var minRadius: Float = 0f

    /**
     * 笔锋
     */
    private var strokeWidth: Float = 0f

    /**
     * 属性动画
     */
    private var animator: ValueAnimator? = null

    /**
     * 重写onDraw方法
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The centre is the middle of the measured square, so the circle stays centred whatever
        // its radius.
        val cX = width / 2f
        val cY = height / 2f
        circlePaint.setAlpha(alpha) //透明度
        circlePaint.setStrokeWidth(strokeWidth) // 空心环形的笔锋
        canvas.drawCircle(cX, cY, radius, circlePaint) // 画出圆
    }

    /**
     * 重写onMeasure，宽高取同一边长
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures normally, then forces both dimensions to the single side length that
        // MathUtils.squareSide derives from them.
        val length: Int = MathUtils.squareSide(measuredWidth, measuredHeight)
        setMeasuredDimension(length, length)
    }

    /**
     * 初始化Paint
     */
    init {
        circlePaint.setColor(ContextCompat.getColor(context, ColorRes.spreadColor)) // 圆圈颜色
        circlePaint.setAntiAlias(true) // 设置画笔抗锯齿
        // STROKE style means only a ring of strokeWidth is drawn, not a filled disc.
        circlePaint.setStyle(Paint.Style.STROKE)
    }

    fun setMaxRadius(maxRadius: Float) {
        this.maxRadius = maxRadius
    }

    fun setMinRadius(minRadius: Float) {
        this.minRadius = minRadius
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

    fun startAnimation() {
        animator = ValueAnimator.ofFloat(this.minRadius, this.maxRadius)
        animator!!.setDuration(1500)
        animator!!.setRepeatCount(ValueAnimator.INFINITE)
        animator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator? ->
            radius = animation!!.getAnimatedValue() as Float
            // Alpha falls linearly from 255 at minRadius to 0 at maxRadius. For example, with min
            // 10 and max 50, a radius of 30 gives 255 * 20 / 40 = 127.
            alpha = (255 * (maxRadius - radius) / (maxRadius - minRadius)).toInt() //透明速度
            invalidate() // 更新view
        })
        animator!!.start()
    }

    /**
     * Cancelling stops further updates, so radius and alpha keep their last values and no redraw
     * is requested.
     */
    fun stopAnimation() {
        if (animator != null) {
            animator!!.cancel()
        }
    }
}
