/*
 * Shows a placeholder until GIF paths arrive, then replaces it with a GIF-type emoji layout fed
 * with an accumulated list of unique paths. Each setList call merges new paths into that list and
 * pushes the whole list to the single layout instance created at construction.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.refresh.LayoutRes
import com.core.uikit.emoji.view.UiKitEmojiLayout.EmojiLayoutType
import com.core.uikit.emoji.view.UiKitEmojiNormalView.EmojiClickListener
import databinding.EmojiNormalBinding

class UiKitEmojiCollectionView : RelativeLayout {
    var emojiLayout: UiKitEmojiLayout? = null
    /**
     * Grows across setList calls and is never cleared; duplicates are skipped by a linear contains
     * check.
     */
    private var gifList: ArrayList<String> = ArrayList()

    /**
     * Leaves listener null, so the layout created in init has no click listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private var listener: EmojiClickListener? = null

    constructor(context: Context, listener: EmojiClickListener?) : super(context) {
        this.listener = listener
        init()
    }

    private fun init() {
        binding?.placeholder?.visibility = View.VISIBLE
        if (emojiLayout == null) {
            emojiLayout = UiKitEmojiLayout(context, EmojiLayoutType.GIF, this.listener)
        }
    }

    private val binding: EmojiNormalBinding by lazy {
        val view = inflate(context, LayoutRes.emojiCollection, this)
        EmojiNormalBinding.bind(view)
    }


    fun addCollectionGif(path: String?) {
        if (TextUtils.isEmpty(path)) return
    }

    fun setList(list: ArrayList<String>?) {
        // A null or empty list leaves the placeholder and any current grid untouched.
        if (list.isNullOrEmpty()) return
        // Example: gifList [a, b] with incoming [b, c] becomes [a, b, c].
        list.forEach {
            if (!gifList.contains(it)) {
                gifList.add(it)
            }
        }

        setView()
    }

    private fun setView() {
        emojiLayout?.setGifList(gifList)

        binding?.placeholder?.visibility = View.GONE
        // Removing first avoids adding the same layout twice, which Android rejects when a child
        // already has a parent.
        binding?.container?.removeAllViews()
        binding?.container?.addView(emojiLayout)
    }
}
