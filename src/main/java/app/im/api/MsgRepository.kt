/*
 * Wraps the IM gateway's HTTP calls for offline messages, conversation pages, the IM auth token,
 * message history and chat-room joins. Each public method first checks that HttpClient is
 * initialized, then launches on the shared scope and waits for the request. It then switches to
 * the IO or Main dispatcher, where it decodes Base64 protobuf payloads and hands the results to
 * the caller's callback. pullMsg and getConversationList share AccountStore.boxSeqId and
 * lastConvTime, and each change to these is mirrored to PrefsStore under keys suffixed with the
 * uid. pullMsg pages and joinRoom retries by calling themselves again.
 */
package app.im.api

import android.util.Base64
import app.im.callback.ImChatRoomCallback
import im.model.AccountStore
import app.store2.PrefsStore
import com.obrovan.base.miim.im.bean.`ConversationListOuterClass$ConversationInfo` as ConversationInfo
import com.obrovan.base.miim.im.bean.`ConversationListOuterClass$ConversationList` as ConversationList
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$MsgData` as MsgData
import com.obrovan.base.miim.im.bean.ZyIMTokenConfig
import com.tencent.mars.xlog.Log
import http.HttpClient
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MsgRepository {

    /**
     * The scope names no dispatcher, so launched work starts on Dispatchers.Default. SupervisorJob
     * means one failed call's coroutine does not cancel the others.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + CoroutineName("im")) }


    companion object {
        val TAG = MsgRepository::class.java.simpleName
    }

    fun pullMsg(
        uid: String,
        seqId: Long?,
        ext: String?,
        cb: (msg: MsgData) -> Unit
    ) {
        // Returns without calling cb, so the caller gets no signal at all.
        if (!HttpClient.instance.isInitialized()) {
            return
        }
        // seqId is the box sequence cursor to resume from. Without it or the key, nothing is
        // requested.
        if (seqId == null || ext == null) {
            return
        }
        scope.launch {
            val service = HttpClient.instance.create(ImGateService::class.java)
            val pullOfflineMsgResultRs = service?.pullOfflineMessages(
                startBoxSeqId = seqId,
                version = "1.0.2",
                encryptKey = ext
            )?.request(false)
            // Everything below runs on the IO dispatcher, including cb, so cb must not touch UI
            // directly.
            withContext(Dispatchers.IO) {
                val data = if (pullOfflineMsgResultRs?.isSuccess() == true) {
                    pullOfflineMsgResultRs.data
                } else {
                    null
                }
                val list = data?.list
                // A failed or non-success response ends the pull silently.
                if (data == null) {
                    return@withContext
                }
                try {
                    if (!list.isNullOrEmpty()) {
                        for (item in list) {
                            // Each item is a Base64 string (flag 0 is Base64.DEFAULT) holding one
                            // serialized MsgData. cb sees the message before the cursor is
                            // updated.
                            val msg = MsgData.parseFrom(Base64.decode(item, 0));
                            cb(msg)
                            // The cursor only moves forward. With a stored 100, a message at 98
                            // leaves it unchanged, while one at 105 sets and persists 105.
                            if (msg.header.boxSeqId > (AccountStore.boxSeqId ?: 0)) {
                                AccountStore.boxSeqId = msg.header.boxSeqId
                                PrefsStore.writeLong(
                                    "zy_box_v1" + uid,
                                    AccountStore.boxSeqId ?: 0L
                                )
                            }
                            Log.i(TAG, "Mars IM  offline boxSeqId" + msg.header.boxSeqId)
                            // 兜底, 如果列表最新消息时间小于消息时间
                            if (data.isEnd == true) {
                                // On the last page, lastConvTime is raised to a newer sendTime,
                                // but only if it is already positive. A stored 0 or null is never
                                // raised here.
                                if ((AccountStore.lastConvTime
                                        ?: 0) > 0 && (AccountStore.lastConvTime
                                        ?: 0) < msg.header.sendTime
                                ) {
                                    AccountStore.lastConvTime = msg.header.sendTime
                                    PrefsStore.writeLong(
                                        "zy_last_conv_time_v1" + uid,
                                        AccountStore.lastConvTime ?: 0L
                                    )
                                }
                            }
                        }
                        // Paging continues only if the server says more remain and the cursor
                        // moved past the requested seqId. For example, if seqId is 50 and the
                        // newest message seen is 80, the next call starts from 80. The recursive
                        // call launches a new coroutine and is not awaited.
                        if (data.isEnd == false && seqId < (AccountStore.boxSeqId ?: 0)) {
                            pullMsg(uid, AccountStore.boxSeqId, ext, cb)
                        }
                        // This runs after the per-message fallback, so a non-zero server
                        // systemTime overrides it. It only runs when the page had messages.
                        if (data.isEnd == true && data.systemTime != null && data.systemTime != 0L) {
                            AccountStore.lastConvTime = data.systemTime
                            PrefsStore.writeLong(
                                "zy_last_conv_time_v1" + uid,
                                AccountStore.lastConvTime ?: 0L
                            )
                        }
                    }

                } catch (e: Exception) {
                    // A decode failure stops mid-page. Messages already passed to cb and the
                    // persisted cursor remain, and no further page is fetched.
                    Log.i(TAG, "Mars IM offline exception " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fetches one page of conversations newer than beginTime and reports whether it is the last
     * page.
     */
    fun getConversationList(
        uid: String,
        beginTime: Long,
        ext: String?,
        cb: (list: List<ConversationInfo>?, end: Boolean) -> Unit
    ) {

        if (!HttpClient.instance.isInitialized()) {
            // When the client is uninitialized, the page is reported as (null, true) so callers
            // stop paging. A null key, by contrast, returns without any callback.
            cb(null, true)
            return
        }
        if (ext == null) {
            return
        }
        scope.launch {
            val service = HttpClient.instance.create(ImGateService::class.java)
            val pullConversationListRs = service?.pullConversations(
                convTime = beginTime,
                version = "1.0.2",
                encryptKey = ext
            )?.request(false)
            withContext(Dispatchers.IO) {
                val data = if (pullConversationListRs?.isSuccess() == true) {
                    pullConversationListRs.data
                } else {
                    null
                }
                val dataList = data?.data
                if (data == null || dataList == null) {
                    cb(null, true)
                    return@withContext
                }

                try {
                    // lastConvTime is stored before decoding, so it is kept even if the payload
                    // fails to parse.
                    AccountStore.lastConvTime = data.lastConvTime
                    PrefsStore.writeLong(
                        "zy_last_conv_time_v1" + uid,
                        AccountStore.lastConvTime ?: 0L
                    )
                    //base64解码
                    val bytes = Base64.decode(dataList, 0)
                    //protobuf反序列化
                    val info =
                        ConversationList.parseFrom(bytes).listList
                    // A missing isEnd counts as false, so the caller may ask for another page.
                    cb(info, data.isEnd ?: false)
                } catch (e: Exception) {
                    // Decode errors are reported like an empty final page.
                    cb(null, true)
                    Log.i(TAG, "Mars IM getConversationList exception " + e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Calls cb on the Main dispatcher, and only for a successful response with non-null data.
     * Failures produce no callback.
     */
    fun loginToken(cb: (data: ZyIMTokenConfig) -> Unit) {
        if (!HttpClient.instance.isInitialized()) {
            return
        }
        scope.launch {
            val service = HttpClient.instance.create(ImGateService::class.java)

            
            val loginTokenRs = service?.fetchImAuth()?.request(false)
            withContext(Dispatchers.Main) {
                if (loginTokenRs?.isSuccess() == true) {
                    val data = loginTokenRs.data
                    data?.let(cb)
                }
            }
        }
    }

    /**
     * Fetches one page of history messages and decodes each one. The list is delivered in server
     * order.
     */
    fun pullHistoryMsg(
        uid: String?,
        syncTime: Long,
        version: Long,
        cursorId: Long,
        ext: String?,
        cb: (msg: List<MsgData>?) -> Unit
    ) {
        if (!HttpClient.instance.isInitialized()) {
            return
        }
        if (uid == null) {
            return
        }
        if (ext == null) {
            return
        }

        scope.launch {
            val service = HttpClient.instance.create(ImGateService::class.java)

            
            // The method's version argument is sent as syncTime and its syncTime as version, and
            // the literal goes in the key slot.
            val histroyRs = service?.pullHistoryMessages(
                uid = uid,
                syncTime = version,
                version = syncTime,
                cursorId = cursorId,
                key = "1.0.2",
                encryptKey = ext,
            )?.request(false)
            withContext(Dispatchers.IO) {
                // A non-success response produces no callback. A success with an empty list calls
                // cb(null).
                if (histroyRs?.isSuccess() == true) {
                    val data = histroyRs.data
                    val list = data?.list
                    if (list.isNullOrEmpty()) {
                        Log.i(TAG, "Mars IM pullHistory empty")
                        cb(null)
                        return@withContext
                    }
                    try {
                        val msgList = mutableListOf<MsgData>()
                        for (itemBytes in list) {
                            val msg = MsgData.parseFrom(
                                Base64.decode(itemBytes, 0)
                            )
                            // This logs the whole decoded message, not only its boxSeqId.
                            Log.i(TAG, "Mars IM  pullHistory boxSeqId" + msg)
                            msgList.add(msg)
                        }
                        cb(msgList)
                    } catch (e: Exception) {
                        // On a decode failure the partial list is dropped and cb is never called.
                        Log.i(TAG, "Mars IM pullHistory exception " + e.message)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Joins a chat room by posting room_id with the uid. On failure it retries retryTimes more
     * times, and all callbacks run on the Main dispatcher.
     */
    fun joinRoom(
        roomId: String,
        uid: String?,
        retryTimes: Int,
        imChatRoomCallback: ImChatRoomCallback
    ) {

        if (!HttpClient.instance.isInitialized()) {
            // Local precondition failures are reported with code 0, the same code used when
            // retries run out.
            imChatRoomCallback.onJoinFailed(0)
            return
        }
        if (roomId.isEmpty() || uid == null) {
            imChatRoomCallback.onJoinFailed(0)
            return
        }
        scope.launch {
            val map: HashMap<String, Any> = HashMap()
            map["room_id"] = roomId
            val service = HttpClient.instance.create(ImGateService::class.java)

            val joinRoomRs = service?.joinRoom(map, uid)?.request(false)
            withContext(Dispatchers.Main) {
                // Retries pass the counter down by value. For example, retryTimes 2 allows up to
                // three requests before onJoinFailed(0).
                var retry = retryTimes
                Log.i(TAG, "join room----->$retry, roomId$roomId")
                if (joinRoomRs?.isSuccess() == true && joinRoomRs.data != null) {
                    val config = joinRoomRs.data
                    if (config != null) {
                        val errorCode = config.status_code
                        // A null or zero status_code counts as success. onRoomConfig is delivered
                        // before onRoomJoined, and a non-zero code is reported once without a
                        // retry.
                        if (errorCode == null || errorCode == 0) {
                            imChatRoomCallback.onRoomConfig(config)
                            imChatRoomCallback.onRoomJoined(roomId)
                            Log.i(TAG, "join room----->enterSuccess  ")
                        } else {
                            imChatRoomCallback.onJoinFailed(errorCode)
                            Log.i(TAG, "join room----->fail $errorCode, roomId$roomId")
                        }
                    } else {
                        // retry while attempts remain, otherwise report the failure
                        if (retry > 0) {
                            retry -= 1
                            joinRoom(roomId, uid, retry, imChatRoomCallback)
                            Log.i(TAG, "join room----->join room 0 $retry ")
                        } else {
                            imChatRoomCallback.onJoinFailed(0)
                            Log.i(TAG, "join room----->fail 0$retry")
                        }
                    }
                } else {
                    // A failed or unsuccessful request is retried at once with no delay, each
                    // retry starting a new coroutine from the Main dispatcher.
                    if (retry > 0) {
                        retry -= 1
                        joinRoom(roomId, uid, retry, imChatRoomCallback)
                        Log.i(TAG, "join room----->join room 1 $retry ")
                    } else {
                        imChatRoomCallback.onJoinFailed(0)
                        Log.i(TAG, "join room----->fail 1$retry")
                    }
                }
            }
        }
    }
}
