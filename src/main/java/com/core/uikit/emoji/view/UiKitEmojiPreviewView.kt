/*
 * Lists a scene's emoji in a four-column grid and reports the tapped emoji's url to a listener.
 * init stores the scene type, fills emojiList from EmojiCache, then gives that same list object to
 * PreviewAdapter, which reads it by reference. In the party scene a "dice" entry goes first and is
 * drawn as an SVGA effect, not an image. showPopup opens one UiKitEmojiPopupView over an item and
 * shares the grid's layout manager with it, so the popup can lock and unlock grid scrolling.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder.logger
import com.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.core.uikit.emoji.bean.EmojiCustom
import databinding.EmojiGifItemBinding
import databinding.EmojiLayoutBinding
import app.emoji.EmojiCache
import app.image.ExpressionLoader
import image.ImageLoader
import java.io.File

/**
 * Emoji预览控件
 */
class UiKitEmojiPreviewView : RelativeLayout {
    private val TAG = UiKitEmojiPreviewView::class.java.simpleName
    private val binding by lazy {
        EmojiLayoutBinding.bind(
            View.inflate(
                context,
                LayoutRes.emojiLayout,
                this
            )
        )
    }

    /**
     * Must be set before loadLocalEmotion runs, which reads it to decide on the dice entry.
     */
    private var sceneType: UiKitEmojiView.SceneType ?= null
    private var popupView: UiKitEmojiPopupView? = null
    /**
     * Filled before the adapter is built and shared with it by reference, so indexes here match
     * adapter positions.
     */
    private var emojiList: ArrayList<EmojiCustom> = ArrayList()
    private var previewAdapter: PreviewAdapter? = null
    private var listener: UiKitEmojiNormalView.EmojiClickListener? = null
    /**
     * Also handed to each popup, which toggles its scrollEnabled.
     */
    private var manager: EmojiGridLayoutManager? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, scene: String?, sceneType: UiKitEmojiView.SceneType?) : this(context, null, scene, sceneType)

    constructor(context: Context, attrs: AttributeSet?, scene: String? = "", sceneType: UiKitEmojiView.SceneType?) : this(context, attrs, 0, scene, sceneType)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, scene: String? = "", sceneType: UiKitEmojiView.SceneType?) : super(context, attrs, defStyleAttr) {
        init(scene, sceneType)
    }

    private fun init(scene: String?, sceneType: UiKitEmojiView.SceneType?) {
        this.sceneType = sceneType
        loadLocalEmotion(scene)
        previewAdapter = PreviewAdapter(context, emojiList)
        binding?.rv?.adapter = previewAdapter
        manager = EmojiGridLayoutManager(context, 4)
        binding?.rv?.layoutManager = manager
        binding?.rv?.addOnItemTouchListener(object :
            OnEmojiItemClickListener(binding?.rv) {
            override fun onItemTouchDown(viewHolder: RecyclerView.ViewHolder?) {
                val position = viewHolder?.adapterPosition ?: 0
            }

            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
                // A null holder falls back to position 0; NO_POSITION (-1) fails the position >= 0
                // check and is ignored. Example: in the party scene position 0 is the dice entry,
                // so the listener gets the string "dice".
                val position = viewHolder?.bindingAdapterPosition ?: 0
                logger.info(TAG, "recyclerView onItemClick position = $position")
                if (listener != null) {
                    if (emojiList.size > 0 && position >= 0) {
                        val emoji: EmojiCustom = emojiList[position]
                        // Same gif-over-png choice as UiKitEmojiPopupView.setEmojiCustom.
                        val url: String? = if (!TextUtils.isEmpty(emoji.gif)) {
                            emoji.gif
                        } else {
                            emoji.png
                        }
                        listener?.clickEmojiGif(url)
                    }
                }
            }

            override fun onItemLongClick(viewHolder: RecyclerView.ViewHolder?) {
            }
        })
    }

    private fun loadLocalEmotion(scene: String?) {
        // When the cache returns null nothing is added, not even the dice entry, and the grid
        // stays empty.
        val reservedList = EmojiCache.getEmojisForScene(scene)
        if (reservedList != null) {
            if (sceneType == UiKitEmojiView.SceneType.PARTY_EMOJI){
                val item = EmojiCustom()
                item.type = "dice"
                item.gif = "dice"
                emojiList.add(item)
            }
            emojiList.addAll(reservedList)
        }
    }

    private fun showPopup(v: Rect, emoji: EmojiCustom) {
        // Dismissing the old popup first keeps at most one open; its dismiss turns grid scrolling
        // back on, then showing the new popup turns it off again.
        val oldPopupView = popupView
        if (oldPopupView != null) {
            oldPopupView?.dismiss()
            popupView = null
        }
        popupView = UiKitEmojiPopupView(context)
        val popupView = popupView
        popupView?.setRecycleManager(manager)
        popupView?.setEmojiCustom(emoji)

        // Centers on the item across, and since the popup is lifted by its own height, its bottom
        // sits on the item's top edge.
        popupView?.showAtLocation(rootView, v.centerX(), v.top)
        // Asks the grid's parents not to intercept the current gesture while the preview is open.
        binding?.rv?.requestDisallowInterceptTouchEvent(true)
    }

    fun setOnClickEmojiListener(listener: UiKitEmojiNormalView.EmojiClickListener?) {
        this.listener = listener
    }

    /**
     * Keeps the list reference passed in, so changes to the view's emojiList show up here; a null
     * list gives zero items.
     */
    class PreviewAdapter : RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {
        var context: Context? = null
        var emojiList: ArrayList<EmojiCustom>? = null
        constructor(context: Context?, emojiList: ArrayList<EmojiCustom>?){
            this.context = context
            this.emojiList = emojiList
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = EmojiGifItemBinding.inflate(inflater)
            return PreviewViewHolder(binding)
        }

        /**
         * Restarts the dice effect each time a holder showing it is attached again, for example
         * after scrolling back into view.
         */
        override fun onViewAttachedToWindow(holder: PreviewViewHolder) {
            super.onViewAttachedToWindow(holder)

            val binding = holder.binding
            if (binding.svgaImage.visibility == View.VISIBLE){
                binding.svgaImage.setmLoops(-1)
                binding.svgaImage.showEffect("party_live_dice.svga")
            }
        }

        override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
            val emojiBinder = holder.binding
            val emojiCustom = emojiList?.get(position)

            // Holders are reused between dice and image rows, so each branch sets both views'
            // visibility and stops any running effect first.
            if (emojiCustom?.type == "dice"){
                emojiBinder.imageGif.setVisibility(View.GONE)
                emojiBinder.svgaImage.setVisibility(View.VISIBLE)
                emojiBinder.svgaImage.stopEffect()
                emojiBinder.svgaImage.setmLoops(-1)
                emojiBinder.svgaImage.showEffect("party_live_dice.svga")
            }else{
                emojiBinder.imageGif.setVisibility(View.VISIBLE)
                emojiBinder.svgaImage.setVisibility(View.GONE)
                emojiBinder.svgaImage.stopEffect()
                // A local file at gifPath is used when it exists; otherwise the remote gif url is
                // loaded, including when gifPath is null or empty.
                val path = emojiCustom?.gifPath
                if (path != null) {
                    if (!TextUtils.isEmpty(path) && File(path).exists()) {
                        ImageLoader.loadFile(emojiBinder.imageGif,
                            path
                        )
                    } else {
                        ExpressionLoader.loadImage(context, emojiBinder.imageGif, emojiCustom?.gif)
                    }
                } else {
                    ExpressionLoader.loadImage(
                        context,
                        emojiBinder.imageGif,
                        emojiCustom?.gif
                    )
                }
            }
        }

        override fun getItemCount(): Int = emojiList?.size ?: 0

        inner class PreviewViewHolder(val binding: EmojiGifItemBinding) :
            RecyclerView.ViewHolder(binding.getRoot())
    }
}
