package im.room

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import im.callback.RoomCallback

/** A chat room the client has joined: its config and the callback for its events. */
class RoomEntry(val config: ZyIMChatRoomConfig?, val callback: RoomCallback)
