package com.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.textclassifier.TextClassifier
import app.fragment2.ScreenUtils
import app.util.NetworkUtils
import emojicon.EmojiTextHelper

/**
 * Extends the emoji text view to render emoji spans, which may be animated, whenever text is set.
 * It redraws itself as their Drawable.Callback. Each constructor flags the view as the GIF
 * variant, sets the emoji size to 24 dp and, on API 26 and later, turns off text classification.
 * setText builds the spans with this view as callback. invalidateDrawable and scheduleDrawable
 * then redraw and post frames, with redraws limited to one per 60 ms and only while the network is
 * available. Touch handling clears a stale selection on press, or moves a missing cursor to the
 * end.
 */
class UiKitEmojiconGifTextView : UiKitEmojiconTextView, Drawable.Callback {
    private var mLastTime: Long = 0

    constructor(context: Context?) : super(context) {
        isUiKitGifEmojiTextView = true
        emojiconSize = ScreenUtils.dpToPx(24f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textClassifier = TextClassifier.NO_OP
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        isUiKitGifEmojiTextView = true
        emojiconSize = ScreenUtils.dpToPx(24f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textClassifier = TextClassifier.NO_OP
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        isUiKitGifEmojiTextView = true
        emojiconSize = ScreenUtils.dpToPx(24f)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textClassifier = TextClassifier.NO_OP
        }
    }

    public override fun setText(text: CharSequence?, type: BufferType?) {
        var text = text
        // Null or empty text is passed on unchanged. Other text is copied into a builder so emoji
        // spans can be added over the range given by mTextStart and mTextLength.
        if (!TextUtils.isEmpty(text)) {
            val builder = SpannableStringBuilder(text)
            EmojiTextHelper.addEmojis(
                context, builder, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize,
                mTextStart, mTextLength, mUseSystemDefault,
                this
            )
            text = builder
        }
        super.setText(text, type)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (layout == null) {
            return true
        }
        try {
            val start = selectionStart
            val end = selectionEnd
            if (start >= 0 && end >= 0) {
                // On a press while a range is selected, the text is set to null and then back.
                // This clears the selection, and because the text goes back through setText its
                // emoji spans are built again.
                if (start != end) {
                    if (event != null && event.actionMasked == MotionEvent.ACTION_DOWN) {
                        val text = text
                        setText(null)
                        setText(text)
                    }
                }
            } else {
                // 选区位置无效时把光标移到文本末尾
                val text = text
                // The cast throws if the text is not Spannable. Any exception here is printed, and
                // the event is still dispatched below.
                Selection.setSelection(text as Spannable, text.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (layout == null) {
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    override fun invalidateDrawable(who: Drawable) {
        onInvalidateGif()
    }

    fun onInvalidateGif() {
        val now = System.currentTimeMillis()
        // Besides the 60 ms limit, redraws happen only while NetworkUtils reports a connection, so
        // without one the animated emojis stop updating.
        if (now - mLastTime > 60 && NetworkUtils.isNetworkAvailable(context)) {
            mLastTime = now
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Converts the drawable's absolute uptime into a delay from now.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }
}
