package reporter

import android.content.Context
import http.ErrorMessages
import logging.LoggerFactory

/**
 * Turns a failed request's exception into the text shown for it: report returns that text, log only
 * writes the exception to the log.
 */
object ErrorReporter {

    private val TAG = ErrorReporter::class.java.simpleName

    @JvmStatic
    fun report(context: Context, throwable: Throwable): String {
        val message = ErrorMessages.getMessage(context, throwable)
        LoggerFactory.getLogger().error(TAG, "report :: ${throwable.javaClass.simpleName}: ${throwable.message} -> $message")
        return message
    }

    @JvmStatic
    fun log(context: Context, throwable: Throwable) {
        LoggerFactory.getLogger().exception(TAG, throwable, "log")
    }
}
