package com.core.uikit.emoji.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import emojicon.EmojiTextHelper

open class UiKitEmojiconTextView : AppCompatTextView {
    protected var mEmojiconSize: Int = 0
    protected var mEmojiconAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE
    protected var mEmojiconTextSize: Int = textSize.toInt()
    protected var mTextStart = 0
    protected var mTextLength = -1
    protected var mUseSystemDefault = false
    var isUiKitGifEmojiTextView = false

    var emojiconSize: Int
        get() = mEmojiconSize
        set(value) {
            mEmojiconSize = value
            super.setText(text)
        }

    constructor(context: Context?) : super(context!!) {
        emojiconSize = textSize.toInt()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        emojiconSize = textSize.toInt()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        emojiconSize = textSize.toInt()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type)
            return
        }
        val builder = SpannableStringBuilder(text)
        EmojiTextHelper.addEmojis(
            context, builder, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize,
            mTextStart, mTextLength, mUseSystemDefault, null
        )
        super.setText(builder, type)
    }
}
