/*
 * Wraps the member-related endpoints of MemberApi in callback-style methods, so screens never
 * touch the network layer. Each method builds the service from the shared RetrofitClient, sends
 * one request and maps the reply to a callback, casting response.data to the expected bean or
 * passing null on any failure. Most of the async-based methods post their callback through
 * MainThread.runDelayedOnMain; getRelation, playGameAction and the four execute-based methods do
 * not. Some methods also turn server error text into a toast or a dialog, chosen by the response
 * code, and thin wrappers forward to getLiveAnchorStatus and getCpAddAble after dropping null ids.
 * The object holds no state besides a log tag, so calls may be made in any order.
 */
package app.member2

import android.text.TextUtils
import network.RetrofitClient
import com.core.common.api.ApiResult
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.member.AgentCoinCount
import com.core.common.bean.member.CoinCount
import com.core.common.bean.member.MemberRelationBean
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.RecommendRoomBean
import com.core.common.bean.member.SignData
import com.core.common.bean.member.SignInResult
import com.core.common.bean.member.ThumbsUpBean
import com.core.common.bean.member.request.CpApplyRequest
import com.core.common.bean.member.request.CpRelieveRequest
import com.core.common.bean.member.request.CpReplyRequest
import com.core.common.bean.member.request.PlayGameActionRequest
import com.core.common.bean.member.request.RedEnvelopeRequest
import com.core.common.bean.member.request.ShareRoomRequest
import com.core.common.bean.member.request.TransferCoinRequest
import com.core.common.bean.member.request.VideoDeleteRequest
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.bean.member.response.GiftResponse
import com.core.common.bean.member.response.GiftSendResponse
import com.core.common.bean.member.response.MemberItemBean
import com.core.common.bean.member.response.MomentTipsAndAvatarBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import dialog.NavigationDelegate
import dialog.show
import app.log.LogUtils
import network.ErrorUtils
import request.execute
import text.StringUtils
import app.task.MainThread

object MemberRepository {
    /**
     * relationType and displayLocation default to 2 and 1 and go to recommendRoom unchanged. Every
     * outcome reaches the listener on the main thread through runDelayedOnMain.
     */
    fun getRecommendRooms(relationType: Int = 2, displayLocation: Int = 1, listener: (Boolean, RecommendRoomBean?) -> Unit) {
        RetrofitClient.instance.create(MemberApi::class.java)
            .recommendRoom(relationType, displayLocation)
            .async {
                // The success flag decides whether data is read at all, so a failed reply always
                // yields null rather than whatever data the response happens to hold.
                setOnResult { success, response ->
                    MainThread.runDelayedOnMain {
                        if (success) {
                            // A successful reply can still carry null data, and the nullable cast
                            // passes it on, so the listener may get true together with null.
                            listener(true, response.data as RecommendRoomBean?)
                        } else {
                            listener(false, null)
                        }
                    }
                }
                // A thrown error ends the same way as a failed reply, false and null on the main
                // thread, with no logging or ErrorUtils call in this method.
                setOnError {
                    MainThread.runDelayedOnMain {
                        listener(false, null)
                    }
                }
            }
    }

