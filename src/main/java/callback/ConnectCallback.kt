package callback

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig

/** Events of an IM connect or room join; each has an empty default. */
interface ConnectCallback {
    fun onConfig(zyIMTokenConfig: ZyIMChatRoomConfig) {}
    fun onStatus(status: String?, extMsg: String?) {}
    fun onWarn(warn: String?, extMsg: String?) {}
    fun onInfo(event: String?, params: String?, extMsg: String?) {}
    fun onError(errcode: Int) {}
    fun onRoomJoined(roomId: String) {}
    fun onRetry() {}
    fun onDetail(event: String?, params: String?, extMsg: String?) {}
}
