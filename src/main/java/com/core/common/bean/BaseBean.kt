/*
 * Gives serializable beans a JSON toString, and if serialization throws, the trace is printed and
 * an empty string is returned.
 */
package com.core.common.bean

import app.util.JsonUtils
import java.io.Serializable

open class BaseBean : Serializable {
    override fun toString(): String {
        var gson: String
        try {
            gson = JsonUtils.toJson(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
            gson = ""
        }
        return gson
    }
}
