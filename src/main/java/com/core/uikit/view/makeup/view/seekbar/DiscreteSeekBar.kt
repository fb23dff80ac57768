package com.core.uikit.view.makeup.view.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The beauty panel's strength bar: a seek bar over [min, max] that reports each change, and
 * whether the user made it, to its listener.
 */
class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
        fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {}
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        setOnSeekBarChangeListener(if (listener == null) null else object : OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) =
                listener.onProgressChanged(this@DiscreteSeekBar, progress, fromUser)

            override fun onStartTrackingTouch(bar: SeekBar?) = listener.onStartTrackingTouch(this@DiscreteSeekBar)

            override fun onStopTrackingTouch(bar: SeekBar?) = listener.onStopTrackingTouch(this@DiscreteSeekBar)
        })
    }
}
