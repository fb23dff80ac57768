package http

import android.content.Context
import java.io.IOException

/**
 * Text shown for a request that got no answer: the network message for I/O failures, else the
 * exception's own message.
 */
object ErrorMessages {
    fun getMessage(context: Context, error: Throwable): String {
        return if (error is IOException || error.message.isNullOrEmpty()) {
            context.getString(com.zaldanor.R.string.network_error)
        } else {
            error.message ?: ""
        }
    }
}
