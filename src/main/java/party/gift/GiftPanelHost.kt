package party.gift

import com.business.gift.api.ui.GiftEffectView
import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import giftpanel.GiftPanelService

/**
 * Holds the gift effect view and the room gift panel service; either may be null if it is not
 * available.
 */
interface GiftPanelHost {
    /**
     * 礼物特效面板
     */
    val giftPanel: GiftEffectView?
    
    /**
     * 房间礼物控制器
     */
    val roomController: GiftPanelService?

    /**
     * True while the room gift panel is on screen (added and not hidden); the rooms' back key and
     * dialog checks read it.
     */
    fun isPanelShowing(): Boolean = false

    /**
     * Hides the room gift panel if it is on screen.
     */
    fun hidePanel() {}

    fun showGiftPanel(
        liveEvbeRoInfoBean: NorviTraRoomInfoBean?,
        activeMember: Member?,
        mediaType: Int,
        showBackPack: Boolean
    )
}
