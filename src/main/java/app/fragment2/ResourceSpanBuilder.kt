/*
 * Builds a SpannableString whose whole five-character placeholder is drawn as the drawable, after
 * setting that drawable's own bounds to width by height dp in pixels.
 */
package app.fragment2

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import span.BitmapImageSpan
import app.util.DensityUtils

object ResourceSpanBuilder {

    fun buildDrawableSpan(drawableRes: Drawable, width: Int, height: Int): SpannableString {
        val spannableString = SpannableString("<res>")
        drawableRes.setBounds(0, 0, DensityUtils.dpToPx(width), DensityUtils.dpToPx(height))
        spannableString.setSpan(BitmapImageSpan(drawableRes), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
