/*
 * Wraps the room module's backend calls in one object that holds no fields, so it shares no state
 * between calls and sets no call order. Each method checks the arguments it needs and builds a
 * parameter map or passes a request object. It then creates an EvbeRoApi or MemberApi service from
 * RetrofitClient and turns the reply into a call on a nullable callback. If a required id is null,
 * the method reports false to the callback right away and sends nothing. Most methods use the
 * async block's onResult and onError handlers and post the callback through
 * MainThread.runDelayedOnMain. A few use enqueue and judge the HTTP status and body themselves. On
 * failure, many methods pass the server text back only for chosen codes, chiefly 500100, and some
 * show it as a toast instead.
 */
package app.evbero.api

import network.RetrofitClient
import logging.LoggerFactory
import app.member2.MemberApi
import reporter.ErrorReporter
import request.enqueue
import app.task.MainThread
import com.core.common.api.ApiResult
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.request.WelcomeRequest
import com.core.common.bean.member.response.GiftWallEntryResponse
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.zaldanor.evbero.data.bean.PartyDurationRewardBean
import com.zaldanor.evbero.data.bean.PartyListBean
import com.zaldanor.evbero.data.bean.NorviTraApplyMicBean
import com.zaldanor.evbero.data.bean.NorviTraMemberBean
import com.zaldanor.evbero.data.bean.NorviTraPersonalRank
import com.zaldanor.evbero.data.bean.NorviTraRequestMicListBean
import com.zaldanor.evbero.data.bean.NorviTraRequestWeeklyBean
import com.zaldanor.evbero.data.bean.NorviTraRoomBean
import com.zaldanor.evbero.data.bean.NorviTraRoomMiniCardInfo
import com.zaldanor.evbero.data.bean.NorviTraSetAutoMicBean
import com.zaldanor.evbero.data.bean.NorviTraThankContent
import com.zaldanor.evbero.data.bean.NorviTraWheelGameInfo
import com.zaldanor.evbero.data.bean.EvbeRoConfigBean
import com.zaldanor.evbero.data.bean.PartySearchBean
import com.zaldanor.evbero.data.bean.PartyTabBean
import com.zaldanor.evbero.data.bean.request.OpenRoomRequest
import com.zaldanor.evbero.data.msg.GameInfo
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * EvbeRo 模块的 HTTP 接口收口点。
 * 入口处先过滤无效参数，再请求后端。
 */
