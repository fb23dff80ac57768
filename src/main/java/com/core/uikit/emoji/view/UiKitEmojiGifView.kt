/*
 * Shows a four-column grid of GIF stickers and turns touches on it into a click callback or a
 * floating preview popup. GifAdapter and the touch listener share one list, so setList refreshes
 * both at once. A long press opens a popup over the pressed cell. While that popup is open, moving
 * the finger onto another cell replaces it with a popup for that cell. A plain tap passes the
 * GIF's origin reference to the EmojiClickListener given at construction.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.EmojiGifBinding
import databinding.EmojiGifItemBinding
import image.ImageLoader
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder

import com.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.core.uikit.emoji.bean.EmojiGif

class UiKitEmojiGifView : RelativeLayout {
    private val TAG = UiKitEmojiGifView::class.java.simpleName
    /**
     * The adapter keeps this same ArrayList instance, so contents are replaced in place rather
     * than by assigning a new list; otherwise the adapter would keep showing stale data.
     */
    private var list = ArrayList<EmojiGif>()
    /**
     * Starts at -1 so the first move event always counts as a change. It is updated even when no
     * popup is showing.
     */
    private var mLastPosition = -1
    private var adapter: GifAdapter? = null
    private var popupView: UiKitEmojiPopupView? = null
    private var manager: EmojiGridLayoutManager? = null

    constructor(context: Context) : super(context)

    /**
     * Null or empty input is ignored, so the grid keeps its previous items instead of being
     * cleared.
     */
    fun setList(list: ArrayList<EmojiGif>?) {
        if (list != null && !list.isEmpty()) {
            this@UiKitEmojiGifView.list.clear()
            this@UiKitEmojiGifView.list.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }
    constructor(context: Context, listener: UiKitEmojiNormalView.EmojiClickListener?) : super(context) {
        init(listener)
    }

    /**
     * Inflating with this view as parent attaches the layout to it the first time the binding is
     * read, which happens in init.
     */
    private val binding: EmojiGifBinding? by lazy {
        EmojiGifBinding.bind(View.inflate(context, LayoutRes.emoji_gif_view, this))
    }

    private fun init(listener: UiKitEmojiNormalView.EmojiClickListener?) {
        adapter = GifAdapter(context, list, listener)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        // Kept in a field because each preview popup is given this same manager.
        manager = EmojiGridLayoutManager(context, 4)
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.addOnItemTouchListener(object : OnEmojiItemClickListener(binding?.recyclerView) {

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                // A null holder falls back to position 0. A holder no longer bound to the adapter
                // reports a negative position, and the check below rejects it.
                val position: Int = vh?.adapterPosition ?: 0
                RefreshLogHolder.getLogger().i(TAG, "recyclerView onLongClick position = $position")
                if (position < 0) return
                val curCoords = Rect()
                // Screen coordinates of the pressed cell; the popup is anchored from them.
                vh?.itemView?.getGlobalVisibleRect(curCoords)
                showPopup(curCoords, list[position])
            }

            override fun onItemMove(vh: RecyclerView.ViewHolder?) {
                val position: Int = vh?.adapterPosition ?: 0
                RefreshLogHolder.getLogger().i(TAG, "recyclerView onMove position = $position")
                // Acting only when the position changes avoids rebuilding the popup for every move
                // event inside the same cell.
                if (position != mLastPosition) {
                    mLastPosition = position
                    if (popupView?.isShowing == true && position >= 0) {
                        val curCoords = Rect()
                        vh?.itemView?.getGlobalVisibleRect(curCoords)
                        showPopup(curCoords, list[position])
                    }
                }
            }

            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
                val position: Int = vh?.adapterPosition ?: 0
                RefreshLogHolder.getLogger().i(TAG, "recyclerView onLongClick position = $position")
                // The size check keeps an empty list from being indexed. The callback receives the
                // origin GIF reference, which may be null.
                if (listener != null && list.size > 0 && position >= 0) {
                    val gif = list[position]
                    listener.clickEmojiGif(gif.origin?.gif)
                }
            }
        })
    }

    /**
     * Dismisses any existing popup before creating a new one, so at most one preview is open. The
     * popup is placed at the cell's horizontal centre and top edge, relative to the root view.
     */
    private fun showPopup(curCoords: Rect, emojiGif: EmojiGif) {
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
        popupView = UiKitEmojiPopupView(context)
        popupView?.setRecycleManager(manager)
        popupView?.setEmojiGif(emojiGif)
        popupView?.showAtLocation(rootView, curCoords.centerX(), curCoords.top)

        // Stops ancestors from taking over the gesture, so move events keep reaching the item
        // listener while the popup is open.
        binding?.recyclerView?.requestDisallowInterceptTouchEvent(true)
    }

    internal class GifAdapter(private val context: Context?, private val gifList: ArrayList<EmojiGif>, private val clickListener: UiKitEmojiNormalView.EmojiClickListener?) :
        RecyclerView.Adapter<GifAdapter.GifViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
            val binding = EmojiGifItemBinding.inflate(LayoutInflater.from(parent.context))
            return GifViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: GifViewHolder, position: Int) {
            val binding = viewHolder.binding
            val gif = gifList[position]
            // Loads the still frame of the thumbnail. The load finishes later, and by then the
            // holder may have been recycled.
            ImageLoader.load(context, gif.thumb?.gif_still) {
                // Sets the bitmap only if the holder still shows this position. This stops a late
                // image from landing in a reused cell.
                if (viewHolder.adapterPosition == position) {
                    binding.imageView.setImageBitmap(it)
                }
            }
        }

        override fun getItemCount(): Int {
            return gifList.size
        }

        internal inner class GifViewHolder(val binding: EmojiGifItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
