/*
 * Shows one emoji enlarged in a PopupWindow above a point, with an optional caption and an arrow.
 * Callers fill it with a setEmoji method, may resize it with setEmojiWH, pass in the grid's
 * EmojiGridLayoutManager, then call the three-argument showAtLocation. That method works out the
 * left edge, top and arrow offset, then calls the overridden showAtLocation, which turns grid
 * scrolling off until dismiss turns it back on.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.refresh.RefreshLogHolder.logger
import com.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.core.uikit.emoji.bean.EmojiCustom
import com.core.uikit.emoji.bean.EmojiGif
import databinding.UiKitEmojiPopupBinding
import app.image.ExpressionLoader
import app.fragment2.ScreenUtils
import app.fragment2.ScreenUtils.dp2px

internal class UiKitEmojiPopupView(context: Context) : PopupWindow(context) {

    private val TAG = UiKitEmojiPopupView::class.java.simpleName
    private val binding by lazy {
        UiKitEmojiPopupBinding.inflate(LayoutInflater.from(context))
    }

    private var manager: EmojiGridLayoutManager? = null

    /**
     * These sizes also drive horizontal placement in showAtLocation, so setEmojiWH must run before
     * showing.
     */
    private var popupWidth = dp2px(108f)
    private var popupHeight = dp2px(108f)

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a touch outside close the popup, which goes
        // through dismiss below.
        isOutsideTouchable = true
        isFocusable = true
        contentView = binding?.root
    }

    override fun dismiss() {
        super.dismiss()
        logger.info(TAG, "dismiss")
        // Undoes the scroll lock set in showAtLocation; does nothing if no manager was given.
        manager?.scrollEnabled = true
    }

    /**
     * A null or empty text, including the default, hides the caption, so setEmojiGif and
     * setEmojiUrl show the image alone.
     */
    fun setEmojiContentUrl(url: String?, text: String? = "") {
        binding?.ivContent?.let {
            ExpressionLoader.loadImage(contentView?.context, it, url)
        }
        if (!TextUtils.isEmpty(text)) {
            binding?.tvDesc?.text = text
            binding?.tvDesc?.visibility = View.VISIBLE
        } else{
            binding?.tvDesc?.visibility = View.GONE
        }
    }


    fun setEmojiCustom(emoji: EmojiCustom) {
        // Gif wins over png whenever gif is non-empty; the name becomes the caption.
        val emojiUrl = if (!TextUtils.isEmpty(emoji.gif)) {
            emoji.gif
        } else {
            emoji.png
        }
        setEmojiContentUrl(emojiUrl, emoji.name)
    }

    fun setEmojiGif(emoji: EmojiGif) {
        setEmojiContentUrl(emoji.origin?.gif)
    }

    fun setEmojiUrl(emoji: String) {
        setEmojiContentUrl(emoji)
    }

    /**
     * If ivContent has no layoutParams yet, only the placement fields change.
     */
    fun setEmojiWH(width: Float, height: Float) {
        popupWidth = dp2px(width)
        popupHeight = dp2px(height)
        binding?.ivContent?.run {
            layoutParams?.width = popupWidth
        }
        binding?.ivContent?.run {
            layoutParams?.height = popupHeight
        }
    }

    fun setRecycleManager(manager: EmojiGridLayoutManager?) {
        this.manager = manager
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        logger.info(TAG, "showAtLocation")
        manager?.scrollEnabled = false
    }

    fun showAtLocation(parent: View?, x: Int, y: Int) {
        logger.info(TAG, "showAtLocation parent = $parent ,before x = $x , y = $y")

        // Example, if dp2px(16f), dp2px(8f) and dp2px(18f) give 48, 24 and 54 and popupWidth is
        // 300: halfWidthWithMargin is 198 and minXForShow 222. On a 1080-wide screen x = 100 pins
        // the left edge at 24 with arrowX 49, x = 1000 pins it at 660 with arrowX 313, and x = 500
        // centers it at 302 with arrowX 171.
        val halfWidthWithMargin = popupWidth / 2 + dp2px(16f)
        val horizontalMargin = dp2px(8f)
        //显示区域最小距离边界的最少距离
        val minXForShow = halfWidthWithMargin + horizontalMargin

        val screenWidth = ScreenUtils.getScreenWidth(contentView?.context)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(contentView?.context)
        // 弹窗靠左、靠右或以x居中显示，箭头指向x
        val arrowX: Float
        if (x < minXForShow) {
            arrowX = (x - horizontalMargin - dp2px(18f) / 2 ).toFloat()
        } else if (screenWidth - x < minXForShow) {
            arrowX = (x - (screenWidth - (2 * halfWidthWithMargin + horizontalMargin)) - dp2px(18f) / 2 ).toFloat()
        } else {
            arrowX = (halfWidthWithMargin - dp2px(18f) / 2 ).toFloat()
        }

        logger.info(TAG, "showAtLocation arrowX = $arrowX ")

        binding?.arrow?.x = arrowX
        // The popup is not shown yet, so it is measured here; subtracting that height from y puts
        // its bottom edge at y.
        contentView?.measure(0, 0)
        val offsetY = contentView?.measuredHeight ?: 0
        val offsetX: Int
        val y2 = y - offsetY

        // Same three cases as arrowX, so the arrow offset matches the chosen left edge.
        if (x < minXForShow) {
            offsetX = horizontalMargin
        } else if (screenWidth - x < minXForShow) {
            offsetX = screenWidth - (2 * halfWidthWithMargin + horizontalMargin)
        } else {
            offsetX = x - halfWidthWithMargin
        }
        logger.info(TAG, "showAtLocation parent = $parent ,after x = $offsetX , y = $y2")
        showAtLocation(parent, Gravity.NO_GRAVITY, offsetX, y2)
    }
}
