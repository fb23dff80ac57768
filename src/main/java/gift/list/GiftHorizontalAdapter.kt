package gift.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.ChatPageType
import com.core.common.bean.gift.Gift
import giftpanel.GiftPanel

/**
 * A gift tab's adapter that lays the gifts out in pages: in the paged (horizontal) layouts the list
 * is padded with empty cells up to whole pages (setFullTotalSize) and each cell gets the page's
 * column width (setItemWidth). Subclasses bind one gift (bindHolder) and clear a cell (clearHolder).
 */
abstract class GiftHorizontalAdapter<T : RecyclerView.ViewHolder> : GiftPanel.GiftPanelAdapter<T>() {

    /** The tab's gifts; padding cells have no entry. */
    val items: MutableList<Gift?> = mutableListOf()

    /** Set by fillData, before the list is shown. */
    lateinit var context: Context
        private set

    /** The viewer's intimacy level with the recipient; gifts above it show locked. */
    var userIntimacyLevel: Int = 0

    private var fullTotalSize = 0
    private var itemWidth = 0
    private var orientation = GiftPanel.GiftPanelOrientation.HORIZONTAL

    open fun setDarkTheme(isDark: Boolean) {
    }

    abstract fun bindHolder(holder: T, position: Int)

    abstract fun clearHolder(holder: T)

    fun setFullTotalSize(size: Int) {
        fullTotalSize = size
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
    }

    /**
     * A reset drops the padding and width of the earlier layout; the paged layouts set them again.
     */
    override fun setNeedReset(needReset: Boolean) {
        if (needReset) {
            fullTotalSize = 0
            itemWidth = 0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun fillData(
        context: Context,
        data: List<Gift>,
        panelType: ChatPageType,
        orientation: GiftPanel.GiftPanelOrientation,
        selectIndex: Int
    ) {
        this.context = context
        this.orientation = orientation
        // The gift panel is drawn on a dark background in every page.
        setDarkTheme(true)
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int {
        return if (orientation == GiftPanel.GiftPanelOrientation.VERTICAL) items.size
        else maxOf(items.size, fullTotalSize)
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        if (itemWidth > 0 && orientation != GiftPanel.GiftPanelOrientation.VERTICAL) {
            holder.itemView.layoutParams?.let {
                it.width = itemWidth
                holder.itemView.layoutParams = it
            }
        }
        clearHolder(holder)
        // Padding cells stay empty: those past the gifts and the empty Gift()s (id 0) GiftSorter pads
        // each page with.
        if (position < items.size && items[position]?.id != 0) {
            holder.itemView.visibility = View.VISIBLE
            bindHolder(holder, position)
        } else {
            holder.itemView.visibility = View.INVISIBLE
        }
    }
}
