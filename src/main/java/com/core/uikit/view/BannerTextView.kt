/*
 * Shows a list of single-line text tags one at a time in a ViewFlipper, with in and out animations
 * between them. setTags stores the list and refreshTags rebuilds one TextView per tag. startAnim
 * posts a runnable that flips to the next tag after every animInterval for as long as isStartAnim
 * stays true. stopAnim, which onDetachedFromWindow also calls, clears the flag and drops the
 * pending post.
 */
package com.core.uikit.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import app.refresh.AnimResIds
import java.util.LinkedList

class BannerTextView : RelativeLayout {
    /**
     * Delay in milliseconds between flips; the runnable reads it again on each repost.
     */
    private var animInterval: Long = 2500
    private var animRunnable: Runnable? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mViewFlipper: ViewFlipper? = null
    /**
     * Keeps startAnim from posting a second chain, and tells the runnable whether to keep
     * reposting.
     */
    private var isStartAnim = false
    private var tagList: LinkedList<TagItem> = LinkedList()

    /**
     * Null fields fall back to the TextView defaults, except textSize, which falls back to 15.
     */
    class TagItem {
        @JvmField var text: String? = null
        @JvmField var iconRes: Int? = null
        @JvmField var textColor: Int? = null
        @JvmField var textSize: Float? = null
        @JvmField var backgroundRes: Int? = null
    }

    interface OnItemClickListener {
    }

    constructor(context: Context) : super(context) {
        this.initView()
        // Reposts itself every animInterval while isStartAnim is set; stopAnim removes the pending
        // post, so the chain ends at once.
        this.animRunnable = object : Runnable {
            override fun run() {
                if (this@BannerTextView.isStartAnim) {
                    mViewFlipper?.showNext()
                    this@BannerTextView.postDelayed(this, this@BannerTextView.animInterval)
                }
            }
        }
    }

    /**
     * Builds the same self-reposting runnable as the single-argument constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.initView()
        this.animRunnable = object : Runnable {
            override fun run() {
                if (this@BannerTextView.isStartAnim) {
                    mViewFlipper?.showNext()
                    this@BannerTextView.postDelayed(this, this@BannerTextView.animInterval)
                }
            }
        }
    }

    private fun initView() {
        mViewFlipper = ViewFlipper(this.context)
        var topPads = 10
        // These are RelativeLayout params: full width (-1) and wrap_content height (-2), with 10
        // px of vertical padding.
        this.mViewFlipper!!.layoutParams = LayoutParams(-1, -2)
        this.mViewFlipper?.setPadding(0, topPads, 0, topPads)
        this.addView(this.mViewFlipper as View?)
        // Called after the flipper exists because setInAndOutAnim does nothing while mViewFlipper
        // is null.
        this.setInAndOutAnim(AnimResIds.inAnim, AnimResIds.outAnim)
        this.mViewFlipper?.setOnClickListener(OnClickListener {
            // 点击时仅读取当前显示的下标，不做其他处理
            this.mViewFlipper?.displayedChild
        })
    }

    private fun setTextViewStyle(textView: TextView, displayData: TagItem) {
        var leftPads = 20
        var rightPads = 20
        var leftPads2 = 8
        // Padding is in pixels: 20 on the left and right, 8 on the top and bottom.
        textView.setPadding(leftPads, leftPads2, rightPads, 8)
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        // The TextView textSize setter takes sp, so the default is 15 sp.
        textView.textSize = displayData.textSize ?: 15.0f
        val backgroundRes = displayData.backgroundRes
        if (backgroundRes != null) {
            textView.setBackgroundResource(backgroundRes)
        }
        val textColor = displayData.textColor
        if (textColor != null) {
            textView.setTextColor(textColor)
        }
        if (displayData.iconRes != null) {
            val drawable = this.context.resources.getDrawable(displayData.iconRes!!)
            // setCompoundDrawables uses the bounds as given, so the intrinsic size is set first or
            // the icon would not show at its own size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView.setCompoundDrawables(drawable, null, null, null)
        }
        val parmas = ViewGroup.LayoutParams(-2, -2)
        textView.layoutParams = parmas
        textView.text = displayData.text
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    /**
     * Clears every child and adds one TextView per tag in list order; an empty list leaves the
     * flipper with no children.
     */
    fun refreshTags() {
        mViewFlipper?.removeAllViews()
        var len = 0
        var size = this.tagList.size
        while (len < size) {
            val tagItem: TagItem = this.tagList[len]
            val textView = TextView(context)
            setTextViewStyle(textView, tagItem)
            mViewFlipper?.addView(textView as View, len)
            len++
        }
    }

    /**
     * Can be called again after initView to replace the default animations.
     */
    fun setInAndOutAnim(inAnimId: Int, outAnimId: Int) {
        mViewFlipper?.setInAnimation(this.context, inAnimId)
        mViewFlipper?.setOutAnimation(this.context, outAnimId)
    }

    /**
     * Takes effect from the next repost; a post already queued keeps the delay it was given.
     */
    fun setInterval(interval: Long) {
        this.animInterval = interval
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
    }

    fun setTags(list: List<TagItem>) {
        // A LinkedList is kept as given, so refreshTags sees later edits to it; any other List is
        // copied.
        this.tagList = list as? LinkedList<TagItem> ?: LinkedList(list)
        this.refreshTags()
    }

    fun startAnim() {
        if (this.isStartAnim) {
            return
        }
        this.isStartAnim = true
        // The first flip happens one interval after the start, not at once.
        this.postDelayed(this.animRunnable, this.animInterval)
    }

    /**
     * Clears the flag and removes the pending post, so a later startAnim runs a single chain.
     */
    fun stopAnim() {
        this.isStartAnim = false
        this.removeCallbacks(this.animRunnable)
    }
}
