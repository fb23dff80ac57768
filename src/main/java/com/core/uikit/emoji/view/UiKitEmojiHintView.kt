/*
 * Shows a horizontally scrolling row of GIF suggestions tied to an EditText. After
 * setUpWithEditText, every text change hides the row and starts a search through EmojiGifSearch
 * with the new text. When results arrive, they are kept only if they are non-empty and still match
 * the current text. The row is then rebuilt and shown. Tapping a suggestion reports its origin GIF
 * to the GifClickListener and hides the row again.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.emoji.EmojiGifSearch
import databinding.EmojiGifItemBinding
import app.util.DensityUtils
import image.ImageLoader

import com.core.uikit.emoji.bean.EmojiGif

class UiKitEmojiHintView : HorizontalScrollView, EmojiGifSearch.EmojiGifListener {
    interface VisibilityListener

    private var listener: UiKitEmojiView.GifClickListener? = null
    private var layout: LinearLayout? = null
    private var editText: EditText? = null

    private var visibilityListener: VisibilityListener? = null

    fun setListener(listener: UiKitEmojiView.GifClickListener?) {
        this.listener = listener
    }

    fun setWindowVisibilityListener(listener: VisibilityListener?) {
    }

    /**
     * Make this view visible or hidden.
     *
     * @param visible if true, make visible, otherwise hidden
     */
    private fun setVisibility(visible: Boolean) {
        // Delegates to the View int overload. A hidden row uses GONE, so it takes no layout space.
        setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        init()
    }

    /**
     * A HorizontalScrollView holds one child, so every suggestion goes into this padded white
     * LinearLayout (5dp sides, 2dp top and bottom).
     */
    private fun init() {
        isHorizontalScrollBarEnabled = false
        layout = LinearLayout(context)
        val pad_5 = DensityUtils.dp(5f).toInt()
        val pad_2 = DensityUtils.dp(2f).toInt()
        layout?.setPadding(pad_5, pad_2, pad_5, pad_2)
        layout?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        addView(layout)
    }

    fun setUpWithEditText(editText: EditText?) {
        this.editText = editText
        this.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Hiding first means results for older text never stay visible. This callback only
            // starts the search; showing the row is left to onSearchGifSuccess.
            override fun afterTextChanged(s: Editable) {
                setVisibility(false)
                EmojiGifSearch.INSTANCE.searchIfEnabled(context, s.toString(), this@UiKitEmojiHintView)
            }
        })
    }

    override fun onSearchGifSuccess(giflist: ArrayList<EmojiGif>?, search: String?) {
        if (giflist == null || giflist.isEmpty()) {
            return
        }

        // The results are dropped if the text has changed since the search began. For example,
        // results for "ca" are dropped once the field reads "cat".
        val hint = editText?.text?.toString()
        if (search != hint) {
            return
        }

        setVisibility(true)
        setView(giflist)
    }

    fun setView(gifs: ArrayList<EmojiGif>?) {
        if (gifs == null || gifs.isEmpty()) {
            return
        }

        // Old suggestions are removed so each result set replaces the row instead of adding to it.
        layout?.removeAllViews()
        val size = gifs.size
        for (i in 0 until size) {
            val binding = EmojiGifItemBinding.inflate(LayoutInflater.from(context))
            ImageLoader.loadThumb(binding.imageView, gifs[i].thumb?.gif)
            layout?.addView(binding.root)

            binding.root.setOnClickListener {
                listener?.clickEmojiGif(gifs[i].origin?.gif)
                setVisibility(false)
            }
        }

        // Returns to the first suggestion, because the previous scroll offset belonged to a
        // different result set.
        scrollTo(0, 0)
    }
}
