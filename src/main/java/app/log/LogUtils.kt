package app.log

import app.log2.Logger
import logging.LogHolder

/**
 * The shared default logger under its getInstance() form.
 */
object LogUtils {
    @JvmStatic
    fun getInstance(): Logger = LogHolder.getLogger()
}
