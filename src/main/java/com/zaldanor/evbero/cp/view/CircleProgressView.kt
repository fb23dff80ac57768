package com.zaldanor.evbero.cp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring of the duration reward box: a grey track with an arc of progress / maxProgress drawn over it.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var maxProgress: Long = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress: Long = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        paint.color = Color.parseColor("#55FFFFFF")
        canvas.drawArc(rect, 0f, 360f, false, paint)
        if (maxProgress > 0) {
            paint.color = Color.parseColor("#FFFFC107")
            canvas.drawArc(rect, -90f, 360f * progress.coerceIn(0, maxProgress) / maxProgress, false, paint)
        }
    }
}
