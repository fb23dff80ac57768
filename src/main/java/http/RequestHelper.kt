package http

import android.content.Context
import com.core.common.api.ApiResult
import com.core.common.utils.ToastUtils
import network.ErrorUtils

/**
 * Shows why a request failed: the server's refusal text, or for a call that got no answer the
 * given fallback text (else the error's own message).
 */
object RequestHelper {

    fun handleFailure(context: Context?, result: ApiResult?) {
        if (context == null) return
        ToastUtils.showToast(result?.error)
    }

    fun handleError(context: Context?, e: Throwable?, fallback: String?) {
        if (context == null) return
        val message = ErrorUtils.handleError(context, e)
        ToastUtils.showToast(if (fallback.isNullOrEmpty()) message else fallback)
    }
}
