/*
 * A narrow vertical strip of the letters A to Z. Touching or dragging picks a letter and reports
 * it once per change. `setTouchIndex` lets the owner highlight a letter without a report being
 * sent. Both paths share `touchIndex`, the highlighted letter, which is -1 when none is
 * highlighted.
 */
package com.quararo.login.captcha.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Vertical A–Z index beside the country list: touching a letter reports it to the listener, and
 * setTouchIndex highlights the letter of the first visible country.
 */
class WordsNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface Listener {
        fun onWordSelected(word: String)
    }

    private val words = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11f * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var listener: Listener? = null
    private var touchIndex = -1

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setTouchIndex(word: String?) {
        // `indexOf` gives -1 for null or for anything that is not one of the 26 capital letters,
        // which clears the highlight.
        val index = words.indexOf(word)
        if (index != touchIndex) {
            touchIndex = index
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred width is two text heights, and the height is whatever the parent offers.
        val width = (paint.textSize * 2).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        // Each letter gets an equal slice; at 520 px high a slice is 20 px, and "C" is drawn with
        // its baseline at 40 + 10 + textSize/3.
        val cell = height.toFloat() / words.size
        words.forEachIndexed { index, word ->
            paint.color = if (index == touchIndex) Color.parseColor("#373AFF") else Color.parseColor("#8A8799")
            canvas.drawText(word, width / 2f, cell * index + cell / 2 + paint.textSize / 3, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (height == 0) return true
                // With 20 px slices, y = 45 gives index 2 ("C"); drags above or below the strip
                // are clamped to "A" or "Z".
                val index = (event.y / (height.toFloat() / words.size)).toInt().coerceIn(0, words.size - 1)
                if (index != touchIndex) {
                    touchIndex = index
                    invalidate()
                    // Reported only when the letter changes, so moving within one slice sends
                    // nothing more.
                    listener?.onWordSelected(words[index])
                }
                // Consuming DOWN keeps the MOVE events coming; UP and CANCEL fall to the default
                // handling.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
