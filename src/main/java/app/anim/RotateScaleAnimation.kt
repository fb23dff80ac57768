package app.anim

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.Transformation

/**
 * Spins a view from fromDegrees to toDegrees about (pivotX, pivotY) while its scale goes from
 * fromScale to 1 (scaleUp) or from 1 to fromScale. The rotation follows rotateInterpolator.
 * finish() holds the view at the end state.
 */
class RotateScaleAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val pivotX: Float,
    private val pivotY: Float,
    private val fromScale: Float,
    private val rotateInterpolator: Interpolator,
    private val scaleUp: Boolean
) : Animation() {

    private var finished = false

    fun finish() {
        finished = true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val time = if (finished) 1f else interpolatedTime
        val degrees = fromDegrees + (toDegrees - fromDegrees) * rotateInterpolator.getInterpolation(time)
        val scale = if (scaleUp) fromScale + (1f - fromScale) * time else 1f + (fromScale - 1f) * time
        t.matrix.setRotate(degrees, pivotX, pivotY)
        t.matrix.postScale(scale, scale, pivotX, pivotY)
    }

    companion object {
        @JvmField
        val INTERPOLATOR: Interpolator = AccelerateDecelerateInterpolator()
    }
}
