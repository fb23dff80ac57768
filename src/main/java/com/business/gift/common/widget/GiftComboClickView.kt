package com.business.gift.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zaldanor.R

/**
 * The combo (send again) button: shown after a send for a while, each tap sends again (through the
 * click listener its panel sets), counts up and restarts the wait; when the wait runs out it hides
 * and tells its ComboClickListener. The combo type (vision level) picks its colour.
 */
class GiftComboClickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface ComboClickListener {
        fun onComboClick()
    }

    private var listener: ComboClickListener? = null
    private var comboCount = 0
    private var duration = 0L
    private var comboType = 0

    private val endRunnable = Runnable {
        visibility = GONE
        listener?.onComboClick()
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        render()
    }

    fun setListener(listener: ComboClickListener?) {
        this.listener = listener
    }

    /** Shows the button at count for duration ms. */
    fun showComboClick(count: Int, duration: Long) {
        comboCount = count
        this.duration = duration
        visibility = VISIBLE
        render()
        restartWait()
    }

    /** The combo's vision level (1 and up); a higher level gets a warmer colour. */
    fun refreshComboType(level: Int) {
        comboType = level
        render()
    }

    override fun performClick(): Boolean {
        if (visibility == VISIBLE) {
            comboCount++
            render()
            restartWait()
        }
        return super.performClick()
    }

    private fun restartWait() {
        removeCallbacks(endRunnable)
        postDelayed(endRunnable, duration)
    }

    private fun render() {
        text = context.getString(R.string.gift_combo_format, comboCount)
        background = GradientDrawable().apply {
            cornerRadius = 100f
            setColor(
                when {
                    comboType >= 3 -> 0xFFE53935.toInt()
                    comboType == 2 -> 0xFFFB8C00.toInt()
                    else -> 0xFF7C4DFF.toInt()
                }
            )
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(endRunnable)
        super.onDetachedFromWindow()
    }
}
