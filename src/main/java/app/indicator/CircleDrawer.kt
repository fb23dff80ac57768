package app.indicator

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF
import De.b_2
import Ee.a_2

class CircleDrawer(indicatorOptions: b_2) :
    BaseDrawer(indicatorOptions) {
    private val rectF = RectF()
    override fun draw(canvas: Canvas) {
        val count = indicatorOptions.h()
        // Nothing is drawn for zero items, or for a single item unless i() is true.
        if (count > 1 || indicatorOptions.i() && count == 1) {
            drawIdle(canvas)
            drawIndicator(canvas)
        }
    }

    /**
     * The width is the larger dot size plus 3 of padding on each side.
     */
    override fun getBaseWidth(): Int {
        return indicatorWidth.toInt() + 6
    }

    private fun drawCircle(
        canvas: Canvas,
        center: Float,
        y: Float,
        radius: Float
    ) {
        // Shifting by 3 on both axes matches the padding added in the width calculations.
        canvas.drawCircle(center + 3, y + 3, radius, paint)
    }

    private fun drawIdle(canvas: Canvas) {
        val radius = indicatorOptions.f().toFloat()
        paint.color = indicatorOptions.e()
        val count = indicatorOptions.h()
        for (i in 0 until count) {
            val center = a_2.b(
                indicatorOptions,
                indicatorWidth,
                i
            )
            val y: Float = a_2.c(indicatorWidth)
            drawCircle(canvas, center, y, radius / 2)
        }
    }

    private fun drawIndicator(canvas: Canvas) {
        paint.color = indicatorOptions.a()
        // For j() values not listed, only the idle dots are drawn.
        when (indicatorOptions.j()) {
            0, 2 -> drawSlide(canvas)
            3 -> drawWorm(canvas)
            4 -> drawScale(canvas)
            5 -> drawSwap(canvas)
        }
    }

    /**
     * SLIDE
     *
     * @param canvas
     */
    private fun drawSlide(canvas: Canvas) {
        val position = indicatorOptions.c()
        val nextPosition = indicatorOptions.h()
        val selectedOffset = a_2.b(
            indicatorOptions,
            indicatorWidth,
            position
        )
        // The index wraps to 0 after the last item. Offset then interpolates by k(): positions 20
        // and 40 with k()=0.25 give 25.
        val nextSelectedOffset =
            a_2.b(
                indicatorOptions,
                indicatorWidth,
                (position + 1) % nextPosition
            )
        val offset = selectedOffset + (nextSelectedOffset - selectedOffset) * indicatorOptions.k()
        val y: Float = a_2.c(indicatorWidth)
        val radius = indicatorOptions.b().toFloat() / 2
        drawCircle(canvas, offset, y, radius)
    }

    /**
     * SWAP
     *
     * @param canvas
     */
    private fun drawSwap(canvas: Canvas) {
        // Created lazily when j() was not 4 or 5 at construction.
        if (argbEvaluator == null) {
            argbEvaluator =
                ArgbEvaluator()
        }
        val position = indicatorOptions.c()
        val positionOffset = indicatorOptions.k()
        val selectedOffset = a_2.b(
            indicatorOptions,
            indicatorWidth,
            position
        )
        val y = a_2.c(indicatorWidth)
        // The selected dot blends from a() to e() as k() runs 0 to 1. The other dot goes from e()
        // to a() in step.
        argbEvaluator?.let {
            paint.color = it.evaluate(
                positionOffset,
                indicatorOptions.a(),
                indicatorOptions.e()
            ) as Int
        }
        // 选中
        var radius = indicatorOptions.f().toFloat() / 2
        drawCircle(canvas, selectedOffset, y, radius)
        // 未选中
        argbEvaluator?.let {
            paint.color = it.evaluate(
                1 - positionOffset,
                indicatorOptions.a(),
                indicatorOptions.e()
            ) as Int
        }
        radius = indicatorOptions.b().toFloat() / 2
        val unSelectedPosition: Float
        // On the last item the partner is item 0, so the swap wraps around. Otherwise it is one
        // step to the right, l() plus f().
        unSelectedPosition = if (position == indicatorOptions.h() - 1) {
            a_2.b(indicatorOptions, indicatorWidth, 0)
        } else {
            selectedOffset + indicatorOptions.l() + indicatorOptions.f()
        }
        drawCircle(canvas, unSelectedPosition, y, radius)
    }

    /**
     * worm
     *
     * @param canvas
     */
    private fun drawWorm(canvas: Canvas) {
        // A top of 3 matches the drawing padding.
        val top: Float = 3f
        val bottom = indicatorOptions.f() + top
        val progress = indicatorOptions.k()
        val position = indicatorOptions.c()
        val spacing = indicatorOptions.l()
        val width = indicatorOptions.f().toFloat()
        val space = width + spacing
        val selectedOffset =
            a_2.b(indicatorOptions, indicatorWidth, position)
        // With space 20: at progress 0.25 the left edge stays put and the right reaches 10. At
        // 0.75 the left moves 10 and the right is capped at 20.
        val left = selectedOffset + ((progress - 0.5f) * space * 2).coerceAtLeast(0f)
        val right =
            (selectedOffset + (progress * space * 2).coerceAtMost(space) + (indicatorOptions.f().toFloat() / 2) + 3)
        rectF.set(left - width / 2 + 3, top, right, bottom)
        // A corner radius equal to the width keeps the ends fully round.
        canvas.drawRoundRect(rectF, width, width, paint)
    }

    /**
     * SCALE
     *
     * @param canvas
     */
    private fun drawScale(canvas: Canvas) {
        val position = indicatorOptions.c()
        val positionOffset = indicatorOptions.k()
        if (argbEvaluator == null) {
            argbEvaluator =
                ArgbEvaluator()
        }
        val centerY = a_2.c(indicatorWidth)
        val selectedOffset =
            a_2.b(indicatorOptions, indicatorWidth, position)
        // At k() of 1 the current dot is skipped. Below that, its radius shrinks from b()/2
        // towards f()/2.
        if (positionOffset < 1) {
            argbEvaluator?.let {
                paint.color = it.evaluate(
                    positionOffset,
                    indicatorOptions.a(),
                    indicatorOptions.e()
                ) as Int
            }
            val radius =
                indicatorOptions.b().toFloat() / 2 - (indicatorOptions.b().toFloat() / 2 - indicatorOptions.f()
                    .toFloat() / 2) * positionOffset
            drawCircle(canvas, selectedOffset, centerY, radius)
        }
        // On the last item the growing dot appears at the first position, so the indicator wraps.
        // The evaluator is non-null here because of the check above.
        if (position == indicatorOptions.h() - 1) {
            var color = argbEvaluator?.evaluate(
                positionOffset,
                indicatorOptions.e(),
                indicatorOptions.a()
            ) as Int
            paint.color = color
            val startOffset = indicatorWidth / 2
            val radius =
                indicatorSpacing / 2 + (indicatorWidth / 2 - indicatorSpacing / 2) * positionOffset
            drawCircle(canvas, startOffset, centerY, radius)
        } else {
            // The next dot grows from f()/2 to b()/2 and blends e() to a(). It is skipped when k()
            // is 0.
            if (positionOffset > 0) {
                var color = argbEvaluator?.evaluate(
                    positionOffset,
                    indicatorOptions.e(),
                    indicatorOptions.a()
                ) as Int
                paint.color = color
                val gap = indicatorOptions.l()
                val nextItemOffset =
                    selectedOffset + gap + indicatorOptions.f()
                val radius =
                    indicatorOptions.f().toFloat() / 2 + (indicatorOptions.b()
                        .toFloat() / 2 - indicatorOptions.f().toFloat() / 2) * positionOffset
                drawCircle(canvas, nextItemOffset, centerY, radius)
            }
        }
    }
}
