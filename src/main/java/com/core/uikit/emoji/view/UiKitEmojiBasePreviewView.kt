/*
 * Shows a titled seven-column emoji grid with scrolling turned off, where a tap passes the emoji
 * to the click listener and a long press opens a floating preview over the pressed item. Dragging
 * the finger onto another item moves that preview. The list, the adapter and the touch handlers
 * all share one ArrayList that setList refills in place. The popup, the last position touched and
 * the lazily inflated binding are state shared across touch events, and init has to run before
 * setList has anything to fill.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import app.refresh.StringResIds
import com.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.core.uikit.emoji.adapter.EmojiListAdapter
import com.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.core.uikit.emoji.bean.EmojiCustom
import com.core.uikit.emoji.view.UiKitEmojiLayout.EmojiLayoutType
import com.core.uikit.emoji.view.UiKitEmojiNormalView.EmojiClickListener
import databinding.EmojiLayoutBinding

class UiKitEmojiBasePreviewView : RelativeLayout {

    private val TAG = UiKitEmojiBasePreviewView::class.java.simpleName
    /**
     * This is the same instance handed to the adapter in init, so setList mutates it in place
     * instead of replacing the reference.
     */
    private var list: ArrayList<EmojiCustom>? = null
    private var adapter: EmojiListAdapter? = null
    private var manager: EmojiGridLayoutManager? = null

    /**
     * Starts at -1 so the first move event always counts as entering a new item.
     */
    private var mLastPosition = -1

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        emojiType: EmojiLayoutType,
        listener: EmojiClickListener?,
        num: Int? = null
    ) : this(context, null, emojiType, listener, num)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        emojiType: EmojiLayoutType,
        listener: EmojiClickListener?,
        num: Int? = null
    ) : this(context, attrs, 0, emojiType, listener, num)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int,
        emojiType: EmojiLayoutType,
        listener: EmojiClickListener?,
        num: Int? = null
    ) : super(context, attrs, defStyle) {
        // Only this constructor chain calls init; the single-argument constructor leaves list,
        // adapter and manager null, so setList there only toggles the title.
        init(emojiType, listener, num)
    }

    /**
     * The first access, inside init, inflates the preview layout with this view as parent and
     * binds it.
     */
    private val binding: EmojiLayoutBinding by lazy {
        val view = inflate(context, LayoutRes.emojiPreview, this)
        EmojiLayoutBinding.bind(view)
    }

    private var popupView: UiKitEmojiPopupView? = null

    private fun init(type: EmojiLayoutType, listener: EmojiClickListener?, num: Int? = null) {
        this.list = ArrayList()



        binding?.title?.visibility = View.VISIBLE
        if (type == EmojiLayoutType.LATELY) {
            binding?.title?.text = context.resources.getString(StringResIds.recentlyUsed)
        } else {
            binding?.title?.text =
                context.resources.getString(StringResIds.emojiTitle)
        }



        this.adapter = EmojiListAdapter(context, list!!, listener, true)
        // The manager is also passed to each popup in showPopup.
        this.manager = EmojiGridLayoutManager(context, 7)
        this.manager?.scrollEnabled = false

        binding?.recycler?.adapter = adapter
        binding?.recycler?.layoutManager = manager
        binding?.recycler?.addOnItemTouchListener(object : OnEmojiItemClickListener(binding?.recycler) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
                // A holder no longer bound reports -1 (NO_POSITION), which fails the range check
                // below and is dropped.
                val position = vh?.bindingAdapterPosition ?: 0
                RefreshLogHolder.logger.info(TAG, "recyclerView onItemClick position = $position")
                if (listener != null && list != null && position in 0 until list!!.size) {
                    listener.onEmojiCustomClick(list!![position])
                }
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                // A num of 1 disables the long-press preview
                if (num != null && num == 1) {
                    return
                }
                val position = vh?.bindingAdapterPosition ?: 0
                RefreshLogHolder.logger.info(TAG, "recyclerView onLongClick position = $position")

                val rect = Rect()
                // Screen coordinates of the item; showPopup anchors the preview at the item's
                // horizontal centre and top edge.
                vh?.itemView?.getGlobalVisibleRect(rect)

                if (list != null && position in 0 until list!!.size) {
                    showPopup(rect, list!![position])
                }
            }

            override fun onItemMove(vh: RecyclerView.ViewHolder?) {
                val position = vh?.adapterPosition ?: 0
                RefreshLogHolder.logger.info(TAG, "recyclerView onMove position = $position")

                // Example: dragging from item 3 into item 4 sets mLastPosition from 3 to 4 and
                // rebuilds the popup for item 4, while further moves inside item 4 do nothing.
                if (position != mLastPosition) {
                    mLastPosition = position;
                    // Only an already open popup follows the finger, so a drag without a prior
                    // long press shows nothing.
                    if (popupView != null && popupView!!.isShowing) {
                        val rect = Rect()
                        vh?.itemView?.getGlobalVisibleRect(rect)

                        if (list != null && position in 0 until list!!.size) {
                            showPopup(rect, list!![position])
                        }
                    }
                }
            }

        })
    }

    private fun showPopup(rect: Rect, custom: EmojiCustom) {
        // Dismissing the old popup first keeps at most one preview on screen.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }

        popupView = UiKitEmojiPopupView(context)

        popupView?.setRecycleManager(manager)
        popupView?.setEmojiCustom(custom)
        popupView?.setEmojiWH(36f, 36f)
        popupView?.showAtLocation(rootView, rect.centerX(), rect.top)

        // Stops parent views from taking over the gesture, so move events keep reaching the item
        // touch listener while the preview is up.
        binding?.recycler?.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen until setList is
     * called again.
     */
    fun setList(list: ArrayList<EmojiCustom>) {
        this.list?.clear()

        this.list?.addAll(list)

        adapter?.notifyDataSetChanged()

        // Checks the argument, which now has the same contents as the stored list; an empty list
        // hides the title.
        if (list.isEmpty()) {
            binding?.title?.visibility = View.GONE
        } else {
            binding?.title?.visibility = View.VISIBLE
        }
    }

}
