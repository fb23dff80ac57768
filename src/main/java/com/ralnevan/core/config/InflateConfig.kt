/*
 * Filters names by prefix, but only while enableUpload is on.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class InflateConfig : BaseConfig() {
    var useIncludeRule: Boolean = true
    var excludes = HashSet<String>()
    var includes = HashSet<String>()
    fun isEnableRecord(name: String): Boolean {
        if (!enableUpload)
            return false
        // Include mode accepts a name only if it starts with some include, so an empty includes
        // set rejects everything. Exclude mode rejects any name with an excluded prefix.
        if (useIncludeRule) {
            val result = includes.find { name.startsWith(it) } ?: return false
        } else {
            val result = excludes.find { name.startsWith(it) }
            if (result != null) return false
        }
        return true
    }
}
