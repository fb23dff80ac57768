/*
 * A loading overlay that shows an SVGA animation when RefreshManager.config supplies a loading
 * resource. Otherwise it shows a default view. An optional message can appear beneath it. show and
 * hide toggle this layout and its children, and hide also stops the animation.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import databinding.UiKitLoadingBinding
import app.refresh.RefreshManager
import text.StringUtils

@SuppressLint("ViewConstructor")
class UiKitLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = UiKitLoadingView::class.java.simpleName
    }

    private var binding: UiKitLoadingBinding? = null

    init {
        binding = UiKitLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hide() {
        visibility = GONE
        binding?.defaultView?.visibility = GONE
        binding?.svgaView?.visibility = GONE
        binding?.svgaView?.stopEffect()
    }

    fun show(
        text: String? = null,
    ) {
        visibility = VISIBLE
        // A null resource counts as empty and falls back to the default view.
        val refreshAnim = RefreshManager.config.loadingSvgResource ?: ""

        if (!StringUtils.isEmpty(refreshAnim)) {
            binding?.svgaView?.visibility = VISIBLE
            binding?.defaultView?.visibility = GONE
            binding?.svgaView?.setmLoops(-1)
            binding?.svgaView?.showEffect(refreshAnim)
        } else {
            binding?.svgaView?.visibility = GONE
            binding?.defaultView?.visibility = VISIBLE
        }
        // An empty or missing message hides the whole message group rather than showing blank
        // text.
        if (StringUtils.isEmpty(text)) {
            binding?.messageGroup?.visibility = GONE
        } else {
            binding?.messageView?.text = text
            binding?.messageGroup?.visibility = VISIBLE
        }
    }
}
