package im.client

import app.im.db.ImDbManager
import com.obrovan.base.miim.im.bean.ConversationListOuterClass.ConversationInfo
import com.obrovan.base.miim.im.bean.MlMsgInfo
import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import com.tencent.mars.xlog.Log
import connection.ConnectionInfo
import callback.ConnectCallback
import model.ConvTime
import model.RoomInfo
import model.RoomStatus
import event.RoomStatusEvent
import network.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MlIMClient {
    private fun clearMsgDatabase(time: Int) {
        // Deleting expired messages runs on the IO dispatcher and does not block the caller.
        scope.launch(Dispatchers.IO) {
            ImDbManager.clearExpiredMsgs(time)
        }
    }

    object ByteCacheFactory : () -> ConcurrentHashMap<Int, ByteArray> {
        override fun invoke() = ConcurrentHashMap<Int, ByteArray>()
    }

    object ListenerListFactory : () -> CopyOnWriteArrayList<EventListener<RoomInfo>> {
        override fun invoke() = CopyOnWriteArrayList<EventListener<RoomInfo>>()
    }

    class ConversationListHandler(private val client: MlIMClient) : (List<ConversationInfo?>?, Boolean) -> Unit {
        override fun invoke(list: List<ConversationInfo?>?, isEnd: Boolean) {
            Log.i(client.tag, "Mars IM getConversationList size ${list?.size} isEnd $isEnd thread ${Thread.currentThread().name}")
            // The next page is requested before this page is stored. The connection starts only
            // after the last page.
            if (!isEnd) {
                client.fetchConversationList()
            } else {
                client.scope.launch(Dispatchers.IO) {
                    Log.i(client.tag, "Mars IM getConversationList end start Conn Mars")
                    client.startConn()
                }
            }
            list?.forEach { info: ConversationInfo? ->
                Log.i(client.tag, "Mars IM getConversation info $info")
                if (info != null) {
                    // Only conversations not already stored are saved and handed to roomListeners.
                    if (!ImDbManager.hasConversation(info.convId)) {
                        ImDbManager.saveConversation(info)
                        client.roomListeners.add(info)
                    } else {
                        Log.i(client.tag, "Mars IM getConversation  has exist")
                    }
                }
            }
            // This is reported even for a null page, with size 0.
            client.eventCallback?.report("getConversationList", mapOf("lastConvTime" to ConvTime.lastConvTime().toString(), "isEnd" to if (isEnd) "yes" else "no", "size" to (list?.size ?: 0).toString()))
        }
    }


    object MsgListenerListFactory : () -> CopyOnWriteArrayList<EventListener<MlMsgInfo>> {
        override fun invoke() = CopyOnWriteArrayList<EventListener<MlMsgInfo>>()
    }

    object EventListenerListFactory : () -> CopyOnWriteArrayList<EventListener<RoomStatusEvent>> {
        override fun invoke() = CopyOnWriteArrayList<EventListener<RoomStatusEvent>>()
    }

    object ConnectionMapFactory : () -> ConcurrentHashMap<String, ConnectionInfo> {
        override fun invoke() = ConcurrentHashMap<String, ConnectionInfo>()
    }

    /**
     * 协程方式获取历史数据
     */
    fun historyListCoroutine(maxConvSeqId: Long, convId: String) {
        // There is no history below sequence id 1.
        if (maxConvSeqId <= 1) return
        val limit = 100L
        // The window covers at most 100 sequence ids ending at maxConvSeqId, clamped at 1: 250
        // gives 151..250, and 50 gives 1..50.
        val minConvSeqId = (if ((maxConvSeqId - limit + 1) > 1) (1 + (maxConvSeqId - limit)) else 1L)
        val list = ImDbManager.queryMsgs(convId, maxConvSeqId, minConvSeqId)
        Log.i(tag, "Mars IM getHistoryList size${list.size}")
        // A full window is already stored locally, so nothing is requested.
        if (list.size == limit.toInt()) return

        var max = maxConvSeqId
        list.forEachIndexed { index, data ->
            if (data.convSeqId + index == maxConvSeqId) {
                Log.i(tag, "Mars IM getHistoryList  setMax ${data.convSeqId} index $index $maxConvSeqId")
                max = data.convSeqId
            }

        }
        // The run from the top reaches the bottom of the window, so no gap is left.
        if (max <= minConvSeqId) return

        var min = minConvSeqId
        list.reversed().forEachIndexed { index, data ->
            if (data.convSeqId - index == minConvSeqId) {
                Log.i(tag, "Mars IM getHistoryList  setMin ${data.convSeqId} index $index $maxConvSeqId")
                min = data.convSeqId
            }
        }
        // The two runs meet or overlap, so there is nothing between them to pull.
        if (max <= min) return

        taskClient.pullHistoryMsg(convId, max, min, imConfig?.inboxTTL ?: 0L, config?.token) {
            it?.forEach { data ->
                if (data.header.contentType == 50) {
                    Log.i(tag, "mars  pullHistory contentType isEmpty")
                    return@forEach
                }
                val convType = data.header.convType
                // Only convType 1 is handled. Other types are neither reported nor saved.
                if (convType == 1) {
                    val hasMsg = ImDbManager.hasMsg(data.header.svrMsgId)
                    if (recentMsgIds.contains(data.header.svrMsgId) || hasMsg) {
                        eventCallback?.report(
                            "onPushMessageHasMessage", mapOf(
                                "time" to (serverTimeMillis - data.header.sendTime).toString(), "msgId" to data.header.cliMsgId.toString(),
                                "serMsgID" to data.header.svrMsgId.toString(), "sendId" to (data.header.sendId ?: ""), "msgFrom" to "history"
                            )
                        )
                    } else {
                        // The id is recorded before saving, so a repeat later in the same batch
                        // takes the duplicate branch.
                        recentMsgIds.add(data.header.svrMsgId)
                        // self is true only when both sendId and uid are non-empty and differ.
                        val self = (!data.header.sendId.isNullOrEmpty()) && !config?.uid.isNullOrEmpty() && data.header.sendId != config?.uid
                        // overdue is true while sendTime plus inboxTTL is still ahead of server
                        // time, and it is reported as "noTimeOut". With a null config the TTL is
                        // 0.
                        val overdue = data.header.sendTime + (imConfig?.inboxTTL ?: 0L) > serverTimeMillis
                        if (overdue && self) {
                            eventCallback?.report(
                                "onPushMessage", mapOf(
                                    "time" to (serverTimeMillis - data.header.sendTime).toString(), "msgId" to data.header.cliMsgId.toString(),
                                    "serMsgID" to data.header.svrMsgId.toString(), "sendId" to (data.header.sendId ?: ""), "network" to NetworkHelper.getNetworkType(context).name,
                                    "countryCode" to context.resources.configuration.locale.country.orEmpty(), "repeatMsg" to "noRepeatMsg", "msgFrom" to "history"
                                )
                            )
                            if (imConfig?.isShowNotifyHistory == true) {
                                zyMsgListeners.forEach { l: EventListener<MlMsgInfo> ->
                                    val info = MlMsgInfo()
                                    info.msg = data
                                    info.msgFromType = "history"
                                    l.onEvent(info)
                                }
                            }
                        } else {
                            eventCallback?.report(
                                "onPushMessageHasMessage", mapOf(
                                    "time" to (serverTimeMillis - data.header.sendTime).toString(), "msgId" to data.header.cliMsgId.toString(),
                                    "serMsgID" to data.header.svrMsgId.toString(), "sendId" to (data.header.sendId ?: ""), "recId" to (data.header.recvId ?: ""),
                                    "timeOut" to if (overdue) "noTimeOut" else "timeOut", "msgFrom" to "history", "isSelf" to self.toString()
                                )
                            )
                        }
                        // Every new message is saved, whether or not listeners were notified.
                        ImDbManager.saveMsg(data, "history")
                    }
                }
            }
            eventCallback?.report("getHistoryList", mapOf("lastConvTime" to ConvTime.lastConvTime().toString(), "size" to (it?.size ?: 0).toString()))
        }
    }

    private fun longLinkIdentify() {
        // Logout runs before the result is reported, so the state callback sees a logged-out
        // client.
        performLogout(true)
        stateCallback?.onConnectResult(0)
    }

    /**
     * Only errors and room joins reach listener. The other events go to the interface defaults.
     */
    class RoomStateCallback(private val listener: ConnectCallback?, private val flag: Boolean, private val client: MlIMClient) : ConnectCallback {
        override fun onConfig(zyIMTokenConfig: ZyIMChatRoomConfig) {
            super.onConfig(zyIMTokenConfig)
            if (!flag) {
                client.setLastRoomConfig(zyIMTokenConfig)
            }
        }

        override fun onStatus(status: String?, extMsg: String?) {
            super.onStatus(status, extMsg)
        }

        override fun onWarn(warn: String?, extMsg: String?) {
            super.onWarn(warn, extMsg)
        }

        override fun onInfo(event: String?, params: String?, extMsg: String?) {
            super.onInfo(event, params, extMsg)
        }

        override fun onError(errcode: Int) {
            super.onError(errcode)
            listener?.onError(errcode)
        }

        override fun onRoomJoined(roomId: String) {
            super.onRoomJoined(roomId)
            listener?.onRoomJoined(roomId)
        }

        override fun onRetry() {
            super.onRetry()
        }

        override fun onDetail(event: String?, params: String?, extMsg: String?) {
            super.onDetail(event, params, extMsg)
        }
    }

    class LoginStateCallback(private val listener: ConnectCallback?, private val client: MlIMClient, private val flag: Boolean) : ConnectCallback {
        override fun onConfig(zyIMTokenConfig: ZyIMChatRoomConfig) {
            super.onConfig(zyIMTokenConfig)
            // When flag is true, the received config is not stored on the client.
            if (!flag) {
                client.setRoomConfig(zyIMTokenConfig)
            }
        }

        override fun onStatus(status: String?, extMsg: String?) {
            super.onStatus(status, extMsg)
        }

        override fun onWarn(warn: String?, extMsg: String?) {
            super.onWarn(warn, extMsg)
        }

        override fun onInfo(event: String?, params: String?, extMsg: String?) {
            super.onInfo(event, params, extMsg)
        }

        override fun onError(errcode: Int) {
            super.onError(errcode)
            listener?.onError(errcode)
            // State changes only when already LOGINED or when flag is set. isCallback is false, so
            // the caller's listener is told only through the forwarded call above.
            if (client.connState == RoomStatus.LOGINED || flag) {
                client.updateConnState(RoomStatus.UNLOGIN, isCallback = false, report = true)
            }
        }

        override fun onRoomJoined(roomId: String) {
            super.onRoomJoined(roomId)
            listener?.onRoomJoined(roomId)
            if (client.connState == RoomStatus.LOGINED || flag) {
                client.updateConnState(RoomStatus.LOGINED, isCallback = false, report = true)
            }
        }

        override fun onRetry() {
            super.onRetry()
        }

        override fun onDetail(event: String?, params: String?, extMsg: String?) {
            super.onDetail(event, params, extMsg)
        }
    }
}
