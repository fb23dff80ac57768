package giftpanel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.ChatPageType
import com.core.common.bean.gift.Gift

/**
 * One tab of the gift panel: the gifts of one box, laid out by orientation, reporting a gift tap
 * (and a tap on its empty state) to its listener.
 */
interface GiftPanel {
    fun setMPanelType(value: ChatPageType)

    fun setMOrientation(value: GiftPanelOrientation)

    fun <T : Gift> setData(type: String?, list: List<T>?, selectIndex: Int)

    fun refreshData()

    fun setListener(listener: GiftPanelListener?)

    fun show()

    fun hide()

    enum class GiftPanelOrientation {
        HORIZONTAL,
        VERTICAL,
        HORIZONTAL_LINE
    }

    interface GiftPanelListener {
        fun onClick(v: View?)

        fun onGiftClick(gift: Gift?, position: Int)
    }

    /**
     * The adapter of a tab's gift list; the tab hands its listener on to it, and fills it with the
     * tab's gifts (fillData) after asking for a reset of the earlier layout (setNeedReset).
     */
    abstract class GiftPanelAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
        private var panelListener: GiftPanelListener? = null

        val listener: GiftPanelListener?
            get() = panelListener

        fun setListener(listener: GiftPanelListener?) {
            panelListener = listener
        }

        abstract fun setNeedReset(needReset: Boolean)

        abstract fun fillData(
            context: Context,
            data: List<Gift>,
            panelType: ChatPageType,
            orientation: GiftPanelOrientation,
            selectIndex: Int
        )
    }
}
