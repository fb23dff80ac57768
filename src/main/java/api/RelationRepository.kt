/*
 * Runs follow, unfollow and block requests and turns each response into a callback posted through
 * MainThread.runDelayedOnMain. Every public method checks the member id, builds the API from
 * RetrofitClient, and in the async receiver passes the ApiCall.Callback to a handler that
 * registers result and error listeners. Follow and unfollow share one convention: success gives
 * the FollowBean, a server failure passes its error text only for code 500100, and a thrown error
 * passes the text returned by ErrorUtils.logError. Blocking goes through ReportApi instead and
 * reports thrown errors with a null message.
 */
package api

import android.text.TextUtils
import network.ErrorUtils
import app.log.MemberRouter
import app.task.MainThread
import com.core.common.api.ApiResult
import com.core.common.bean.member.response.FollowBean
import com.core.common.utils.CommonUtils
import follow.FollowApi
import net.rallazo.ApiCall
import net.rallazo.ApiResponse
import network.RetrofitClient

/**
 * 关系仓储
 * 处理关注、拉黑等关系逻辑
 */
internal object RelationRepository {
    fun unfollow(memberId: String?, callback: (success: Boolean, msg: String?, data: FollowBean?) -> Unit) {
        // A null id fails at once on the calling thread, with no request and no main-thread
        // posting, while an empty string is still sent.
        if (memberId == null) {
            callback(false, null, null)
            return
        }
        val map = HashMap<String, String>()
        map.put("target_id", memberId)
        RetrofitClient.instance.create(FollowApi::class.java).unfollow(map).async {
            handleUnfollowResponse(callback, this)
        }
    }

    private fun handleUnfollowResponse(callback: (Boolean, String?, FollowBean?) -> Unit, result: ApiCall.Callback<FollowBean>) {
        result.setOnResult { success, data ->
            MainThread.runDelayedOnMain { invokeUnfollowSuccess(success, callback, data) }
        }
        result.setOnError { throwable ->
            handleUnfollowFailure(callback, throwable)
        }
    }

    private fun invokeUnfollowSuccess(success: Boolean, callback: (Boolean, String?, FollowBean?) -> Unit, data: ApiResponse<FollowBean>) {
        if (success) {
            callback(true, null, data.data)
        } else {
            // 仅错误码 500100 时透传错误信息
            val errorMessage = if (data.code == 500100) data.error else null
            // For code 500100 the callback gets (false, error, null), and for any other code, such
            // as 400, it gets (false, null, null).
            callback(false, errorMessage, null)
        }
    }

    private fun handleUnfollowFailure(callback: (Boolean, String?, FollowBean?) -> Unit, throwable: Throwable) {
        val response = ApiResult()
        // The message handed back is whatever logError returns for the throwable, so thrown
        // failures can carry text even when server failures carry none.
        response.error = ErrorUtils.logError(CommonUtils.getAppContext(), throwable)
        MainThread.runDelayedOnMain { reportApiError(callback, response) }
    }

    private fun reportApiError(callback: (Boolean, String?, FollowBean?) -> Unit, response: ApiResult) {
        callback(false, response.error, null)
    }

    /**
     * 调整拉黑状态
     */
    fun setBlockState(memberId: String?, block: Boolean, callback: (Boolean, String?) -> Unit) {
        // An empty or null id only logs through the MemberRouter module and returns, so the
        // callback is never invoked in that case.
        if (TextUtils.isEmpty(memberId)) {
            val module = MemberRouter.instance.module
            module.e("ReportDetailRepository", "follow::fail::memberId is empty")
            return
        }
        val action = if (block) "block" else "cancel"
        // The !! is reached only after the isEmpty check above has ruled out null.
        RetrofitClient.instance.create(ReportApi::class.java).blockMember(memberId!!, action).async {
            handleBlockResponse(callback, this)
        }
    }

    private fun handleBlockResponse(callback: (Boolean, String?) -> Unit, result: ApiCall.Callback<String>) {
        result.setOnResult { success, data ->
            MainThread.runDelayedOnMain { invokeBlockSuccess(success, callback, data) }
        }
        result.setOnError { throwable ->
            handleBlockFailure(callback, throwable)
        }
    }

    private fun invokeBlockSuccess(success: Boolean, callback: (Boolean, String?) -> Unit, data: ApiResponse<String>) {
        if (success) {
            // On success the message is the server data string, or the error text when data is
            // null, so a success can still carry text.
            callback(true, data.data ?: data.error)
        } else {
            callback(false, data.error)
        }
    }

    private fun handleBlockFailure(callback: (Boolean, String?) -> Unit, throwable: Throwable) {
        MainThread.runDelayedOnMain { invokeBlockFailure(throwable, callback) }
    }

    /**
     * Unlike follow and unfollow, here the thrown error is reported and printed, but the caller
     * gets a null message.
     */
    private fun invokeBlockFailure(throwable: Throwable, callback: (Boolean, String?) -> Unit) {
        ErrorUtils.reportError(CommonUtils.getAppContext(), throwable)
        throwable.printStackTrace()
        callback(false, null)
    }

    /**
     * Sends target_id through FollowApi.follow. Null handling and main-thread delivery match
     * unfollow.
     */
    fun follow(memberId: String?, callback: (Boolean, String?, FollowBean?) -> Unit) {
        if (memberId == null) {
            callback(false, null, null)
            return
        }
        val queryMap = HashMap<String, String>()
        queryMap.put("target_id", memberId)
        RetrofitClient.instance.create(FollowApi::class.java).follow(queryMap).async {
            handleFollowResponse(callback, this)
        }
    }

    private fun handleFollowResponse(callback: (Boolean, String?, FollowBean?) -> Unit, result: ApiCall.Callback<FollowBean>) {
        result.setOnResult { success, data ->
            postFollowSuccess(success, callback, data)
        }
        result.setOnError { throwable ->
            handleFollowFailure(callback, throwable)
        }
    }

    /**
     * Follow posts through this extra step, which gives the same main-thread delivery as the
     * inline post in unfollow.
     */
    private fun postFollowSuccess(success: Boolean, callback: (Boolean, String?, FollowBean?) -> Unit, data: ApiResponse<FollowBean>) {
        MainThread.runDelayedOnMain { invokeFollowSuccess(success, callback, data) }
    }

    private fun invokeFollowSuccess(success: Boolean, callback: (Boolean, String?, FollowBean?) -> Unit, data: ApiResponse<FollowBean>) {
        if (success) {
            callback(true, null, data.data)
        } else {
            // 仅错误码 500100 时透传错误信息
            val errorMessage = if (data.code == 500100) data.error else null
            callback(false, errorMessage, null)
        }
    }

    private fun handleFollowFailure(callback: (Boolean, String?, FollowBean?) -> Unit, throwable: Throwable) {
        val response = ApiResult()
        response.error = ErrorUtils.logError(CommonUtils.getAppContext(), throwable)
        MainThread.runDelayedOnMain { reportApiError(callback, response) }
    }
}
