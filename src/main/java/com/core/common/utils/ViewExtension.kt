/*
 * View helpers: click handling through NoDoubleClickListener with an optional press animation,
 * enable/disable with dimming, visibility toggles, and highlighting the first match of a substring
 * in a TextView.
 */
package com.core.common.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.core.common.listeners.NoDoubleClickListener

fun View.setOnNoDoubleClickListener(showClickAnim: Boolean = false, onClick: (View?) -> Unit) {
    setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View?) {
            // Animation needs both the flag and a non-null view; onClick runs either way, possibly
            // with null.
            if (showClickAnim) {
                view?.let {
                    //处理点击动画
                    view.clickAnimate()
                }
            }
            // Called right after the animation starts, not after it ends.
            onClick(view)
        }
    })
}

fun View.enableView() {
    isEnabled = true
    alpha = 1.0f
}

fun View.disableView() {
    isEnabled = false
    // Half opacity marks the disabled state; enableView restores 1.0.
    alpha = 0.5f
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun TextView.highlightText(fullText: String, targetText: String, color: Int = Color.RED, scaleX: Float=1.1f) {
    val specifyTextSpan = SpannableString(fullText)
    // Only the first occurrence is styled; if it is missing, the plain text is set.
    val start = fullText.indexOf(targetText)
    val end = start + targetText.length
    // An empty targetText gives start 0 and end 0, a zero-length span.
    if(start >= 0) {
        //设置文字颜色
        specifyTextSpan.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置文字放大倍数
        specifyTextSpan.setSpan(
            RelativeSizeSpan(scaleX),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = specifyTextSpan
}

/**
 * Shrinks to 0.8 over 80 ms, then scales back to 1.0 over another 80 ms, for 160 ms in all.
 */
fun View.clickAnimate() {
    //点击前缩小0.8倍的动画
    animate()?.scaleX(0.8f)
        ?.scaleY(0.8f)
        ?.setDuration(80)
        ?.withEndAction {
            animate()?.scaleX(1.0f)
                ?.scaleY(1.0f)
                ?.setDuration(80)
                ?.start()
        }?.start()
}
