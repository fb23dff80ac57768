package network

import android.content.Context
import com.core.common.utils.ToastUtils
import http.ErrorMessages

/**
 * Tells the user about a request that got no answer: a toast with the network message for I/O
 * failures, else the exception's own message. A null throwable shows nothing.
 */
object ErrorHandler {
    fun handleException(context: Context, throwable: Throwable?) {
        if (throwable == null) return
        ToastUtils.showToast(ErrorMessages.getMessage(context, throwable))
    }
}
