/*
 * Decides which chat messages play a gift effect on the gift panel. The first call with a
 * conversation tries only one message and then flags the conversation's stored consume-record
 * messages as already shown, so history is not replayed; later calls try every message in the
 * list. Each message plays at most once, tracked by a per-message boolean in the storage cache
 * under "msg_<id>_gift_showed". A gift reaches the panel only if its price is at least 10, or if
 * it is cheaper and its resources are already downloaded.
 */
package chat.gifteffect

import app.gift.download2.GiftDownloadManager
import app.log2.LogFacade
import app.storage.StorageInitializer
import com.core.common.bean.gift.GiftSend
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import gift3.GiftEffectHelper

class GiftEffectDispatcher(
    private var conversation: ConversationBean?,
    private val panelHost: GiftPanelHost?,
    private val tagHolder: TagHolder?
) : GiftEffectListener {

    private var firstShow = true
    private val tag = "VideoGiftView"

    override fun showEffect(list: ArrayList<MsgBeanImpl>?) {
        LogFacade.info(tag, "showEffect:: ")
        // A null list still counts as a call: on the first call it only flags history and clears
        // firstShow. An empty list is ignored and leaves firstShow set.
        if (conversation != null && (list == null || list.isNotEmpty())) {
            if (firstShow) {
                // Only the message chosen by pickFirstEffectMsg is tried here. The flagging that
                // follows keeps stored older gifts from playing on later calls.
                showGift(pickFirstEffectMsg(list), true)
                markAllHistoryPlayed(conversation?.conversation_id)
                firstShow = false
            } else {
                val resultList = list ?: emptyList()
                resultList.forEach {
                    showGift(it, false)
                }
            }
        }
    }

    private fun showGift(item: MsgBeanImpl?, isFirst: Boolean) {
        if (conversation == null || item == null) return
        // This key format must match the one in markAllHistoryPlayed, because both read and write
        // the same flag.
        val isShowed = StorageInitializer.getCache()
            .getBoolean("msg_" + item.getMsgId() + "_gift_showed", false)
        if (!isShowed && "ConsumeRecordDef" == item.getMsgType() && item.getConsumeRecord() != null) {
            val gift = GiftEffectHelper.applyGiftEffect(item.getConsumeRecord())
            // The flag is set before the price check, so a cheap gift whose resources are not
            // ready is still marked shown and is not tried again.
            StorageInitializer.getCache().putBoolean("msg_" + item.getMsgId() + "_gift_showed", true)
            // For example, a price of 12 shows directly, a price of 5 shows only if its resources
            // are ready, and a null price counts as 0 here but fails isQualifiedGift, so it never
            // shows.
            if ((gift?.gift?.price ?: 0) >= 10 || isQualifiedGift(gift, 10)) {
                panelHost?.giftPanel?.show(gift)
            }
        }
    }

    /**
     * Skips hint and update-control messages and returns the first other message, whatever its
     * type. Returns null for a null or empty list, or when every message is skipped.
     */
    private fun pickFirstEffectMsg(list: List<MsgBeanImpl>?): MsgBeanImpl? {
        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (it.getMsgType() != "HintDef" && it.getMsgType() != "ControlCommandUpdateAdditionalDef") {
                    return it
                }
            }
            return null
        } else {
            return null
        }
    }


    // Cheaper gifts only qualify when their resources are ready.
    private fun isQualifiedGift(
        gift: GiftSend?,
        qualifyPrice: Int
    ): Boolean {
        val price = gift?.gift?.price
        // With qualifyPrice 10 this accepts prices 0 through 9. Negative or missing prices return
        // false without asking the downloader.
        return if (price != null && price in 0 until qualifyPrice) {
            GiftDownloadManager.getResDownloader()
                .isResReady("${gift?.gift?.id}", gift?.gift?.gift_type)
        } else {
            false
        }
    }

    // Marks every stored gift message of the conversation as shown so old gifts are not replayed.
    private fun markAllHistoryPlayed(conId: String?) {
        LogFacade.info(tag, "setAllHistoryGiftMsgPlayed:: conId=$conId")
        AppDatabase.runWithDatabase { database ->
            val list = database.userDao.getMessagesByConversationId(conId)
            if (!list.isNullOrEmpty()) {
                list.forEach { item ->
                    val isShowed =
                        StorageInitializer.getCache()
                            .getBoolean("msg_" + item.msg_id + "_gift_showed", false)
                    // Only rows whose sub_type is a consume record get the flag; other message
                    // rows are left untouched.
                    if (!isShowed && "ConsumeRecordDef" == item.sub_type) {
                        StorageInitializer.getCache()
                            .putBoolean("msg_" + item.msg_id + "_gift_showed", true)
                    }
                }
            }
        }
    }

}
