/*
 * Adds per-collector storage and upload switches and a 120000 ms (two-minute) upload interval;
 * toString writes the runtime subclass as Gson JSON.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
abstract class BaseConfig {
    var enableStorage: Boolean = true
    var enableUpload: Boolean = true
    var uploadInterval: Long = 2 * 60 * 1000L
    var uploadCounts: Int = 50

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
