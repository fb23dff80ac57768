package com.core.uikit.emoji.view

import android.content.Context
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import emojicon.EmojiTextHelper

open class UiKitEmojiconEditText : AppCompatEditText {
    protected var mEmojiconSize: Int = 0
    protected var mEmojiconAlignment: Int = DynamicDrawableSpan.ALIGN_BASELINE
    protected var mEmojiconTextSize: Int = textSize.toInt()
    protected var mUseSystemDefault = false

    constructor(context: Context?) : super(context!!) {
        mEmojiconSize = textSize.toInt()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mEmojiconSize = textSize.toInt()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        mEmojiconSize = textSize.toInt()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        updateText()
    }

    protected open fun updateText() {
        EmojiTextHelper.applyEmojis(
            context, text, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mUseSystemDefault, null
        )
    }
}
