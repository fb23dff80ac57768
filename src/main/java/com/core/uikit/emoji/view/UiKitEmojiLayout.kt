/*
 * Builds one section of an emoji picker. NORMAL and LATELY show a titled seven-column grid of
 * emoji keys, and GIF shows an untitled four-column grid of GIF paths. The type passed to the
 * constructor chooses the adapter and the grid in init. Later, setList or setGifList refills the
 * backing list in place and notifies the matching adapter, so each adapter keeps reading the same
 * list object. In GIF mode a touch listener sends taps to the click listener, and sends long
 * presses and finger moves to a single preview popup that showPopup rebuilds over the touched
 * cell.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import app.refresh.StringResIds

import com.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.core.uikit.emoji.adapter.EmojiListAdapter
import com.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.core.uikit.emoji.bean.EmojiCustom

import databinding.EmojiGifItemBinding
import databinding.EmojiLayoutBinding

import image.ImageLoader

class UiKitEmojiLayout : RelativeLayout {
    private val TAG = UiKitEmojiLayout::class.java.simpleName
    /**
     * Created only for NORMAL and LATELY. In GIF mode it stays null, so setList changes only the
     * title's visibility.
     */
    private var list: java.util.ArrayList<EmojiCustom>? = null
    private var adapter: EmojiListAdapter? = null
    private var gifAdapter: GifAdapter? = null
    private var manager: EmojiGridLayoutManager? = null
    /**
     * GifAdapter holds this same instance, so it must be changed in place, as setGifList does, and
     * never reassigned.
     */
    private val gifList: ArrayList<String> = ArrayList()
    /**
     * Holds at most one popup, because showPopup dismisses any existing one before it creates the
     * next.
     */
    private var popupView: UiKitEmojiPopupView? = null
    /**
     * Last position seen by onItemMove. It starts at -1, so the first move onto a real cell counts
     * as a change.
     */
    private var mLastPosition = -1

    enum class EmojiLayoutType {
        GIF,
        NORMAL,
        LATELY
    }

    /**
     * Inflating with this view as the root attaches the layout to this view on first access, which
     * happens in init.
     */
    private val binding: EmojiLayoutBinding by lazy { EmojiLayoutBinding.bind(View.inflate(context, LayoutRes.emojiLayout, this)) }

    /**
     * If integer is 1, long-press previews are turned off in GIF mode. Null or any other value
     * keeps them on.
     */
    constructor(context: Context, emojiType: EmojiLayoutType, listener: UiKitEmojiNormalView.EmojiClickListener?, integer: Int? = null) : super(context) {
        init(emojiType, listener, integer)
    }

    /**
     * Inflating from XML always builds a NORMAL grid with no click listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(EmojiLayoutType.NORMAL, null)
    }

    private fun init(emojiType: EmojiLayoutType, listener: UiKitEmojiNormalView.EmojiClickListener?, integer: Int? = null) {
        when (emojiType) {
            EmojiLayoutType.NORMAL, EmojiLayoutType.LATELY -> {
                list = ArrayList()
                binding?.title?.visibility = View.VISIBLE

                when (emojiType) {
                    EmojiLayoutType.LATELY -> {
                        binding?.title?.text = context.resources.getString(StringResIds.lately)
                    }
                    else -> {
                        binding?.title?.text = context.resources.getString(StringResIds.normal)
                    }
                }
                adapter = EmojiListAdapter(context = context, items = list!!, listener = listener)
                // The grid has seven columns, against four for GIFs below. showPopup later hands
                // this same manager to the popup.
                manager = EmojiGridLayoutManager(context, 7)?.apply {
                    scrollEnabled = false
                }
                binding?.recyclerView?.adapter = adapter
                binding?.recyclerView?.layoutManager = manager
            }
            EmojiLayoutType.GIF -> {
                binding?.title?.visibility = View.GONE
                gifAdapter = GifAdapter(context, gifList, listener)
                binding?.recyclerView?.adapter = gifAdapter
                manager = EmojiGridLayoutManager(context, 4)
                binding?.recyclerView?.layoutManager = manager
                // GIF clicks are handled here, because GifAdapter sets no click handling on its
                // item views.
                binding?.recyclerView?.addOnItemTouchListener(object : OnEmojiItemClickListener(binding?.recyclerView) {

                    override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
                        // A null holder falls back to 0. The position >= 0 check drops the -1
                        // (NO_POSITION) that an unbound holder reports.
                        val position = viewHolder?.adapterPosition ?: 0
                        RefreshLogHolder.getLogger().info(TAG, "recyclerView onItemClick position = $position")
                        if (listener != null && gifList.size > 0 && position >= 0) {
                            val url = gifList[position]
                            listener.clickEmojiGif(url)
                        }
                    }

                    override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder?) {
                        // Previews are skipped only when integer is exactly 1.
                        if (integer == null || integer != 1) {
                            val position = viewHolder?.adapterPosition ?: 0
                            RefreshLogHolder.getLogger().info(TAG, "recyclerView onLongClick position = $position")
                            val rect = Rect()
                            // The global visible rect gives the cell's position on screen.
                            // showPopup anchors the popup at the cell's horizontal centre and top
                            // edge.
                            viewHolder?.itemView?.getGlobalVisibleRect(rect)
                            // getOrNull ignores positions outside the list, such as -1, or the
                            // fallback 0 when the list is empty.
                            gifList.getOrNull(position)?.let { showPopup(rect, it) }
                        }
                    }

                    override fun onItemMove(viewHolder: RecyclerView.ViewHolder?) {
                        val position = viewHolder?.adapterPosition ?: 0
                        RefreshLogHolder.getLogger().info(TAG, "recyclerView onMove position = $position")
                        // The popup is re-anchored only when the finger reaches a different cell
                        // and a popup from a long press is still showing. Otherwise the move just
                        // records the position.
                        if (position != mLastPosition) {
                            mLastPosition = position
                            if (popupView?.isShowing == true) {
                                val rect = Rect()
                                viewHolder?.itemView?.getGlobalVisibleRect(rect)
                                gifList.getOrNull(position)?.let { showPopup(rect, it) }
                            }
                        }
                    }
                })
            }
        }
    }

    private fun showPopup(rect: Rect, url: String) {
        // Dismissing the old popup first keeps a single popup on screen while the finger moves
        // across cells.
        popupView?.let {
            it.dismiss()
            popupView = null
        }
        popupView = UiKitEmojiPopupView(context)
        popupView?.setRecycleManager(manager)
        popupView?.setEmojiUrl(url)
        popupView?.showAtLocation(rootView, rect.centerX(), rect.top)
        // Stops the list's parents from intercepting the gesture while the popup is up, so later
        // move events still reach onItemMove.
        binding?.recyclerView?.requestDisallowInterceptTouchEvent(true)
    }

    /**
     * Copies the elements into gifList rather than keeping the caller's list, so later changes to
     * the argument are not seen.
     */
    fun setGifList(list: ArrayList<String>) {
        gifList.clear()
        gifList.addAll(list)
        gifAdapter?.notifyDataSetChanged()
    }

    /**
     * Wraps each key string in a new EmojiCustom. The title is hidden when the new list is empty,
     * so an empty recent section shows no heading.
     */
    fun setList(list: java.util.ArrayList<String>) {
        this.list?.clear()
        for (item in list) {
            val custom = EmojiCustom()
            custom.emoji_key = item
            this.list?.add(custom)
        }
        adapter?.notifyDataSetChanged()

        if (list.isEmpty()) {
            binding?.title?.visibility = View.GONE
        } else {
            binding?.title?.visibility = View.VISIBLE
        }
    }

    /**
     * In this layout, gifs is the layout's own gifList, so refills made through setGifList show up
     * after the notify call.
     */
    class GifAdapter(var context: Context, var gifs: ArrayList<String>, var listener: UiKitEmojiNormalView.EmojiClickListener?) : RecyclerView.Adapter<GifAdapter.GifViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
            // Inflated without a parent view, so the layout params of the item's root are not
            // applied.
            return GifViewHolder(EmojiGifItemBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun getItemCount(): Int {
            return gifs.size
        }

        override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
            val holderBinding = holder.binding

            val path = gifs[position]
            ImageLoader.load(context, path,
                    onSuccess = { bitmap ->
                        if (holder.adapterPosition == position) {
                            holderBinding.image.setImageBitmap(bitmap)
                        }
                    })
        }

        class GifViewHolder(val binding: EmojiGifItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
