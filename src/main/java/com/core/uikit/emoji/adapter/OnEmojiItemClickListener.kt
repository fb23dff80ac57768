package com.core.uikit.emoji.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener for an emoji grid: reports the touched holder on touch down, a tap as onItemClick
 * and a long press as onItemLongClick; after a long press the finger's moves are reported as
 * onItemMove with the holder under it, and the grid stops handling the gesture itself.
 */
abstract class OnEmojiItemClickListener(private val recyclerView: RecyclerView?) : RecyclerView.OnItemTouchListener {
    private var longPressed = false

    private val detector = GestureDetector(recyclerView?.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            onItemTouchDown(holderAt(e))
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            holderAt(e)?.let { onItemClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val vh = holderAt(e) ?: return
            longPressed = true
            onItemLongClick(vh)
        }
    })

    private fun holderAt(e: MotionEvent): RecyclerView.ViewHolder? {
        val child = recyclerView?.findChildViewUnder(e.x, e.y) ?: return null
        return recyclerView.getChildViewHolder(child)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
            val wasLong = longPressed
            longPressed = false
            return wasLong
        }
        return longPressed
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (longPressed) holderAt(e)?.let { onItemMove(it) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> longPressed = false
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    open fun onItemTouchDown(viewHolder: RecyclerView.ViewHolder?) {}

    open fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {}

    open fun onItemLongClick(viewHolder: RecyclerView.ViewHolder?) {}

    open fun onItemMove(viewHolder: RecyclerView.ViewHolder?) {}
}
