/*
 * Wraps the two MemberApi update_info calls behind Boolean callbacks. Each public method builds a
 * MemberApi from RetrofitClient and starts the ApiCall with async. Inside the receiver lambda, it
 * hands the ApiCall.Callback to a companion helper that registers a result handler and an error
 * handler. Those handlers reduce every outcome to (true, data) or (false, null), showing a toast
 * for a non-empty server error and logging thrown errors through ErrorUtils. No thread switch is
 * made here, so the callback runs wherever ApiCall delivers its handlers.
 */
package api

import android.text.TextUtils
import network.ErrorUtils
import com.core.common.bean.member.request.UpdateUserInfoRequest
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import net.rallazo.ApiCall
import net.rallazo.ApiResponse
import network.RetrofitClient

/**
 * 用户资料仓储
 * 处理用户信息相关的 API 调用
 */
internal class ProfileRepository {
    /**
     * 更新用户信息
     */
    fun updateUserInfo(
        request: UpdateUserInfoRequest,
        notMustUpdate: ArrayList<String>? = arrayListOf(),
        callback: (Boolean, Any?) -> Unit
    ) {
        // The default empty notMustUpdate list is still passed to Retrofit, which then writes no
        // not_must_update[] values.
        RetrofitClient.instance.create(MemberApi::class.java)
            .updateUserInfo(request, notMustUpdate)
            .async { postUpdateResult(callback, this) }
    }

    /**
     * 更新用户语言
     */
    fun updateLanguages(languageIds: ArrayList<String?>, callback: (Boolean, Any?) -> Unit) {
        RetrofitClient.instance.create(MemberApi::class.java)
            .updateLanguages(languageIds)
            .async { postLanguagesResult(callback, this) }
    }

    companion object {
        private fun postUpdateResult(callback: (Boolean, Any?) -> Unit, result: ApiCall.Callback<Any?>) {
            result.setOnResult { success, data -> invokeUpdateSuccess(callback, success, data) }
            result.setOnError { throwable -> invokeUpdateFailure(callback, throwable) }
        }

        private fun invokeUpdateSuccess(callback: (Boolean, Any?) -> Unit, success: Boolean, data: ApiResponse<Any?>) {
            if (success) {
                callback(true, data.data)
            } else {
                // A failed response with an empty error shows no toast but still reports (false,
                // null).
                if (!TextUtils.isEmpty(data.error)) {
                    ToastUtils.showToastMessage(data.error)
                }
                callback(false, null)
            }
        }

        /**
         * Thrown errors end here, and whatever logError returns is dropped, so the caller sees
         * only (false, null).
         */
        private fun invokeUpdateFailure(callback: (Boolean, Any?) -> Unit, throwable: Throwable) {
            ErrorUtils.logError(CommonUtils.getAppContext(), throwable)
            callback(false, null)
        }

        /**
         * Follows the same flow as the update helpers, kept as a separate set for the language
         * call.
         */
        private fun postLanguagesResult(callback: (Boolean, Any?) -> Unit, result: ApiCall.Callback<Any?>) {
            result.setOnResult { success, data -> invokeLanguagesSuccess(callback, success, data) }
            result.setOnError { throwable -> invokeLanguagesFailure(callback, throwable) }
        }

        private fun invokeLanguagesSuccess(callback: (Boolean, Any?) -> Unit, success: Boolean, data: ApiResponse<Any?>) {
            if (success) {
                callback(true, data.data)
            } else {
                if (!TextUtils.isEmpty(data.error)) {
                    ToastUtils.showToastMessage(data.error)
                }
                callback(false, null)
            }
        }

        private fun invokeLanguagesFailure(callback: (Boolean, Any?) -> Unit, throwable: Throwable) {
            ErrorUtils.logError(CommonUtils.getAppContext(), throwable)
            callback(false, null)
        }
    }
}
