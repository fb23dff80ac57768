/*
 * BaseConfig plus a settable mainActivity string, kept through shrinking.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class StartupConfig : BaseConfig() {
    var mainActivity: String = ""
}
