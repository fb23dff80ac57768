package errorhandling

import android.content.Context
import com.core.common.utils.ToastUtils
import http.ErrorMessages

/**
 * Shared handling of a request that failed without an answer: tells the user why.
 */
fun handleApiException(context: Context, t: Throwable) {
    ToastUtils.showToast(ErrorMessages.getMessage(context, t))
}
