/*
 * Clickable text span that paints its text in a fixed color and passes clicks to onDebouncedClick
 * no more than once per second.
 */
package spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

abstract class DebouncedClickSpan(
    private val color: Int,
    private val underline: Boolean = false
) : ClickableSpan() {
    private var lastClickTime: Long = 0L

    // 1000毫秒防抖间隔
    private val debounceInterval = 1000L

    override fun onClick(widget: View) {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict. For example, after a click fires at t, a click at t+1000 is
        // ignored and one at t+1001 fires. With lastClickTime at 0, the first click always passes.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime
            onDebouncedClick(widget) // 执行真正的点击逻辑
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        if (underline) {
            ds.strokeWidth = 2f
            ds.style = Paint.Style.FILL_AND_STROKE
        }
    }

    // 子类实现点击逻辑
    abstract fun onDebouncedClick(widget: View)
}
