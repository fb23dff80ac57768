/*
 * Contract for a room's gift feature: it takes incoming chat messages, opens the gift panel for a
 * room and member, and exposes its panel host.
 */
package party.gift

import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean

interface GiftController {
    fun onChatMessage(bean: NorviTraChatMsgBean?)

    /**
     * 展示礼物面板
     */
    fun showGiftPanel(
        roomInfo: NorviTraRoomInfoBean?,
        activeMember: Member?,
        mediaType: Int,
        bag: Boolean
    )
    
    val giftPanel: GiftPanelHost?
}
