/*
 * Replaces bracketed emoji keys in a Spannable with image spans drawn from EmojiCache bitmaps,
 * changing the text in place. applyEmojis covers the whole text by calling addEmojis. addEmojis
 * first clears this helper's earlier spans in the range, then adds a span for each key that has a
 * cached bitmap.
 */
package emojicon

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import app.emoji.EmojiCache

/**
 * Puts the app's custom emoji ("[name]" keys known to EmojiCache) into text as image spans.
 */
object EmojiTextHelper {
    /**
     * Matches a bracket pair with at least one non-bracket character between; in "[a[b]" only
     * "[b]" matches.
     */
    private val keyPattern = Regex("\\[[^\\[\\]]+]")

    private class EmojiSpan(drawable: Drawable, alignment: Int) : ImageSpan(drawable, alignment)

    fun addEmojis(
        context: Context, text: Spannable, emojiSize: Int, alignment: Int, textSize: Int,
        start: Int, length: Int, useSystemDefault: Boolean, callback: Drawable.Callback?
    ) {
        if (useSystemDefault) return
        val from = start.coerceIn(0, text.length)
        // A negative length means to the end. For example, with text of length 10, start 4 and
        // length 20, the range is 4 to 10.
        val to = if (length < 0) text.length else (from + length).coerceAtMost(text.length)
        text.getSpans(from, to, EmojiSpan::class.java).forEach { text.removeSpan(it) }
        val size = if (emojiSize > 0) emojiSize else textSize
        keyPattern.findAll(text.subSequence(from, to)).forEach { match ->
            val bitmap = EmojiCache.findEmoji(match.value)?.bitmap() ?: return@forEach
            val drawable = BitmapDrawable(context.resources, bitmap)
            drawable.setBounds(0, 0, size, size)
            drawable.callback = callback
            // match.range is relative to the subsequence, so adding from shifts it back to text
            // offsets.
            val s = from + match.range.first
            text.setSpan(
                EmojiSpan(drawable, if (alignment == 0) DynamicDrawableSpan.ALIGN_BOTTOM else alignment),
                s, s + match.value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun applyEmojis(
        context: Context, text: CharSequence?, emojiSize: Int, alignment: Int, textSize: Int,
        useSystemDefault: Boolean, callback: Drawable.Callback?
    ) {
        if (text is Spannable) {
            addEmojis(context, text, emojiSize, alignment, textSize, 0, -1, useSystemDefault, callback)
        }
    }
}
