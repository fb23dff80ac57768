package giftpanel

import chat.ChatPageType
import chat.RoomType
import com.core.common.bean.member.Member

/**
 * Drives the gift panel's multi-recipient view: hands it the room's members and shows or hides it.
 */
class MemberListPanelDelegate {
    private var panel: MemberListPanel? = null
    private var panelType: ChatPageType? = null

    fun setPanel(panel: MemberListPanel?) {
        this.panel = panel
    }

    fun setPanelType(type: ChatPageType?) {
        panelType = type
    }

    fun <T : MutableList<Member>?> show(list: T, sceneType: RoomType?, roomId: String?) {
        panel?.setData(list, sceneType, roomId)
        panel?.show()
    }

    fun hide() {
        panel?.hide()
    }
}
