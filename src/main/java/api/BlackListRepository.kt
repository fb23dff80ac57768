/*
 * Wraps four relation requests made through RelationApi from RetrofitClient: blocking or
 * cancelling a member, fetching the block list, and reading or updating the push switch. Each
 * public method builds a call and passes async a block in which a private bind extension registers
 * a result handler and an error handler on the call's callback. Result handlers turn an
 * ApiResponse into a (success, payload) pair. Error handlers report the throwable with ErrorUtils,
 * print it and pass (false, null). Every handled outcome reaches the caller's lambda through
 * MainThread.runDelayedOnMain.
 */
package api

import android.text.TextUtils
import app.task.MainThread
import app.log.MemberRouter
import network.RetrofitClient
import com.core.common.bean.member.BlackListBean
import com.core.common.bean.member.PushSwitchBean
import com.core.common.utils.CommonUtils
import network.ErrorUtils
import net.rallazo.ApiCall
import net.rallazo.ApiResponse

object BlackListRepository {


    /**
     * 保存Push开关-绑定回调
     * @param callback 回调函数
     */
    private fun ApiCall.Callback<Any?>.bindSave(callback: (success: Boolean, data: Any?) -> Unit) {
        // A result, whether successful or not, goes to saveResponse, and a throwable goes to
        // saveError, so both paths end in the same two-argument callback shape.
        setOnResult { success, response -> saveResponse(callback, success, response) }
        setOnError { saveError(callback, it) }
    }


    /**
     * 保存-返回结果
     */
    private fun saveResponse(
        callback: (success: Boolean, data: Any?) -> Unit,
        success: Boolean,
        response: ApiResponse<Any?>
    ) {
        // Success passes response.data through unchanged, even when it is null; failure ignores
        // the response and passes (false, null).
        if (success) {
            val data = response.data
            callback(true, data)
        } else {
            callback(false, null)
        }
    }

    /**
     * 保存-异常
     */
    private fun saveError(
        callback: (success: Boolean, data: Any?) -> Unit,
        throwable: Throwable
    ) {
        // The throwable is reported with the application context and printed before the caller
        // gets (false, null), so an exception looks the same to the caller as a failed response.
        ErrorUtils.report(CommonUtils.getAppContext(), throwable)
        throwable.printStackTrace()
        callback(false, null)
    }

    /**
     * 关注
     * 请求结果回调
     * 请求出错回调
     */
    private fun ApiCall.Callback<String?>.bindFollow(callback: (success: Boolean, error: String?) -> Unit) {
        // The qualified this@BlackListRepository makes the handlers target the repository's own
        // private functions rather than any member of the callback receiver.
        setOnResult { success, response ->
            this@BlackListRepository.followResponse(
                callback,
                success,
                response
            )
        }
        setOnError { this@BlackListRepository.followError(callback, it) }
    }

    /**
     * 关注-返回结果
     */
    private fun followResponse(
        callback: (success: Boolean, error: String?) -> Unit,
        success: Boolean,
        response: ApiResponse<String?>
    ) {
        if (success) {
            // On success the string payload is data, falling back to error when data is null; for
            // example, null data with error "e" gives (true, "e"), and a failed response passes
            // its error text with false.
            val errorJson = response.data ?: response.error
            callback(true, errorJson)
        } else {
            callback(false, response.error)
        }
    }

    /**
     * 关注-异常
     */
    private fun followError(
        callback: (success: Boolean, json: String?) -> Unit,
        throwable: Throwable
    ) {
        ErrorUtils.report(CommonUtils.getAppContext(), throwable)
        throwable.printStackTrace()
        callback(false, null)
    }

    /**
     * 查询黑名单
     * @param callback 回调函数
     */
    private fun ApiCall.Callback<BlackListBean?>.bindBlackList(callback: (success: Boolean, bean: BlackListBean?) -> Unit) {
        setOnResult { success, response ->
            this@BlackListRepository.blackListResponse(
                callback,
                success,
                response
            )
        }
        setOnError { this@BlackListRepository.blackListError(callback, it) }
    }


    /**
     * 查询黑名单-返回结果
     */
    private fun blackListResponse(
        callback: (success: Boolean, bean: BlackListBean?) -> Unit,
        success: Boolean,
        response: ApiResponse<BlackListBean?>
    ) {
        // A successful response can still carry null data, so callers must handle (true, null) as
        // well as (false, null).
        if (success) {
            val data = response.data
            callback(true, data)
        } else {
            callback(false, null)
        }
    }

