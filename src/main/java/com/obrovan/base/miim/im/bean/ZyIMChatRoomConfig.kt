package com.obrovan.base.miim.im.bean

/** The answer to joining a chat room; a non-zero status_code refuses the join. */
class ZyIMChatRoomConfig {
    var room_id: String? = null
    var status_code: Int? = null
}