object EvbeRoRepository {
    /**
     * 创建并开启房间。
     */
    fun openRoom(
        request: OpenRoomRequest,
        callback: ((Boolean, NorviTraRoomBean?, String?) -> Unit)?
    ) {
        // The request object goes out exactly as the caller built it. Nothing is checked here,
        // unlike the id-based methods below, so a partly filled request still reaches the server.
        RetrofitClient.instance.create(EvbeRoApi::class.java).openRoom(request).async {
            // The callback is called straight from onResult, with no MainThread hop. It therefore
            // runs on whatever thread the async block delivers results on.
            onResult { success, response ->
                if (success) {
                    callback?.invoke(true, response.data, null)
                } else {
                    // A failed reply still returns something for two codes. Code 500101 gives the
                    // room data and no message, code 500100 gives the error text and no room, and
                    // any other code gives (false, null, null). For example, a 500101 reply yields
                    // (false, data, null).
                    callback?.invoke(
                        false,
                        if (response.code == 500101) response.data else null,
                        if (response.code == 500100) response.error else null
                    )
                }
            }
            // On a transport error, the throwable goes to ErrorReporter.report, and the caller
            // sees only false, with no room and no message.
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                callback?.invoke(false, null, null)
            }
        }
    }

    /**
     * 加入房间并返回房间信息。
     */
    fun joinRoom(
        roomId: Int?,
        liveId: Int?,
        source: Int?,
        callback: ((Boolean, NorviTraRoomBean?, String?) -> Unit)?
    ) {
        // roomId, liveId and source are all required. If any of them is null, the callback runs at
        // once with (false, null, null) before this method returns, and no request is sent.
        if (roomId == null || liveId == null || source == null) {
            callback?.invoke(false, null, null)
            return
        }
        // Keys use the server's snake_case names. The values stay typed Ints because the map takes
        // Any?.
        val params = HashMap<String, Any?>()
        params["room_id"] = roomId
        params["live_id"] = liveId
        params["source"] = source
        RetrofitClient.instance.create(EvbeRoApi::class.java).joinRoom(params).async {
            // As in openRoom, the callback runs directly inside onResult, without
            // MainThread.runDelayedOnMain.
            onResult { success, response ->
                if (success) {
                    callback?.invoke(true, response.data, null)
                } else {
                    // Three codes let the server text through: 500100, 10011 and 10005. A 10011
                    // reply yields (false, data, error), while any other failing code yields
                    // (false, data, null). Unlike openRoom, response.data is passed back on every
                    // failure.
                    val showToast = response.code == 500100 || response.code == 10011 || response.code == 10005
                    callback?.invoke(
                        false,
                        response.data,
                        if (showToast) response.error else null
                    )
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                // The text returned by ErrorReporter.report is handed to the caller as the
                // message, so a transport failure arrives with something to show.
                callback?.invoke(false, null, empty.error)
            }
        }
    }

    /**
     * 关闭房间。
     */
    fun closeRoom(
        roomId: Int?,
        liveId: Int?,
        mode: Int?,
        reason: String?,
        callback: ((Boolean, NorviTraRoomBean?) -> Unit)?
    ) {
        // Only roomId and liveId are required. mode and reason are optional, and each is added to
        // the map only when non-null, so the server never gets a key with a null value.
        if (roomId == null || liveId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        if (mode != null) {
            params["mode"] = mode
        }
        if (reason != null) {
            params["reason"] = reason
        }
        RetrofitClient.instance.create(EvbeRoApi::class.java).closeRoom(params).async {
            onResult { success, response ->
                if (success) {
                    callback?.invoke(true, response.data)
                } else {
                    // For code 500100 the error text is shown here as a short toast, and the
                    // callback gets only (false, null). The caller receives no message of its own
                    // to display.
                    if (response.code == 500100) {
                        response.error?.let { ToastUtils.showShortToast(it) }
                    }
                    callback?.invoke(false, null)
                }
            }
            // A transport error is reported and the caller gets (false, null). No toast is shown
            // on this path.
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 离开房间并通知服务端。
     */
    fun leaveRoom(
        roomId: Int?,
        liveId: Int?,
        reason: String?,
        callback: ((Boolean, NorviTraRoomBean?) -> Unit)?
    ) {
        // Same contract as closeRoom, minus mode. roomId and liveId are required, and reason is
        // sent only when non-null.
        if (roomId == null || liveId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        if (reason != null) {
            params["reason"] = reason
        }
        RetrofitClient.instance.create(EvbeRoApi::class.java).leaveRoom(params).async {
            onResult { success, response ->
                if (success) {
                    callback?.invoke(true, response.data)
                } else {
                    // Same rule as closeRoom: 500100 text is toasted here and not passed back
                    // through the callback.
                    if (response.code == 500100) {
                        response.error?.let { ToastUtils.showShortToast(it) }
                    }
                    callback?.invoke(false, null)
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 拉取房间配置。
     * @param roomId 房间 ID
     * @param callback 回调返回房间配置
     */
    fun getRoomConfigList(
        roomId: Int?,
        callback: ((Boolean, EvbeRoConfigBean?) -> Unit)?
    ) {
        // roomId goes to the service even when it is null. No early return guards it, so the
        // outcome of a null id rests with the server reply.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getRoomConfigList(roomId).async {
            // The callback is wrapped in MainThread.runDelayedOnMain rather than called inside
            // onResult. Data is passed only on success, and every failing code collapses to
            // (false, null).
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                // The error path is posted through the same runner, so both outcomes reach the
                // caller the same way.
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取房间信息。
     */
    fun fetchRoomInfo(
        roomId: Int? = null,
        liveId: Int? = null,
        source: Int? = null,
        mode: Int? = null,
        rankType: String? = null,
        callback: ((Boolean, NorviTraRoomBean?) -> Unit)?
    ) {
        // Every argument defaults to null and is forwarded unchecked to getRoomInfo. Callers can
        // name only the values they have, for example fetchRoomInfo(roomId = 5, callback = cb),
        // and the rest go out as nulls.
        RetrofitClient.instance.create(EvbeRoApi::class.java)
            .getRoomInfo(roomId, liveId, source, mode, rankType)
            .async {
                // Success passes response.data as is, which may itself be null. Any failure yields
                // (false, null) with no message.
                onResult { success, response ->
                    MainThread.runDelayedOnMain {
                        if (success) {
                            callback?.invoke(true, response.data)
                        } else {
                            callback?.invoke(false, null)
                        }
                    }
                }
                onError { t ->
                    val empty = ApiResult()
                    empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                    MainThread.runDelayedOnMain {
                        callback?.invoke(false, null)
                    }
                }
            }
    }

    /**
     * 设置自动上麦状态。
     */
    fun setAutoMic(
        roomId: Int?,
        liveId: Int?,
        isAutoOnMic: Boolean,
        callback: ((Boolean, NorviTraSetAutoMicBean?, String?) -> Unit)?
    ) {
        // roomId and liveId are required. isAutoOnMic is a non-null Boolean, so it is always sent
        // under is_auto_on_mic.
        if (roomId == null || liveId == null) {
            callback?.invoke(false, null, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        params["is_auto_on_mic"] = isAutoOnMic
        // The map is sent through dealAutoMic, and the typed result comes back as response.data.
        RetrofitClient.instance.create(EvbeRoApi::class.java).dealAutoMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data, null)
                    } else {
                        // Only code 500100 passes the server text back as the third argument. Any
                        // other failure yields (false, null, null).
                        callback?.invoke(false, null, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null, null)
                }
            }
        }
    }

    /**
     * 请求上麦，带上房间与麦位参数。
     */
    fun requestOnMic(
        roomId: Int?,
        liveId: Int?,
        micId: Int?,
        micStatus: Int?,
        camStatus: Int?,
        status: Int? = null,
        mode: Int? = null,
        callback: ((Boolean, NorviTraMemberBean?, Int?, String?) -> Unit)?
    ) {
        // roomId, liveId and micId are required. micStatus, camStatus, status and mode are each
        // added only when non-null. For example, roomId 7, liveId 9, micId 2 and camStatus 1 send
        // room_id 7, live_id 9, mic_id 2 and cam_status 1, with no mic_status, status or mode
        // keys.
        if (roomId == null || liveId == null || micId == null) {
            callback?.invoke(false, null, null, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["mic_id"] = micId
        params["room_id"] = roomId
        if (micStatus != null) {
            params["mic_status"] = micStatus
        }
        if (camStatus != null) {
            params["cam_status"] = camStatus
        }
        if (status != null) {
            params["status"] = status
        }
        if (mode != null) {
            params["mode"] = mode
        }
        RetrofitClient.instance.create(EvbeRoApi::class.java).requestOnMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data, null, null)
                    } else {
                        // Failures pass back everything from the reply (data, code and error text)
                        // with no code filter. The caller can then branch on the code itself.
                        callback?.invoke(false, response.data, response.code, response.error)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    // A transport error yields (false, null, null, null). The text from
                    // ErrorReporter.report is not forwarded.
                    callback?.invoke(false, null, null, null)
                }
            }
        }
    }

    /**
     * 获取上麦申请列表。
     */
    fun getRequestOnMicList(
        roomId: Int?,
        liveId: Int?,
        callback: ((Boolean, NorviTraApplyMicBean?) -> Unit)?
    ) {
        // roomId and liveId are forwarded unchecked, nulls included. Success returns the list bean
        // and failure returns (false, null).
        RetrofitClient.instance.create(EvbeRoApi::class.java).getRequestOnMicList(roomId, liveId).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 更新成员的麦位状态。
     */
    fun updateMemberStatus(
        roomId: Int?,
        liveId: Int?,
        status: Int?,
        micStatus: Int?,
        camStatus: Int?,
        mode: Int?,
        callback: ((Boolean, NorviTraMemberBean?, Int?, String?) -> Unit)?
    ) {
        // status is required here, unlike in requestOnMic, along with roomId and liveId.
        // micStatus, camStatus and mode stay optional and are added only when non-null.
        if (roomId == null || liveId == null || status == null) {
            callback?.invoke(false, null, null, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["status"] = status
        params["room_id"] = roomId
        if (micStatus != null) {
            params["mic_status"] = micStatus
        }
        if (camStatus != null) {
            params["cam_status"] = camStatus
        }
        if (mode != null) {
            params["mode"] = mode
        }
        // The map is sent through dealInviteOnMic. The callback has the same four-part shape as
        // requestOnMic.
        RetrofitClient.instance.create(EvbeRoApi::class.java).dealInviteOnMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data, null, null)
                    } else {
                        // As in requestOnMic, failures hand back data, code and error unfiltered.
                        callback?.invoke(false, response.data, response.code, response.error)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null, null, null)
                }
            }
        }
    }

    /**
     * 对目标成员执行麦位管理操作。
     */
    fun operateMember(
        roomId: Int?,
        liveId: Int?,
        targetId: String?,
        action: Int?,
        micStatus: Int?,
        camStatus: Int?,
        callback: ((Boolean, NorviTraMemberBean?, String?) -> Unit)?
    ) {
        // roomId, liveId, targetId and action are all required. targetId is a String while the
        // other ids are Ints.
        if (roomId == null || liveId == null || targetId == null || action == null) {
            callback?.invoke(false, null, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["room_id"] = roomId
        params["live_id"] = liveId
        params["target_id"] = targetId
        params["action"] = action
        if (micStatus != null) {
            params["mic_status"] = micStatus
        }
        if (camStatus != null) {
            params["cam_status"] = camStatus
        }
        // The request goes through switchMic, the same endpoint muteTarget calls with a fixed
        // mic_status of 0.
        RetrofitClient.instance.create(EvbeRoApi::class.java).switchMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data, null)
                    } else {
                        // Only 500100 text reaches the caller. Success returns the updated member
                        // bean from response.data.
                        callback?.invoke(false, null, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null, null)
                }
            }
        }
    }

    /**
     * 摇骰子。
     */
    fun rollDice(
        roomId: Int?,
        mode: Int?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // Both mode and roomId must be present, or the callback gets (false, null) at once.
        if (mode == null || roomId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        // roomId is sent under live_id. This method has no separate liveId argument and adds no
        // room_id key.
        params["live_id"] = roomId
        params["mode"] = mode
        RetrofitClient.instance.create(EvbeRoApi::class.java).rollDice(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        // Success carries no payload, so the callback gets (true, null).
                        callback?.invoke(true, null)
                    } else {
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 切换房间模式并返回房间信息。
     */
    fun changeRoomMode(
        roomId: Int?,
        mode: Int,
        callback: ((Boolean, NorviTraRoomBean?) -> Unit)?
    ) {
        // mode is a non-null Int, so only a null roomId can end the call early.
        if (roomId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        // As in rollDice, roomId is sent under live_id and no room_id key is added.
        params["live_id"] = roomId
        params["mode"] = mode
        RetrofitClient.instance.create(EvbeRoApi::class.java).changeRoomMode(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        // Code 500100 text is toasted here, inside the main-thread block, and the
                        // callback still gets only (false, null).
                        if (response.code == 500100) {
                            response.error?.let { ToastUtils.showShortToast(it) }
                        }
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 修改房间名称。
     */
    fun changeRoomInfo(
        roomId: Int?,
        liveId: Int?,
        roomName: String?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // roomName must be non-null. An empty string passes the check and is sent as is.
        if (roomId == null || liveId == null || roomName == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        params["room_name"] = roomName
        RetrofitClient.instance.create(EvbeRoApi::class.java).changeRoomInfo(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null)
                    } else {
                        // Only 500100 text is passed back. Success gives (true, null).
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * Sends a public-screen message to the room's chat (send_chat_msg); the callback gets the
     * server's message on failure.
     */
    fun sendRoomMessage(
        roomId: Int?,
        liveId: Int?,
        content: String?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // roomId, liveId and content are all required. content is sent unchanged, with no trimming
        // or length check here.
        if (roomId == null || liveId == null || content == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        params["content"] = content
        RetrofitClient.instance.create(EvbeRoApi::class.java).sendChatMsg(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    // Every failure passes response.error, whatever the code, unlike the 500100
                    // filter used by most methods here. Success always gives a null message.
                    callback?.invoke(success, if (success) null else response.error)
                }
            }
            onError { t ->
                val message = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, message)
                }
            }
        }
    }

    /**
     * 更新房间设置（封面、名称、简介、模式）。
     */
    fun updateRoomSettings(request: OpenRoomRequest, callback: ((Boolean, String?) -> Unit)?) {
        // OpenRoomRequest is reused as the update body, and nothing in it is checked locally.
        RetrofitClient.instance.create(EvbeRoApi::class.java).updateRoomInfo(request).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    // As in sendRoomMessage, any failing reply passes its error text and success
                    // passes null.
                    callback?.invoke(success, if (success) null else response.error)
                }
            }
            onError { t ->
                val message = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, message)
                }
            }
        }
    }

    /**
     * 获取运营位信息。
     */
    fun getOperationPosition(
        liveId: Int?,
        roomId: Int?,
        mode: Int?,
        callback: ((Boolean, OperationPositionBean?) -> Unit)?
    ) {
        // This method uses enqueue instead of async, so success is judged here. The HTTP status
        // must be 2xx, the body must be present, and body.isSuccess() must be true.
        RetrofitClient.instance.create(EvbeRoApi::class.java)
            .getOperationPosition(liveId, roomId, mode)
            .enqueue {
                onResponse { _, response ->
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.isSuccess()) {
                        // response.body() is read again here. Its data may still be null even
                        // though the callback reports true.
                        callback?.invoke(true, response.body()?.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
                // A network failure yields (false, null). Nothing is reported through
                // ErrorReporter and no toast is shown. Both branches call the callback directly,
                // without a main-thread hop.
                onFailure { _, _ ->
                    callback?.invoke(false, null)
                }
            }
    }


    /**
     * 上报在麦时长，获取奖励信息。
     *
     * @param roomId 房间 ID（live_id）
     * @param currentDuration 当前累计时长
     * @param callback 回调返回奖励信息
     */
    fun reportWheatDuration(roomId: Int?, currentDuration: Long, callback: ((Boolean, PartyDurationRewardBean?) -> Unit)?) {
        // Only roomId is required, because currentDuration is a non-null Long.
        if (roomId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        // roomId goes out as live_id and currentDuration as current_duration, unchanged.
        params["live_id"] = roomId
        params["current_duration"] = currentDuration
        RetrofitClient.instance.create(EvbeRoApi::class.java).reportWheatDuration(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        // Success passes the reward bean from response.data. Failures of any code
                        // yield (false, null).
                        callback?.invoke(true, response.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                val empty = ApiResult()
                empty.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取转盘游戏信息。
     *
     * @param roomId 房间 ID
     * @param callback 回调返回游戏信息
     */
    fun getSurvivalWheelInfo(roomId: Int?, callback: ((Boolean, GameInfo?) -> Unit)?) {
        if (roomId == null) {
            callback?.invoke(false, null)
            return
        }
        // roomId is passed as a direct argument rather than in a map.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getSurvivalWheelInfo(roomId).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        // Only the nested game_info is returned. The callback can therefore get
                        // true with null when the wrapper or its game_info is absent.
                        val wheelInfo: NorviTraWheelGameInfo? = response.data
                        callback?.invoke(true, wheelInfo?.game_info)
                    } else {
                        if (response.code == 500100) {
                            // Code 500100 is shown with ToastUtils.showToast, not showShortToast
                            // as in closeRoom, and the callback gets no text.
                            response.error?.let { ToastUtils.showToast(it) }
                        }
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取派对页签信息。
     */
    fun getTabInfo(callback: ((Boolean, PartyTabBean?) -> Unit)?) {
        // Same enqueue rule as getOperationPosition: a 2xx status, a body and body.isSuccess() are
        // all needed for true. The callback runs directly.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getTabInfo().enqueue {
            onResponse { _, response ->
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess()) {
                    callback?.invoke(true, response.body()?.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 领取活动任务奖励。
     *
     * @param awardType 任务类型
     * @param awardId 任务 ID
     * @param taskId 任务序号
     */
    fun takeAward(awardType: String?, awardId: String?, taskId: Int?, callback: ((Boolean, String?) -> Unit)?) {
        // awardType, awardId and taskId are each optional and added only when non-null. A call
        // with all three null still sends an empty map.
        val params = HashMap<String, Any?>()
        awardType?.let { params["award_type"] = it }
        awardId?.let { params["award_id"] = it }
        taskId?.let { params["task_id"] = it }
        RetrofitClient.instance.create(EvbeRoApi::class.java).takeAward(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null)
                    } else {
                        // Only 500100 text is passed back, and success carries no payload.
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取用户在派对房的任务数据。
     */
    fun getTaskMonitor(callback: ((Boolean, PartyUserTask?) -> Unit)?) {
        // The two fixed arguments "party" and "party_room" are always sent. The caller supplies
        // only the callback.
        RetrofitClient.instance.create(EvbeRoApi::class.java)
            .getTaskMonitor("party", "party_room")
            .enqueue {
                onResponse { _, response ->
                    val body = response.body()
                    // Judged the same way as getTabInfo. The PartyUserTask comes from
                    // response.body()?.data.
                    if (response.isSuccessful && body != null && body.isSuccess()) {
                        callback?.invoke(true, response.body()?.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
                onFailure { _, _ ->
                    callback?.invoke(false, null)
                }
            }
    }

    /**
     * 切换麦位布局。
     *
     * @param roomId 房间 ID
     * @param liveId 直播间 ID
     * @param layoutId 布局 ID
     */
    fun setMicLayout(roomId: Int?, liveId: Int?, layoutId: Int?, callback: ((Boolean, String?) -> Unit)?) {
        // roomId, liveId and layoutId are required. layoutId is sent under mic_layout_id.
        if (roomId == null || liveId == null || layoutId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        params["mic_layout_id"] = layoutId
        RetrofitClient.instance.create(EvbeRoApi::class.java).changeMicLayout(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null)
                    } else {
                        // Only 500100 text is passed back, and success gives (true, null).
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * @param roomId 房间 ID
     * @param liveId 直播间 ID
     * @param targetId 目标用户 ID
     */
    fun inviteOnMic(roomId: Int?, liveId: Int?, targetId: String?, callback: ((Boolean, String?) -> Unit)?) {
        // roomId, liveId and targetId are required, and the three values become live_id, room_id
        // and target_id.
        if (roomId == null || liveId == null || targetId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["room_id"] = roomId
        params["target_id"] = targetId
        RetrofitClient.instance.create(EvbeRoApi::class.java).inviteOnMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null)
                    } else {
                        // Only 500100 text reaches the caller. Any other failure gives (false,
                        // null).
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取感谢语内容。
     *
     * @param consumeId 礼物消耗 ID
     */
    fun getThankConsumeContent(consumeId: Int?, callback: ((Boolean, NorviTraThankContent?) -> Unit)?) {
        // consumeId is forwarded unchecked, null included.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getThankConsumeContent(consumeId).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        if (response.code == 500100) {
                            // Code 500100 is shown as a toast here, and the callback gets (false,
                            // null) without the text.
                            response.error?.let { ToastUtils.showToast(it) }
                        }
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * This call goes to MemberApi rather than EvbeRoApi. The callback is non-null, so it is called
     * on every path. The map is typed HashMap<String, Any> because targetId is smart-cast after
     * the null check and sceneType is added only through let.
     */
    fun followUser(targetId: String?, sceneType: String?, callback: ((Boolean, String?) -> Unit)) {
        if (targetId == null) {
            callback.invoke(false, null)
            return
        }
        val params = HashMap<String, Any>()
        params["target_id"] = targetId
        sceneType?.let { params["scene_type"] = it }
        RetrofitClient.instance.create(MemberApi::class.java).follow(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback.invoke(true, null)
                    } else {
                        // Only 500100 text is passed back on a failed reply.
                        callback.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                val result = ApiResult()
                result.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    // On a transport failure the reported text is handed back as the message.
                    callback.invoke(false, result.error)
                }
            }
        }
    }

    /**
     * Only a Boolean reaches the caller. The reply body is ignored, and so is any thrown error,
     * which is not passed to ErrorReporter.
     */
    fun sendWelcome(request: WelcomeRequest, callback: ((Boolean) -> Unit)?) {
        RetrofitClient.instance.create(EvbeRoApi::class.java).welcome(request).async {
            onResult { success, _ ->
                MainThread.runDelayedOnMain {
                    if (success) callback?.invoke(true) else callback?.invoke(false)
                }
            }
            onError { _ ->
                MainThread.runDelayedOnMain { callback?.invoke(false) }
            }
        }
    }

    /**
     * Delegates to changeRoomAdmin with true, so the add path shares all of its checks and
     * handling.
     */
    fun addRoomAdmin(roomId: Int?, targetId: String?, callback: ((Boolean, String?) -> Unit)?) =
        changeRoomAdmin(true, roomId, targetId, callback)

    /**
     * Delegates with false. The callback is named onFinished here but is used exactly like
     * callback in addRoomAdmin.
     */
    fun removeRoomAdmin(roomId: Int?, targetId: String?, onFinished: ((Boolean, String?) -> Unit)?) =
        changeRoomAdmin(false, roomId, targetId, onFinished)

    /**
     * Adds (add_room_admin) or removes (remove_room_admin) a room admin; both calls share this
     * handling.
     */
    private fun changeRoomAdmin(add: Boolean, roomId: Int?, targetId: String?, callback: ((Boolean, String?) -> Unit)?) {
        // targetId and roomId are required. No liveId argument exists for the admin calls.
        if (targetId == null || roomId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        // roomId is sent under live_id and no room_id key is added.
        params["live_id"] = roomId
        params["target_id"] = targetId
        // The service is created once so that the branch below can choose addRoomAdmin or
        // removeRoomAdmin on the same instance with the same map.
        val api = RetrofitClient.instance.create(EvbeRoApi::class.java)
        (if (add) api.addRoomAdmin(params) else api.removeRoomAdmin(params)).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.error)
                    } else {
                        // On failure, only code 500100 passes its text back.
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * roomId, liveId and targetId are required, and the callback takes only a Boolean.
     */
    fun takeOffMic(roomId: Int?, liveId: Int?, targetId: String?, callback: ((Boolean) -> Unit)?) {
        if (roomId == null || liveId == null || targetId == null) {
            callback?.invoke(false)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["target_id"] = targetId
        params["room_id"] = roomId
        RetrofitClient.instance.create(EvbeRoApi::class.java).offMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true)
                    } else {
                        // For code 500100 the text is toasted here, because the Boolean callback
                        // cannot carry it.
                        if (response.code == 500100) {
                            response.error?.let { ToastUtils.showShortToast(it) }
                        }
                        callback?.invoke(false)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false)
                }
            }
        }
    }

    /**
     * Only targetId and roomId are required. The method takes no liveId argument.
     */
    fun muteTarget(roomId: Int?, targetId: String?, callback: ((Boolean, String?) -> Unit)?) {
        if (targetId == null || roomId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        // roomId is sent as "live_id", the same as in addRoomAdmin. The target is muted with the
        // room's mic switch, the mic closed.
        params["live_id"] = roomId
        params["target_id"] = targetId
        // No cam_status key is added, so only the mic is switched.
        params["mic_status"] = 0
        RetrofitClient.instance.create(EvbeRoApi::class.java).switchMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.error)
                    } else {
                        // Only 500100 text reaches the caller on a failed reply.
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * All four arguments are required. The list is checked only for null, so an empty list or one
     * holding null entries is put in the map as is.
     */
    fun sendSceneMessage(sceneType: String?, contentId: Int?, targetIds: List<String?>?, liveId: Int?, callback: ((Boolean, String?) -> Unit)?) {
        if (sceneType == null || contentId == null || targetIds == null || liveId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["scene_type"] = sceneType
        params["content_id"] = contentId
        params["target_ids"] = targetIds
        params["live_id"] = liveId
        // The map is sent through sendThankConsumeContent, and content_id carries contentId
        // unchanged.
        RetrofitClient.instance.create(EvbeRoApi::class.java).sendThankConsumeContent(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.error)
                    } else {
                        // Only 500100 text is passed back on failure.
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    fun getPersonalRank(roomId: Int?, targetId: String?, rankType: String?, callback: ((Boolean, NorviTraPersonalRank?) -> Unit)?) {
        // Only roomId is required. targetId and rankType are forwarded even when null.
        if (roomId == null) {
            callback?.invoke(false, null)
            return
        }
        // targetId and rankType are forwarded as separate arguments to getPersonalRank.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getPersonalRank(roomId, targetId, rankType).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        if (response.code == 500100) {
                            // Code 500100 is toasted with showToast, and the callback gets (false,
                            // null).
                            response.error?.let { ToastUtils.showToast(it) }
                        }
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 处理上麦申请。
     */
    fun dealApplyMic(
        roomId: Int?,
        liveId: Int?,
        status: Int?,
        requestId: Int?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // roomId, liveId, status and requestId are all required. status and requestId become the
        // status and request_id keys.
        if (roomId == null || liveId == null || status == null || requestId == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["status"] = status
        params["room_id"] = roomId
        params["request_id"] = requestId
        // The map is sent through respondOnMic.
        RetrofitClient.instance.create(EvbeRoApi::class.java).respondOnMic(params).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null)
                    } else {
                        // Only 500100 text is passed back, and success gives (true, null).
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 按类型禁言或封禁房间内的目标用户。
     */
    fun banUser(roomId: Int?, liveId: Int?, targetId: String?, banType: Int?, callback: ((Boolean) -> Unit)?) {
        // roomId, liveId, targetId and banType are all required. banType goes out under ban_type.
        if (roomId == null || liveId == null || targetId == null || banType == null) {
            callback?.invoke(false)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["target_id"] = targetId
        params["room_id"] = roomId
        params["ban_type"] = banType
        RetrofitClient.instance.create(EvbeRoApi::class.java).banUser(params).async {
            // The reply body is ignored, and the callback runs directly inside onResult with no
            // main-thread hop.
            onResult { success, _ ->
                if (success) {
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                callback?.invoke(false)
            }
        }
    }

    /**
     * 上传相册图片到指定位置；文件路径为空时不发请求。
     */
    fun updateAlbum(
        albumFile: String?,
        seat: Int,
        uploadType: String = "",
        category: String = "",
        callback: (Boolean, String?) -> Unit
    ) {
        // The path is logged as given, null included, before any check.
        LoggerFactory.get().i("PartyModule", "updateAlbum :: albumFile = $albumFile, seat = $seat")
        // A File is built only for a non-null path. Whether it exists is checked next.
        val file = if (albumFile != null) File(albumFile) else null
        // A null path or a path missing on disk stops here.
        if (file == null || !file.exists()) {
            LoggerFactory.get().i(
                "PartyModule",
                "\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6216\u9009\u62e9\u5176\u4ed6\u56fe\u7247"
            )
            // A null path or one missing on disk fails right away with an empty message and sends
            // no upload. The callback runs before this method returns.
            callback.invoke(false, "")
            return
        }
        if (file != null) {
            // The whole file becomes the body with the multipart/form-data media type.
            // toMediaTypeOrNull gives null only if that type string cannot be parsed.
            val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The image is sent in the part named picture, with the file's own name as the
            // filename.
            val picturePart = MultipartBody.Part.createFormData("picture", file.name, body)
            // seat is sent as its decimal text, so seat 3 becomes the string "3".
            val seatPart = MultipartBody.Part.createFormData("seat", seat.toString())
            // uploadType and category are always sent, as empty strings when the caller keeps the
            // defaults.
            val uploadTypePart = MultipartBody.Part.createFormData("upload_type", uploadType)
            val categoryPart = MultipartBody.Part.createFormData("category", category)
            RetrofitClient.instance.create(EvbeRoApi::class.java)
                .uploadAlbum(picturePart, seatPart, uploadTypePart, categoryPart)
                .async {
                    // The callback runs directly from onResult. Failures pass response.error with
                    // no code filter, and success passes response.data as the second argument.
                    onResult { success, response ->
                        if (success) {
                            callback.invoke(true, response.data)
                        } else {
                            callback.invoke(false, response.error)
                        }
                    }
                    // The text returned by ErrorReporter.report becomes the failure message.
                    onError { t ->
                        callback.invoke(false, ErrorReporter.report(CommonUtils.getAppContext(), t))
                    }
                }
        }
    }

    /**
     * 获取成员的礼物墙入口信息。
     */
    fun getGiftWallEntry(memberId: String?, limit: Int, callback: (Boolean, GiftWallEntryResponse?) -> Unit) {
        // memberId is logged and forwarded as is, null included, and limit is passed unchanged.
        LoggerFactory.get().i("EvbeRoRepository", "getGiftWallEntry: memberId=$memberId, limit=$limit")
        RetrofitClient.instance.create(MemberApi::class.java).getGiftWallEntry(memberId, limit).async {
            onResult { success, response ->
                LoggerFactory.get().i(
                    "EvbeRoRepository",
                    "getGiftWallEntry onResponse: success=$success, data=${response.data}"
                )
                // success and data are forwarded together without branching, so a failed reply may
                // still hand the caller its data.
                MainThread.runDelayedOnMain {
                    callback.invoke(success, response.data)
                }
            }
            // The error is only logged at error level, not passed to ErrorReporter, and the caller
            // gets (false, null).
            onError { error ->
                LoggerFactory.get().e("EvbeRoRepository", "getGiftWallEntry onFailure: error=$error")
                MainThread.runDelayedOnMain {
                    callback.invoke(false, null)
                }
            }
        }
    }

    /**
     * 开房前校验。
     */
    fun checkOpenRoom(request: OpenRoomRequest, callback: ((Boolean, String?) -> Unit)?) {
        // Sends the same OpenRoomRequest type as openRoom. Success carries no payload, and only
        // 500100 lets the server text through.
        RetrofitClient.instance.create(EvbeRoApi::class.java).checkOpenRoom(request).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null)
                    } else {
                        callback?.invoke(false, if (response.code == 500100) response.error else null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取房间周榜，两个参数都不为空时才请求。
     */
    fun getRoomWeekRank(roomId: String?, roomType: String?, callback: ((Boolean, NorviTraRequestWeeklyBean?) -> Unit)?) {
        // Both values must be present, otherwise the callback gets false at once.
        if (roomId == null || roomType == null) {
            callback?.invoke(false, null)
            return
        }
        // Both values here are Strings, unlike the Int ids used by most other methods.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getRoomWeekRank(roomId, roomType).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        // Any failing reply collapses to (false, null) without a message or toast.
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取房间内目标用户的迷你资料卡。
     */
    fun getMiniCardInfo(
        roomId: Int?,
        liveId: Int?,
        targetId: String?,
        mode: Int?,
        callback: ((Boolean, NorviTraRoomMiniCardInfo?) -> Unit)?
    ) {
        // All four values are required; mode is checked the same way as the ids.
        if (roomId == null || liveId == null || targetId == null || mode == null) {
            callback?.invoke(false, null)
            return
        }
        // The four checked values go as separate arguments to getMemberCard.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getMemberCard(roomId, liveId, targetId, mode).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, response.data)
                    } else {
                        // Failure of any code yields (false, null), and nothing is toasted.
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取成员的收礼列表。
     */
    fun getReceiveGiftList(memberId: String?, callback: ((Boolean, NorviTraRequestMicListBean?) -> Unit)?) {
        // memberId is a String, unlike the Int room and live ids used elsewhere in this object.
        if (memberId == null) {
            callback?.invoke(false, null)
            return
        }
        // The callback runs directly from onResult with no main-thread hop. Failure codes are not
        // inspected.
        RetrofitClient.instance.create(EvbeRoApi::class.java).getReceiveGiftList(memberId).async {
            onResult { success, response ->
                if (success) {
                    callback?.invoke(true, response.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 按关键字和类型搜索。
     */
    fun search(keyword: String?, type: String, callback: ((Boolean, PartySearchBean?) -> Unit)?) {
        // keyword may be null and is forwarded as is, while type is non-null.
        RetrofitClient.instance.create(EvbeRoApi::class.java).searchMember(keyword, type).async {
            onResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        // Success passes response.data, which may be null. Failure passes null.
                        callback?.invoke(true, response.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
            }
            onError { t ->
                ApiResult().error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }

    /**
     * 获取派对房间列表。
     */
    fun getPartyList(lastLiveId: Int?, type: Int?, callback: ((Boolean, PartyListBean?) -> Unit)?) {
        // Both arguments go to roomList unchanged, and the callbacks run directly from the enqueue
        // handlers.
        RetrofitClient.instance.create(EvbeRoApi::class.java).roomList(lastLiveId, type).enqueue {
            onResponse { _, response ->
                val body = response.body()
                // Success needs a 2xx status, a body, and body.isSuccess(). lastLiveId and type go
                // out as given, nulls included.
                if (response.isSuccessful && body != null && body.isSuccess()) {
                    callback?.invoke(true, response.body()?.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            // A network failure yields (false, null) and is not reported through ErrorReporter.
            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 修改房间公告并同步到服务端。
     */
    fun updateAnnouncement(roomId: Int?, liveId: Int?, content: String?, callback: ((Boolean, String?) -> Unit)?) {
        // roomId, liveId and content are all required. An empty content string passes and is sent.
        if (roomId == null || liveId == null || content == null) {
            callback?.invoke(false, null)
            return
        }
        val params = HashMap<String, Any?>()
        params["live_id"] = liveId
        params["content"] = content
        params["room_id"] = roomId
        // The callback runs directly from onResult, without MainThread.runDelayedOnMain.
        RetrofitClient.instance.create(EvbeRoApi::class.java).updateAnnouncement(params).async {
            onResult { success, response ->
                if (success) {
                    callback?.invoke(true, null)
                } else {
                    // Two codes pass the server text back, 500100 and 10010. For example, a 10010
                    // reply yields (false, error), while any other failing code yields (false,
                    // null).
                    callback?.invoke(
                        false,
                        if (response.code == 500100 || response.code == 10010) response.error else null
                    )
                }
            }
            onError { t ->
                val result = ApiResult()
                result.error = ErrorReporter.report(CommonUtils.getAppContext(), t)
                // On a transport error the reported text is returned to the caller as the message.
                callback?.invoke(false, result.error)
            }
        }
    }
}
