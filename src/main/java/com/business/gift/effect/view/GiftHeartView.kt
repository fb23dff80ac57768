package com.business.gift.effect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.random.Random

/**
 * Hearts of the high-price gift effect: each added heart starts at the bottom centre, drifts up
 * to a random side while fading out, and is removed when it ends.
 */
class GiftHeartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun addHeart(drawable: Drawable?) {
        if (drawable == null || width == 0 || height == 0) return
        val size = (24 * resources.displayMetrics.density).toInt()
        val heart = ImageView(context).apply { setImageDrawable(drawable) }
        val lp = LayoutParams(size, size)
        heart.x = (width - size) / 2f
        heart.y = (height - size).toFloat()
        addView(heart, lp)
        heart.animate()
            .translationYBy(-height * (0.6f + Random.nextFloat() * 0.4f))
            .translationXBy((Random.nextFloat() - 0.5f) * width)
            .alpha(0f)
            .setStartDelay(Random.nextLong(0, 1200))
            .setDuration(1500)
            .withEndAction { removeView(heart) }
            .start()
    }
}
