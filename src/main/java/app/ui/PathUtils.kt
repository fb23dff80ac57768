/*
 * Provides animation geometry: a midpoint helper and a TypeEvaluator that moves a PointF along a
 * cubic Bezier curve as the animated fraction advances.
 */
package app.ui

import android.animation.TypeEvaluator
import android.graphics.PointF
import java.util.Random
import kotlin.math.pow

object PathUtils {

    /**
     * Arguments come as both x values, then both y values, so (0, 4, 2, 6) gives (2, 4).
     */
    fun midpoint(x1: Float, x2: Float, y1: Float, y2: Float): PointF {
        val point = PointF()
        point.x = (x1 + x2) / 2
        point.y = (y1 + y2) / 2
        return point
    }

    val random: Random = Random()


    /** Cubic Bezier curve from startValue to endValue with the two given control points. */
    class BezierEvaluator(private val point01: PointF, private val point02: PointF) :
        TypeEvaluator<PointF> {
        // Weights the four points by (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, which sum to 1. So t
        // = 0 returns startValue, t = 1 returns endValue, and t = 0.5 weights them 0.125, 0.375,
        // 0.375, 0.125.
        override fun evaluate(percent: Float, startValue: PointF, endValue: PointF): PointF {
            val minusPercent = 1 - percent
            val bezierPoint = PointF()

            bezierPoint.x =
                minusPercent.toDouble().pow(3.0).toFloat() * startValue.x + minusPercent.toDouble()
                    .pow(2.0).toFloat() * 3 * percent * point01.x + percent.toDouble().pow(
                    2.0
                ).toFloat() * (minusPercent * 3) * point02.x + percent.toDouble()
                    .pow(3.0).toFloat() * endValue.x

            bezierPoint.y =
                minusPercent.toDouble().pow(3.0).toFloat() * startValue.y + 3 * minusPercent.toDouble()
                    .pow(
                        2.0
                    ).toFloat() * percent * point01.y + (minusPercent * 3) * percent * percent * point02.y + percent.toDouble()
                    .pow(3.0).toFloat() * endValue.y
            return bezierPoint
        }
    }
}
