/*
 * Prepares strings for display by folding fullwidth characters to ASCII, shortening large counts
 * and colouring two names inside a message. The highlighting is split in two: buildHighlightedText
 * returns a SpannableStringBuilder, and bindHighlightedText only guards against nulls and puts
 * that result into a TextView.
 */
package app.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import java.math.BigDecimal

object DisplayTextUtils {
    @JvmStatic
    fun toHalfWidth(input: String): String {
        if (input.isEmpty()) return input

        val chars = input.toCharArray()
        for (i in chars.indices) {
            val c: Char = chars[i]
            // U+3000 (12288) becomes an ASCII space, because it lies outside the fullwidth block
            // handled in the next branch.
            if (c.code == 12288) { // 全角空格
                chars[i] = ' '
            } else if (c.code in 65281..65374) { // 全角字符
                // U+FF01..U+FF5E sit exactly 65248 above ASCII 33..126, so subtracting maps each
                // one across. For example, fullwidth 'Ａ' (65313) becomes 'A' (65).
                chars[i] = (c.code - 65248).toChar()
            } else {
                chars[i] = c
            }
        }
        return String(chars)
    }

    /**
     * 1000..99999 are divided by 1000 and rounded half-up to one decimal: 1250 gives "1.3k" and
     * 1000 gives "1.0k". Negative numbers and values of 100000 or more all give "10w+".
     */
    fun formatCount(number: Int): String = when (number) {
        in (0 .. 999) -> number.toString()
        in (1000 .. 99999) -> (BigDecimal(number * 1.0 / 1000)
            .setScale(1, BigDecimal.ROUND_HALF_UP)
            .toFloat()
            .toString() +"k")

        else -> {
            "10w+"
        }
    }


    fun bindHighlightedText(data: String?, leftName: String?, rightName: String?, tv_chat_msg: TextView?,
        color: String,
    ) {
        // The view is left untouched if any argument is null.
        if (data == null || tv_chat_msg == null || leftName == null || rightName == null) return

        val messageSpannable = buildHighlightedText(data, leftName, rightName, color)
        tv_chat_msg.movementMethod = LinkMovementMethod.getInstance()
        tv_chat_msg.setText(messageSpannable, TextView.BufferType.SPANNABLE)
    }

    fun buildHighlightedText(data: String, leftName: String, rightName: String, color: String): SpannableStringBuilder {
        val messageSpannable = SpannableStringBuilder()
        try {

            if (!data.contains(leftName) && !data.contains(rightName)) {
                messageSpannable.append(data)
            } else {
                messageSpannable.append(data)
                if (data.contains(leftName)) {
                    // The text before the first occurrence sets the span start, so only the first
                    // occurrence of each name is coloured.
                    val prev = data.split(leftName).first()
                    // Example: with data "Tom sent Ann a gift" and leftName "Tom", prev is empty,
                    // so the span covers 0..3.
                    messageSpannable.setSpan(ForegroundColorSpan(Color.parseColor(color)), prev.length, prev.length+leftName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (data.contains(rightName)) {
                    val prev = data.split(rightName).first()
                    // For rightName "Ann" in the same text, prev is "Tom sent ", which gives a
                    // span over 9..12.
                    messageSpannable.setSpan(ForegroundColorSpan(Color.parseColor(color)), prev.length, prev.length+rightName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse. Clearing the text and spans and then appending data again yields the plain
            // message instead of a partly coloured one.
            messageSpannable.clear()
            messageSpannable.clearSpans()
            messageSpannable.append(data)
        }
        return messageSpannable
    }
}
