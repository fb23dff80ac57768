/*
 * Implements MemberFetcher on top of MemberApi.getMemberInfo by enqueuing the Call and turning its
 * outcome into callbacks. getMember returns the typed Member or null. getSelfMember reports a
 * success flag, the member serialized to JSON and the response code.
 */
package app.member2

import text.StringUtils
import network.RetrofitClient
import app.request.RequestLogger
import request.enqueue
import app.task.MainThread
import user.UserManager
import app.util.JsonUtils
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils

class MemberFetcherImpl : MemberFetcher {

    override fun getMember(memberId: String?, scene: String?, callback: (Member?) -> Unit) {
        // An empty or null memberId returns before any request is made, and the callback is not
        // invoked.
        if (StringUtils.isEmpty(memberId)) {
            return
        }
        RetrofitClient.api.create(MemberApi::class.java).getMemberInfo(memberId, scene).enqueue {
            onSuccess { _, response ->
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    callback(data)
                } else {
                    callback(null)
                }
            }
            onFailure { _, _ ->
                callback(null)
            }
        }
    }

    override fun getSelfMember(callback: (Boolean, String?, Int?) -> Unit) {
        // The id comes from UserManager. With no signed-in id, the method returns early without
        // invoking the callback.
        val memberId = UserManager.getUserId()
        if (StringUtils.isEmpty(memberId)) {
            return
        }
        RetrofitClient.api.create(MemberApi::class.java).getMemberInfo(memberId, null).enqueue {
            onSuccess { _, response ->
                MainThread.executeAsync {
                    val user = response.body()?.data
                    val userStr = JsonUtils.toJson(user)
                    if (response.isSuccessful) {
                        callback(true, userStr, response.body()?.code)
                    } else {
                        // Retrofit leaves body() null on non-2xx responses, so the code argument
                        // here arrives as null. The error details reach RequestLogger through
                        // response.
                        callback(false, null, response.body()?.code)
                        RequestLogger.logFailedResponse(CommonUtils.getAppContext(), response)
                    }
                }
            }
            onFailure { _, t ->
                callback(false, null, null)
                t?.printStackTrace()
                RequestLogger.logException(CommonUtils.getAppContext(), t)
            }
        }
    }

    companion object {
        val TAG = MemberFetcherImpl::class.java.simpleName
    }
}
