package com.core.uikit.view.makeup.beautypanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The beauty panel's compare button: tells its listener when it is pressed and released
 * (MotionEvent.ACTION_DOWN, then ACTION_UP or ACTION_CANCEL).
 */
class FuTouchStateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface OnTouchStateListener {
        fun onTouchStateChanged(view: View, action: Int)
    }

    private var listener: OnTouchStateListener? = null

    fun setOnTouchStateListener(onTouchStateListener: OnTouchStateListener?) {
        listener = onTouchStateListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                listener?.onTouchStateChanged(this, event.actionMasked)
        }
        return listener != null || super.onTouchEvent(event)
    }
}
