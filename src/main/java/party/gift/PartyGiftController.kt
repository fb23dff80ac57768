/*
 * Wires up a room's gift handling: it builds a GiftPanelController on the given FragmentManager
 * and a VideoGiftEffect that draws through that controller. Each chat message first records a face
 * gift's id in GiftCommonUtil's long-gift list, then goes to the effect listener. Opening the
 * panel logs an exposure event, hands off to the panel controller and hides the keyboard.
 */
package party.gift

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.gift3.GiftCommonUtil
import app.party.room.EvbeRoHelper
import app.util.KeyboardUtils
import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean

class PartyGiftController(private val context: Context?, fragmentManager: FragmentManager) : GiftController {

    override var giftPanel: GiftPanelHost? = null

    private var effectListener: ChatMessageListener? = null

    companion object {
        private val TAG = PartyGiftController::class.java.simpleName
    }

    init {
        giftPanel = GiftPanelController(fragmentManager)
        // Gets the same host, so effects play in the effect fragment that controller attached.
        effectListener = VideoGiftEffect(giftPanel)
    }

    override fun onChatMessage(message: NorviTraChatMsgBean?) {
        val gift = message?.gift
        val face = gift?.face
        // Only gifts with a face record their id, as a string, and only when it is not already in
        // the list.
        if (face != null) {
            message?.gift?.id?.toString()?.let { giftId ->
                EvbeRoHelper.logger.d(TAG, "show :: giftSend :: is face gift ::  gift_id is $giftId")
                if (!GiftCommonUtil.getLongGiftIds().contains(giftId)) {
                    GiftCommonUtil.getLongGiftIds().add(giftId)
                }
            }
        }
        // Non-null messages go to the effect listener whether or not they hold a face gift.
        message?.let { effectListener?.onChatMessage(it) }
    }

    override fun showGiftPanel(
        roomInfo: NorviTraRoomInfoBean?,
        activeMember: Member?,
        mediaType: Int,
        bag: Boolean
    ) {
        //埋点：礼物面板展示
        EvbeRoHelper.trackPopupExpose(
            popupType = "gift_panel",
            liveId = roomInfo?.live_id,
            ownerId = roomInfo?.owner_member?.id,
            memberId = activeMember?.id,
            userId = activeMember?.member_id,
            mode = roomInfo?.mode
        )
        giftPanel?.showGiftPanel(roomInfo, activeMember, mediaType, bag)

        // The safe cast passes null when the context is not an Activity.
        KeyboardUtils.hideKeyboardAndClear(context as? Activity?, null)
    }
}
