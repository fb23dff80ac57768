/*
 * RelativeLayout that shows a grid RecyclerView in one of two modes, chosen once at construction.
 * NORMAL uses HorizontalEmojiListAdapter with 7 columns, and GIF uses the nested GifAdapter with 4
 * columns. Each mode creates its own backing list and hands that same instance to its adapter.
 * setList and setGifList therefore refill the list in place and notify the adapter. Calling the
 * setter for the other mode does nothing, because that mode's list and adapter stay null.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.uikit.emoji.adapter.HorizontalEmojiListAdapter
import com.core.uikit.emoji.view.HorizontalEmojiNormalView.EmojiClickListener
import databinding.EmojiGifItemBinding
import databinding.EmojiLayoutBinding
import image.ImageLoader
import uikit.R

/**
 * Description: 水平布局的emoji
 */
class HorizontalEmojiLayout : RelativeLayout {
    /**
     * Inflating with this as the root attaches emoji_layout to this view on first access, which
     * happens inside init.
     */
    private val binding by lazy {
        EmojiLayoutBinding.bind(
            View.inflate(
                context,
                R.layout.emoji_layout,
                this
            )
        )
    }
    private var list: ArrayList<String>? = null
    private var adapter: HorizontalEmojiListAdapter? = null
    private var gifAdapter: GifAdapter? = null
    private var gifList: ArrayList<String>? = null

    constructor(
        context: Context,
        emojiType: EmojiLayoutType,
        listener: EmojiClickListener?
    ) : super(context) {
        init(emojiType, listener)
    }

    private fun init(emojiType: EmojiLayoutType, listener: EmojiClickListener?) {
        when (emojiType) {
            EmojiLayoutType.NORMAL -> {
                // The adapter keeps this list instance, so setList must change its contents rather
                // than assign a new list.
                list = ArrayList()
                adapter = HorizontalEmojiListAdapter(context, list!!, listener)
                binding?.recyclerView?.setAdapter(adapter)
                binding?.recyclerView?.setLayoutManager(GridLayoutManager(context, 7))
            }

            EmojiLayoutType.GIF -> {
                gifList = ArrayList()
                gifAdapter = GifAdapter(context, gifList!!, listener)
                binding?.recyclerView?.setAdapter(gifAdapter)
                binding?.recyclerView?.setLayoutManager(GridLayoutManager(context, 4))
            }
        }
    }

    /**
     * Clears the old contents and copies the new ones in, so the caller's list is not shared with
     * the adapter.
     */
    fun setGifList(list: ArrayList<String>) {
        gifList?.clear()
        gifList?.addAll(list)
        gifAdapter?.notifyDataSetChanged()
    }

    fun setList(list: ArrayList<String>) {
        this.list?.clear()
        this.list?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The XML constructor always builds NORMAL mode with no click listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(EmojiLayoutType.NORMAL, null)
    }

    enum class EmojiLayoutType {
        GIF,
        NORMAL
    }

    /**
     * Binds GIF source strings to image cells, one cell per entry in items.
     */
    internal class GifAdapter(
        var context: Context?,
        var items: ArrayList<String>,
        emojiClickListener: EmojiClickListener?
    ) : RecyclerView.Adapter<GifAdapter.GifViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
            // Uses the single-argument inflate, so the item is inflated with no parent and gets no
            // layout params from the RecyclerView at that point.
            val binding = EmojiGifItemBinding.inflate(LayoutInflater.from(parent.context))
            return GifViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
            val binding = holder.binding
            // Each item string is passed unchanged to ImageLoader as the image source.
            val res = items[position]
            ImageLoader.load(binding.gifImage, res)
            // 点击不做处理
            binding.gifImage.setOnClickListener({ v: View? -> })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class GifViewHolder(val binding: EmojiGifItemBinding) :
            RecyclerView.ViewHolder(binding.getRoot())
    }
}
