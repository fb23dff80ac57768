package giftpanel

import chat.ChatPageType
import com.core.common.bean.member.Member

/**
 * Drives the gift panel's single-recipient view: hands it the member and shows or hides it.
 */
class MemberPanelDelegate {
    private var panel: MemberPanel? = null
    private var panelType: ChatPageType? = null

    fun setPanel(panel: MemberPanel?) {
        this.panel = panel
    }

    fun setPanelType(type: ChatPageType?) {
        panelType = type
    }

    fun <T : Member?> show(member: T) {
        panel?.setData(member)
        panel?.show()
    }

    fun hide() {
        panel?.hide()
    }
}