    /**
     * isCancel and uiScene go to the server as given; on success the callback receives the
     * server's string data, which may be null.
     */
    fun thumbsUp(
        userId: String?,
        isCancel: Int,
        uiScene: Int,
        callback: (Boolean, String?) -> Unit
    ) {
        // TextUtils.isEmpty is true for both null and "", so either stops here before any request.
        // The callback then runs synchronously on the calling thread, not through
        // runDelayedOnMain, and the later userId!! cannot throw.
        if (TextUtils.isEmpty(userId)) {
            callback(false, null)
            return
        }
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        // If thumbsUp on the service returns null, the ?. skips the whole block: no request is
        // made and the callback is never invoked.
        service.thumbsUp(userId!!, isCancel, uiScene)?.async {
            setOnResult { success, response ->
                if (success) {
                    MainThread.runDelayedOnMain {
                        callback(true, response.data as String?)
                    }
                } else {
                    MainThread.runDelayedOnMain {
                        callback(false, null)
                    }
                    // this status code carries a message meant for the user
                    if (response.code == 50001 && !StringUtils.isEmpty(response.error)) {
                        // The toast is not wrapped in runDelayedOnMain, so it is raised from the
                        // thread setOnResult runs on and may appear before the posted callback.
                        ToastUtils.showToast(response.error)
                    }
                }
            }
            // A thrown error is passed to ErrorUtils.handleError with the app context and printed,
            // and only then is the failure posted to the callback.
            setOnError { t ->
                ErrorUtils.handleError(CommonUtils.getAppContext(), t)
                t.printStackTrace()
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    fun getAgentCoin(cb: (Boolean, AgentCoinCount.AgentCoin?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getCoinSellerInfo()?.async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        // Only the nested coin_seller_info is handed on. A null AgentCoinCount and
                        // a null field both give true with null, so callers must check the value
                        // as well as the flag.
                        cb(true, (response.data as AgentCoinCount?)?.coin_seller_info)
                    } else {
                        cb(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    cb(false, null)
                }
            }
        }
    }

    /**
     * Log tag for the debug lines in getRelation, getCpAddAble, cpApply, cpRelieve and cpReply.
     */
    private const val TAG = "MemberRepository"

    // the listener is called on the calling thread, not posted to the main thread
    fun getRelation(target: String?, listener: (MemberRelationBean?) -> Unit) {
        // A null or empty target is logged and answered with null at once, on the calling thread,
        // without a request.
        if (TextUtils.isEmpty(target)) {
            LogUtils.getInstance().d(TAG, "getRelationWithId::fail::target_id is empty")
            listener(null)
            return
        }
        LogUtils.getInstance().d(TAG, "target_id = $target")
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.queryRelation(target!!).async {
            setOnResult { success, response ->
                if (success) {
                    // The listener has no success flag, so a successful reply with null data looks
                    // the same to it as a failure.
                    listener(response.data as MemberRelationBean?)
                } else {
                    listener(null)
                }
            }
            // Error handling matches thumbsUp, except that the listener is called directly instead
            // of being posted.
            setOnError { t ->
                ErrorUtils.handleError(CommonUtils.getAppContext(), t)
                t.printStackTrace()
                listener(null)
            }
        }
    }

    fun getThumbsUp(userId: String?, listener: (Boolean, ThumbsUpBean?) -> Unit) {
        // Same shape as thumbsUp: an empty id is answered synchronously on the calling thread, a
        // failed reply with code 50001 and non-empty error text also raises a toast, and every
        // other path is posted to the main thread.
        if (TextUtils.isEmpty(userId)) {
            listener(false, null)
            return
        }
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getThumbsUpCount(userId!!).async {
            setOnResult { success, response ->
                if (success) {
                    MainThread.runDelayedOnMain {
                        listener(true, response.data as ThumbsUpBean?)
                    }
                } else {
                    MainThread.runDelayedOnMain {
                        listener(false, null)
                    }
                    // this status code carries a message meant for the user
                    if (response.code == 50001 && !StringUtils.isEmpty(response.error)) {
                        ToastUtils.showToast(response.error)
                    }
                }
            }
            setOnError { t ->
                ErrorUtils.handleError(CommonUtils.getAppContext(), t)
                t.printStackTrace()
                MainThread.runDelayedOnMain {
                    listener(false, null)
                }
            }
        }
    }

    /**
     * All five filters go to getAnchorStatus unchanged, nulls included, and sceneId defaults to 0.
     * The wrappers below pass their own argument explicitly, so calling queryAnchorStatus(ids,
     * listener = l) without request_type sends sceneId as null, not 0, and every wrapper sends
     * sceneType as null.
     */
    fun getLiveAnchorStatus(
        anchorIds: List<String>?,
        queryType: String? = null,
        sceneInfoName: String? = null,
        sceneId: Int? = 0,
        sceneType: String? = null,
        listener: (Boolean, ArrayList<LiveAnchorStatus>?) -> Unit
    ) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)

        // anchorIds may be null here. The wrappers strip null entries with filterNotNull, so
        // listOf("a", null, "b") arrives as ["a", "b"], while a null list stays null.
        val callback = service.getAnchorStatus(anchorIds, queryType, sceneInfoName, sceneId, sceneType)
        callback.async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        listener(true, response.data as ArrayList<LiveAnchorStatus>?)
                    } else {
                        listener(false, null)
                    }
                }
            }
            // The throwable is printed and passed to ErrorUtils.handleError before the failure is
            // posted to the listener.
            setOnError { exp ->
                exp.printStackTrace()
                ErrorUtils.handleError(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    listener(false, null)
                }
            }
        }
    }

    /** getLiveAnchorStatus as the call-card and chat screens call it. */
    fun queryAnchorStatus(
        anchorIds: List<String?>?,
        scene: String? = null,
        source: String? = null,
        request_type: Int? = null,
        listener: (Boolean, ArrayList<LiveAnchorStatus>?) -> Unit
    ) = getLiveAnchorStatus(anchorIds?.filterNotNull(), scene, source, request_type, null, listener)

    /** getLiveAnchorStatus as the profile page calls it. */
    fun fetchAnchorStatuses(
        anchorIds: List<String?>?,
        fromListType: String? = null,
        pageName: String? = null,
        status: Int? = null,
        cb: (Boolean, ArrayList<LiveAnchorStatus>?) -> Unit
    ) = getLiveAnchorStatus(anchorIds?.filterNotNull(), fromListType, pageName, status, null, cb)

    /** getLiveAnchorStatus as the video pop calls it. */
    fun loadAnchorStatus(
        anchorIds: List<String?>?,
        source: String? = null,
        type: Int? = null,
        cb: (Boolean, ArrayList<LiveAnchorStatus>?) -> Unit
    ) = getLiveAnchorStatus(anchorIds?.filterNotNull(), null, source, type, null, cb)

    /** getCpAddAble as the party room calls it. */
    fun checkCpAddAble(scene: String, memberIds: List<String>?, callback: (Boolean, CpAddAbleBean?) -> Unit) =
        getCpAddAble(scene, memberIds, callback)

    /**
     * Fetch with no input: SignData is cast on success, and a failed reply or a thrown error both
     * give false and null, each posted through runDelayedOnMain.
     */
    fun getSignData(listener: (Boolean, SignData?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)

        val callback = service.getSignData()
        callback.async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        listener(true, response.data as SignData?)
                    } else {
                        listener(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    listener(false, null)
                }
            }
        }
    }

    /**
     * Only a flag comes back. On a failed reply the server's error text, when present, is toasted
     * on the main thread just before cb(false), so callers get the message shown without handling
     * it.
     */
    fun transferCoin(transferCoinRequest: TransferCoinRequest, cb: (Boolean) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)

        service.transferCoin(transferCoinRequest).async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        cb(true)
                    } else {
                        response.error?.run { ToastUtils.showToast(this) }
                        cb(false)
                    }
                }
            }
            // A thrown error gives cb(false) with no toast and no ErrorUtils call, so nothing is
            // shown unless the caller reacts.
            setOnError {
                MainThread.runDelayedOnMain {
                    cb(false)
                }
            }
        }
    }

    /**
     * Reads getAsset and hands on the CoinCount, which may be null even when the flag is true.
     */
    fun getCoinCount(cb: (Boolean, CoinCount?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)

        service.getAsset().async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        cb(true, response.data as CoinCount?)
                    } else {
                        cb(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    cb(false, null)
                }
            }
        }
    }

    /**
     * sceneId and sceneType are passed to getTaskMonitor without checks, nulls included.
     */
    fun getPartyUserTask(sceneId: String?, sceneType: String?, callback: (Boolean, PartyUserTask?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)

        service.getTaskMonitor(sceneId, sceneType).async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, response.data as PartyUserTask?)
                    } else {
                        callback(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    fun getCpAddAble(scene: String, memberIds: List<String>?, callback: (Boolean, CpAddAbleBean?) -> Unit) {
        // Joins memberIds into one comma-separated string: ["a", "b", "c"] becomes "a,b,c", and a
        // null or empty list sends "".
        var memberStr = StringBuilder()
        if (memberIds != null) {
            for (id in memberIds) {
                // The comma is added only when the builder already holds text, so no leading comma
                // appears. Because the test is on length, a leading empty id leaves no trace: ["",
                // "x"] gives "x".
                if (memberStr.isNotEmpty()) {
                    memberStr.append(",")
                }
                memberStr.append(id)
            }
        }
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getCpAddAble(scene, memberStr.toString()).async {
            // The flag and the raw data are logged on the result thread before the callback is
            // posted, so the log line shows what the server returned even when the callback gets
            // null.
            setOnResult { success, response ->
                LogUtils.getInstance().d(TAG, "getCpAddAble :: success :: $success, ${response.data}")
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, response.data as CpAddAbleBean?)
                    } else {
                        callback(false, null)
                    }
                }
            }
            // The throwable is printed and passed to ErrorUtils.handleError, then false and null
            // are posted to the callback.
            setOnError { exp ->
                exp.printStackTrace()
                ErrorUtils.handleError(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * Sends the request and takes no callback. Both handlers below have empty bodies, so the
     * outcome is not reported to the caller, logged or shown.
     */
    fun playGameAction(request: PlayGameActionRequest) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.playGameAction(request).async {
            setOnResult { _, _ ->
            }
            setOnError {
            }
        }
    }

    /**
     * The callback is nullable, so every call goes through ?.invoke. On success the text argument
     * is null and the third argument carries the GiftSendResponse.
     */
    fun sendGift(
        toAccId: ArrayList<String>?,
        giftId: Int?,
        sceneId: String?,
        sceneType: String?,
        giftCount: Int? = 1,
        deductPackage: Int? = 0,
        isRoomWish: Int? = 0,
        source: String? = null,
        giftBoxId: Int? = null,
        callback: ((Boolean, String?, GiftSendResponse?) -> Unit)?
    ) {
        // A null recipient list or gift id stops the call before any request. The callback then
        // runs synchronously on the calling thread, not through runDelayedOnMain.
        if (toAccId == null || giftId == null) {
            callback?.invoke(false, null, null)
            return
        }
        // The request body is a map keyed by the server's field names, and target_ids and gift_id
        // are always present in it.
        val map = HashMap<String, Any?>()
        map["target_ids"] = toAccId
        map["gift_id"] = giftId
        // toString on a nullable String gives the text "null" when sceneId or sceneType is null,
        // so both keys are always sent as strings.
        map["scene_id"] = sceneId.toString()
        map["scene_type"] = sceneType.toString()
        // Optional fields are added only when non-null. giftCount, deductPackage and isRoomWish
        // default to 1, 0 and 0, so they are sent unless a caller passes null; source and
        // giftBoxId default to null and are left out.
        giftCount?.run{map["gift_count"] = this}
        deductPackage?.run{map["deduct_package"] = this}
        isRoomWish?.run{map["is_room_wish"] = this}
        source?.run{map["source"] = this}
        giftBoxId?.run{map["gift_box_id"] = this}

        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.sendGiftsToMembers(map)?.async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, null, response.data as GiftSendResponse?)
                    } else {
                        // Failed replies are split by code: 500100 hands the server's error text
                        // to the callback, 500101 shows that text in a dialog, and any other code
                        // gives false with no text.
                        when (response.code) {
                            500100 -> {
                                callback?.invoke(false, response.error, null)
                            }
                            // The dialog's title comes from the baseui_app_tips string and its
                            // body is the server error. It is shown through NavigationDelegate
                            // with priority 256, and its confirm callback does nothing.
                            500101 -> {
                                // 提示弹窗
                                NavigationDelegate.instance.show(
                                    ConfirmQuitDialog.newInstance(
                                        CommonUtils.getAppContext()
                                            .getString(R.string.baseui_app_tips),
                                        response.error,
                                        callback = { confirmed -> }
                                    ),
                                    priority = 256
                                )
                            }
                            else -> callback?.invoke(false, null, null)
                        }
                    }
                }
            }
            // When the request throws, the callback gets false with no text and no response,
            // posted to the main thread.
            setOnError {
                val api = ApiResult()
                api.error = ErrorUtils.toErrorMessage(CommonUtils.getAppContext(), it)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null, null)
                }
            }
        }
    }

    /**
     * Calls getMineTab and hands on the MemberItemBean; a failed reply and a thrown error both
     * give false and null.
     */
    fun getMemberItems(callback: (Boolean, MemberItemBean?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getMineTab().async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, response.data as MemberItemBean?)
                    } else {
                        callback(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * The third argument is the response code on success and on failure, and -1 when the request
     * throws, so callers can branch on it. Error text is passed only for code 500100.
     */
    fun cpApply(request: CpApplyRequest, callback: (Boolean, String?, Int?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.applyCp(request)?.async {
            setOnResult { success, response ->
                LogUtils.getInstance().d(TAG, "cpApply :: success :: $success, ${response.data}")
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, null, response.code)
                    } else {
                        callback(
                            false, if (response.code == 500100) response.error else null,
                            response.code
                        )
                    }
                }
            }
            // Here the throwable is turned into a message with ErrorUtils.toErrorMessage, and that
            // message goes to the callback together with the code -1.
            setOnError { exp ->
                val api = ApiResult()
                api.error = ErrorUtils.toErrorMessage(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback(false, api.error, -1)
                }
            }
        }
    }

    /**
     * getMomentsAndAvatars is always called with 1; callers cannot change this value.
     */
    fun getMomentTips(callback: (Boolean, MomentTipsAndAvatarBean?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getMomentsAndAvatars(1).async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, response.data as MomentTipsAndAvatarBean?)
                    } else {
                        callback(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * The payload is handed on uncast as Any?, so the caller decides what type the result has.
     */
    fun sendRedEnvelope(request: RedEnvelopeRequest, callback: (Boolean, Any?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.sendRedEnvelope(request).async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, response.data)
                    } else {
                        callback(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * Only a flag comes back. For code 500100 the server's error text is toasted on the main
     * thread before callback(false); failed replies with other codes are silent.
     */
    fun cpRelieve(request: CpRelieveRequest, callback: (Boolean) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.relieveCp(request)?.async {
            setOnResult { success, response ->
                LogUtils.getInstance().d(TAG, "cpRelieve :: success :: $success, ${response.data}")
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true)
                    } else {
                        if (response.code == 500100) {
                            response.error?.run { ToastUtils.showToast(this) }
                        }
                        callback(false)
                    }
                }
            }
            // The throwable is printed and passed to ErrorUtils.handleError, then callback(false)
            // is posted.
            setOnError { exp ->
                exp.printStackTrace()
                ErrorUtils.handleError(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback(false)
                }
            }
        }
    }

    /**
     * Uses the execute builder instead of async. Success needs both an HTTP 2xx response and a
     * body whose isSuccess() is true, and the callback is invoked directly rather than posted to
     * the main thread.
     */
    fun getGiftInfo(sceneId: String?, giftType: String?, callback: ((Boolean, GiftResponse?) -> Unit)?) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getGiftGuide(sceneId, giftType).execute {
            onResponse { _, response ->
                val giftResponseBean = if (response.isSuccessful) response.body() else null
                if (null != giftResponseBean && giftResponseBean.isSuccess()) {
                    // data is cast to GiftResponse; a successful body with null data still reports
                    // true with null.
                    callback?.invoke(true, response.body()?.data as GiftResponse?)
                } else {
                    callback?.invoke(false, null)
                }
            }
            // Whatever is reported to onFailure gives false and null; the throwable is not logged
            // or shown.
            onFailure { call, t ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * On success the callback runs first and then a share_success toast appears. On failure the
     * callback runs first and then the server's error text, if any, is toasted.
     */
    fun shareRoom(request: ShareRoomRequest, callback: (Boolean) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.shareRoom(request).async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true)
                        ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.share_success))
                    } else {
                        callback(false)
                        response.error?.run { ToastUtils.showToast(this) }
                    }
                }
            }
            // The throwable is printed and passed to ErrorUtils.handleError, then callback(false)
            // is posted.
            setOnError { exp ->
                exp.printStackTrace()
                ErrorUtils.handleError(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback(false)
                }
            }
        }
    }

    /**
     * Same pattern as getGiftInfo, against getOperation: both HTTP success and body.isSuccess()
     * are required, and the callback is invoked without posting to the main thread.
     */
    fun getOperationPosition(callback: ((Boolean, OperationPositionBean?) -> Unit)?) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getOperation().execute {
            onResponse { _, response ->
                val responseBaseBean = if (response.isSuccessful) response.body() else null
                if (null != responseBaseBean && responseBaseBean.isSuccess()) {
                    callback?.invoke(true, response.body()?.data as OperationPositionBean?)

                } else {
                    callback?.invoke(false, null)
                }
            }
            onFailure { call, throwable ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * Like cpApply without the code: the text is the server error only for code 500100, or the
     * converted exception message when the request throws.
     */
    fun cpReply(request: CpReplyRequest, callback: (Boolean, String?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.replyCp(request)?.async {
            setOnResult { success, response ->
                LogUtils.getInstance().d(TAG, "cpReply :: success :: $success, ${response.data}")
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, null)
                    } else {
                        callback(
                            false, if (response.code == 500100) response.error else null
                        )
                    }
                }
            }
            setOnError { exp ->
                val api: ApiResult = ApiResult()
                api.error = ErrorUtils.toErrorMessage(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback(false, api.error)
                }
            }
        }
    }

    /**
     * Hands on SignInResult on success; a failed reply and a thrown error both give false and
     * null, posted to the main thread.
     */
    fun signIn(callback: (Boolean, SignInResult?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.signIn().async {
            setOnResult { success, response ->
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback(true, response.data as SignInResult?)
                    } else {
                        callback(false, null)
                    }
                }
            }
            setOnError {
                MainThread.runDelayedOnMain {
                    callback(false, null)
                }
            }
        }
    }

    /**
     * Same checks as getOperationPosition but calls getCommonOperation; sceneId may be null and is
     * passed on as it is.
     */
    fun fetchOperationPosition(sceneId: String?, callback: ((Boolean, OperationPositionBean?) -> Unit)?) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.getCommonOperation(sceneId).execute {
            onResponse { _, response ->
                val responseBaseBean = if (response.isSuccessful) response.body() else null
                if (null != responseBaseBean && responseBaseBean.isSuccess()) {
                    callback?.invoke(true, response.body()?.data as OperationPositionBean?)
                } else {
                    callback?.invoke(false, null)
                }
            }
            onFailure { call, throwable ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * Splits the outcome into two callbacks. success() needs HTTP success and body.isSuccess()
     * true, a failed reply gives failure with the body's error text, and onFailure gives
     * failure(null). Neither callback is posted to the main thread.
     */
    fun deleteVideo(contentId: Int, success: () -> Unit, failure: (String?) -> Unit) {
        val service = RetrofitClient.instance.create(MemberApi::class.java)
        service.deleteVideo(VideoDeleteRequest(contentId)).execute {
            onResponse { _, response ->
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    success()
                } else {
                    // For a non-2xx response Retrofit's body() is null, so failure receives null
                    // in that case, not the text of the error body.
                    failure(response.body()?.error)
                }
            }
            onFailure { call, throwable ->
                failure(null)
            }
        }
    }

}
