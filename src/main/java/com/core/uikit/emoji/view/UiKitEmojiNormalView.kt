/*
 * Fills its container with two emoji sections, recently used above the full set. Which kind of
 * section it builds depends on whether EmojiCache reports custom emojis. With custom emojis it
 * uses preview views fed from the cached custom lists. Without them it uses UiKitEmojiLayout fed
 * with the cached recent ids and a built-in list from EmojiData. Each constructor goes through
 * init, and the two setLately methods later refresh whichever recent section exists; the other
 * field stays null, so its setter does nothing.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.emoji.EmojiCache
import app.refresh.LayoutRes

import com.core.uikit.emoji.bean.EmojiCustom

import databinding.EmojiNormalBinding

import data.EmojiData

class UiKitEmojiNormalView : RelativeLayout {

    /**
     * Set only when there are no custom emojis.
     */
    private var latelyLayout: UiKitEmojiLayout? = null
    /**
     * Set only when custom emojis exist.
     */
    private var latelyPreviewLayout: UiKitEmojiBasePreviewView? = null

    private val binding: EmojiNormalBinding by lazy { EmojiNormalBinding.bind(View.inflate(context, LayoutRes.emojiNormal, this)) }

    constructor(context: Context, listener: EmojiClickListener?) : super(context) {
        init(listener, 4)
    }

    private fun init(listener: EmojiClickListener?, flag: Int, integer: Int? = null) {
        initEmojiData(flag, listener, integer)
    }

    private fun initEmojiData(flag: Int, listener: EmojiClickListener?, integer: Int? = null) {
        /**
         * 初始化Emoji
         */

        val count = binding?.container?.childCount ?: 0
        // If the container already has children, init returns early, so calling it again adds no
        // duplicate sections.
        if (count > 0) {
            return
        }

        if (EmojiCache.hasCustomEmojis()) {
            val latelyList = EmojiCache.getLatelyEmojis()
            latelyPreviewLayout = UiKitEmojiBasePreviewView(context, UiKitEmojiLayout.EmojiLayoutType.LATELY, listener, integer)
            latelyPreviewLayout?.setList(latelyList)
            val latelyParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            latelyPreviewLayout?.layoutParams = latelyParams
            binding?.container?.addView(latelyPreviewLayout)

            val emojiList = EmojiCache.customEmojis
            val layout = UiKitEmojiBasePreviewView(context, UiKitEmojiLayout.EmojiLayoutType.NORMAL, listener, integer)
            emojiList?.let {
                // Keeps at most the first 49 custom emojis; a shorter list is taken whole. If
                // customEmojis is null, the section is still added but never filled.
                val array = it.take(49)
                layout.setList(java.util.ArrayList(array))
            }
            val customEmojiParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layout.layoutParams = customEmojiParams
            binding?.container?.addView(layout)

        } else {
            val latelyList = EmojiCache.getLatelyEmojiIds()
            latelyLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.EmojiLayoutType.LATELY, listener, integer)
            latelyLayout?.setList(latelyList)
            val latelyParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            latelyLayout?.layoutParams = latelyParams
            binding?.container?.addView(latelyLayout)

            val emojiList: java.util.ArrayList<String> = java.util.ArrayList()
            // integer 1 selects alternateEmojis, and null or any other value selects
            // defaultEmojis. UiKitEmojiLayout treats 1 as a special value in the same way.
            if (integer == null || integer != 1) {
                for (i in EmojiData.defaultEmojis.indices) {
                    emojiList.add(EmojiData.defaultEmojis[i])
                }
            } else {
                for (i in EmojiData.alternateEmojis.indices) {
                    emojiList.add(EmojiData.alternateEmojis[i])
                }
            }

            // The same listener and integer go to both sections, so taps on recent and full emojis
            // reach one handler.
            val layout = UiKitEmojiLayout(context, UiKitEmojiLayout.EmojiLayoutType.NORMAL, listener, integer)
            layout.setList(emojiList)
            val normalParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layout.layoutParams = normalParams
            binding?.container?.addView(layout)
        }
    }

    /**
     * integer is passed on to every section this view builds.
     */
    constructor(context: Context, listener: EmojiClickListener?, flag: Int, integer: Int? = null) : super(context) {
        init(listener, flag, integer)
    }

    fun setLatelyEmojiList(list: java.util.ArrayList<String>) {
        latelyLayout?.setList(list)
    }

    fun setLatelyEmojiListCustom(list: java.util.ArrayList<EmojiCustom>) {
        latelyPreviewLayout?.setList(list)
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only what it needs.
     * UiKitEmojiLayout calls clickEmojiGif for taps on GIFs.
     */
    interface EmojiClickListener {
        fun onEmojiCustomClick(text: EmojiCustom) {}

        fun clickEmojiGif(gifPath: String?) {}
    }

    /**
     * Inflating from XML builds the sections with a null listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(null, 4)
    }
}
