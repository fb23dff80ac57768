package com.ralnevan.core

import android.util.Log

/**
 * The APM library's log: verbose lines only when ApmConfig.debug is on.
 */
internal object ApmLogger {
    fun verbose(tag: String, msg: String) {
        if (ApmService.config.debug) Log.v(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

internal val logger = ApmLogger
