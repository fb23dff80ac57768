/*
 * Draws a translucent dark overlay over the whole view and cuts a see-through area out of it with
 * a NinePatch or Bitmap drawable placed at a caller-given rectangle. updateShowAreaByDrawable
 * stores the drawable and the rectangle and triggers a redraw. onDraw paints the overlay, then
 * draws the drawable in DST_ATOP mode so that its transparent pixels become transparent in the
 * overlay. For a nine-patch it also clears an inner rectangle. Both steps reuse the drawable's own
 * Paint, which is reset afterwards.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.util.DensityUtils
import app.refresh.DrawableResIds

class GuideOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Null until updateShowAreaByDrawable runs, and until then onDraw draws nothing.
     */
    private var drawable: Drawable? = null
    private var drawableX = 0f
    private var drawableY = 0f
    private var drawableWidth = 0
    private var drawableHeight = 0

    init {
        // Software layer so that the DST_ATOP and CLEAR modes in onDraw combine with the overlay
        // this view has just drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // In the layout editor a placeholder area is shown at 200,300 with a size of 400 by 400
        // px.
        if (isInEditMode) {
            updateShowAreaByDrawable(
                DrawableResIds.placeholder, 200f, 300f, 400, 400
            )
        }
    }

    /**
     * Returns the drawable's own Paint, so transfer modes set on it apply when the drawable draws
     * itself; it is null for any other drawable type.
     */
    private val paint: Paint?
        get() {
            val drawable = this.drawable
            return if (drawable is NinePatchDrawable) {
                drawable.paint
            } else if (drawable is BitmapDrawable) {
                drawable.paint
            } else {
                null
            }
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = paint ?: Paint()
        val drawable = this.drawable

        if (null != drawable) {
            paint.color = BACKGROUND_COLOR
            paint.style = Paint.Style.FILL
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

            // 以 DST_ATOP 模式绘制目标 Drawable
            paint.setColor(Color.parseColor("#FF000000"))
            // With DST_ATOP the result keeps the overlay's color but takes the drawable's alpha.
            // Inside the drawable's bounds, transparent pixels of the drawable therefore clear the
            // overlay, and outside the bounds the overlay stays.
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_ATOP))
            drawable.setBounds(
                drawableX.toInt(),
                drawableY.toInt(),
                (drawableX + drawableWidth).toInt(),
                (drawableY + drawableHeight).toInt()
            )

            // 绘制掩码
            drawable.draw(canvas)

            // For a nine-patch the area inset by 40 dp on each side is cleared outright; e.g. with
            // a 400 by 400 area at 200,300 and a padding of 100 px, the cleared rectangle runs
            // from 300,400 to 500,600.
            if (this.drawable is NinePatchDrawable) {
                paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
                val padding = DensityUtils.dpToPx(40)
                canvas.drawRect(
                    (drawableX + padding),
                    (drawableY + padding),
                    (((drawableX + drawableWidth) - padding)),
                    (drawableY + drawableHeight - padding),
                    paint
                )
            }

            // Resets the drawable's shared Paint so the background rectangle of the next draw is
            // not drawn with a transfer mode.
            paint.setXfermode(null)
        }
    }

    /**
     * 设置目标 Drawable
     * @param drawableRes NinePatchDrawable 或 BitmapDrawable 资源ID
     * @param x 目标透明区域 x 坐标
     * @param y 目标透明区域 y 坐标
     * @param targetWidth 目标透明区域宽
     * @param targetHeight 目标透明区域高
     */
    fun updateShowAreaByDrawable(
        @DrawableRes drawableRes: Int,
        x: Float,
        y: Float,
        targetWidth: Int,
        targetHeight: Int
    ) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        // Throws IllegalArgumentException for any other drawable type, including a null result,
        // before any field is changed.
        require(!(drawable !is NinePatchDrawable && drawable !is BitmapDrawable)) { "Unsupported drawable type" }

        this.drawable = drawable
        this.drawableX = x
        this.drawableY = y
        this.drawableWidth = targetWidth
        this.drawableHeight = targetHeight
        invalidate()
    }

    companion object {
        private val BACKGROUND_COLOR = "#B2000000".toColorInt()
    }
}
