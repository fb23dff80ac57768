package app.im.callback

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig

/** Outcome of joining a chat room: onResult tells success; the other events report to it by default. */
fun interface ImChatRoomCallback {
    fun onResult(success: Boolean)
    fun onRoomConfig(config: ZyIMChatRoomConfig) {}
    fun onRoomJoined(roomId: String) = onResult(true)
    fun onJoinFailed(code: Int) = onResult(false)
}
