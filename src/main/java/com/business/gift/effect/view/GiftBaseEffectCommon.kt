/*
 * Shared helpers for gift effect views: a reusable runnable that stops the effect when posted,
 * drawable lookup through the view's context, and a default effect length.
 */
package com.business.gift.effect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

abstract class GiftBaseEffectCommon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {
    private val TAG = "GiftBaseEffectFace"

    val stopRunnable = Runnable {
        stopEffect()
    }

    fun getDrawable(id: Int): Drawable? {
        return context.getDrawable(id)
    }

    companion object{
        /**
         * In seconds; subclasses turn it into milliseconds with TimeUnit.SECONDS.
         */
        const val DURATION = 5L
    }
}
