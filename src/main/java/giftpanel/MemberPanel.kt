package giftpanel

import com.core.common.bean.member.Member

/**
 * The gift panel's single-recipient view: shows one member, reports a tap on it.
 */
interface MemberPanel {
    fun <T : Member?> setData(t: T)

    fun setListener(listener: Listener?)

    fun show()

    fun hide()

    interface Listener {
        fun onMemberClick(member: Member?)
    }
}
