/*
 * Holds one message's fields, but identity rests on room_msg_id alone, so hash-based collections
 * treat two beans with the same id as duplicates.
 */
package com.core.common.bean.family

import com.core.common.bean.BaseBean
import java.io.Serializable

class FamilyMsgBean : BaseBean(), Serializable {
    var content: String? = null
    var created_at: Long = 0
    var msg_type: String? = null
    var preview: String? = null
    var room_id = 0
    var room_msg_id = 0
    var send_uid: String? = null
    var sender_avatar: String? = null
    var sender_name: String? = null
    var seq_id = 0
    var sub_type: String? = null

    /**
     * Every field except room_msg_id is ignored, and the classes must match exactly, so a subclass
     * instance never equals a base instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as FamilyMsgBean
        return room_msg_id == that.room_msg_id
    }

    override fun hashCode(): Int {
        return room_msg_id.hashCode()
    }
}
