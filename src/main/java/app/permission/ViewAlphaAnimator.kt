package app.permission

import android.view.View

/**
 * Resizes a panel view's height: changeAlpha/animateAlpha take dp (callers pass a fraction of a
 * panel height while animating, or a small value to collapse it), changeHeight takes pixels.
 */
object ViewAlphaAnimator {

    @JvmStatic
    fun changeAlpha(view: View?, dp: Float) {
        if (view == null) return
        changeHeight(view, (dp * view.resources.displayMetrics.density + 0.5f).toInt())
    }

    @JvmStatic
    fun animateAlpha(view: View?, dp: Float) = changeAlpha(view, dp)

    @JvmStatic
    fun changeHeight(view: View?, px: Int) {
        if (view == null) return
        val params = view.layoutParams ?: return
        params.height = px
        view.layoutParams = params
    }
}
