package giftpanel

import chat.RoomType
import com.core.common.bean.member.Member

/**
 * The gift panel's multi-recipient view: the members of a room (scene and room id) to pick from.
 */
interface MemberListPanel {
    fun <T : MutableList<Member>?> setData(list: T, sceneType: RoomType?, roomId: String?)

    fun setListener(listener: Listener?)

    fun show()

    fun hide()

    interface Listener
}
