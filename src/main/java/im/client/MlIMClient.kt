/*
 * Runs an instant-messaging client on the Mars long-link library. initConfig installs the AppLogic
 * and StnLogic callbacks and loads Mars; startLogin registers lifecycle and network observers,
 * then connects directly or first fetches the conversation list; startConn points the long link at
 * the chosen domain and starts a periodic offline pull. Pushes reach onPush, which may AES-decrypt
 * and gunzip the body, drops duplicates through the shared recentMsgIds list, hands messages to
 * listeners and acknowledges them with a send-only task whose payload waits in pendingTaskMap
 * until req2Buf writes it. Connection state lives in connState and is broadcast by
 * updateConnState; repeated connect failures first change the DNS mode, then switch to the backup
 * domain, then force a full reconnect.
 */
package im.client

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.obrovan.base.miim.im.bean.`ClientAckRsOuterClass$ClientAckRs` as ClientAckRs
import com.obrovan.base.miim.im.bean.`ClientAuthRqOuterClass$ClientAuthRq` as ClientAuthRq
import com.obrovan.base.miim.im.bean.`ClientAuthRsOuterClass$ClientAuthRs` as ClientAuthRs
import com.obrovan.base.miim.im.bean.`ConversationListOuterClass$ConversationInfo` as ConversationInfo
import com.obrovan.base.miim.im.bean.`IMConstants$QuitRoomReason` as QuitRoomReason
import com.obrovan.base.miim.im.bean.MlMsgInfo
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$PushMsgRs` as PushMsgRs
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$RoomClosedCmdMsg` as RoomClosedCmdMsg
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$RoomCreatedCmdMsg` as RoomCreatedCmdMsg
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$RoomMemberJoinedCmdMsg` as RoomMemberJoinedCmdMsg
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$RoomMemberQuitedCmdMsg` as RoomMemberQuitedCmdMsg
import com.obrovan.base.miim.im.bean.`ReAuthRqOuterClass$ReAuthRq` as ReAuthRq
import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import com.obrovan.base.miim.im.bean.ZyIMTokenConfig
import com.obrovan.base.miim.im.constant.Config
import com.obrovan.base.miim.im.constant.ObroVanConnImConfig
import com.obrovan.base.miim.utils.IMNativeUtils
import com.obrovan.base.util.utils.DeviceUtil
import com.tencent.mars.BaseEvent
import com.tencent.mars.Mars
import com.tencent.mars.app.AppLogic
import com.tencent.mars.stn.StnLogic
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import im.callback.ConnectListener
import im.callback.EventReporter
import im.callback.LoginCallback
import im.callback.RoomCallback
import app.im.db.ImDbManager
import im.event.RoomStatusEvent
import im.model.AccountStore
import im.model.RoomQuitEvent
import im.model.RoomStatus
import app.im.api.MsgRepository
import im.room.RoomEntry
import app.store2.CryptoUtils
import im.tools.IpUtils
import im.tools.MsgTimeSync
import app.store2.PrefsStore
import oss.upload.OssUploadHelper
import app.util.JsonUtils
import im.util.NetworkHelper
import app.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Dns
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import connection.ConnectionInfo
import callback.ConnectCallback
import model.ConvTime
import model.RoomInfo

/**
 * One instance holds one long-link session, at most one v2 room (v2RoomId with roomCallback) and
 * any number of v1 rooms in roomMap. Its mutable fields are changed both from Mars callbacks and
 * from coroutines launched on the main-dispatcher scope.
 */
class MlIMClient(private val context: Context) : LifecycleObserver {
    companion object {
        /**
         * Server message ids that have already been handed to listeners. It lives in the
         * companion, so all instances share it. The pull loop, onPush and the history pull all
         * check it before dispatching, and within this class only performLogout clears it.
         */
        val recentMsgIds = CopyOnWriteArrayList<Long>()
    }

    internal val tag: String = MlIMClient::class.java.simpleName
    /**
     * Weak handle to the application context, read through getAliveContext for the main-process
     * checks and for ConnectivityManager lookups. It can yield null once the context is collected.
     */
    private var appContextRef: WeakReference<Context>? =
        if (context is Application) WeakReference(context) else WeakReference(context.applicationContext)

    private var config: Config? = null
    private var imConfig: ObroVanConnImConfig? = null
    internal var stateCallback: ConnectListener? = null
    private var loginCallback: LoginCallback? = null
    private var encryptKey: String? = null
    private var roomCallback: RoomCallback? = null
    private var roomConfig: ZyIMChatRoomConfig? = null
    private var lastRoomConfig: ZyIMChatRoomConfig? = null
    internal var v2RoomId: String? = null
    private var v1RoomId: String? = null
    internal var connState = RoomStatus.UNLOGIN
    /**
     * Reported to Mars in two places: AppLogic.getClientVersion and StnLogic.setClientVersion.
     */
    private var clientVersion = 1
    /**
     * startConn sets this flag after launching its own pull loop. The first successful auth
     * afterwards only clears it, so that auth does not start a second loop.
     */
    private var started = false
    private var networkCallback: NetworkChangeCallback? = null
    private var lifecycleObserver: AppLifecycleObserver? = null
    internal var eventCallback: EventReporter? = null
    private var dns: Dns? = null
    /**
     * Chooses the resolver in onNewDns: the injected dns when true, Dns.SYSTEM when false. Each
     * connect-failure report recomputes it as connCount <= 3, and performLogout sets it to false.
     */
    private var useAliDns = true
    private var retryCount = 0
    /**
     * Outgoing payloads keyed by Mars task id. A payload is stored before StnLogic.startTask and
     * removed by req2Buf when Mars asks for the bytes. onTaskEnd reports errors only for ids still
     * present here.
     */
    private val pendingTaskMap: ConcurrentHashMap<Int, ByteArray> by lazy { ConcurrentHashMap() }
    private val conversations = CopyOnWriteArrayList<ConversationInfo>()
    private var pullMsgJob: Job? = null
    /**
     * Set at the fifth consecutive connect failure and cleared at the tenth. startConn reads it
     * together with the backup-domain checks to pick the host.
     */
    private var useBackupDomain = false
    /**
     * Correlation tag added to telemetry events of one connection attempt. It is rebuilt on login,
     * after every auth response, on a handled network change and when the failure counter wraps at
     * 11.
     */
    private var connUuid: String? = null
    /**
     * Set when Mars first reports the connecting state. Auth and connect logs measure elapsed
     * milliseconds from it.
     */
    private var connectStartTime = 0L
    /**
     * Counts connect-failure reports plus one, so 1 means no failure since the last success or
     * reset. A connected report or reaching 11 puts it back to 1.
     */
    private var connCount = 1
    /**
     * Days of history to clear, held when clearExpiredMsgs runs before any config exists; init
     * replays it after initConfig.
     */
    private var pendingClearDays: Int? = null
    /**
     * Throttle timestamp shared by two paths. Auth success restarts the pull only if 60 s have
     * passed, and the network listener acts only if 10 s have passed.
     */
    private var lastAuthTime = 0L
    /**
     * Receives convType 1 messages from all three sources: onPush, the periodic pull and, when
     * isShowNotifyHistory is set, the history pull.
     */
    private val zyMsgListeners by lazy { CopyOnWriteArrayList<EventListener<MlMsgInfo>>() }
    /**
     * Receives convType 3 chat-room messages whose contentType is 100, 1 or 2; other chat-room
     * content types are room commands and go to room callbacks.
     */
    private val msgListeners by lazy { CopyOnWriteArrayList<EventListener<MlMsgInfo>>() }
    private val connStateListeners by lazy { CopyOnWriteArrayList<EventListener<RoomStatus>>() }
    private val roomListeners by lazy { CopyOnWriteArrayList<EventListener<RoomStatusEvent>>() }
    private val roomEventListeners by lazy { CopyOnWriteArrayList<EventListener<RoomQuitEvent>>() }
    /**
     * v1 rooms by id. Room command pushes for any room id other than v2RoomId are routed to the
     * callback stored here.
     */
    private val roomMap by lazy { ConcurrentHashMap<String, RoomEntry>() }
    /**
     * Scope bound to the main dispatcher. Network and database work is launched with an explicit
     * Dispatchers.IO, and listener callbacks from updateConnState run on main.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main) }
    private val taskClient by lazy { MsgRepository() }
    /**
     * Set by the most recent join call. rejoinRooms re-runs joinRoomV2 only while it reads
     * "version2".
     */
    private var imVersion = "version1"

    /**
     * Returns a fixed string no matter what the imVersion field holds; that string goes into the
     * auth request's imVersion field.
     */
    fun getImVersion(): String {
        return "1.0.2"
    }

    /**
     * Keeps exactly one pull loop: any active job is cancelled before a new one starts. Each round
     * asks the repository for messages after AccountStore.boxSeqId using the given token. Each
     * unseen message is recorded in recentMsgIds, then delivered to every zyMsgListener as
     * "offline_msg".
     */
    private fun startPullMsg(token: String?) {
        pullMsgJob?.let {
            if (it.isActive) {
                it.cancel()
                Log.i(tag, "Mars IM  msg cancel ${zyMsgListeners.size}")
            }
        }
        pullMsgJob = scope.launch(Dispatchers.IO) {
            while (isActive) {
                Log.i(tag, "Mars IM pull ${Thread.currentThread().name} ${StnLogic.isLogoned()}")
                taskClient.pullMsg(
                    config?.uid ?: "",
                    AccountStore.boxSeqId,
                    token
                ) { msgList ->
                    msgList.let { msg ->
                        if (!recentMsgIds.contains(msg.header.svrMsgId)) {
                            // The id is recorded before any listener runs, so the same message
                            // arriving later through onPush or the history pull counts as a
                            // repeat.
                            recentMsgIds.add(msg.header.svrMsgId)
                            // Every listener gets its own MlMsgInfo, so one listener changing its
                            // copy cannot affect another.
                            zyMsgListeners.forEach { listener ->
                                val info = MlMsgInfo()
                                info.setMsg(msg)
                                info.setMsgFromType("offline_msg")
                                listener.onEvent(info)
                            }
                        }
                    }
                }
                // A missing imConfig or gap yields 0, which the floor below raises.
                val pullTime = imConfig?.pullOfflineGap ?: 0L
                // The wait is never under one minute. A configured gap of 30000 ms becomes 60000
                // ms; a gap of 120000 ms is used as is.
                delay(if (pullTime < 1 * 60 * 1000L) 1 * 60 * 1000L else pullTime)
            }
        }
    }

    /**
     * Runs only in conversation mode with isPullHistory set and at least one queued conversation.
     * The delays run one after another inside a single coroutine, so they add up: index 2 starts
     * after 0 + 200 + 400 = 600 ms. pullConversationHistory launches its own coroutine, so this
     * loop does not wait for each pull. Clearing afterwards means each queued conversation is
     * pulled once per fill.
     */
    fun pullAllHistory() {
        if (imConfig?.isConversation == true) {
            if (imConfig?.isPullHistory == true) {
                if (conversations.size > 0) {
                    eventCallback?.report("pullHistory", mapOf("size" to "${conversations.size}"))
                    scope.launch(Dispatchers.IO) {
                        conversations.forEachIndexed { index, conversationInfo ->
                            delay(index * 200L)
                            pullConversationHistory(
                                convId = conversationInfo.convId,
                                seqId = conversationInfo.convSeqId
                            )
                        }
                        conversations.clear()
                    }
                }
            }
        }
    }

    /**
     * Called after every successful auth. It first tells the v2 callback and every roomMap
     * callback onReconnect, then re-joins on the server. joinRoomV2 with isRejoin true calls
     * onReconnect again when the join succeeds. The v1 rejoin passes a null callback, so it adds
     * no second notification.
     */
    fun rejoinRooms() {
        v2RoomId?.let {
            roomCallback?.onReconnect()
        }

        roomMap.entries.forEach {
            it.value.callback.onReconnect()
        }
        if (imVersion == "version2") {
            v2RoomId?.let {
                if (roomCallback != null) {
                    joinRoomV2(it, roomCallback, flag = 0, isRejoin = true)
                }
            }
        }
        v1RoomId?.let {
            joinRoomWithCallback(it, null, 0, isReJoin = true)
        }
    }

    /**
     * Skipped outside the main process. A null config only clears this.config and leaves
     * everything else as it was. A config without imConfig JSON also stops here, so Mars is never
     * loaded and startLogin later returns early.
     */
    fun initConfig(config: Config?) {
        if (!NetworkUtils.isMainProcess(getAliveContext())) {
            return
        }
        this.config = config
        config?.let { currentConfig ->
            if (currentConfig.imConfig != null) {
                // Parses from this.config, which was just set to currentConfig, so both hold the
                // same JSON.
                val connConfig = JsonUtils.fromJson(this.config?.imConfig, ObroVanConnImConfig::class.java)
                imConfig = connConfig
                if (connConfig?.isEncrypt == true) {
                    // An existing signUuid is reused, so the derived key stays the same across
                    // repeated initConfig calls.
                    AccountStore.signUuid =
                        if (!AccountStore.signUuid.isNullOrEmpty()) AccountStore.signUuid else UUID.randomUUID().toString()
                    val imKey = IMNativeUtils.getIMKey(
                        AccountStore.signUuid ?: "",
                        this.config?.appkeyId ?: "",
                        this.config?.uid ?: ""
                    )
                    // A SHA-256 hex digest is 64 characters long, which is exactly the length
                    // onPush requires before it attempts decryption.
                    encryptKey = CryptoUtils.sha256Hex(imKey)
                } else {
                    // An empty signUuid is what makes onPush skip decryption when encryption is
                    // off.
                    AccountStore.signUuid = ""
                }
                Log.i(tag, "Mars IM AccountConfig.signUUID  ${AccountStore.signUuid}")
                // Starting point for the pull cursor; it is raised further below if a larger value
                // was saved for this uid.
                AccountStore.boxSeqId = imConfig?.minBoxSeqId ?: 0L
                AppLogic.setCallBack(object : AppLogic.ICallBack {
                    // The account given to Mars always has uin 100 and the configured name, or an
                    // empty name when none is set.
                    override fun getAccountInfo(): AppLogic.AccountInfo {
                        Log.i(tag, "Mars IM AppLogic getAccountInfo ${StnLogic.isLogoned()}")
                        val info = AppLogic.AccountInfo()
                        info.userName = currentConfig.name ?: ""
                        info.uin = 100L
                        return info
                    }

                    override fun getAppFilePath(): String? {
                        Log.i(tag, "Mars IM AppLogic getAppFilePath")
                        var path: String? = null
                        try {
                            // Any exception leaves path null, and null is what Mars receives.
                            path = getContext().filesDir?.canonicalPath + File.separator + "/mars"
                        } catch (e: Exception) {
                        }
                        return path
                    }

                    override fun getClientVersion(): Int {
                        Log.i(tag, "Mars IM AppLogic getClientVersion")
                        return clientVersion
                    }

                    override fun getDeviceType(): AppLogic.DeviceInfo {
                        Log.i(tag, "Mars IM AppLogic getDeviceType")
                        return AppLogic.DeviceInfo(
                            Build.MANUFACTURER + "-" + Build.MODEL,
                            "android-" + Build.VERSION.SDK_INT
                        )
                    }
                })
                StnLogic.setCallBack(object : StnLogic.ICallBack {
                    // The response is parsed only to be logged. RESP_FAIL_HANDLE_NORMAL is
                    // returned whatever the buffer holds.
                    override fun buf2Resp(
                        taskID: Int,
                        userContext: Any?,
                        respBuffer: ByteArray?,
                        errCode: IntArray?,
                        channelSelect: Int
                    ): Int {
                        val rs = PushMsgRs.parseFrom(respBuffer)
                        Log.i(tag, "Mars IM  buf2Resp content=$rs")
                        return StnLogic.RESP_FAIL_HANDLE_NORMAL
                    }

                    // Builds the auth request that Mars sends as the long-link identify packet on
                    // each connect. It also writes the request's hashCode as decimal UTF-8 text
                    // into hashCodeBuffer. ECHECK_NOW is returned even when building throws, in
                    // which case the buffers may be partly written.
                    override fun getLongLinkIdentifyCheckBuffer(
                        identifyReqBuf: ByteArrayOutputStream?,
                        hashCodeBuffer: ByteArrayOutputStream?,
                        reqRespCmdID: IntArray?
                    ): Int {
                        Log.i(
                            tag,
                            "Mars IM getLongLinkIdentifyCheckBuffer time ${System.currentTimeMillis() - connectStartTime}ms"
                        )
                        try {
                            eventCallback?.report(
                                "startIMAuth", mapOf(
                                    "token" to (this@MlIMClient.config?.token ?: ""),
                                    "uid" to (this@MlIMClient.config?.uid ?: ""),
                                    "userDomain" to (if (useBackupDomain) "backUpDomain" else "domain"),
                                    "connUUID" to (connUuid ?: "")
                                )
                            )
                            if (reqRespCmdID != null) {
                                for (cmdId in reqRespCmdID) {
                                    reqRespCmdID[cmdId] = 1
                                }
                            }
                            // Device id rule, shared with buildConnUuid: when isUserAndroid is
                            // set, the Android id is used; otherwise the configured deviceId,
                            // falling back to signUuid, which is empty when encryption is off.
                            val deviceId =
                                if (this@MlIMClient.config?.isUserAndroid == true) DeviceUtil.getAndroidId(getContext())
                                else (this@MlIMClient.config?.deviceId ?: AccountStore.signUuid)
                            val clientAuthRq = ClientAuthRq.newBuilder()
                                .setPlatform("Android")
                                .setUserId(this@MlIMClient.config?.uid)
                                .setDeviceId(deviceId)
                                .setUserToken(this@MlIMClient.config?.token)
                                .setApiKeyId(this@MlIMClient.config?.appkeyId)
                                .setCodeTag(this@MlIMClient.config?.codeTag)
                                .setAbi(DeviceUtil.getAbi())
                                .setCountryCode(DeviceUtil.getCountryCode(getContext()))
                                .setBuildVersion(DeviceUtil.getBuildVersion())
                                .setDeviceModel(DeviceUtil.getDeviceModel())
                                .setTimezone(DeviceUtil.getTimezone(getContext()))
                                .setExpireTime(System.currentTimeMillis())
                                .setZip(imConfig?.isZip ?: false)
                                .setSignId(AccountStore.signUuid)
                                .setImVersion(getImVersion())
                                .build()
                            identifyReqBuf?.write(clientAuthRq.toByteArray())
                            hashCodeBuffer?.write(clientAuthRq.hashCode().toString().toByteArray(Charsets.UTF_8))
                        } catch (e: Exception) {
                            e.message
                        }
                        return StnLogic.ECHECK_NOW
                    }

                    // Mars counts the link as logged on only in LOGINED, which is set solely by a
                    // successful identify response or a successful joinRoomV2.
                    override fun isLogoned(): Boolean {
                        Log.i(tag, "Mars IM isLogoned ${connState == RoomStatus.LOGINED}")
                        return connState == RoomStatus.LOGINED
                    }

                    // Every host is reported as authed.
                    override fun makesureAuthed(host: String?): Boolean {
                        Log.i(tag, "Mars IM makesureAuthed $host")
                        return true
                    }

                    // Code 0 means success. Success sets LOGINED, may restart the pull, re-joins
                    // rooms and calls loginCallback.onSuccess. Any other code sets FAIL, passes
                    // code and desc to loginCallback and asks the host for a token. An empty
                    // buffer only sets FAIL. Each branch returns true, including on exceptions.
                    override fun onLongLinkIdentifyResp(buffer: ByteArray?, hashCodeBuffer: ByteArray?): Boolean {
                        try {
                            Log.i(tag, "Mars IM onLongLinkIdentifyResp")
                            if (buffer != null && buffer.isNotEmpty()) {
                                val clientAuthRs = ClientAuthRs.parseFrom(buffer)
                                Log.i(tag, "Mars IM  auth===>${clientAuthRs.code} ${clientAuthRs.desc}")
                                eventCallback?.report(
                                    "startIMAuthStatus", mapOf(
                                        "status" to (if (clientAuthRs.code == 0) "success" else "fail"),
                                        "connUUID" to (connUuid ?: ""),
                                        "time" to (System.currentTimeMillis() - connectStartTime).toString()
                                    )
                                )
                                if (clientAuthRs.code == 0) {
                                    // notifyRoom is false, so connState changes and connection
                                    // listeners hear it, but room listeners do not; rejoinRooms
                                    // below drives room state.
                                    updateConnState(RoomStatus.LOGINED, notifyRoom = false)
                                    Log.i(
                                        tag,
                                        "Mars IM  login success ${StnLogic.isLogoned()} time ${System.currentTimeMillis() - connectStartTime}ms"
                                    )
                                    // Example: startConn sets started and lastAuthTime. The first
                                    // auth just clears started. A reconnect auth 30 s later skips
                                    // the pull. One 90 s later restarts the loop and resets
                                    // lastAuthTime.
                                    if (started) {
                                        started = false
                                    } else if (System.currentTimeMillis() - lastAuthTime >= 60000L) {
                                        startPullMsg(this@MlIMClient.config?.token)
                                        lastAuthTime = System.currentTimeMillis()
                                    }
                                    rejoinRooms()
                                    loginCallback?.onSuccess("login Ok")
                                } else {
                                    updateConnState(RoomStatus.FAIL, notifyRoom = false)
                                    Log.i(
                                        tag,
                                        "Mars IM  login fail ${StnLogic.isLogoned()}  error ${clientAuthRs.desc}"
                                    )
                                    loginCallback?.onError(clientAuthRs.code, clientAuthRs.desc)
                                    scope.launch(Dispatchers.Main) {
                                        // Here the value is 0; a cmd 3 push asks with 1.
                                        // updateToken treats loginType 0 as a full login restart
                                        // and 1 as a re-auth on the live link.
                                        stateCallback?.onRequestToken(0)
                                    }
                                }
                                // A fresh id after every auth result keeps later telemetry apart
                                // from this attempt's events.
                                connUuid = buildConnUuid()
                                return true
                            }
                            Log.i(tag, "Mars IM  login fail  ${StnLogic.isLogoned()} login fail buffer is empty")
                            updateConnState(RoomStatus.FAIL, notifyRoom = false)
                            return true
                        } catch (e: Exception) {
                            e.message
                            Log.i(tag, "Mars IM ====\u300bonLongLinkIdentifyResp===>${e.message}")
                            return true
                        }
                    }

                    // Resolves only host names, and only when a Dns was injected through setDns
                    // and imConfig says disableDns is false; a missing config or flag falls
                    // through to an empty array. Only literal IP addresses are kept from the
                    // lookup result. Any exception also yields an empty array.
                    override fun onNewDns(host: String?): Array<String> {
                        Log.i(tag, "Mars IM onNewDns $host ${Thread.currentThread().name}")
                        val currentTimeMillis = System.currentTimeMillis()
                        if (host != null && !IpUtils.isIpAddress(host) && dns != null) {
                            if (imConfig?.disableDns == false) {
                                try {
                                    // useAliDns picks the injected resolver; otherwise the system
                                    // resolver is used.
                                    val addresses = if (useAliDns) dns?.lookup(host) else Dns.SYSTEM.lookup(host)
                                    val list = ArrayList<String>()
                                    addresses?.forEach { address ->
                                        val hostAddress = address.hostAddress
                                        if (hostAddress != null && IpUtils.isIpAddress(hostAddress)) {
                                            list.add(hostAddress)
                                        }
                                        Log.i(
                                            tag,
                                            "Mars IM onNewDns hostAddress ${address.hostAddress}  ${System.currentTimeMillis() - currentTimeMillis}"
                                        )
                                    }
                                    val ips = list.map { it }.toTypedArray()
                                    eventCallback?.report(
                                        "onNewDNS", mapOf(
                                            "list" to list.toString(),
                                            "host" to host,
                                            "time" to (System.currentTimeMillis() - currentTimeMillis).toString(),
                                            "dnsType" to (if (useAliDns) "ali" else "system")
                                        )
                                    )
                                    return ips
                                } catch (e: Exception) {
                                    e.message
                                    Log.i(tag, "Mars IM onNewDns  exception ${e.message}")
                                }
                            }
                        }
                        return arrayOf()
                    }

                    // cmdid 256 carries message batches; 3 asks for a fresh token; 5 means the
                    // account was kicked. For 256 the body is decrypted when a key applies,
                    // gunzipped when isZip is set, then parsed as PushMsgRs. The staged payload
                    // stays in decryptMsg and imMsg so the exception report can show how far
                    // decoding got.
                    override fun onPush(cmdid: Int, taskid: Int, body: ByteArray?) {
                        Log.i(tag, "Mars IM onPush cmdId $cmdid taskid $taskid")
                        var decryptMsg: ByteArray? = null
                        var imMsg: ByteArray? = null
                        try {
                            if (cmdid == 256 && body != null) {
                                // Decryption runs only with a non-empty signUuid and a
                                // 64-character key. Otherwise decryptMsg stays null and the raw
                                // body goes on unchanged.
                                if (!AccountStore.signUuid.isNullOrEmpty() && encryptKey?.length == 64) {
                                    encryptKey?.let {
                                        // key from the first 32 chars, iv from chars 48..64
                                        decryptMsg = CryptoUtils.decryptAes(
                                            body,
                                            it.substring(0, 32).toByteArray(Charsets.UTF_8),
                                            it.substring(48, 64).toByteArray(Charsets.UTF_8)
                                        )
                                    }
                                }
                                // Gunzip takes the decrypted bytes when decryption ran, otherwise
                                // the body as received.
                                imMsg = if (imConfig?.isZip == true) {
                                    CryptoUtils.gunzip(decryptMsg ?: body)
                                } else {
                                    decryptMsg ?: body
                                }
                                val pushMsgRs = PushMsgRs.parseFrom(imMsg)
                                val ackBuilder = ClientAckRs.newBuilder()
                                var needAck = false
                                // Each message is checked for an ack first, then routed by
                                // convType: 1 is one-to-one chat, 3 is chat room, and 4 with
                                // content type 24 is a log-upload command.
                                for (data in pushMsgRs.listList) {
                                    if (data == null) {
                                        continue
                                    }
                                    // Every message needing an ack adds svrMsgId -> boxSeqId to
                                    // one shared builder, so the whole batch is acknowledged by a
                                    // single task.
                                    if (ImDbManager.needAck(data)) {
                                        ackBuilder.putMsgInfo(data.header.svrMsgId, data.header.boxSeqId)
                                        needAck = true
                                    }
                                    if (data.header.convType == 1) {
                                        // Messages flagged as offline skip the clock check below,
                                        // since their sendTime can be far in the past.
                                        val isOffline = ImDbManager.isSpecialFlag(data.header.flags)
                                        if (!isOffline) {
                                            MsgTimeSync.checkTime(data.header.sendTime) { params ->
                                                eventCallback?.report("getTimeErr", params)
                                            }
                                        }
                                        // One-to-one chat deduplicates against both the in-memory
                                        // ids and the database; chat rooms below check memory
                                        // only.
                                        val exists = ImDbManager.hasMsg(data.header.svrMsgId)
                                        val repeatMsg =
                                            if (!recentMsgIds.contains(data.header.svrMsgId) && !exists) {
                                                recentMsgIds.add(data.header.svrMsgId)
                                                zyMsgListeners.forEach { listener ->
                                                    val info = MlMsgInfo()
                                                    info.setMsg(data)
                                                    info.setMsgFromType(if (isOffline) "offline_onPush" else "online")
                                                    listener.onEvent(info)
                                                }
                                                Log.i(tag, "Mars IM callInfo ")
                                                "noRepeatMsg"
                                            } else {
                                                "repeatMsg"
                                            }
                                        // The time field is push latency in server time: server
                                        // now minus the sender's sendTime.
                                        eventCallback?.report(
                                            "onPushMessage", mapOf(
                                                "time" to (getServerTimeMillis() - data.header.sendTime).toString(),
                                                "msgId" to data.header.cliMsgId.toString(),
                                                "srvMsgId" to data.header.svrMsgId.toString(),
                                                "sendId" to (data.header.sendId ?: ""),
                                                "network" to NetworkHelper.getNetworkType(getContext()).name,
                                                "countryCode" to (getContext().resources.configuration.locale.country
                                                    ?: ""),
                                                "repeatMsg" to repeatMsg,
                                                "msgFrom" to (if (isOffline) "offline_onPush" else "online")
                                            )
                                        )
                                        // Launched for every convType 1 message, repeats included,
                                        // on the main-dispatcher scope.
                                        scope.launch {
                                            PushDispatchCoroutine(data)()
                                        }
                                    } else if (data.header.convType == 3) {
                                        val contentType = data.header.contentType
                                        // Content types 100, 1 and 2 are treated as chat-room
                                        // messages; any other value is handled as a room command
                                        // by the when block below.
                                        if (contentType == 100 || contentType == 1 || contentType == 2) {
                                            val isOffline = ImDbManager.isSpecialFlag(data.header.flags)
                                            if (!isOffline) {
                                                MsgTimeSync.checkTime(data.header.sendTime) { params ->
                                                    eventCallback?.report("getTimeErr", params)
                                                }
                                            }
                                            // Memory-only dedup. An id that recentMsgIds lost
                                            // through a logout clear is delivered again.
                                            val repeatMsg = if (!recentMsgIds.contains(data.header.svrMsgId)) {
                                                recentMsgIds.add(data.header.svrMsgId)
                                                msgListeners.forEach { listener ->
                                                    val info = MlMsgInfo()
                                                    info.setMsg(data)
                                                    info.setMsgFromType(if (isOffline) "offline_onPush" else "online")
                                                    listener.onEvent(info)
                                                    Log.i(tag, "Mars IM chatRoom callInfo")
                                                }
                                                "noRepeatMsg"
                                            } else {
                                                Log.i(tag, "Mars IM  chatRoom count cf")
                                                "repeatMsg"
                                            }
                                            eventCallback?.report(
                                                "onPushMessageChatRoom", mapOf(
                                                    "time" to (getServerTimeMillis() - data.header.sendTime).toString(),
                                                    "msgId" to data.header.cliMsgId.toString(),
                                                    "srvMsgId" to data.header.svrMsgId.toString(),
                                                    "sendId" to (data.header.sendId ?: ""),
                                                    "contentType" to data.header.contentType.toString(),
                                                    "network" to NetworkHelper.getNetworkType(getContext()).name,
                                                    "countryCode" to (getContext().resources.configuration.locale.country
                                                        ?: ""),
                                                    "repeatMsg" to repeatMsg,
                                                    "msgFrom" to (if (isOffline) "offline_onPush" else "online")
                                                )
                                            )
                                        } else {
                                            eventCallback?.report(
                                                "onPushMessageZyChatRoom", mapOf(
                                                    "time" to (getServerTimeMillis() - data.header.sendTime).toString(),
                                                    "msgId" to data.header.cliMsgId.toString(),
                                                    "contentType" to data.header.contentType.toString(),
                                                    "msgFrom" to (if (ImDbManager.isSpecialFlag(data.header.flags)) "offline_onPush" else "online")
                                                )
                                            )
                                            // Command codes: 20 created, 21 closed, 22 member
                                            // joined, 23 member quit. Each goes to roomCallback
                                            // when the room is the v2 room, else to the matching
                                            // roomMap entry. Other codes were already reported
                                            // above and are otherwise ignored.
                                            when (contentType) {
                                                22 -> {
                                                    val msg = RoomMemberJoinedCmdMsg.parseFrom(data.data)
                                                    if (msg.roomId == v2RoomId) {
                                                        roomCallback?.onMemberJoined(msg.roomId, msg.memberId)
                                                    } else if (roomMap.containsKey(msg.roomId)) {
                                                        roomMap[msg.roomId]?.callback?.onMemberJoined(
                                                            msg.roomId,
                                                            msg.memberId
                                                        )
                                                    }
                                                }
                                                23 -> {
                                                    val msg = RoomMemberQuitedCmdMsg.parseFrom(data.data)
                                                    if (msg.roomId == v2RoomId) {
                                                        roomCallback?.onMemberQuit(msg.roomId, msg.memberId, msg.reason)
                                                    } else if (roomMap.containsKey(msg.roomId)) {
                                                        roomMap[msg.roomId]?.callback?.onMemberQuit(
                                                            msg.roomId,
                                                            msg.memberId,
                                                            msg.reason
                                                        )
                                                    }
                                                    // Applies only when this user was removed for any
                                                    // reason other than a voluntary QUIT.
                                                    if (msg.memberId == this@MlIMClient.config?.uid &&
                                                        msg.reason != QuitRoomReason.QUIT.name
                                                    ) {
                                                        if (connState == RoomStatus.LOGINED && msg.roomId == v2RoomId) {
                                                            // notify is false, so connState stays LOGINED; only
                                                            // room listeners receive KICKOUT.
                                                            updateConnState(RoomStatus.KICKOUT, false, true)
                                                        }
                                                        // Quit events go out only for rooms this client
                                                        // tracks, carrying the mapped reason and the
                                                        // header's extra.
                                                        if (msg.roomId == v2RoomId || roomMap.containsKey(msg.roomId)) {
                                                            roomEventListeners.forEach { listener ->
                                                                val quitEvent = RoomQuitEvent()
                                                                quitEvent.roomId = msg.roomId
                                                                quitEvent.reason = toQuitReason(msg.reason)
                                                                quitEvent.extra = data.header.extra
                                                                listener.onEvent(quitEvent)
                                                            }
                                                        }
                                                    }
                                                }
                                                21 -> {
                                                    val msg = RoomClosedCmdMsg.parseFrom(data.data)
                                                    if (msg.roomId == v2RoomId) {
                                                        roomCallback?.onRoomClosed(msg.roomId, msg.ownerId, msg.reason)
                                                    } else if (roomMap.containsKey(msg.roomId)) {
                                                        roomMap[msg.roomId]?.callback?.onRoomClosed(
                                                            msg.roomId,
                                                            msg.ownerId,
                                                            msg.reason
                                                        )
                                                    }
                                                }
                                                20 -> {
                                                    val msg = RoomCreatedCmdMsg.parseFrom(data.data)
                                                    if (msg.roomId == v2RoomId) {
                                                        roomCallback?.onRoomCreated(msg.roomId, msg.ownerId)
                                                    } else if (roomMap.containsKey(msg.roomId)) {
                                                        roomMap[msg.roomId]?.callback?.onRoomCreated(
                                                            msg.roomId,
                                                            msg.ownerId
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else if (data.header.convType == 4 && data.header.contentType == 24) {
                                        // The UTF-8 payload is parsed into upload instructions. A
                                        // null parse result skips the upload, and upload failures
                                        // are reported with their params, or an empty map when
                                        // none.
                                        val ossInfo = ImDbManager.parseOssUpload(data.data.toStringUtf8())
                                        Log.i(tag, "Mars im upload_log ${data.data.toStringUtf8()}")
                                        if (ossInfo != null) {
                                            OssUploadHelper.upload(getContext(), ossInfo) { _, params ->
                                                eventCallback?.report("uploadLogError", params ?: emptyMap())
                                            }
                                        }
                                    }
                                }
                                // Ack task: long link, send-only, no retries, cmd 7. The bytes are
                                // staged under the id the new Task already carries, and req2Buf
                                // writes them out when Mars serializes the task.
                                val ack = ackBuilder.build()
                                if (needAck) {
                                    val task = StnLogic.Task()
                                    task.channelSelect = StnLogic.Task.ELong
                                    task.retryCount = 0
                                    task.sendOnly = true
                                    task.cmdID = 7
                                    pendingTaskMap[task.taskID] = ack.toByteArray()
                                    StnLogic.startTask(task)
                                    Log.i(tag, "Mars ACK  send ack msg")
                                }
                            }
                            if (cmdid == 3) {
                                eventCallback?.report(
                                    "imAuthUploadStart", mapOf(
                                        "token" to (this@MlIMClient.config?.token ?: ""),
                                        "uid" to (this@MlIMClient.config?.uid ?: "")
                                    )
                                )
                                // Value 1 matches updateToken's re-auth branch, which sends the
                                // new token on the existing link.
                                stateCallback?.onRequestToken(1)
                            }
                            if (cmdid == 5) {
                                // Full notify: connState becomes KICKOUT and both connection and
                                // room listeners hear it.
                                updateConnState(RoomStatus.KICKOUT)
                                Log.i(tag, "Mars IM \u7528\u6237\u7981\u6b62\u767b\u9646 \u88ab\u8e22 ${StnLogic.isLogoned()}")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.i(tag, "Mars IM  exception ${e.message}")
                            // The raw, decrypted and unzipped stages are Base64-encoded so the
                            // report shows where decoding failed; the key is masked as "***" and
                            // never sent.
                            if (body != null) {
                                try {
                                    val marsMsg = CryptoUtils.encodeBase64(body)
                                    val decryptStr = decryptMsg?.let { CryptoUtils.encodeBase64(it) } ?: ""
                                    val imMsgStr = imMsg?.let { CryptoUtils.encodeBase64(it) } ?: ""
                                    eventCallback?.report(
                                        "onPush_msg_exception", mapOf(
                                            "exception" to (e.message ?: ""),
                                            "marsMsg" to marsMsg,
                                            "decryptMsg" to decryptStr,
                                            "imMsg" to imMsgStr,
                                            "isZip" to (if (imConfig?.isZip == true) "1" else "0"),
                                            "isEncrypt" to (if (imConfig?.isEncrypt == true) "1" else "0"),
                                            "key" to (if (encryptKey.isNullOrEmpty()) "" else "***")
                                        )
                                    )
                                } catch (err: Exception) {
                                    err.message
                                }
                            }
                        }
                        Log.i(tag, "Mars IM onPush end")
                    }

                    // Errors are reported only for tasks whose staged payload is still in
                    // pendingTaskMap, meaning req2Buf never took it; the return value is always 0.
                    override fun onTaskEnd(
                        taskID: Int,
                        userContext: Any?,
                        errType: Int,
                        errCode: Int,
                        profile: StnLogic.CgiProfile?
                    ): Int {
                        if (errCode != 0 && pendingTaskMap.containsKey(taskID)) {
                            eventCallback?.report(
                                "onTaskEnd", mapOf(
                                    "taskId" to taskID.toString(),
                                    "errCode" to errCode.toString(),
                                    "errType" to errType.toString()
                                )
                            )
                        }
                        return 0
                    }

                    override fun reportConnectInfo(status: Int, longlinkstatus: Int) {
                        // 4/4 means the link is up but auth has not answered yet, hence LOGINING
                        // rather than LOGINED; the failure counter resets.
                        if (status == 4 && longlinkstatus == 4) {
                            updateConnState(RoomStatus.LOGINING, notifyRoom = false)
                            Log.i(
                                tag,
                                "Mars IM reportConnectInfo success ${StnLogic.isLogoned()} time ${getServerTimeMillis() - connectStartTime}ms"
                            )
                            eventCallback?.report(
                                "reportConnectInfo", mapOf(
                                    "type" to "connected",
                                    "userDomain" to (if (useBackupDomain) "backUpDomain" else "domain"),
                                    "connUUID" to (connUuid ?: ""),
                                    "connCount" to connCount.toString()
                                )
                            )
                            connCount = 1
                        } else if (status == 3 && longlinkstatus == 3) {
                            // Repeated connecting reports while already CONNECTING are ignored, so
                            // connectStartTime keeps the first attempt's time.
                            if (connState != RoomStatus.CONNECTING) {
                                connectStartTime = System.currentTimeMillis()
                                updateConnState(RoomStatus.CONNECTING, notifyRoom = false)
                                Log.i(tag, "Mars IM reportConnectInfo connecting  ${StnLogic.isLogoned()}")
                                eventCallback?.report(
                                    "reportConnectInfo", mapOf(
                                        "type" to "connecting",
                                        "userDomain" to (if (useBackupDomain) "backUpDomain" else "domain"),
                                        "connUUID" to (connUuid ?: ""),
                                        "connCount" to connCount.toString()
                                    )
                                )
                            }
                        } else {
                            Log.i(
                                tag,
                                "Mars IM reportConnectInfo fail${StnLogic.isLogoned()} longlinkstatus$longlinkstatus status$status"
                            )
                            eventCallback?.report(
                                "reportConnectInfo", mapOf(
                                    "type" to "connecting_fail",
                                    "userDomain" to (if (useBackupDomain) "backUpDomain" else "domain"),
                                    "connUUID" to (connUuid ?: ""),
                                    "connCount" to connCount.toString()
                                )
                            )
                            // Failure k sets connCount to k + 1. Failures 1 and 2 keep the
                            // injected DNS, and from failure 3 (connCount 4) the system resolver
                            // is used. Failure 5 (connCount 6) switches to a distinct, non-empty
                            // backup domain and restarts. Failure 10 (connCount 11) returns to the
                            // primary domain, restarts and resets the counter, so failures 5 to 9
                            // run against the backup.
                            connCount += 1
                            updateConnState(RoomStatus.NET_BROKEN, notifyRoom = false)
                            loginCallback?.onError(-1, "connecting_fail")
                            useAliDns = connCount <= 3
                            if (connCount == 11) {
                                useBackupDomain = false
                                // The restart runs on main after this callback returns.
                                // performLogout(true) tears Mars and the observers down while
                                // keeping listeners and room ids, restoreObservers registers fresh
                                // observers, and startConn reconnects.
                                scope.launch(Dispatchers.Main) {
                                    performLogout(true)
                                    restoreObservers()
                                    startConn()
                                }
                                connUuid = buildConnUuid()
                                connCount = 1
                            }
                            if (connCount == 6) {
                                if ((imConfig?.backupDomain ?: "").isNotEmpty() &&
                                    (imConfig?.domain ?: "") != (imConfig?.backupDomain ?: "")
                                ) {
                                    eventCallback?.report(
                                        "changeDomain", mapOf(
                                            "domain" to (imConfig?.domain ?: ""),
                                            "backUpDomain" to (imConfig?.backupDomain ?: "")
                                        )
                                    )
                                    useBackupDomain = true
                                    scope.launch(Dispatchers.Main) {
                                        performLogout(true)
                                        restoreObservers()
                                        startConn()
                                    }
                                }
                            }
                        }
                    }

                    override fun reportTaskProfile(taskString: String?) {
                        Log.i(tag, "Mars IM reportTaskProfile $taskString")
                    }

                    // With a null userContext, the payload staged in pendingTaskMap is removed and
                    // written, so it is sent at most once. A ByteArray context is written as is
                    // and a String context as UTF-8. true is returned even when nothing was
                    // written.
                    override fun req2Buf(
                        taskID: Int,
                        userContext: Any?,
                        reqBuffer: ByteArrayOutputStream?,
                        errCode: IntArray?,
                        channelSelect: Int,
                        host: String?
                    ): Boolean {
                        Log.i(tag, "Mars IM req2Buf userContext = $userContext  taskId=$taskID channelSelect=$channelSelect")
                        if (userContext == null) {
                            try {
                                if (pendingTaskMap.containsKey(taskID)) {
                                    val bytes = pendingTaskMap[taskID]
                                    pendingTaskMap.remove(taskID)
                                    Log.i(tag, "Mars IM req2Buf $taskID, $bytes???")
                                    if (bytes != null) {
                                        reqBuffer?.write(bytes)
                                    }
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                        } else {
                            try {
                                if (userContext is ByteArray) {
                                    reqBuffer?.write(userContext)
                                } else if (userContext is String && reqBuffer != null) {
                                    reqBuffer.write(userContext.toByteArray(Charsets.UTF_8))
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                        return true
                    }

                    override fun requestDoSync() {
                        Log.i(tag, "Mars IM ====\u300brequestDoSync")
                    }

                    override fun requestNetCheckShortLinkHosts(): Array<String> {
                        Log.i(tag, "Mars IM requestNetCheckShortLinkHosts")
                        return arrayOf()
                    }

                    override fun trafficData(send: Int, recv: Int) {
                        Log.i(tag, "Mars IM trafficData send$send recv$recv")
                    }
                })
                // Mars is loaded and initialized with a main-looper handler only after both
                // callback objects are installed.
                Mars.loadDefaultMarsLibrary()
                Mars.init(context, Handler(Looper.getMainLooper()))
                StnLogic.setClientVersion(clientVersion)
                Log.i(tag, "Mars IM SUCCESS")
                // The saved cursor only raises the value. With minBoxSeqId 100, a saved 250 gives
                // 250, while a saved 50 leaves 100.
                val savedBoxSeqId = PrefsStore.readLong("zy_box_v1" + this.config?.uid)
                if ((AccountStore.boxSeqId ?: 0L) < savedBoxSeqId) {
                    AccountStore.boxSeqId = savedBoxSeqId
                }
                // lastConvTime is the starting point fetchConversationList sends to the server;
                // like boxSeqId it only moves forward here.
                val savedConvTime = PrefsStore.readLong("zy_last_conv_time_v1" + this.config?.uid)
                if ((AccountStore.lastConvTime ?: 0L) < savedConvTime) {
                    AccountStore.lastConvTime = savedConvTime
                }
                Log.i(tag, "Mars IM SUCCESS end")
            }
        }
    }

    /**
     * Order matters: initXlog returns early unless config and its imConfig were stored by
     * initConfig, and a pending clear needs config to be set.
     */
    fun init(config: Config) {
        val time = System.currentTimeMillis()
        initConfig(config)
        initXlog(config.isDebug, config.uid, config.xlogKey)
        pendingClearDays?.let {
            clearExpiredMsgs(days = it)
        }
        Log.i(tag, "Mars IM init time ${System.currentTimeMillis() - time}")
    }

    /**
     * Each listener is added at most once, by equality.
     */
    fun addMsgListener(eventListener: EventListener<MlMsgInfo>) {
        if (!msgListeners.contains(eventListener)) {
            msgListeners.add(eventListener)
        }
    }

    fun addZyMsgListener(eventListener: EventListener<MlMsgInfo>) {
        if (!zyMsgListeners.contains(eventListener)) {
            zyMsgListeners.add(eventListener)
        }
    }

    fun addConnStateListener(eventListener: EventListener<RoomStatus>) {
        if (!connStateListeners.contains(eventListener)) {
            connStateListeners.add(eventListener)
            // A new listener hears the current state at once on the caller's thread; later changes
            // are posted to main by updateConnState.
            eventListener.onEvent(connState)
        }
    }

    fun setDns(dns: Dns) {
        this.dns = dns
    }

    fun setStateCallback(callBack: ConnectListener) {
        this.stateCallback = callBack
    }

    fun setEventCallback(callBack: EventReporter) {
        this.eventCallback = callBack
        // Also passes the reporter to the current lifecycle observer; observers created later get
        // eventCallback when they are built.
        lifecycleObserver?.setCallBack(callBack)
    }

    /**
     * Returns quietly outside the main process, without config or imConfig, or when domain or port
     * is null, even if a ports list is configured. Old lifecycle and network observers are removed
     * before new ones are added, so repeated calls do not stack them.
     */
    fun startLogin(p: LoginCallback?) {
        if (!NetworkUtils.isMainProcess(getAliveContext())) {
            return
        }
        if (this.config == null || this.config?.imConfig == null) {
            return
        }
        if (imConfig?.domain == null || imConfig?.port == null) {
            return
        }
        MsgTimeSync.startSync()
        loginCallback = p

        Log.i(tag, "AppDatabase  ====>111")
        AccountStore.uid = config?.uid
        Log.i(tag, "Mars IM login${imConfig?.domain}")
        lifecycleObserver?.let {
            try {
                Log.i(tag, "Mars IM AppLifecycleObserver set null")
                ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
                lifecycleObserver = null
            } catch (e: Exception) {
                Log.i(tag, "Mars IM AppLifecycleObserver  err ${e.message}")
                e.message
            }
        }
        lifecycleObserver = AppLifecycleObserver()
        eventCallback?.let { lifecycleObserver?.setCallBack(it) }
        Log.i(tag, "Mars IM AppLifecycleObserver start")
        if (networkCallback != null) {
            Log.i(tag, "Mars IM newWorkCallBac set null")
            networkCallback?.let {
                try {
                    Log.i(tag, "Mars IM newWorkCallBack remove null")
                    val connectivityManager =
                        getAliveContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.unregisterNetworkCallback(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.i(tag, "mars im unregisterNetworkCallback err==>${e.message}")
                }
            }
            networkCallback = null
        }
        networkCallback = NetworkChangeCallback()
        Log.i(tag, "Mars IM newWorkCallBack start")
        lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
        Log.i(tag, "Mars IM addObserver end")
        networkCallback?.let {
            registerNetworkCallback(it)
        }
        Log.i(tag, "Mars IM newWorkCallBack end")
        connUuid = buildConnUuid()
        Log.i(tag, "Mars IM login end")
        // Only an explicit false connects at once. A true or missing flag fetches conversations
        // first, and that fetch calls startConn when it completes.
        if (imConfig?.isConversation == false) {
            startConn()
        } else {
            fetchConversationList()
            Log.i(tag, "Mars IM   getConversationList")
        }
    }

    /**
     * Delegates to the repository and passes the resulting token config straight to cb.
     */
    fun fetchTokenConfig(cb: (ZyIMTokenConfig) -> Unit) {
        Log.i(tag, "Mars IM auth fail")
        taskClient.loginToken { tokenConfig -> cb(tokenConfig) }
    }

    fun pullConversationHistory(convId: String, seqId: Long) {
        Log.i(tag, "Mars IM  getHistoryList $seqId")
        // historyListCoroutine takes the sequence id first and the conversation id second.
        scope.launch(Dispatchers.IO) { historyListCoroutine(seqId, convId) }
    }

    /**
     * Pages from AccountStore.lastConvTime. Non-empty results are queued for pullAllHistory, and
     * startConn runs in every case, even on an empty or failed result.
     */
    fun fetchConversationList() {
        scope.launch(Dispatchers.IO) {
            taskClient.getConversationList(
                config?.uid ?: "",
                AccountStore.lastConvTime ?: 0L, config?.token
            ) { list, _ ->
                if (!list.isNullOrEmpty()) {
                    conversations.addAll(list)
                }
                startConn()
            }
        }
    }

    private fun startConn() {
        Log.i(tag, "Mars IM startConn")
        // Mars is brought up and marked foreground before the server address is set and the link
        // is forced open.
        Mars.onCreate(true)
        Log.i(tag, "Mars IM  Mars.onCreate")
        BaseEvent.onForeground(true)
        Log.i(tag, "Mars IM  BaseEvent.onForeground")
        // The heartbeat gap defaults to 60000 ms when none is configured.
        StnLogic.setNoogingTime(imConfig?.heartBeatGap ?: 60 * 1000)
        val ports = imConfig?.ports
        // The backup host is used only when the switch flag is set, the backup is non-empty and it
        // differs from the primary domain.
        val userDomain =
            useBackupDomain && (imConfig?.backupDomain ?: "").isNotEmpty() && (imConfig?.domain ?: "") != (imConfig?.backupDomain ?: "")
        // Without a ports list a single port from imConfig.port is used, and a null port passes a
        // null array.
        if (imConfig == null || ports == null || ports.isEmpty()) {
            StnLogic.setLonglinkSvrAddr(
                if (userDomain) imConfig?.backupDomain ?: "" else imConfig?.domain ?: "",
                if (imConfig?.port != null) intArrayOf(imConfig?.port!!.toInt()) else null
            )
            Log.i(
                tag,
                if (userDomain) "Mars IM  user conn backup ports" else "Mars IM  user conn port"
            )
        } else {
            imConfig?.let {
                StnLogic.setLonglinkSvrAddr(
                    if (userDomain) it.backupDomain ?: "" else it.domain ?: "",
                    imConfig?.ports
                )
                Log.i(
                    tag,
                    if (userDomain) "Mars IM  user conn backup ports" else "Mars IM  user conn ports"
                )
            }
        }
        StnLogic.setSignallingStrategy(10, 10)
        StnLogic.keepSignalling()
        StnLogic.makesureLongLinkConnected()

        Log.i(tag, "Mars IM  LongLinkConnected")
        // started is set after this call, so the first auth response does not launch a second pull
        // loop.
        startPullMsg(config?.token)
        pullAllHistory()
        started = true

        lastAuthTime = System.currentTimeMillis()
        // Listener for network changes. On reconnect with a token set, it acts only if 10 s have
        // passed since lastAuthTime and the device reports connectivity: a change 4 s after the
        // last auth is ignored, one 12 s after restarts the pull, tells Mars the network changed
        // and renews connUuid. Every change is reported, and a loss sets NET_BROKEN with full
        // notify.
        networkCallback?.setListener(object : NetworkChangeCallback.Listener {
            override fun onNetworkChange(connected: Boolean) {
                if (connected) {
                    config?.token?.let {
                        try {
                            if (System.currentTimeMillis() - lastAuthTime >= 1000 * 10) {
                                val netWorkType = NetworkHelper.isNetworkConnected(getContext())
                                if (netWorkType) {
                                    startPullMsg(it)
                                    lastAuthTime = System.currentTimeMillis()
                                    BaseEvent.onNetworkChange()
                                    connUuid = buildConnUuid()
                                }
                            }
                        } catch (err: Exception) {
                            err.printStackTrace()
                        }
                    }
                }
                eventCallback?.report(
                    "networkChange",
                    mapOf("isNet" to connected.toString())
                )
                if (!connected) {
                    updateConnState(RoomStatus.NET_BROKEN)
                }
            }

        })
        Log.i(tag, "Mars IM  startConn end ")
    }

    fun removeMsgListener(eventListener: EventListener<MlMsgInfo>) {
        msgListeners.remove(eventListener)
    }

    fun removeZyMsgListener(eventListener: EventListener<MlMsgInfo>) {
        zyMsgListeners.remove(eventListener)
    }

    fun removeConnStateListener(eventListener: EventListener<RoomStatus>) {
        connStateListeners.remove(eventListener)
    }

    /**
     * loginType 0 stores the token and config, re-parses imConfig and runs startLogin again with
     * the existing login callback. loginType 1 re-authenticates on the live link and restarts the
     * pull loop with the new token. Any other value does nothing.
     */
    fun updateToken(token: String?, imConfig: String?, loginType: Int) {
        when (loginType) {
            0 -> {
                config?.token = token
                config?.setImConfig(imConfig)
                this.imConfig =
                    JsonUtils.fromJson(config?.imConfig, ObroVanConnImConfig::class.java)
                startLogin(loginCallback)
            }
            1 -> {
                eventCallback?.report(
                    "imAuthUpload", mapOf(
                        "oldToken" to (config?.token ?: ""),
                        "token" to (token ?: ""),
                        "uid" to (config?.uid ?: "")
                    )
                )
                val builder = ReAuthRq.newBuilder()
                // The old token must be read before the assignment further down overwrites
                // config.token.
                builder.oldToken = config?.token
                builder.newToken = token
                val task = StnLogic.Task()
                task.channelSelect = StnLogic.Task.ELong
                task.retryCount = 0
                task.sendOnly = true
                // Sent like the ack: send-only, no retries, payload staged for req2Buf, here as
                // cmd 4.
                task.cmdID = 4
                val reportBean = builder.build().toByteArray()
                pendingTaskMap[task.taskID] = reportBean
                StnLogic.startTask(task)
                config?.token = token
                config?.setImConfig(imConfig)
                this.imConfig =
                    JsonUtils.fromJson(config?.imConfig, ObroVanConnImConfig::class.java)
                startPullMsg(config?.token)
            }
        }
    }

    /**
     * Runs only in the main process. Without a config, the request is held in pendingClearDays,
     * and only the latest value is kept until init replays it.
     */
    fun clearExpiredMsgs(days: Int) {
        if (!NetworkUtils.isMainProcess(getAliveContext())) {
            return
        }
        config?.let {
            scope.launch(Dispatchers.IO) {
                ImDbManager.clearExpiredMsgs(days.toLong())
            }
            pendingClearDays = null
        } ?: kotlin.run {
            pendingClearDays = days
        }
    }

    fun joinChatRoom(roomId: String, zyCharRoomConfig: String, imChatRoomCallback: RoomCallback) {
        imVersion = "version1"
        // An empty config string stores a null room config.
        val config = if ((zyCharRoomConfig.length) > 0)
            JsonUtils.fromJson(zyCharRoomConfig, ZyIMChatRoomConfig::class.java) else null
        // Replaces any earlier entry for the same id. No join request is sent to the server here.
        roomMap[roomId] = RoomEntry(config, imChatRoomCallback)
        if (connState == RoomStatus.LOGINED) {
            // With notify false, connState is left alone. If a v2 room id is set, room listeners
            // get LOGINED tagged with that id.
            updateConnState(RoomStatus.LOGINED, false, true)
        }
    }

    /**
     * Records the v2 room and switches to version2. Before the server call, room listeners get
     * LOGINING when logged in or rejoining. Success sets LOGINED for connection listeners, calls
     * onReconnect on a rejoin, then tells room listeners LOGINED. Failure sets the global state to
     * FAIL.
     */
    fun joinRoomV2(roomId: String, callback: RoomCallback?, flag: Int, isRejoin: Boolean) {
        v2RoomId = roomId
        imVersion = "version2"
        roomCallback = callback

        if (connState == RoomStatus.LOGINED || isRejoin) {
            updateConnState(RoomStatus.LOGINING, false, true)
        }
        taskClient.joinRoom(
            roomId,
            config?.token,
            if (flag < 1) 0 else flag
        ) { success ->
            if (success) {
                updateConnState(RoomStatus.LOGINED, notifyRoom = false)
                if (isRejoin) {
                    callback?.onReconnect()
                }
                updateConnState(RoomStatus.LOGINED, notify = false)
            } else {
                updateConnState(RoomStatus.FAIL, notifyRoom = false)
            }
        }
    }


    /**
     * Records v1RoomId so rejoinRooms can repeat the join, and sends the server join. No state
     * changes; the callback hears only onReconnect, after a successful rejoin.
     */
    fun joinRoomWithCallback(
        roomId: String,
        imChatRoomCallback: RoomCallback?,
        flag: Int,
        isReJoin: Boolean
    ) {
        v1RoomId = roomId
        taskClient.joinRoom(
            roomId,
            config?.token,
            if (flag < 1) 0 else flag
        ) { success ->
            if (success && isReJoin) {
                imChatRoomCallback?.onReconnect()
            }
        }
    }

    /**
     * Removes only the local routing entry. No server request is sent and v1RoomId is left
     * unchanged.
     */
    fun leaveChatRoom(roomId: String) {
        if (roomMap.containsKey(roomId)) {
            roomMap.remove(roomId)
        }
    }

    /**
     * Joins device id, network name, a random UUID and the domain with dashes, for example
     * d1-n1-<uuid>-h1. The random part makes each call unique.
     */
    private fun buildConnUuid(): String {
        val deviceId =
            if (config?.isUserAndroid == true) DeviceUtil.getAndroidId(context) else (config?.deviceId
                ?: AccountStore.signUuid)
        val network = NetworkHelper.getNetworkName(context)
        return "$deviceId-${network ?: ""}-${UUID.randomUUID()}-${imConfig?.domain}"
    }

    /**
     * Rebuilds both observers after performLogout(true) has removed them. Unlike startLogin, it
     * does not remove existing ones first.
     */
    private fun restoreObservers() {
        lifecycleObserver = AppLifecycleObserver().also { observer ->
            eventCallback?.let { observer.setCallBack(it) }
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
        networkCallback = NetworkChangeCallback().also { registerNetworkCallback(it) }
    }

    /**
     * Full logout: it reports with the current connUuid, then tears down without keeping listeners
     * or room ids.
     */
    fun logout() {
        if (!NetworkUtils.isMainProcess(getAliveContext())) {
            return
        }
        eventCallback?.report("imLogout", mapOf("connUUID" to (connUuid ?: "")))
        Log.i(tag, "Mars IM logout")
        performLogout(false)
    }

    /**
     * When isleastSaveLogin is true, listeners, room ids and roomMap survive, so rejoinRooms can
     * restore rooms after the reconnect. When false, they are cleared together with the stored uid
     * and lastConvTime.
     */
    fun performLogout(isleastSaveLogin: Boolean) {
        if (!NetworkUtils.isMainProcess(getAliveContext())) {
            return
        }
        Log.i(tag, "Mars IM logout ${Thread.currentThread().name}")
        lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        // UNLOGIN is broadcast before the listener lists are cleared, so current listeners still
        // hear it.
        updateConnState(RoomStatus.UNLOGIN)
        pullMsgJob?.let {
            if (it.isActive) {
                it.cancel()
                Log.i(tag, "Mars IM  msg cancel")
            }
        }
        StnLogic.redoTask()
        StnLogic.clearTask()
        Mars.onDestroy()
        StnLogic.stopSignalling()
        retryCount = 0
        started = false
        // After logout, DNS goes through the system resolver until a connect-failure report
        // recomputes this flag.
        useAliDns = false
        if (lifecycleObserver != null) {
            try {
                Log.i(tag, "Mars IM AppLifecycleObserver remove null")
                lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
            } catch (e: Exception) {
                e.message
                Log.i(tag, "Mars IM AppLifecycleObserver err ${e.message}")
            }
        }
        lifecycleObserver = null
        networkCallback?.let {
            try {
                Log.i(tag, "Mars IM newWorkCallBack remove null")
                val connectivityManager =
                    getAliveContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.i(tag, "mars im unregisterNetworkCallback err==>${e.message}")
            }
        }
        networkCallback = null
        conversations.clear()
        // recentMsgIds is shared through the companion, so clearing it affects dedup in every
        // instance.
        recentMsgIds.clear()
        if (!isleastSaveLogin) {
            v2RoomId = null
            roomConfig = null
            v1RoomId = null
            lastRoomConfig = null
            AccountStore.uid = null
            AccountStore.lastConvTime = null
            roomListeners.clear()
            connStateListeners.clear()
            msgListeners.clear()
            zyMsgListeners.clear()
            roomEventListeners.clear()
            roomMap.clear()
        }
    }

    /**
     * On API level O and above, the default-network callback is registered; below that, a callback
     * is registered with an empty NetworkRequest. Failures are logged and reported with their
     * stack trace.
     */
    fun registerNetworkCallback(callback: NetworkChangeCallback) {
        try {
            val connectivityManager =
                getAliveContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                connectivityManager.registerDefaultNetworkCallback(callback)
            } else {
                val request = NetworkRequest.Builder().build()
                connectivityManager.registerNetworkCallback(request, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i(tag, "mars im registerNetworkCallback err==>${android.util.Log.getStackTraceString(e)}")
            eventCallback?.report("error", mapOf("err" to android.util.Log.getStackTraceString(e)))
        }
    }

    /**
     * Compares against the enum names. ROOM_CLOSE, KICK_OUT_BY_MANAGER, CONN_CLOSE and BLACK map
     * to reasons; any other string, QUIT included, gives UNKNOWN.
     */
    private fun toQuitReason(reason: String): RoomQuitEvent.Reason {
        var quitReason = RoomQuitEvent.Reason.UNKNOWN
        if (reason == QuitRoomReason.ROOM_CLOSE.name) {
            quitReason = RoomQuitEvent.Reason.CHAT_ROOM_INVALID
        } else if (reason == QuitRoomReason.KICK_OUT_BY_MANAGER.name) {
            quitReason = RoomQuitEvent.Reason.KICK_OUT_BY_MANAGER
        } else if (reason == QuitRoomReason.CONN_CLOSE.name) {
            quitReason = RoomQuitEvent.Reason.ILLEGAL_STAT
        } else if (reason == QuitRoomReason.BLACK.name) {
            quitReason = RoomQuitEvent.Reason.BE_BLACKLISTED
        }
        return quitReason
    }

    /**
     * Returns the context passed to the constructor, held strongly, unlike the weak handle behind
     * getAliveContext.
     */
    fun getContext(): Context {
        return context
    }

    private fun getAliveContext(): Context? {
        return appContextRef?.get()
    }

    /**
     * Server-aligned clock used for push latency figures and the inbox TTL check in the history
     * pull.
     */
    fun getServerTimeMillis(): Long {
        return MsgTimeSync.serverTimeMillis()
    }

    /**
     * notify updates connState and posts it to connection listeners; notifyRoom posts a
     * RoomStatusEvent to room listeners, but only while v2RoomId is set. For example, (LOGINED,
     * notifyRoom = false) changes the global state only, and (KICKOUT, false, true) reaches room
     * listeners only.
     */
    private fun updateConnState(state: RoomStatus, notify: Boolean = true, notifyRoom: Boolean = true) {
        if (notify) {
            connState = state
            connStateListeners.forEach { listener ->
                scope.launch(Dispatchers.Main) {
                    listener.onEvent(state)
                }
            }
        }
        if (notifyRoom && v2RoomId != null) {
            roomListeners.forEach { eventListener ->
                scope.launch(Dispatchers.Main) {
                    val statusEvent = RoomStatusEvent()
                    statusEvent.roomId = v2RoomId
                    statusEvent.status = state
                    eventListener.onEvent(statusEvent)
                }
            }
        }
    }

    /**
     * Only in the main process and only when config and its imConfig are set. Logs go under
     * filesDir/zylog with a file prefix that includes the uid. The debug build logs at debug level
     * with console output. Other builds log at info level, without console output, and pass
     * xlogKey, or an empty string, as the last argument.
     */
    fun initXlog(isDebug: Boolean, uid: String?, xlogKey: String?) {
        if (!NetworkUtils.isMainProcess(getAliveContext())) {
            return
        }
        config?.let {
            if (it.imConfig != null) {
                Mars.loadDefaultMarsLibrary()
                try {
                    val logPath =
                        context.filesDir?.canonicalPath + File.separator + "zylog"
                    // 初始化xlog
                    Log.setLogImp(Xlog())
                    if (isDebug) {
                        // 日志输出到控制台
                        Log.setConsoleLogOpen(true)
                        Log.appenderOpen(Xlog.LEVEL_DEBUG, 0, "", logPath, "obrovan_mars_test_$uid", 7, "")
                    } else {
                        Log.setConsoleLogOpen(false)
                        Log.appenderOpen(
                            Xlog.LEVEL_INFO,
                            0,
                            "",
                            logPath,
                            "obrovan_mars_$uid",
                            7,
                            xlogKey ?: ""
                        )
                    }
                    Log.i(tag, "Mars IM xlog  init")
                } catch (e: Exception) {
                    e.message
                    Log.i(tag, "Mars IM xlog  init===>${e.message}")
                }
            }
        }
    }


    /**
     * Same database clear as clearExpiredMsgs, but without the process check or deferral until
     * config exists.
     */
    private fun clearMsgDatabase(time: Int) {
        scope.launch(Dispatchers.IO) {
            ImDbManager.clearExpiredMsgs(time.toLong())
        }
    }

    /**
     * Each invoke call returns a new, empty concurrent map keyed by Int.
     */
    object ByteCacheFactory : () -> ConcurrentHashMap<Int, ByteArray> {
        override fun invoke() = ConcurrentHashMap<Int, ByteArray>()
    }

    /**
     * Each invoke call returns a new, empty copy-on-write list of room-info listeners.
     */
    object ListenerListFactory : () -> CopyOnWriteArrayList<EventListener<RoomInfo>> {
        override fun invoke() = CopyOnWriteArrayList<EventListener<RoomInfo>>()
    }

    /**
     * Page handler for the conversation list. If the page is not the last, it asks for another
     * page; on the last page it starts the connection in an IO coroutine. Either way, each
     * non-null conversation not yet in the database is saved and queued for pullAllHistory, then
     * the page is reported.
     */
    class ConversationListHandler(private val client: MlIMClient) : (List<ConversationInfo?>?, Boolean) -> Unit {
        override fun invoke(list: List<ConversationInfo?>?, isEnd: Boolean) {
            Log.i(client.tag, "Mars IM getConversationList size ${list?.size} isEnd $isEnd thread ${Thread.currentThread().name}")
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
                    if (!ImDbManager.hasConversation(info.convId)) {
                        ImDbManager.saveConversation(info)
                        client.conversations.add(info)
                    } else {
                        Log.i(client.tag, "Mars IM getConversation  has exist")
                    }
                }
            }
            client.eventCallback?.report("getConversationList", mapOf("lastConvTime" to ConvTime.lastConvTime().toString(), "isEnd" to if (isEnd) "yes" else "no", "size" to (list?.size ?: 0).toString()))
        }
    }


    /**
     * Each invoke call returns a new, empty listener list for MlMsgInfo events.
     */
    object MsgListenerListFactory : () -> CopyOnWriteArrayList<EventListener<MlMsgInfo>> {
        override fun invoke() = CopyOnWriteArrayList<EventListener<MlMsgInfo>>()
    }

    /**
     * Each invoke call returns a new, empty listener list for room status events.
     */
    object EventListenerListFactory : () -> CopyOnWriteArrayList<EventListener<RoomStatusEvent>> {
        override fun invoke() = CopyOnWriteArrayList<EventListener<RoomStatusEvent>>()
    }

    /**
     * Each invoke call returns a new, empty map of ConnectionInfo keyed by String.
     */
    object ConnectionMapFactory : () -> ConcurrentHashMap<String, ConnectionInfo> {
        override fun invoke() = ConcurrentHashMap<String, ConnectionInfo>()
    }

    /**
     * 协程方式获取历史数据
     */
    fun historyListCoroutine(maxConvSeqId: Long, convId: String) {
        // Runs synchronously on the caller's thread. A top sequence id of 1 or less has nothing
        // before it, so it returns at once.
        if (maxConvSeqId <= 1) return
        val limit = 100L
        // The window is at most 100 ids ending at the top: 250 gives 151..250, and 50 gives 1..50.
        val minConvSeqId = (if ((maxConvSeqId - limit + 1) > 1) (1 + (maxConvSeqId - limit)) else 1L)
        val list = ImDbManager.queryMsgs(convId, maxConvSeqId, minConvSeqId)
        Log.i(tag, "Mars IM getHistoryList size${list.size}")
        // A full window of 100 stored rows means nothing is missing, so no pull is made.
        if (list.size == limit.toInt()) return

        var max = maxConvSeqId
        // Rows match when convSeqId plus their index equals the top id. This holds for a run of
        // consecutive ids counting down from the top when rows come newest first, and lowers max
        // to the last id in that run. With rows 250, 249, 248, 200, 152, 151 and top 250, max
        // becomes 248.
        list.forEachIndexed { index, data ->
            if (data.convSeqId + index == maxConvSeqId) {
                Log.i(tag, "Mars IM getHistoryList  setMax ${data.convSeqId} index $index $maxConvSeqId")
                max = data.convSeqId
            }

        }
        if (max <= minConvSeqId) return

        var min = minConvSeqId
        // The reversed scan does the same from the bottom. For the same rows, 151 and 152 match,
        // so min becomes 152 and the pull covers 248 down to 152.
        list.reversed().forEachIndexed { index, data ->
            if (data.convSeqId - index == minConvSeqId) {
                Log.i(tag, "Mars IM getHistoryList  setMin ${data.convSeqId} index $index $maxConvSeqId")
                min = data.convSeqId
            }
        }
        if (max <= min) return

        // The pull passes the inbox TTL, 0 when unset, and the current token.
        taskClient.pullHistoryMsg(convId, max, min, imConfig?.inboxTTL ?: 0L, config?.token) {
            it?.forEach { data ->
                if (data.header.contentType == 50) {
                    Log.i(tag, "mars  pullHistory contentType isEmpty")
                    return@forEach
                }
                val convType = data.header.convType
                // Only one-to-one chat messages are handled; other conversation types in the
                // result are dropped.
                if (convType == 1) {
                    val hasMsg = ImDbManager.hasMsg(data.header.svrMsgId)
                    if (recentMsgIds.contains(data.header.svrMsgId) || hasMsg) {
                        eventCallback?.report(
                            "onPushMessageHasMessage", mapOf(
                                "time" to (getServerTimeMillis() - data.header.sendTime).toString(), "msgId" to data.header.cliMsgId.toString(),
                                "serMsgID" to data.header.svrMsgId.toString(), "sendId" to (data.header.sendId ?: ""), "msgFrom" to "history"
                            )
                        )
                    } else {
                        recentMsgIds.add(data.header.svrMsgId)
                        // True when the sender id and the local uid are both known and differ, so
                        // the message came from another user.
                        val self = (!data.header.sendId.isNullOrEmpty()) && !config?.uid.isNullOrEmpty() && data.header.sendId != config?.uid
                        // True while sendTime plus inboxTTL is still ahead of server time. With
                        // sendTime 1,000,000, TTL 86,400,000 and now 50,000,000, the sum
                        // 87,400,000 is later, so it counts as within the TTL.
                        val overdue = data.header.sendTime + (imConfig?.inboxTTL ?: 0L) > getServerTimeMillis()
                        if (overdue && self) {
                            eventCallback?.report(
                                "onPushMessage", mapOf(
                                    "time" to (getServerTimeMillis() - data.header.sendTime).toString(), "msgId" to data.header.cliMsgId.toString(),
                                    "serMsgID" to data.header.svrMsgId.toString(), "sendId" to (data.header.sendId ?: ""), "network" to NetworkHelper.getNetworkType(context).name,
                                    "countryCode" to context.resources.configuration.locale.country.orEmpty(), "repeatMsg" to "noRepeatMsg", "msgFrom" to "history"
                                )
                            )
                            // Only messages from another user within the TTL may reach listeners,
                            // and only when isShowNotifyHistory is set.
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
                                    "time" to (getServerTimeMillis() - data.header.sendTime).toString(), "msgId" to data.header.cliMsgId.toString(),
                                    "serMsgID" to data.header.svrMsgId.toString(), "sendId" to (data.header.sendId ?: ""), "recId" to (data.header.recvId ?: ""),
                                    "timeOut" to if (overdue) "noTimeOut" else "timeOut", "msgFrom" to "history", "isSelf" to self.toString()
                                )
                            )
                        }
                        // Every new message is saved as history, delivered or not; repeats were
                        // neither saved nor delivered.
                        ImDbManager.saveMsg(data, "history")
                    }
                }
            }
            // The count reported is the size of the server result, skipped entries included.
            eventCallback?.report("getHistoryList", mapOf("lastConvTime" to ConvTime.lastConvTime().toString(), "size" to (it?.size ?: 0).toString()))
        }
    }

    /**
     * Tears down while keeping listeners and room ids, then reports connect result 0 to the state
     * callback.
     */
    private fun longLinkIdentify() {
        performLogout(true)
        stateCallback?.onConnectResult(0)
    }

    /**
     * Wraps a ConnectCallback for a room join. Only onError and onRoomJoined are forwarded to the
     * wrapped listener, and the other overrides only call super. onConfig stores the room config
     * into lastRoomConfig unless flag is set.
     */
    class RoomStateCallback(private val listener: ConnectCallback?, private val flag: Boolean, private val client: MlIMClient) : ConnectCallback {
        override fun onConfig(zyIMTokenConfig: ZyIMChatRoomConfig) {
            super.onConfig(zyIMTokenConfig)
            if (!flag) {
                client.lastRoomConfig = zyIMTokenConfig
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

    /**
     * Like RoomStateCallback, but stores the config into roomConfig. onError and onRoomJoined also
     * push UNLOGIN or LOGINED to room listeners, leaving connState unchanged.
     */
    class LoginStateCallback(private val listener: ConnectCallback?, private val client: MlIMClient, private val flag: Boolean) : ConnectCallback {
        override fun onConfig(zyIMTokenConfig: ZyIMChatRoomConfig) {
            super.onConfig(zyIMTokenConfig)
            if (!flag) {
                client.roomConfig = zyIMTokenConfig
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
            // State changes only when already LOGINED or when flag is set. notify is false, so
            // the caller's listener is told only through the forwarded call above.
            if (client.connState == RoomStatus.LOGINED || flag) {
                client.updateConnState(RoomStatus.UNLOGIN, notify = false, notifyRoom = true)
            }
        }

        override fun onRoomJoined(roomId: String) {
            super.onRoomJoined(roomId)
            listener?.onRoomJoined(roomId)
            // Room listeners get LOGINED only when the client is already logged in or flag is set;
            // a join reported while disconnected changes nothing here.
            if (client.connState == RoomStatus.LOGINED || flag) {
                client.updateConnState(RoomStatus.LOGINED, notify = false, notifyRoom = true)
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