    /**
     * 查询黑名单-异常
     */
    private fun blackListError(
        callback: (success: Boolean, bean: BlackListBean?) -> Unit,
        throwable: Throwable
    ) {
        // This uses the same reporting path as the other error handlers, and the bean is always
        // null here.
        ErrorUtils.report(CommonUtils.getAppContext(), throwable)
        throwable.printStackTrace()
        callback(false, null)
    }

    /**
     * 查询PUsh 开关
     * @param callback 回调函数
     */
    private fun ApiCall.Callback<PushSwitchBean?>.bindPushSwitch(callback: (success: Boolean, bean: PushSwitchBean?) -> Unit) {
        setOnResult { success, response ->
            this@BlackListRepository.pushSwitchResponse(
                callback,
                success,
                response
            )
        }
        setOnError { this@BlackListRepository.pushSwitchError(callback, it) }
    }

    /**
     * 查询PUsh 开关-返回结果
     */
    private fun pushSwitchResponse(
        callback: (success: Boolean, bean: PushSwitchBean?) -> Unit,
        success: Boolean,
        response: ApiResponse<PushSwitchBean?>
    ) {
        // As with the block list, success forwards whatever data holds, null included.
        if (success) {
            val data = response.data
            callback(true, data)
        } else {
            callback(false, null)
        }
    }

    /**
     * 查询PUsh 开关-异常
     */
    private fun pushSwitchError(
        callback: (success: Boolean, bean: PushSwitchBean?) -> Unit,
        throwable: Throwable
    ) {
        ErrorUtils.report(CommonUtils.getAppContext(), throwable)
        throwable.printStackTrace()
        callback(false, null)
    }


    /**
     * 关注
     * 请求结果回调
     * 请求出错回调
     */
    fun follow(
        memberId: String?,
        follow: Boolean,
        callback: (success: Boolean, error: String?) -> Unit
    ) {
        // A null or empty memberId is logged through MemberRouter and the method returns, and the
        // callback is not invoked in this case.
        if (TextUtils.isEmpty(memberId)) {
            MemberRouter.instance.module.error(
                "BlackListRepository",
                "follow::fail::memberId is empty"
            )
            return
        }
        // A RelationApi service is created from RetrofitClient on every call, and nothing is
        // cached in this object.
        val service = RetrofitClient.instance.create(RelationApi::class.java)
        // The boolean picks the action string passed to blockMember: true gives "block", false
        // gives "cancel".
        val read = if (follow) ("block") else ("cancel")
        // The emptiness check above rules out null, so memberId!! does not throw here.
        val requestCall = service.blockMember(memberId!!, read)
        // If the service returns no call, the safe call skips everything and the callback is never
        // invoked; otherwise async receives a block in which bindFollow sets up the handlers.
        requestCall?.async {
            // The caller's lambda is not called directly; each (success, payload) pair is handed
            // to MainThread.runDelayedOnMain, which then invokes it.
            bindFollow { a, b -> MainThread.runDelayedOnMain { callback(a, b) } }
        }
    }

    /**
     * 查询黑名单
     * @param callback 回调函数
     */
    fun queryBlackList(memberId: Int, callback: (success: Boolean, bean: BlackListBean?) -> Unit) {
        // Unlike follow, the Int id is used without any check, and the request goes out with
        // whatever value is given.
        val service = RetrofitClient.instance.create(RelationApi::class.java)
        val requestCall = service.getBlockList(memberId)
        requestCall?.async {
            bindBlackList { a, b -> MainThread.runDelayedOnMain { callback(a, b) } }
        }
    }

    /**
     * 查询PUsh 开关
     * @param callback 回调函数
     */
    fun fetchPushSwitch(callback: (success: Boolean, bean: PushSwitchBean?) -> Unit) {
        // This takes no input, and the caller receives a PushSwitchBean, which is null on failure
        // or when the response has no data.
        val service = RetrofitClient.instance.create(RelationApi::class.java)
        val requestCall = service.getPushSwitch()
        requestCall?.async {
            bindPushSwitch { a, b -> MainThread.runDelayedOnMain { callback(a, b) } }
        }
    }

    /**
     * 保存Push开关
     * @param callback 回调函数
     */
    fun savePushSwitch(
        requestBody: PushSwitchBean,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        // The given PushSwitchBean is sent as is to updatePushSwitch, and the callback gets the
        // raw response data typed as Any?, not a bean.
        val service = RetrofitClient.instance.create(RelationApi::class.java)
        val requestCall = service.updatePushSwitch(requestBody)
        requestCall?.async {
            bindSave { a, b -> MainThread.runDelayedOnMain { callback(a, b) } }
        }
    }


}
