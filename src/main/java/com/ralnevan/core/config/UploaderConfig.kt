/*
 * Uploader defaults are an empty token server URL, a 3000 ms initial delay and a 30000 ms
 * interval, plus two project and log-store triples.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class UploaderConfig {
    var tokenServerUrl: String = ""
    var initialDelay: Long = 3 * 1000L
    var interval: Long = TimeUnit.SECONDS.toMillis(30)
    var aliyunConfig = UploaderProjectConfig("iwee-android", "iwee-apm-test", "")
    var middlePlatformConfig =
        UploaderProjectConfig("metaz-client", "metaz-apm-event", "metaz-apm-event")
}
