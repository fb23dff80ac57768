package network

import android.content.Context
import http.ErrorMessages
import logging.LoggerFactory

/**
 * Turns a failed request into the text shown for it and writes it to the app's log. The
 * repositories call it under several names (ErrorHelper, ErrorLogger, app.error.ErrorHandler).
 */
object ErrorUtils {
    private const val TAG = "ErrorUtils"

    fun toErrorMessage(context: Context, t: Throwable?): String {
        if (t == null) return ""
        return ErrorMessages.getMessage(context, t)
    }

    fun toMessage(context: Context, t: Throwable?): String = toErrorMessage(context, t)

    /** Logs the failure and returns its message. */
    fun handleError(context: Context, t: Throwable?): String {
        val message = toErrorMessage(context, t)
        LoggerFactory.getLogger().error(TAG, "request failed : ${t?.javaClass?.simpleName} : $message")
        return message
    }

    fun logError(context: Context, t: Throwable?): String = handleError(context, t)

    fun report(context: Context, t: Throwable?) {
        handleError(context, t)
    }

    fun reportError(context: Context, t: Throwable?) {
        handleError(context, t)
    }

    /** Logs an answer the server refused. */
    fun logResponseError(context: Context, response: Any?) {
        LoggerFactory.getLogger().warn(TAG, "request refused : $response")
    }
}
