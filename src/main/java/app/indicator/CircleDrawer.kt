/*
 * Draws a row of circular page dots onto a canvas: every dot first in normalSliderColor, then the
 * checked dot or dots on top according to slideMode. All shapes share the inherited paint, whose
 * colour is reassigned before each shape, so drawIdle has to run before drawIndicator. Horizontal
 * positions come from IndicatorUtils.getIndicatorOffset using indicatorWidth, which computeRange
 * sets, so computeRange has to be called before draw for the current widths to apply. Each circle
 * is moved 3 px right and down, matching the 6 px that getBaseWidth and getTotalWidth add.
 */
package app.indicator

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF
import com.zhpan.indicator.option.IndicatorOptions
import app.ui.indicator2.IndicatorUtils

class CircleDrawer(indicatorOptions: IndicatorOptions) :
    BaseDrawer(indicatorOptions) {
    /**
     * Reused by drawWorm for each frame; no other mode reads it.
     */
    private val rectF = RectF()
    override fun draw(canvas: Canvas) {
        val count = indicatorOptions.pageSize
        // Nothing is drawn for zero items, or for a single item unless showIndicatorOneItem is true.
        if (count > 1 || indicatorOptions.showIndicatorOneItem && count == 1) {
            drawIdle(canvas)
            drawIndicator(canvas)
        }
    }

    override fun getBaseWidth(): Int {
        // Height for a horizontal indicator: the widest dot plus 3 px padding on each side. With
        // checkedSliderWidth 10 and normalSliderWidth 6, indicatorWidth is 10 and this returns 16.
        return indicatorWidth.toInt() + 6
    }

    private fun drawCircle(
        canvas: Canvas,
        center: Float,
        y: Float,
        radius: Float
    ) {
        // The 3 px shift places the shape inside the padding that getBaseWidth and getTotalWidth
        // reserve.
        canvas.drawCircle(center + 3, y + 3, radius, paint)
    }

    private fun drawIdle(canvas: Canvas) {
        // This is the full width; it is halved at the call, so each idle dot's diameter equals
        // normalSliderWidth.
        val radius = indicatorOptions.normalSliderWidth.toFloat()
        paint.color = indicatorOptions.normalSliderColor
        val count = indicatorOptions.pageSize
        for (i in 0 until count) {
            val center = IndicatorUtils.getIndicatorOffset(
                indicatorOptions,
                indicatorWidth,
                i
            )
            // Half the widest dot, so dots of either size share one vertical centre line.
            val y: Float = IndicatorUtils.halfSize(indicatorWidth)
            drawCircle(canvas, center, y, radius / 2)
        }
    }

    private fun drawIndicator(canvas: Canvas) {
        paint.color = indicatorOptions.checkedSliderColor
        // For slideMode values not listed, only the idle dots are drawn.
        when (indicatorOptions.slideMode) {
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
        val position = indicatorOptions.currentPosition
        // This holds pageSize and serves as the modulus below, not a position.
        val nextPosition = indicatorOptions.pageSize
        val selectedOffset = IndicatorUtils.getIndicatorOffset(
            indicatorOptions,
            indicatorWidth,
            position
        )
        // The index wraps to 0 after the last item. Offset then interpolates by slideProgress: positions 20
        // and 40 with slideProgress=0.25 give 25.
        val nextSelectedOffset =
            IndicatorUtils.getIndicatorOffset(
                indicatorOptions,
                indicatorWidth,
                (position + 1) % nextPosition
            )
        val offset = selectedOffset + (nextSelectedOffset - selectedOffset) * indicatorOptions.slideProgress
        val y: Float = IndicatorUtils.halfSize(indicatorWidth)
        val radius = indicatorOptions.checkedSliderWidth.toFloat() / 2
        drawCircle(canvas, offset, y, radius)
    }

    /**
     * SWAP
     *
     * @param canvas
     */
    private fun drawSwap(canvas: Canvas) {
        // Created lazily when slideMode was not 4 or 5 at construction.
        if (argbEvaluator == null) {
            argbEvaluator =
                ArgbEvaluator()
        }
        val position = indicatorOptions.currentPosition
        val positionOffset = indicatorOptions.slideProgress
        val selectedOffset = IndicatorUtils.getIndicatorOffset(
            indicatorOptions,
            indicatorWidth,
            position
        )
        val y = IndicatorUtils.halfSize(indicatorWidth)
        // The selected dot blends from checkedSliderColor to normalSliderColor as slideProgress runs 0 to 1. The other dot goes from normalSliderColor
        // to checkedSliderColor in step.
        argbEvaluator?.let {
            paint.color = it.evaluate(
                positionOffset,
                indicatorOptions.checkedSliderColor,
                indicatorOptions.normalSliderColor
            ) as Int
        }
        // 选中
        var radius = indicatorOptions.normalSliderWidth.toFloat() / 2
        // The dot at the current position is drawn with normalSliderWidth and its partner below
        // with checkedSliderWidth, while their colours cross over.
        drawCircle(canvas, selectedOffset, y, radius)
        // 未选中
        argbEvaluator?.let {
            paint.color = it.evaluate(
                1 - positionOffset,
                indicatorOptions.checkedSliderColor,
                indicatorOptions.normalSliderColor
            ) as Int
        }
        radius = indicatorOptions.checkedSliderWidth.toFloat() / 2
        val unSelectedPosition: Float
        // On the last item the partner is item 0, so the swap wraps around. Otherwise it is one
        // step to the right, sliderGap plus normalSliderWidth.
        unSelectedPosition = if (position == indicatorOptions.pageSize - 1) {
            IndicatorUtils.getIndicatorOffset(indicatorOptions, indicatorWidth, 0)
        } else {
            selectedOffset + indicatorOptions.sliderGap + indicatorOptions.normalSliderWidth
        }
        drawCircle(canvas, unSelectedPosition, y, radius)
    }

    /**
     * worm
     *
     * @param canvas
     */
    private fun drawWorm(canvas: Canvas) {
        // top is the 3 px padding; bottom makes the worm exactly as tall as normalSliderWidth.
        val top: Float = 3f
        val bottom = indicatorOptions.normalSliderWidth + top
        val progress = indicatorOptions.slideProgress
        val position = indicatorOptions.currentPosition
        val spacing = indicatorOptions.sliderGap
        val width = indicatorOptions.normalSliderWidth.toFloat()
        val space = width + spacing
        val selectedOffset =
            IndicatorUtils.getIndicatorOffset(indicatorOptions, indicatorWidth, position)
        // The left edge stays at the current dot until progress 0.5, then travels one space (dot
        // width plus gap) by progress 1, while the right edge covers that space by 0.5 and then
        // stops. With normalSliderWidth 8 and sliderGap 4 (space 12), selectedOffset 20 and
        // progress 0.25, left is 20 and right is 20 + 6 + 4 + 3 = 33; at progress 1 left is 32 and
        // right 39, so the worm has reached the next dot.
        val left = selectedOffset + ((progress - 0.5f) * space * 2).coerceAtLeast(0f)
        val right =
            (selectedOffset + (progress * space * 2).coerceAtMost(space) + (indicatorOptions.normalSliderWidth.toFloat() / 2) + 3)
        // Subtracting half the width turns the centre into a left edge and the 3 px adds the
        // padding; right already includes both.
        rectF.set(left - width / 2 + 3, top, right, bottom)
        canvas.drawRoundRect(rectF, width, width, paint)
    }

    /**
     * SCALE
     *
     * @param canvas
     */
    private fun drawScale(canvas: Canvas) {
        val position = indicatorOptions.currentPosition
        val positionOffset = indicatorOptions.slideProgress
        if (argbEvaluator == null) {
            argbEvaluator =
                ArgbEvaluator()
        }
        val centerY = IndicatorUtils.halfSize(indicatorWidth)
        val selectedOffset =
            IndicatorUtils.getIndicatorOffset(indicatorOptions, indicatorWidth, position)
        // At slideProgress of 1 the current dot is skipped. Below that, its radius shrinks from checkedSliderWidth/2
        // towards normalSliderWidth/2.
        if (positionOffset < 1) {
            argbEvaluator?.let {
                paint.color = it.evaluate(
                    positionOffset,
                    indicatorOptions.checkedSliderColor,
                    indicatorOptions.normalSliderColor
                ) as Int
            }
            // Example: checkedSliderWidth 10, normalSliderWidth 6 and slideProgress 0.25 give 5 -
            // (5 - 3) * 0.25 = 4.5.
            val radius =
                indicatorOptions.checkedSliderWidth.toFloat() / 2 - (indicatorOptions.checkedSliderWidth.toFloat() / 2 - indicatorOptions.normalSliderWidth
                    .toFloat() / 2) * positionOffset
            drawCircle(canvas, selectedOffset, centerY, radius)
        }
        // On the last item the growing dot is placed at x = indicatorWidth / 2 rather than at an
        // offset from getIndicatorOffset, and its radius grows from half of indicatorSpacing to
        // half of indicatorWidth, the smaller and larger of the two widths. With widths 6 and 10
        // and slideProgress 0.5 it is 3 + (5 - 3) * 0.5 = 4.
        if (position == indicatorOptions.pageSize - 1) {
            var color = argbEvaluator?.evaluate(
                positionOffset,
                indicatorOptions.normalSliderColor,
                indicatorOptions.checkedSliderColor
            ) as Int
            paint.color = color
            val startOffset = indicatorWidth / 2
            val radius =
                indicatorSpacing / 2 + (indicatorWidth / 2 - indicatorSpacing / 2) * positionOffset
            drawCircle(canvas, startOffset, centerY, radius)
        } else {
            // The next dot grows from normalSliderWidth/2 to checkedSliderWidth/2 and blends normalSliderColor to checkedSliderColor. It is skipped when slideProgress
            // is 0.
            if (positionOffset > 0) {
                var color = argbEvaluator?.evaluate(
                    positionOffset,
                    indicatorOptions.normalSliderColor,
                    indicatorOptions.checkedSliderColor
                ) as Int
                paint.color = color
                val gap = indicatorOptions.sliderGap
                // The next dot sits one step right of the current one: sliderGap plus
                // normalSliderWidth.
                val nextItemOffset =
                    selectedOffset + gap + indicatorOptions.normalSliderWidth
                val radius =
                    indicatorOptions.normalSliderWidth.toFloat() / 2 + (indicatorOptions.checkedSliderWidth
                        .toFloat() / 2 - indicatorOptions.normalSliderWidth.toFloat() / 2) * positionOffset
                drawCircle(canvas, nextItemOffset, centerY, radius)
            }
        }
    }
}
