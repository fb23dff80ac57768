/*
 * Wraps an MlIMClient so the app works with its own listener, status and message types. init
 * creates the client from a Context and must run first, since every client call goes through
 * imClient?. and does nothing while it is null. Caller listeners are wrapped in EventListener
 * adapters kept in three maps, so the matching remove call can find the wrapper it registered.
 * Incoming payloads are decoded from TextMsg JSON into IMMsg objects and delivered on the main
 * thread. Connection states are mapped to ImStatus, stored in ImStatusHolder and cached in
 * loginStatus.
 */
package im.adapter

import text.StringUtils
import android.content.Context
import app.callback2.Callback
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.DeviceInfo
import app.util.JsonUtils
import app.util.NetworkUtils
import app.util.TimeUtils
import com.ralnevan.core.ApmService
import com.core.common.utils.CommonUtils
import com.core.im.common.bean.IMMsg
import com.core.im.common.bean.ImLoginBean
import com.obrovan.base.miim.im.bean.MlMsgInfo
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$TextMsg` as TextMsg
import com.obrovan.base.miim.im.bean.ZyIMTokenConfig
import com.obrovan.base.miim.im.constant.Config
import im.client.EventListener
import im.client.MlIMClient
import im.callback.ConnectListener
import im.callback.EventReporter
import im.callback.LoginCallback as LoginListener
import im.callback.RoomCallback
import im.model.RoomStatus
import im.constant.UserKickOutKey
import im.listener.ImStatusListener
import im.listener.MessageListener
import im.model.ImStatus
import session.SessionType
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.Dns

class ImAdapter {
    /**
     * Null until init receives a non-null Context.
     */
    private var imClient: MlIMClient? = null


    /**
     * Weak, so the adapter does not keep the Context alive; getContext returns null once it is
     * collected.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Set by setUserConfig and read only when login builds the client Config.
     */
    private var imConfigString: String? = null
    private var userName: String? = null

    private val tag = ImAdapter::class.java.simpleName
    /**
     * Replaced by init; these defaults apply until then.
     */
    private var config: ImManager.ImConfig = ImManager.ImConfig()

    /**
     * Keyed by the caller's listener, with the value being the wrapper actually registered with
     * the client; the remove methods look the wrapper up here.
     */
    private val statusListeners = mutableMapOf<ImStatusListener<*>, EventListener<RoomStatus>>()
    private val messageListeners = mutableMapOf<MessageListener<*>, EventListener<MlMsgInfo>>()
    private val chatRoomListeners = mutableMapOf<MessageListener<*>, EventListener<MlMsgInfo>>()
    /**
     * Rooms joined and not yet quit, checked by joinChatRoom's reconnect callback. Copy-on-write,
     * so reads in that callback see a stable snapshot while join or quit change it.
     */
    private val joinedRoomIds = CopyOnWriteArrayList<String>()
    /**
     * Last status seen by a status listener wrapper, or UNLOGIN after logout. It stays UNLOGIN
     * until a status listener is added, and login and isLogined read it.
     */
    private var loginStatus = ImStatus.UNLOGIN


    /**
     * Unregisters the wrapper from the client before dropping the map entry; a listener that was
     * never added is ignored.
     */
    fun <T> removeMessageListener(listener: MessageListener<T>) {
        if (messageListeners.containsKey(listener)) {
            imClient?.removeZyMsgListener(messageListeners.getValue(listener))
            messageListeners.remove(listener)
        }
    }

    fun removeStatusListener(listener: ImStatusListener<ImStatus?>) {
        if (statusListeners.containsKey(listener)) {
            imClient?.removeConnStateListener(statusListeners.getValue(listener))
            statusListeners.remove(listener)
        }
    }

    fun updateToken(token: String?, imConfig: String?, loginType: Int) {
        imClient?.updateToken(token, imConfig, loginType)
    }

    /**
     * Maps each connection state to the ImStatus of the same name, so RoomStatus.KICKOUT becomes
     * ImStatus.KICKOUT, and anything unmatched becomes INVALID. The result is written to the
     * shared ImStatusHolder before it is returned, so each change is visible there too.
     */
    private fun changeStatus(c: RoomStatus): ImStatus {
        imLogger().info(tag, "changeStatus:: statusCode = $c")
        when (c) {
            RoomStatus.NET_BROKEN -> ImStatusHolder.status = ImStatus.NET_BROKEN
            RoomStatus.LOGINED -> ImStatusHolder.status = ImStatus.LOGINED
            RoomStatus.LOGINING -> ImStatusHolder.status = ImStatus.LOGINING
            RoomStatus.UNLOGIN -> ImStatusHolder.status = ImStatus.UNLOGIN
            RoomStatus.KICK_BY_OTHER_CLIENT -> ImStatusHolder.status = ImStatus.KICK_BY_OTHER_CLIENT
            RoomStatus.KICKOUT -> ImStatusHolder.status = ImStatus.KICKOUT
            RoomStatus.TOKEN_INCORRECT -> ImStatusHolder.status = ImStatus.TOKEN_INCORRECT
            RoomStatus.FORBIDDEN -> ImStatusHolder.status = ImStatus.FORBIDDEN
            RoomStatus.SIGN_OUT -> ImStatusHolder.status = ImStatus.SIGN_OUT
            RoomStatus.SUSPEND -> ImStatusHolder.status = ImStatus.SUSPEND
            RoomStatus.TIMEOUT -> ImStatusHolder.status = ImStatus.TIMEOUT
            RoomStatus.CONNECTING -> ImStatusHolder.status = ImStatus.CONNECTING
            else -> {
                imLogger().error(tag, "changeStatus:: statusCode is null or other state = $c")
                ImStatusHolder.status = ImStatus.INVALID
            }
        }
        return ImStatusHolder.status
    }

    /**
     * Records the room before joining, so a reconnect that arrives straight away is still
     * reported; an id already present is not added twice.
     */
    fun joinChatRoom(roomId: String, zyConfig: String, callback: Callback<Any>?) {
        if (!joinedRoomIds.contains(roomId)) {
            joinedRoomIds.add(roomId)
        }
        imClient?.joinChatRoom(roomId, zyConfig, object : RoomCallback {
            override fun onReconnect() {
                // only report while the room has not been quit
                if (joinedRoomIds.contains(roomId)) {
                    // Only onReconnect is forwarded, and callers receive it as a progress value of
                    // -100.
                    callback?.onProgress(-100)
                }
            }
        })
    }

    /**
     * Removing the id silences later onReconnect reports from joinChatRoom's callback for this
     * room.
     */
    fun quitChatRoom(roomId: String) {
        imClient?.leaveChatRoom(roomId)
        if (joinedRoomIds.contains(roomId)) {
            joinedRoomIds.remove(roomId)
        }
    }

    fun getContext(): Context? {
        return contextRef?.get()
    }

    fun getStatus(): ImStatus {
        return loginStatus
    }


    /**
     * Falls back to the device clock when init has not created a client.
     */
    fun getServerTime(): Long {
        return imClient?.getServerTimeMillis() ?: System.currentTimeMillis()
    }

    fun getImVersion(): String {
        return imClient?.getImVersion() ?: ""
    }

    /**
     * config must be an ImManager.ImConfig, or the cast throws ClassCastException. With a null
     * context no client is created, so later calls do nothing.
     */
    fun <T> init(context: Context?, config: T) {
        imLogger().debug(tag, "RongImAdapter :: init()")
        this.config = config as ImManager.ImConfig
        this.contextRef = WeakReference(context)
        if (context != null) {
            imClient = MlIMClient(context)
        }
    }

    /**
     * With force, only LOGINED counts; otherwise LOGINING counts too. While connecting,
     * isLogined(false) is true and isLogined(true) is false.
     */
    fun isLogined(force: Boolean): Boolean {
        val status = loginStatus
        return if (force) status == ImStatus.LOGINED else arrayOf(
            ImStatus.LOGINED,
            ImStatus.LOGINING
        ).contains(status)
    }

    /**
     * Returns a short reason string instead of throwing. The checks run in order: the stored
     * kick-out flag, then already logged in (only when checkLogined is set and force is not), then
     * non-blank id and token, then main process.
     */
    fun login(id: String?, token: String?, force: Boolean, checkLogined: Boolean, callback: Callback<ImLoginBean>?): String {
        imLogger().infoWithPersist(tag, "login(id: $id, token: ${if (token == null) null else "***"}, callback: ${callback != null})", true)
        if (StorageInitializer.cache.getBoolean(UserKickOutKey.value, false)) {
            imLogger().infoWithPersist(tag, "login :: user already be kicked out", true)
            return "kicked out"
        }
        if (checkLogined && !force && (this.loginStatus == ImStatus.LOGINED || this.loginStatus == ImStatus.LOGINING)) {
            imLogger().info(tag, "login :: already logged in")
            return "already logged in"
        }
        var result = ""
        if (id != null && !id.isBlank() && token != null && !token.isBlank()) {
            if (NetworkUtils.isMainProcess(getContext())) {
                imLogger().warn(tag, "login :: in MainProcess")
                try {
                    // Rebuilt on every login from the init config plus the values last passed to
                    // setUserConfig.
                    imClient?.init(Config().apply {
                        setDebug(config.isDebug)
                        setAppkeyId(config.apiKey)
                        setCodeTag(config.codeTag)
                        setXlogKey(config.xlogKey)
                        setToken(token)
                        setUid(id)
                        setName(userName)
                        setImConfig(imConfigString)
                        setDeviceId(DeviceInfo.getDeviceId(getContext()))
                    })

                    // The callback writes its outcome here. result takes whatever the holder
                    // contains when startLogin returns, so it stays empty if the callback fires
                    // later.
                    val imResult: ObjectRef<String> = ObjectRef()
                    imResult.element = ""
                    imClient?.startLogin(LoginCallback(callback, imResult, this@ImAdapter, token))
                    result = imResult.element
                } catch (e: Exception) {
                    e.printStackTrace()
                    imLogger().errorWithPersist(tag, "login :: error, exp = ${e.message}", true)
                    result = "error, exp = ${e.message}"
                }
            } else {
                imLogger().errorWithPersist(tag, "login :: not in MainProcess, skipped, process = ${getContext()?.let { NetworkUtils.getProcessName(it) }}", true)
                result = "not main process"
            }
        } else {
            result = "login info error"
        }
        return result

    }

    fun fetchTokenConfig(cb: (ZyIMTokenConfig) -> Unit) {
        imClient?.fetchTokenConfig { tokenConfig ->
            cb(tokenConfig)
        }

    }

    /**
     * Resets loginStatus directly; ImStatusHolder keeps its old value until a status listener
     * reports the change.
     */
    fun logout() {
        imClient?.logout()
        this.loginStatus = ImStatus.UNLOGIN
    }

    /**
     * Forwards the login outcome to the caller's callback, writes "error" or "success" into the
     * shared result holder and tracks an APM event.
     */
    private class LoginCallback(
        private val callback: Callback<ImLoginBean>?,
        private val result: ObjectRef<String>,
        private val adapter: ImAdapter,
        private val token: String
    ) : LoginListener {
        override fun onError(i: Int, str: String) {
            callback?.onError()
            result.element = "error"
            imLogger().info(adapter.tag, "onError msg :: $str")
            ApmService.getEventService().track("zyim_error") {
                put("time", TimeUtils.format(Date(), "yyyy-MM-dd-HH-mm-ss"))
                put("error_msg", str)
                put("error_code", i.toString())
                // "1" while the app is visible, "2" otherwise.
                put("is_visible", if (CommonUtils.isAppVisible()) "1" else "2")
            }
        }

        override fun onSuccess(str: String) {
            callback?.onSuccess(ImLoginBean())
            result.element = "success"
            imLogger().info(adapter.tag, "onSuccess msg :: $str")
            ApmService.getEventService().track("zyim_success") {
                put("time", TimeUtils.format(Date(), "yyyy-MM-dd-HH-mm-ss"))
            }

        }
    }


    /**
     * Wraps the listener for chat room traffic and tags each message SessionType.ChatRoom. Content
     * type 100 is parsed from TextMsg and converted to clazz. Other content types still reach the
     * listener as an IMMsg with no custom payload. Any exception is printed and the message
     * dropped.
     */
    fun <T> addChatRoomListener(clazz: Class<T>, listener: MessageListener<T>) {
        val d = EventListener { t: MlMsgInfo ->
            try {
                if (t.msg?.data != null && t.msg?.header != null) {
                    val msg = IMMsg<T>().apply {
                        sessionType = SessionType.ChatRoom
                        if (t.msg?.header?.contentType == 100) {
                            val data = TextMsg.parseFrom(t.msg?.data).content
                            val json = runCatching { org.json.JSONObject(data) }.getOrNull()
                            // kick notices are not delivered to the listener
                            if (json != null && json.has("msgType") && json.optString("msgType") == "RONGYUN_KICK") {
                                // Returns from the whole wrapper lambda, so no IMMsg is posted for
                                // this message.
                                return@EventListener
                            }
                            // H5 messages also get the raw string, then continue to the typed
                            // delivery below.
                            if (json != null && json.has("msg_scene") && json.optString("msg_scene") == "H5") {
                                MainThread.runDelayedOnMain {
                                    listener.onRawMessage(data)
                                }
                            }
                            if (!StringUtils.isEmpty(data)) {
                                imLogger().error(tag, "registerChatRoomListener:: $data")
                            }
                            var obj = if (StringUtils.isEmpty(data)) {
                                imLogger().error(
                                    tag,
                                    "registerChatRoomListener:: onReceivedMessage# convert data is null "
                                )
                                null
                            } else {
                                // An empty payload gives a null customMsg rather than skipping the
                                // message.
                                JsonUtils.fromJson(data, clazz)
                            }
                            type = IMMsg.MessageType.CUSTOM
                            customMsg = obj
                            msgFrom = t.msgFromType
                        }
                    }

                    // Delivered on the main thread as a one-element list.
                    MainThread.runDelayedOnMain {
                        listener.onEvent(listOf(msg))
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
        // Registered through addMsgListener, unlike addMessageListener, which uses
        // addZyMsgListener; removeChatRoomListener undoes this registration.
        chatRoomListeners.put(listener, d)
        imClient?.addMsgListener(d)
    }

    fun <T> addMessageListener(clazz: Class<T>, listener: MessageListener<T>) {
        val e = MessageDispatcher(clazz, this@ImAdapter, listener)
        messageListeners.put(listener, e)
        imClient?.addZyMsgListener(e)

    }

    /**
     * Direct-message counterpart of the chat room wrapper. Only content type 100 is delivered and
     * others are dropped silently. It also carries the header's sendId as zySendId, or an empty
     * string when there is none.
     */
    private class MessageDispatcher<T>(
        private val clazz: Class<T>,
        private val adapter: ImAdapter,
        private val listener: MessageListener<T>
    ) : EventListener<MlMsgInfo> {

        override fun onEvent(t: MlMsgInfo) {
            try {
                if (t.msg?.data != null && t.msg?.header != null) {
                    if (t.msg?.header?.contentType == 100) {
                        val data = TextMsg.parseFrom(t.msg?.data).content
                        val msgSendId = t.msg?.header?.sendId ?: ""
                        var obj = if (!StringUtils.isEmpty(data)) {
                            JsonUtils.fromJson(data, clazz)
                        } else {
                            imLogger().error(
                                adapter.tag,
                                "registerMessageListener:: onReceivedMessage# convert data is null "
                            )
                            null
                        }
                        val msg = IMMsg<T>().apply {
                            customMsg = obj
                            type = IMMsg.MessageType.CUSTOM
                            msgFrom = t.msgFromType
                            zySendId = msgSendId
                        }

                        MainThread.runDelayedOnMain {
                            listener.onEvent(listOf(msg))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The wrapper maps and stores the status through changeStatus, then notifies the listener, and
     * only then updates loginStatus. So getStatus still returns the previous value during onEvent,
     * and each registered listener repeats the update.
     */
    fun addStatusListener(listener: ImStatusListener<ImStatus?>) {
        val f = EventListener { t: RoomStatus ->
            val status = changeStatus(t)
            listener.onEvent(status)
            loginStatus = status
        }
        statusListeners.put(listener, f)
        imClient?.addConnStateListener(f)
    }


    fun setDns(dns: Dns) {
        imClient?.setDns(dns)
    }

    fun setConnectCallback(callBack: ConnectListener) {
        imClient?.setStateCallback(callBack)
    }

    fun setEventCallback(callBack: EventReporter) {
        imClient?.setEventCallback(callBack)
    }

    /**
     * Takes effect only on the next login, which copies both values into the client Config.
     */
    fun setUserConfig(configString: String?, name: String?) {
        imConfigString = configString
        userName = name
    }

    fun <T> removeChatRoomListener(listener: MessageListener<T>) {
        if (chatRoomListeners.containsKey(listener)) {
            imClient?.removeMsgListener(chatRoomListeners.getValue(listener))
            chatRoomListeners.remove(listener)
        }
    }
}
