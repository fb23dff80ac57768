/*
 * Shows a template string in which each "{}" is replaced in turn by an Href's name, and makes each
 * inserted name a clickable span that calls the registered listener. setTemplate posts to the
 * view's queue, stores the template and hands the hrefs to reCompile. reCompile substitutes the
 * names and builds the spans on a single background thread. It then passes the result to
 * runDelayedOnMain to set the text and movement method. mHrefSet holds the current hrefs and the
 * ranges found for them.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.refresh.RefreshLogHolder
import refresh.StyleRes
import app.refresh.StyleableRes
import app.task.MainThread.runDelayedOnMain
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@SuppressLint("AppCompatCustomView")
class UiKitHrefTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val TAG = UiKitHrefTextView::class.java.simpleName
    private val placeholder = "{}"
    /**
     * mutableSetOf keeps insertion order, so hrefs fill placeholders in the order given; equal
     * Href values (same name, link and range) collapse into one entry.
     */
    private val mHrefSet = mutableSetOf<Href>()
    private var mHrefClickListener: ((Href) -> Unit)? = null
    private var mTemplate = placeholder
    /**
     * One worker thread, so successive reCompile runs execute one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val linkStyle: Int
    private var showUnderLine: Boolean? = null

    fun setOnHrefClickListener(listener: (Href) -> Unit) {
        mHrefClickListener = listener
    }

    /**
     * The range is written by reCompile and holds the start and the exclusive end of the name in
     * the final text.
     */
    data class Href(
        val name: String,
        val link: String,
        var range: IntRange = IntRange(0, 0),
    ) : Serializable

    init {
        isClickable = true
        isFocusable = true
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.UiKitHrefTextView)

        linkStyle =
            typedArray.getResourceId(StyleableRes.UiKitHrefTextView_linkStyle, StyleRes.TextAppearance_App_Caption1)
        showUnderLine = typedArray.getBoolean(StyleableRes.UiKitHrefTextView_showUnderLine, false)
        typedArray.recycle()
    }

    private fun createClickSpan(href: Href) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mHrefClickListener?.invoke(href)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies the default link look; the underline is then kept only when the
            // showUnderLine attribute was true.
            ds.isUnderlineText = showUnderLine == true
        }
    }

    /**
     * The set is refilled from the argument on every call, so hrefs from an earlier template do
     * not carry over.
     */
    private fun reCompile(hrefList: Collection<Href>) {
        executor.execute {
            mHrefSet.clear()
            mHrefSet.addAll(hrefList)

            var processed = "" + mTemplate

            mHrefSet.forEach { href ->
                var startInclusive = processed.indexOf(placeholder)
                var endExclusive = startInclusive + href.name.length
                synchronized(mHrefSet) {
                    href.range = IntRange(startInclusive, endExclusive)
                }
                if (startInclusive < 0) {
                    return@forEach
                }
                processed = processed.replaceFirst(placeholder, href.name)
                RefreshLogHolder.getLogger().verbose(
                    TAG,
                    "reCompile :: template = $processed, index = [$startInclusive, $endExclusive], term = $href"
                )
            }

            // Spans are added only after every substitution. Later replacements lie after earlier
            // names, so the ranges already stored stay valid.
            val spannableString = SpannableStringBuilder(processed)
            mHrefSet.forEach { href ->
                // An href that found no placeholder has a start of -1 and gets no span.
                if (href.range.first < 0) return@forEach
                // range.last is passed as the exclusive end, so the span covers exactly the name.
                spannableString.setSpan(
                    createClickSpan(href),
                    href.range.first,
                    href.range.last,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            runDelayedOnMain {
                RefreshLogHolder.getLogger().info(TAG, "reCompile :: span = $spannableString")
                text = spannableString
                // Without LinkMovementMethod, touches would not reach the ClickableSpan and the
                // listener would never fire.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * The template is stored inside post, so it changes on the view's queue just before reCompile
     * is scheduled.
     */
    fun setTemplate(template: String, vararg href: Href) {
        post {
            mTemplate = template
            try {
                reCompile(href.toList())
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
